/*
 * Drives the free chat screen with Robolectric. Each test signs in its own phone number, waits for
 * three free uses, opens NewChatAiActivity2, types into its input and reads the rows of its
 * ChatAdapter. An exchange adds two rows, the question and then the answer. askAndWait waits until
 * both rows exist, typing has ended, the stop button is hidden and the answer ends with the demo
 * tail, and then checks that the shown text matches the row. The tests cover follow-ups that carry
 * the earlier question, stopping and deleting, refused input, and an empty balance.
 */
package com.mg.aibkzj.activity;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.adapter.ChatAdapter;
import com.mg.app.manager.CoinManager;
import com.mg.app.network.ConsumeRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The home page's "AI问答": a free chat (NewChatAiActivity2 with AiChatFragment) that sends the
 * conversation so far with each question (1013) and types each answer out.
 */
@RunWith(RobolectricTestRunner.class)
public class NewChatAiActivity2Test {

    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    private static void signedInWithFreeUses(String phone) {
        Screens.signIn(phone);
        // A new user is given three free uses; the test waits until they are counted.
        idleUntil("the free uses", () -> CoinManager.getInstance().getCoin() == 3);
        // Robolectric keeps statics and restarts the clock for each test: as on a fresh start, no
        // earlier tap counts toward the double-tap guard
        Utils.lastClickTime = 0;
        // Advancing the main looper by three seconds moves the clock past the guard window, so the
        // first send is not taken for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The home page's "AI问答" sends a plain intent. */
    private static NewChatAiActivity2 openChat() {
        // No extras, so the screen opens as the home page's entry opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewChatAiActivity2.class);
        return Robolectric.buildActivity(NewChatAiActivity2.class, intent).setup().get();
    }

    private static ChatAdapter adapter(NewChatAiActivity2 chat) {
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        return (ChatAdapter) list.getAdapter();
    }

    private static List<StreamInfo> rows(NewChatAiActivity2 chat) {
        return adapter(chat).getData();
    }

    private static void ask(NewChatAiActivity2 chat, String question) {
        ((EditText) chat.findViewById(R.id.home_bottom_edit)).setText(question);
        // Sending reads the input's current text, so the text must be set before the tap.
        chat.findViewById(R.id.m_send_iv).performClick();
    }

    /** Asks and waits until the answer is typed out in full. */
    private static String askAndWait(NewChatAiActivity2 chat, String question) {
        // For example, with before 0 the question lands at row 0 and the answer at row 1.
        int before = rows(chat).size();
        ask(chat, question);
        // All four conditions are needed: the row count alone is met while the answer is still
        // being typed.
        idleUntil("the answer typed out", () -> rows(chat).size() == before + 2
                && !adapter(chat).isTyping() && chat.findViewById(R.id.stop_tv).getVisibility() != View.VISIBLE
                && String.valueOf(rows(chat).get(before + 1).getContent()).endsWith("仅作演示。）"));
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // The answer row must be laid out for findViewHolderForAdapterPosition to find its holder.
        TextView shown = list.findViewHolderForAdapterPosition(before + 1).itemView.findViewById(R.id.content_tv);
        // Confirms the typed-out view holds the same text as the adapter's row.
        assertEquals(rows(chat).get(before + 1).getContent(), shown.getText().toString());
        return shown.getText().toString();
    }

    @Test
    public void aFollowUpQuestionIsAnsweredWithTheChatSoFar() {
        signedInWithFreeUses("13812341301");
        NewChatAiActivity2 chat = openChat();
        String first = askAndWait(chat, "北京有哪些值得去的博物馆？");
        assertTrue(first, first.startsWith("你的问题是：“北京有哪些值得去的博物馆？”"));

        String second = askAndWait(chat, "其中哪一个最适合带孩子去？");
        assertTrue(second, second.startsWith("你的问题是：“其中哪一个最适合带孩子去？”"));
        // The second answer names the first question, which shows that the earlier exchange went
        // out with the new question.
        assertTrue(second, second.contains("这是本次对话的第2个问题，上一个问题是：“北京有哪些值得去的博物馆”"));
        // Two questions and two answers.
        assertEquals(4, rows(chat).size());

        // the chat is kept: opened again, it shows the same four rows
        chat.finish();
        NewChatAiActivity2 again = openChat();
        // The kept rows may appear after setup, so the test waits for them.
        idleUntil("the kept chat", () -> rows(again).size() == 4);
        assertEquals(second, rows(again).get(3).getContent());
    }

    @Test
    public void afterAStopTheRowsCanBeDeleted() {
        signedInWithFreeUses("13812341304");
        NewChatAiActivity2 chat = openChat();
        int before = rows(chat).size();
        ask(chat, "请详细介绍一下番茄炒蛋的做法，需要准备哪些材料，先放蛋还是先放番茄？");
        // Waiting for more than five typed characters makes the stop land mid-answer rather than
        // before typing starts.
        idleUntil("the answer being typed", () -> adapter(chat).isTyping()
                && String.valueOf(rows(chat).get(rows(chat).size() - 1).getContent()).length() > 5);
        // This measures wall-clock time, not the looper's clock, so the typing really runs on for
        // about 1.5 seconds.
        long until = System.currentTimeMillis() + 1500; // the stream has ended, the typing goes on
        idleUntil("a while", () -> System.currentTimeMillis() > until);
        chat.findViewById(R.id.stop_tv).performClick();
        idleUntil("the answer stopped", () -> !adapter(chat).isTyping() && chat.findViewById(R.id.stop_tv).getVisibility() != View.VISIBLE);

        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // Deletes the answer row at before+1, leaving only the question.
        list.findViewHolderForAdapterPosition(before + 1).itemView.findViewById(R.id.del_tv).performClick();
        assertEquals(before + 1, rows(chat).size());
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        signedInWithFreeUses("13812341302");
        NewChatAiActivity2 chat = openChat();
        int before = rows(chat).size();
        // Whitespace alone is treated as empty input: a toast and no new rows.
        ask(chat, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, rows(chat).size());
    }

    @Test
    public void anOverlongQuestionIsRefusedAndLeavesNoRows() {
        signedInWithFreeUses("13812341305");
        NewChatAiActivity2 chat = openChat();
        int before = rows(chat).size();
        // A 2100-character question is refused before any row is added.
        ask(chat, "秋".repeat(2100));
        assertEquals("请精简提问内容后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(before, rows(chat).size());
    }

    @Test
    public void withNoFreeUsesLeftTheMembershipPageOpens() {
        signedInWithFreeUses("13812341303");
        for (int i = 0; i < 3; i++) {
            // Three deductions spend all three free uses.
            new ConsumeRepository(RuntimeEnvironment.getApplication()).deductCoins(1, true);
        }
        idleUntil("the free uses spent", () -> CoinManager.getInstance().getCoin() == 0);
        NewChatAiActivity2 chat = openChat();
        int before = rows(chat).size();

        ask(chat, "写一首关于秋天的短诗");
        assertEquals("使用此功能需要开通VIP会员!", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the intent it returns.
        assertEquals(ChargeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, rows(chat).size());
        // No second screen was started after the membership page.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }
}
