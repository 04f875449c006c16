/*
 * Drives the consultant chat with Robolectric. openConsultant hosts AssistantFragment in a bare
 * FragmentActivity, taps a consultant and builds NewChatAiActivity from the intent that the tap
 * started, then waits for the two seeded rows. A question is sent by touching the right end of the
 * SendEditText, not by pressing a button. While an answer is typed, the stop button shows and the
 * input is disabled; askAndWait waits for both to reverse and for the last answer to end with the
 * demo tail. The consultant list and the selected position live in the ConsultantManager
 * singleton, which keeps its state across tests.
 */
package com.mg.aibkzj.activity;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.aichat.fragment.AssistantFragment;
import com.mg.aibkzj.network.bean.ChatMessage;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.widget.SendEditText;
import com.mg.app.dialog.OpenChargeDialog;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.ConsultantManager;
import com.mg.app.network.ConsumeRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The assistant tab: twelve consultants, each opening the consultant chat (NewChatAiActivity with
 * ChatFragment2), which streams its answers from the server (1012) and types them out.
 */
@RunWith(RobolectricTestRunner.class)
public class NewChatAiActivityTest {

    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /** What the app's start does once the user has agreed to the terms (BaseApplication.initSdks). */
    private static void consultants() {
        // Statics survive between tests, so the list is loaded only while it is still empty.
        if (ConsultantManager.getInstance().getConsultants().isEmpty()) {
            ConsultantManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    /** Signs in a new user and waits for the free uses the server gives it. */
    private static void signedInWithFreeUses(String phone) {
        Screens.signIn(phone);
        // The test waits until the three free uses given to a new user are counted.
        idleUntil("the free uses", () -> CoinManager.getInstance().getCoin() == 3);
    }

    /** The assistant tab, tapped on the consultant at the position: the chat it opens. */
    private static NewChatAiActivity openConsultant(int position) {
        consultants();
        // A bare FragmentActivity hosts the assistant tab, so the home screen is not needed.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's views exist at once, so assistant_list can be looked up
        // on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AssistantFragment()).commitNow();
        RecyclerView list = home.findViewById(R.id.assistant_list);
        // The child at the position must exist; position 5, for example, needs six children.
        idleUntil("the consultants", () -> list.getChildCount() > position);
        list.getChildAt(position).findViewById(R.id.assistant_click).performClick();
        // The intent the consultant tap started, replayed below to build the chat.
        Intent intent = shadowOf(home).getNextStartedActivity();
        NewChatAiActivity chat = Robolectric.buildActivity(NewChatAiActivity.class, intent).setup().get();
        // A chat opens with the consultant's default question and answer as its first two rows.
        idleUntil("the default answer", () -> rows(chat).size() >= 2);
        return chat;
    }

    private static List<ChatMessage> rows(NewChatAiActivity chat) {
        RecyclerView list = chat.findViewById(R.id.chat_list);
        return ((com.mg.aichat.adapter.aiadapter.ChatAdapter) list.getAdapter()).getData();
    }

    /** Types the question and taps the send icon at the right end of the input. */
    private static void ask(NewChatAiActivity chat, String question) {
        SendEditText input = chat.findViewById(R.id.home_bottom_edit);
        input.setText(question);
        // The down and the up events share one timestamp and land 2 pixels inside the right edge,
        // where the send icon sits.
        long now = SystemClock.uptimeMillis();
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, input.getWidth() - 2, 5, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, input.getWidth() - 2, 5, 0));
    }

    private static TextView lastAnswer(NewChatAiActivity chat) {
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // This returns null while the last row is not laid out, so callers check for null before
        // reading the text.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return row == null ? null : row.itemView.findViewById(R.id.item_chat_answer_content);
    }

    private static boolean answering(NewChatAiActivity chat) {
        // The visible stop button is the sign that an answer is still being typed.
        return chat.findViewById(R.id.stop_tv).getVisibility() == View.VISIBLE;
    }

    /** Asks and waits until the answer is typed out in full and the input is open again. */
    private static String askAndWait(NewChatAiActivity chat, String question) {
        int before = rows(chat).size();
        ask(chat, question);
        // Two rows per exchange; the enabled input shows that the screen has released the send.
        idleUntil("the answer typed out", () -> rows(chat).size() == before + 2 && !answering(chat)
                && chat.findViewById(R.id.home_bottom_edit).isEnabled()
                && lastAnswer(chat) != null && lastAnswer(chat).getText().toString().endsWith("仅作演示。）"));
        return lastAnswer(chat).getText().toString();
    }

    @Test
    public void askAConsultantAndTheAnswerIsTypedOut() {
        signedInWithFreeUses("13812341201");
        NewChatAiActivity chat = openConsultant(2);
        String consultant = ConsultantManager.getInstance().getConsultants().get(2).getConsultantType();
        // The screen's title shows the type of the consultant that was tapped.
        assertEquals(consultant, ((TextView) chat.findViewById(R.id.home_consultant_type)).getText().toString());

        ask(chat, "怎样写好一份周报？");
        // The two seeded rows, the question at index 2 and a loading row at index 3.
        idleUntil("the question and the loading row", () -> rows(chat).size() == 4);
        assertEquals("怎样写好一份周报？", rows(chat).get(2).getChatMessage());
        idleUntil("the answer typed out", () -> chat.findViewById(R.id.home_bottom_edit).isEnabled()
                && lastAnswer(chat) != null && lastAnswer(chat).getText().toString().endsWith("仅作演示。）"));
        String answer = lastAnswer(chat).getText().toString();
        assertTrue(answer, answer.startsWith("你的问题是：“怎样写好一份周报？”"));
        // The loading row at index 3 now holds the full answer.
        assertEquals(answer, rows(chat).get(3).getChatMessage());
    }

    @Test
    public void stopEndsTheAnswerWhereItIs() {
        signedInWithFreeUses("13812341202");
        NewChatAiActivity chat = openConsultant(0);
        ask(chat, "请介绍一下番茄炒蛋的做法，需要准备哪些材料，先放蛋还是先放番茄？");
        idleUntil("the answer being typed", () -> answering(chat) && lastAnswer(chat) != null
                && lastAnswer(chat).getText().length() > 5);
        // The input stays disabled while an answer is being typed.
        assertFalse(chat.findViewById(R.id.home_bottom_edit).isEnabled());

        chat.findViewById(R.id.stop_tv).performClick();
        idleUntil("the input open again", () -> !answering(chat) && chat.findViewById(R.id.home_bottom_edit).isEnabled());
        String stopped = lastAnswer(chat).getText().toString();
        // After the stop, about 1.5 seconds of wall-clock time pass, and the text must not change.
        long until = System.currentTimeMillis() + 1500;
        idleUntil("a while", () -> System.currentTimeMillis() > until);
        assertEquals(stopped, lastAnswer(chat).getText().toString());
        // The stopped answer never reached its end.
        assertFalse(stopped, stopped.endsWith("仅作演示。）"));
    }

    @Test
    public void aFailedRequestShowsTheErrorAndOpensTheInput() {
        signedInWithFreeUses("13812341207");
        NewChatAiActivity chat = openConsultant(0);
        // the same question was refused for sensitive words last time, so it fails without a request
        String question = "帮我写一封请假邮件";
        ParamsInfos refused = new ParamsInfos();
        refused.content = question;
        // Stores the JSON of a ParamsInfos holding this same question as the refused one.
        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(refused));

        ask(chat, question);
        idleUntil("the error in the last row", () -> lastAnswer(chat) != null
                && "服务器错误，请稍后重试!".equals(lastAnswer(chat).getText().toString()));
        // Seeded rows, the question and the error row.
        assertEquals(4, rows(chat).size());
        assertTrue(chat.findViewById(R.id.home_bottom_edit).isEnabled());
        assertFalse(answering(chat));
        // The ban is held in a singleton, so it is cleared to keep it from reaching later tests.
        BanManager.getInstance().setSensitiveWord("");
    }

    @Test
    public void resetClearsTheChatOnceConfirmed() {
        signedInWithFreeUses("13812341203");
        NewChatAiActivity chat = openConsultant(1);
        askAndWait(chat, "帮我想一个团队口号");

        chat.findViewById(R.id.reset_tv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(confirm.getWindow().getDecorView(), "是否要进行重置？"));
        // The right-hand button confirms the reset.
        confirm.findViewById(R.id.dialog_common_tv_rigth).performClick(); // 重置
        // Reset removes every row, the seeded ones included.
        idleUntil("the empty chat", () -> rows(chat).isEmpty());
    }

    @Test
    public void regenerateAsksTheAnswersQuestionAgain() {
        signedInWithFreeUses("13812341204");
        NewChatAiActivity chat = openConsultant(3);
        String first = askAndWait(chat, "如何坚持每天读书？");

        ((View) lastAnswer(chat).getParent()).findViewById(R.id.m_chat_reanswer).performClick();
        // Two seeded rows, then two rows for each of the two exchanges.
        idleUntil("the second answer typed out", () -> rows(chat).size() == 6 && !answering(chat)
                && chat.findViewById(R.id.home_bottom_edit).isEnabled()
                && lastAnswer(chat) != null && lastAnswer(chat).getText().toString().endsWith("仅作演示。）"));
        // The regenerated exchange repeats the answer's question at index 4.
        assertEquals("如何坚持每天读书？", rows(chat).get(4).getChatMessage());
        // The regenerated answer matches the first one word for word.
        assertEquals(first, lastAnswer(chat).getText().toString());
    }

    @Test
    public void switchingConsultantReseedsTheChat() {
        signedInWithFreeUses("13812341205");
        NewChatAiActivity chat = openConsultant(0);
        askAndWait(chat, "今天适合做什么？");

        chat.findViewById(R.id.home_consultant_change_collapse).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView choices = popup.getContentView().findViewById(R.id.popup_consultant_recyclerview);
        // The popup lists its consultants asynchronously; the test waits until the sixth one is
        // laid out.
        idleUntil("the consultants", () -> choices.getChildCount() > 5);
        choices.findViewHolderForAdapterPosition(5).itemView.performClick();

        String type = ConsultantManager.getInstance().getConsultants().get(5).getConsultantType();
        // Choosing a consultant closes the popup.
        assertFalse(popup.isShowing());
        assertEquals(type, ((TextView) chat.findViewById(R.id.home_consultant_type)).getText().toString());
        assertEquals(5, ConsultantManager.getInstance().getSelectPosition());
        // Switching replaces the chat with the new consultant's two seeded rows.
        idleUntil("the consultant's default question and answer", () -> rows(chat).size() == 2);
        assertEquals(ConsultantManager.getInstance().getConsultants().get(5).getDefaultAsk(), rows(chat).get(0).getChatMessage());
        assertEquals(3, rows(chat).get(1).getChatType());
        // The choice is also saved in SPUtils under SELECT_POSITION_KEY.
        assertEquals(5, (int) (Integer) SPUtils.get("SELECT_POSITION_KEY", 0));
    }

    @Test
    public void withNoFreeUsesLeftTheMembershipIsOffered() {
        signedInWithFreeUses("13812341206");
        // Three deductions spend all three free uses.
        for (int i = 0; i < 3; i++) {
            new ConsumeRepository(RuntimeEnvironment.getApplication()).deductCoins(1, true);
        }
        idleUntil("the free uses spent", () -> CoinManager.getInstance().getCoin() == 0);
        NewChatAiActivity chat = openConsultant(1);

        ask(chat, "帮我写一段自我介绍");
        // With no uses left, sending opens OpenChargeDialog instead of adding rows.
        idleUntil("the membership offer", () -> ShadowDialog.getLatestDialog() instanceof OpenChargeDialog);
        // Only the seeded rows remain.
        assertEquals(2, rows(chat).size());
        ShadowDialog.getLatestDialog().findViewById(R.id.activate_member_btn).performClick();
        assertEquals(ChargeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
