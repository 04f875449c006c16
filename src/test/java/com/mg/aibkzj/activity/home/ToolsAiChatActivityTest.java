package com.mg.aibkzj.activity.home;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.adapter.ChatAdapter;
import com.mg.app.manager.CoinManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * A tool's chat (ToolsAiChatActivity with the tools' AiChatFragment): opened from the tools tab, it
 * asks the tool's first question by itself when the tool has no chat yet, and answers it (1013).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsAiChatActivityTest {

    private static final String TOOL = "知识问答";
    private static final String FIRST_QUESTION = "为什么天空是蓝色的？";

    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /** As the tools tab opens a tool: its name, and its first question with no canned answer. */
    private static ToolsAiChatActivity openTool() {
        return openTool(FIRST_QUESTION);
    }

    private static ToolsAiChatActivity openTool(String firstQuestion) {
        TextBean text = new TextBean();
        text.firstAsk = firstQuestion;
        text.firstContent = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsAiChatActivity.class);
        intent.putExtra("TITLE", TOOL);
        intent.putExtra("TEXT", text);
        return Robolectric.buildActivity(ToolsAiChatActivity.class, intent).setup().get();
    }

    private static void signedInWithFreeUses(String phone) {
        Screens.signIn(phone);
        idleUntil("the free uses", () -> CoinManager.getInstance().getCoin() == 3);
        // Robolectric keeps statics and restarts the clock for each test: as on a fresh start, no
        // earlier tap counts toward the double-tap guard
        Utils.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static ChatAdapter adapter(ToolsAiChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        return (ChatAdapter) list.getAdapter();
    }

    private static List<StreamInfo> rows(ToolsAiChatActivity chat) {
        return adapter(chat).getData();
    }

    private static void waitForTheFirstAnswer(ToolsAiChatActivity chat) {
        idleUntil("the first question answered", () -> rows(chat).size() == 2 && !adapter(chat).isTyping()
                && chat.findViewById(R.id.stop_tv).getVisibility() != View.VISIBLE
                && String.valueOf(rows(chat).get(1).getContent()).endsWith("仅作演示。）"));
    }

    @Test
    public void aToolOpensWithItsFirstQuestionAnswered() {
        signedInWithFreeUses("13812341401");
        ToolsAiChatActivity chat = openTool();
        assertEquals(TOOL, ((TextView) chat.findViewById(R.id.m_title_tv)).getText().toString());

        waitForTheFirstAnswer(chat);
        assertEquals(FIRST_QUESTION, rows(chat).get(0).getContent());
        String answer = rows(chat).get(1).getContent();
        assertTrue(answer, answer.startsWith("你的问题是：“" + FIRST_QUESTION + "”"));
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        TextView shown = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_tv);
        assertEquals(answer, shown.getText().toString());
        idleUntil("one free use spent", () -> CoinManager.getInstance().getCoin() == 2);

        // opened again, the tool shows its kept chat and asks nothing
        chat.finish();
        ToolsAiChatActivity again = openTool();
        idleUntil("the kept chat", () -> rows(again).size() == 2);
        assertEquals(answer, rows(again).get(1).getContent());
        assertEquals(2, CoinManager.getInstance().getCoin());
    }

    @Test
    public void aRefusedQuestionIsNotSentAgainWithTheNextOne() {
        signedInWithFreeUses("13812341404");
        ToolsAiChatActivity chat = openTool("赌博的危害有哪些？");
        idleUntil("the refusal", () -> rows(chat).size() == 2 && rows(chat).get(0).isSensitiveWords()
                && !adapter(chat).isTyping() && chat.findViewById(R.id.stop_tv).getVisibility() != View.VISIBLE);
        Utils.lastClickTime = 0; // the user reads the refusal first: no double tap

        ((EditText) chat.findViewById(R.id.m_input_et)).setText(FIRST_QUESTION);
        chat.findViewById(R.id.m_send_iv).performClick();

        idleUntil("the answer", () -> rows(chat).size() == 4
                && String.valueOf(rows(chat).get(3).getContent()).endsWith("仅作演示。）"));
        String answer = rows(chat).get(3).getContent();
        assertFalse(answer, answer.contains("上一个问题"));
    }

    @Test
    public void afterAStopReAnswerAsksAgain() {
        signedInWithFreeUses("13812341403");
        ToolsAiChatActivity chat = openTool();
        // the stream has ended, the typing goes on
        idleUntil("the answer being typed", () -> adapter(chat).isTyping() && !adapter(chat).isSending());
        chat.findViewById(R.id.stop_tv).performClick();
        idleUntil("the answer stopped", () -> !adapter(chat).isTyping() && chat.findViewById(R.id.stop_tv).getVisibility() != View.VISIBLE);
        idleUntil("one free use spent", () -> CoinManager.getInstance().getCoin() == 2);
        Utils.lastClickTime = 0; // the user reads the answer first: no double tap

        RecyclerView list = chat.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.m_chat_reanswer).performClick();
        idleUntil("the question asked again", () -> CoinManager.getInstance().getCoin() == 1);
        assertEquals(FIRST_QUESTION, rows(chat).get(2).getContent());
    }

    @Test
    public void resetAsksTheFirstQuestionAgain() {
        signedInWithFreeUses("13812341402");
        ToolsAiChatActivity chat = openTool();
        waitForTheFirstAnswer(chat);

        // the user reads the answer first: 重置's send is not taken for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 重置 is refused while the answer's stream is still closing: tap until it asks
        idleUntil("the reset question", () -> {
            chat.findViewById(R.id.m_right_tv).performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing()
                    && Screens.findText(shown.getWindow().getDecorView(), "是否要进行重置？") != null;
        });
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_common_tv_rigth).performClick();
        idleUntil("the cleared chat asking again", () -> CoinManager.getInstance().getCoin() == 1);
        waitForTheFirstAnswer(chat);
        assertEquals(FIRST_QUESTION, rows(chat).get(0).getContent());
    }
}
