/*
 * Covers the drawing screen from end to end. Prompt, ratio and style shape the returned picture's
 * URL, and the result screen saves the picture into MediaStore. Free uses, the member quota, input
 * limits, a late answer and the prompt builder are each checked. Every test first signs in under a
 * new random number and waits for three free uses, so coin counts always start from 3. The drawing
 * form lives in the fragment tagged AiDrawFragment and is reached through page(). draw() types,
 * taps and waits for the started intent, while tap(), phrases() and phraseText() read RecyclerView
 * rows that may not be bound yet.
 */
package com.mg.aibkzj.activity.home;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aichat.adapter.aiadapter.AiCursesAdapter;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.AiCursesBean;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.VipPayManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.PaidSwitch;
import standin.server.ServerHold;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 智能绘画: a picture drawn from a prompt with a style and a ratio (1013 aiImage), shown and saved to
 * the gallery (AIDrawResultActivity), and the prompt builder (AIDrawCursesActivity, 1185 zhangsan).
 */
@RunWith(RobolectricTestRunner.class)
public class AIDrawActivityTest {

    /**
     * Runs once, before any test in the class, so drawing, saving and the builder all reach the
     * server prepared through Screens.
     */
    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    private static void signedInWithFreeUses() {
        // %08d pads the random value to eight digits after 138, so each test gets an eleven-digit
        // number; nextInt returning 42 gives 13800000042, a new account for that test.
        Screens.signIn("138" + String.format("%08d", new Random().nextInt(100_000_000)));
        // A fresh account shows 3 coins once sign-in completes, and that is the starting point
        // every coin assertion relies on.
        idleUntil("the free uses", () -> CoinManager.getInstance().getCoin() == 3);
    }

    private static AIDrawActivity open() {
        // the home page's AI绘画 sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIDrawActivity.class);
        return Robolectric.buildActivity(AIDrawActivity.class, intent).setup().get();
    }

    private static View page(AIDrawActivity screen) {
        // The form's views are searched under the fragment's root view, found by its tag.
        return screen.getSupportFragmentManager().findFragmentByTag("AiDrawFragment").getView();
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out yet, so the
        // test waits before clicking.
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Draws and returns the intent that opens the result screen. */
    private static Intent draw(AIDrawActivity screen, String prompt) {
        View page = page(screen);
        ((EditText) page.findViewById(R.id.input_et)).setText(prompt);
        page.findViewById(R.id.submit_gv).performClick();
        // peek leaves the intent in place while waiting; getNextStartedActivity then removes it,
        // so the next draw waits for a new one.
        idleUntil("the picture", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void drawAPictureFromAPromptAndSaveIt() {
        signedInWithFreeUses();
        AIDrawActivity screen = open();
        // Position 1 of the ratio list is the portrait ratio, which the URL check below expects as
        // 768x1024.
        tap(page(screen).findViewById(R.id.picture_scale_rv), 1); // 竖图

        Intent shown = draw(screen, "湖边的白鹤");

        assertEquals(AIDrawResultActivity.class.getName(), shown.getComponent().getClassName());
        String picture = shown.getStringExtra("TITLE");
        // The picture must be served under the server address held in the aiassistant.server
        // property, with its size at the end of the name.
        assertTrue(picture, picture.startsWith(System.getProperty("aiassistant.server") + "/image/"));
        assertTrue(picture, picture.endsWith("-768x1024.png"));
        assertEquals("湖边的白鹤", shown.getStringExtra("TEXT"));
        // a non-member spends one free use on a picture, and is not shown the drawings left
        idleUntil("one free use spent", () -> CoinManager.getInstance().getCoin() == 2);
        assertEquals(View.GONE, page(screen).findViewById(R.id.aisle_tv2).getVisibility());

        // The storage permission is granted before the result screen is built, so the save runs
        // with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        AIDrawResultActivity result = Robolectric.buildActivity(AIDrawResultActivity.class, shown).setup().get();
        assertEquals("湖边的白鹤", ((TextView) result.findViewById(R.id.call_word_tv)).getText().toString());
        result.findViewById(R.id.submit_gv).performClick(); // 保存
        // Saving finishes asynchronously, and its toast is the sign that it is done.
        idleUntil("the saved picture", () -> "文件已添加到相册！".equals(ShadowToast.getTextOfLatestToast()));

        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        // The last insert is taken as the one made by this save.
        ShadowContentResolver.InsertStatement saved = inserts.get(inserts.size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/jpeg", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // the downloaded copy is gone once the gallery has it
        String[] left = new File(CommonConfig.getTmpPath()).list();
        // A missing temporary folder, where list() gives null, also passes, because then nothing
        // is left over.
        assertFalse(left != null && Arrays.stream(left).anyMatch(name -> name.endsWith("play.png")));
    }

    @Test
    public void aPictureThatArrivesAfterTheScreenClosedIsDropped() throws InterruptedException {
        signedInWithFreeUses();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIDrawActivity.class);
        ActivityController<AIDrawActivity> screen = Robolectric.buildActivity(AIDrawActivity.class, intent).setup();
        View page = page(screen.get());
        ((EditText) page.findViewById(R.id.input_et)).setText("雪山下的小屋");

        // The click and the teardown both run while ServerHold keeps the request pending, so the
        // screen is destroyed before its answer comes back.
        ServerHold.whilePending(() -> {
            page.findViewById(R.id.submit_gv).performClick();
            screen.pause().stop().destroy();
        });
        // The answer comes back in real time on another thread, so the test sleeps, then idles the
        // main looper to run anything it posted.
        Thread.sleep(500); // the server answers the closed screen
        shadowOf(Looper.getMainLooper()).idle();

        // No result screen may be started for a screen that is already destroyed.
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());
    }

    @Test
    public void aMemberSeesTheDrawingsLeftAndSpendsNoFreeUse() {
        signedInWithFreeUses();
        // billing never pays, so the test makes the member
        PaidSwitch.setPaid(UserDao.userId, true, false);
        // Membership is requested after the paid flag is set, and the wait below ends once
        // ChargeManager reports that the user can draw as a member.
        VipPayManager.getInstance(RuntimeEnvironment.getApplication()).requestVipPay("", null);
        idleUntil("the membership", () -> ChargeManager.getInstance().canCharge());
        AIDrawActivity screen = open();
        TextView left = page(screen).findViewById(R.id.aisle_tv2);
        assertEquals(View.VISIBLE, left.getVisibility());
        // A member starts with 20 drawings shown; one drawing lowers it to 19, while the coins
        // stay at 3.
        idleUntil("the drawings left", () -> "剩余免费次数：20".contentEquals(left.getText()));

        draw(screen, "星光下的鲸鱼");

        idleUntil("one drawing fewer", () -> "剩余免费次数：19".contentEquals(left.getText()));
        assertEquals(3, CoinManager.getInstance().getCoin());
    }

    @Test
    public void theChosenStyleAndRatioMakeADifferentPicture() {
        signedInWithFreeUses();
        AIDrawActivity screen = open();
        // With the default ratio the picture is square, 768x768.
        String square = draw(screen, "雪山下的古镇").getStringExtra("TITLE");

        // Position 2 of the ratio list is landscape, giving 1024x768.
        tap(page(screen).findViewById(R.id.picture_scale_rv), 2); // 横图
        String wide = draw(screen, "雪山下的古镇").getStringExtra("TITLE");
        RecyclerView styles = page(screen).findViewById(R.id.style_rv);
        idleUntil("the styles", () -> styles.findViewHolderForAdapterPosition(1) != null);
        // The click lands on ll2 inside the second style row.
        styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll2).performClick(); // 游戏卡通手绘
        String cartoon = draw(screen, "雪山下的古镇").getStringExtra("TITLE");

        assertTrue(square, square.endsWith("-768x768.png"));
        assertTrue(wide, wide.endsWith("-1024x768.png"));
        assertTrue(cartoon, cartoon.endsWith("-1024x768.png"));
        // Prompt and ratio are unchanged from the wide picture, so only the style can account for
        // the different URL.
        assertFalse(cartoon.equals(wide));
    }

    @Test
    public void anEmptyPromptIsRefused() {
        signedInWithFreeUses();
        AIDrawActivity screen = open();

        page(screen).findViewById(R.id.submit_gv).performClick();

        assertEquals("请输入具体描述", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // Coins stay at 3, because the empty prompt is refused before any use is spent.
        assertEquals(3, CoinManager.getInstance().getCoin());
    }

    @Test
    public void aPromptIsCutTo255Characters() {
        signedInWithFreeUses();
        View page = page(open());
        // 300 copies of one character go past the 255-character limit.
        char[] longText = new char[300];
        Arrays.fill(longText, '画');

        ((EditText) page.findViewById(R.id.input_et)).setText(new String(longText));

        // The field keeps 255 characters, the counter reads 255/255, and a dialog is shown at the
        // limit.
        assertEquals(255, ((EditText) page.findViewById(R.id.input_et)).length());
        assertEquals("255/255", ((TextView) page.findViewById(R.id.number_tv)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutFreeUsesANonMemberIsSentToMembership() {
        signedInWithFreeUses();
        AIDrawActivity screen = open();
        // Each draw spends one free use, so three draws take the count from 3 to 0.
        for (int i = 0; i < 3; i++) {
            draw(screen, "第" + i + "幅：月光下的灯塔");
        }
        assertEquals(0, CoinManager.getInstance().getCoin());

        ((EditText) page(screen).findViewById(R.id.input_et)).setText("月光下的灯塔");
        // A fourth attempt with no uses left and no membership is turned away.
        page(screen).findViewById(R.id.submit_gv).performClick();

        assertEquals("你还不是会员，请开通会员再使用", ShadowToast.getTextOfLatestToast());
        assertEquals(ChargeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buildAPromptWithThePromptBuilder() {
        signedInWithFreeUses();
        AIDrawActivity screen = open();
        // The builder intent is kept so its result can be delivered back to this screen later.
        page(screen).findViewById(R.id.curses_gv).performClick(); // 描述生成器
        Intent builderIntent = shadowOf(screen).getNextStartedActivity();
        AIDrawCursesActivity builder = Robolectric.buildActivity(AIDrawCursesActivity.class, builderIntent).setup().get();
        RecyclerView groups = builder.findViewById(R.id.right_rv);
        idleUntil("the phrases", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        RecyclerView firstGroup = phrases(groups, 0);
        // Picks the second phrase of the first group.
        tap(firstGroup, 1);
        String picked = phraseText(firstGroup, 1);
        // the first type's badge counts the phrases picked in it
        RecyclerView types = builder.findViewById(R.id.left_rv);
        // The badge of the first type reads 1 once one phrase of that type is picked.
        idleUntil("the badge", () -> "1".contentEquals(((TextView) types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.num_tv)).getText()));
        TextView save = builder.findViewById(R.id.save_tv);
        // With something picked the button reads 确定; with nothing picked it reads 随机, as the next
        // test shows.
        assertEquals("确定", save.getText().toString());

        save.performClick();

        assertTrue(builder.isFinishing());
        assertEquals(AIDrawCursesActivity.RESULT_TEXT_CODE, shadowOf(builder).getResultCode());
        Intent chosen = shadowOf(builder).getResultIntent();
        assertEquals(picked, chosen.getStringExtra("TEXT"));
        // receiveResult hands the builder's result to the drawing screen as a finished child
        // screen would, and the picked phrase must then fill the prompt.
        shadowOf(screen).receiveResult(builderIntent, AIDrawCursesActivity.RESULT_TEXT_CODE, chosen);
        assertEquals(picked, ((EditText) page(screen).findViewById(R.id.input_et)).getText().toString());
    }

    /** A signed-in user's prompt builder, opened on its own, once its phrases are listed. */
    private AIDrawCursesActivity builderWithPhrases() {
        signedInWithFreeUses();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIDrawCursesActivity.class);
        AIDrawCursesActivity builder = Robolectric.buildActivity(AIDrawCursesActivity.class, intent).setup().get();
        RecyclerView groups = builder.findViewById(R.id.right_rv);
        // An attached, non-empty adapter shows that the phrases have loaded.
        idleUntil("the phrases", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        return builder;
    }

    @Test
    public void theBuildersRandomPickJoinsFiveToNineListedPhrases() {
        AIDrawCursesActivity builder = builderWithPhrases();
        RecyclerView groups = builder.findViewById(R.id.right_rv);
        TextView save = builder.findViewById(R.id.save_tv);
        assertEquals("随机", save.getText().toString());

        // The first tap makes a random pick and turns the button into 确定; the second tap returns
        // the pick.
        save.performClick(); // 随机
        assertEquals("确定", save.getText().toString());
        save.performClick();

        String text = shadowOf(builder).getResultIntent().getStringExtra("TEXT");
        // The picked phrases come back joined by commas.
        List<String> picked = Arrays.asList(text.split(","));
        // the same phrase may be drawn twice, so fewer than five can come back
        assertTrue(text, picked.size() >= 1 && picked.size() <= 9);
        List<String> listed = new ArrayList<>();
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            RecyclerView group = phrases(groups, g);
            for (int i = 0; i < group.getAdapter().getItemCount(); i++) {
                listed.add(phraseText(group, i));
            }
        }
        // Every returned phrase must be one of the listed phrases.
        assertTrue(text, listed.containsAll(picked));
    }

    @Test
    public void aGroupsLastPhraseCanBePicked() {
        AIDrawCursesActivity builder = builderWithPhrases();
        RecyclerView groups = builder.findViewById(R.id.right_rv);
        AiCursesAdapter adapter = (AiCursesAdapter) groups.getAdapter();
        List<AiCursesBean.ListDTOX.ListDTO> group = adapter.getItem(0).getList();
        // The last phrase of the first group is the boundary case for selection by id.
        AiCursesBean.ListDTOX.ListDTO last = group.get(group.size() - 1);

        adapter.selectChild(last.id); // as 随机 picks a phrase by its id

        assertTrue(last.selected);
        TextView save = builder.findViewById(R.id.save_tv);
        assertEquals("确定", save.getText().toString());
        save.performClick();
        // With only that phrase picked, the returned text is exactly its title.
        assertEquals(phraseText(phrases(groups, 0), group.size() - 1), shadowOf(builder).getResultIntent().getStringExtra("TEXT"));
    }

    /** The grid of phrases in the group row at this position. */
    private static RecyclerView phrases(RecyclerView groups, int position) {
        // Rows off screen have no holder, so the list scrolls first and then waits for the row to
        // be laid out.
        groups.scrollToPosition(position);
        idleUntil("group " + position, () -> groups.findViewHolderForAdapterPosition(position) != null);
        return groups.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.child_rv);
    }

    private static String phraseText(RecyclerView group, int position) {
        // A raw cast is used because the concrete holder type of the inner adapter is not known
        // here.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) group.getAdapter();
        // A fresh holder is created and bound for the position, so any phrase's text can be read
        // even when its row is not on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(group, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.title_tv)).getText().toString();
    }
}
