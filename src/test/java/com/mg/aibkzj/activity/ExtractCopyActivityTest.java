/*
 * Tests the 文案解析 screen across its three pages by driving real UI: tab 0 takes a share link, tab 1
 * a local video and tab 2 a text or Word file. Each test first signs in a new account and waits
 * for its free uses, then opens the screen through `open`, finds the page's view with `page` and
 * taps its buttons. Side screens (AddMediaActivity, PickerActivity, TextWordActivity) are built
 * from the intents the screen starts, and their results are handed back to it. Counts are read
 * from SPUtils ("RemoveCopyExtraction") and CoinManager, and `close` tears the screen down after
 * every test.
 */
package com.mg.aibkzj.activity;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dmcbig.mediapicker.PickerActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.aichat.fragment.ExtractCopyLinkFragment;
import com.mg.aibkzj.aichat.fragment.ExtractCopyTxtFragment;
import com.mg.aibkzj.aichat.fragment.ExtractCopyVideoFragment;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.Mp3Info;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.VipPayManager;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import standin.server.PaidSwitch;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

/**
 * 文案解析 (ExtractCopyActivity): the text of a short-video share link (1032 gives the video's
 * address, whose speech is transcribed: 1151/1152), of a local video (uploaded, then transcribed)
 * and of a text or Word file (read on the device).
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractCopyActivityTest {
    private static final String LINK = "日落真美 https://v.example.com/share/sunset 复制此链接，打开看视频";

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any test signs in or opens a screen, so every request
        // these tests make goes to the same server.
        Screens.useServerStandIn();
    }

    private static void signedInWithFreeUses() {
        // The account name is "139" plus eight random digits, zero-padded by %08d (4521 becomes
        // "00004521"), so each test most likely gets an account with no earlier extractions.
        Screens.signIn("139" + String.format("%08d", new Random().nextInt(100_000_000)));
        // The free uses arrive asynchronously after sign-in, and the later assertions count down
        // from exactly 3, so the test must wait for them first.
        idleUntil("the free uses", () -> CoinManager.getInstance().getCoin() == 3);
    }

    /** The screen is closed after each test, so its pages stop listening to the app's event bus. */
    private ActivityController<ExtractCopyActivity> opened;

    @After
    public void close() {
        // Null when a test failed before `open` ran. Then there is nothing to tear down.
        if (opened != null) {
            // Walks the activity back through the lifecycle in the order Android would use, so the
            // fragments' own teardown runs as well.
            opened.pause().stop().destroy();
        }
    }

    private ExtractCopyActivity open(int tab) {
        // the home page's 文案提取 sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtractCopyActivity.class);
        // setup() takes the activity through create, start, resume and visible, so the pager's
        // fragments exist when `page` looks for them.
        opened = Robolectric.buildActivity(ExtractCopyActivity.class, intent).setup();
        ExtractCopyActivity screen = opened.get();
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(tab);
        return screen;
    }

    private static View page(ExtractCopyActivity screen, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the asked type. Because only created fragments
        // are listed, the tab must have been selected in `open` first.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String extractLink(View page, String link) {
        ((EditText) page.findViewById(R.id.m_link_et)).setText(link);
        EditText result = page.findViewById(R.id.m_result_et);
        // Cleared so the wait below cannot be met by the previous transcript. Otherwise a second
        // call would return at once with stale text.
        result.setText("");
        page.findViewById(R.id.m_extract_tv).performClick();
        idleUntil("the transcript", () -> result.length() > 0);
        return result.getText().toString();
    }

    @Test
    public void copyFromAShareLink() {
        signedInWithFreeUses();
        View page = page(open(0), ExtractCopyLinkFragment.class);

        String text = extractLink(page, LINK);

        assertTrue(text, text.contains("来自v.example.com的短视频《sunset》"));
    }

    @Test
    public void anEmptyLinkIsRefused() {
        signedInWithFreeUses();
        View page = page(open(0), ExtractCopyLinkFragment.class);

        // No wait follows this tap, so the refusal and its toast must come synchronously from the
        // click.
        page.findViewById(R.id.m_extract_tv).performClick();

        assertEquals("请粘贴短平台的视频分享链接", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((EditText) page.findViewById(R.id.m_result_et)).length());
    }

    @Test
    public void aTextWithNoLinkIsRefusedOnEveryTap() {
        signedInWithFreeUses();
        View page = page(open(0), ExtractCopyLinkFragment.class);
        ((EditText) page.findViewById(R.id.m_link_et)).setText("日落真美，复制此链接");
        String refused = "没有找到可解析的链接，请检查后重试";

        page.findViewById(R.id.m_extract_tv).performClick();
        idleUntil("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // Without this reset, the second wait would already be met by the first tap's toast, and a
        // silent second tap would go unnoticed.
        ShadowToast.reset();
        page.findViewById(R.id.m_extract_tv).performClick();
        idleUntil("the refusal of the second tap", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLinkExtractedBeforeIsAnsweredFromTheHistoryWithoutSpendingAUse() {
        signedInWithFreeUses();
        View page = page(open(0), ExtractCopyLinkFragment.class);
        String first = extractLink(page, LINK);
        int count = (int) SPUtils.get("RemoveCopyExtraction", 0);
        int coins = CoinManager.getInstance().getCoin();

        // The same link with spaces around it must still be found in the history, so the lookup
        // has to see past the padding.
        String again = extractLink(page, "  " + LINK + " ");

        assertEquals(first, again);
        // Neither the extraction counter nor the coins move, which shows the answer came from the
        // history and not from the server.
        assertEquals(count, (int) SPUtils.get("RemoveCopyExtraction", 0));
        assertEquals(coins, CoinManager.getInstance().getCoin());
    }

    @Test
    public void eachLinkSpendsAFreeUseAndCountsOnceTowardsTheExtractionLimit() {
        signedInWithFreeUses();
        View page = page(open(0), ExtractCopyLinkFragment.class);

        extractLink(page, "https://v.example.com/share/first");
        // The first link moves the counter from 0 to 1 and the coins from 3 to 2. Two more links
        // bring them to 3 and 0.
        assertEquals(1, (int) SPUtils.get("RemoveCopyExtraction", 0));
        assertEquals(2, CoinManager.getInstance().getCoin());

        extractLink(page, "https://v.example.com/share/second");
        extractLink(page, "https://v.example.com/share/third");
        assertEquals(3, (int) SPUtils.get("RemoveCopyExtraction", 0));
        assertEquals(0, CoinManager.getInstance().getCoin());

        // the server's limit (GrayControl extractCopyNum) is 3, and stops a member too
        PaidSwitch.setPaid(UserDao.userId, true, false);
        // The membership is set on the server first, then fetched through the pay manager. The
        // wait below covers the asynchronous answer.
        VipPayManager.getInstance(RuntimeEnvironment.getApplication()).requestVipPay("", null);
        idleUntil("the membership", () -> ChargeManager.getInstance().isVip());
        ((EditText) page.findViewById(R.id.m_link_et)).setText("https://v.example.com/share/fourth");
        page.findViewById(R.id.m_extract_tv).performClick();
        // Checked right after the tap without idling, so the daily limit is enforced before any
        // request is made.
        assertEquals("已达到每日文案提取最大次数!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyFromALocalVideo() throws IOException {
        signedInWithFreeUses();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/公园散步.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), mp4(12_000));
        // the device's media decoder reports the duration AddMediaActivity shows
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ExtractCopyActivity screen = open(1);
        View page = page(screen, ExtractCopyVideoFragment.class);

        page.findViewById(R.id.m_add_ll).performClick();
        Intent addIntent = shadowOf(screen).getNextStartedActivity();
        AddMediaActivity add = Robolectric.buildActivity(AddMediaActivity.class, addIntent).setup().get();
        add.findViewById(R.id.m_right_tv).performClick(); // 选择视频
        Intent pickIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(102, pickIntent.getIntExtra("select_mode", 0));
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pickIntent).setup().get();
        ListView videos = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(videos).performItemClick(0);
        // The picker's result is given to AddMediaActivity, which passes the video on to the
        // screen's video page. The page then uploads it and fills in the transcript.
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        EditText result = page.findViewById(R.id.m_result_et);
        idleUntil("the transcript", () -> result.length() > 0);
        String text = result.getText().toString();
        assertEquals("公园散步.mp4", ((TextView) page.findViewById(R.id.m_name_tv)).getText().toString());
        assertEquals("时长：00:12", ((TextView) page.findViewById(R.id.m_time_tv)).getText().toString());
        assertTrue(text, text.contains("欢迎观看《公园散步》。这段视频时长12秒，文件大小" + video.length() + "B"));
        // the transcript's sound tags ([音乐], [笑声]) are taken out
        assertFalse(text, text.contains("["));
        // A local video spends one free use, the same as a link: 3 goes down to 2.
        assertEquals(2, CoinManager.getInstance().getCoin());
    }

    @Test
    public void copyFromATextFileAndAWordFile() throws IOException {
        signedInWithFreeUses();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        File txt = new File(root, "Documents/会议记录.txt");
        txt.getParentFile().mkdirs();
        Files.write(txt.toPath(), "周一例会：确定上线时间。".getBytes(StandardCharsets.UTF_8));
        File docx = new File(root, "Download/方案.docx");
        docx.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("第一步，调研需求。");
            doc.write(out);
        }
        ExtractCopyActivity screen = open(2);
        View page = page(screen, ExtractCopyTxtFragment.class);
        EditText result = page.findViewById(R.id.m_result_et);

        pick(screen, page, "会议记录.txt");
        assertEquals("周一例会：确定上线时间。", result.getText().toString());
        assertEquals("会议记录.txt", ((TextView) page.findViewById(R.id.m_name_tv)).getText().toString());
        // For a text file, the page's time field shows the file size in bytes instead of a
        // duration.
        assertEquals(txt.length() + "B", ((TextView) page.findViewById(R.id.m_time_tv)).getText().toString());

        pick(screen, page, "方案.docx");
        // The trim allows for whitespace that reading the Word paragraph may add around its text.
        assertEquals("第一步，调研需求。", result.getText().toString().trim());
    }

    /** Opens 导入文本 from the page, picks the named file of the storage scan and confirms it. */
    private void pick(ExtractCopyActivity screen, View page, String name) {
        // The first pick goes through m_add_ll. Once a file is loaded, that button is hidden and
        // m_choice_ll starts the next pick.
        page.findViewById(page.findViewById(R.id.m_add_ll).isShown() ? R.id.m_add_ll : R.id.m_choice_ll).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        TextWordActivity files = Robolectric.buildActivity(TextWordActivity.class, intent).setup().get();
        ListView list = files.findViewById(R.id.m_txt_lv);
        // The file list fills in asynchronously from a storage scan, so it is polled until it has
        // entries.
        idleUntil("the storage scan", () -> list.getAdapter().getCount() > 0);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Scans every entry and keeps the last one whose name matches.
            if (name.equals(((Mp3Info) list.getAdapter().getItem(i)).getFileName())) {
                position = i;
            }
        }
        shadowOf(list).performItemClick(position);
        files.findViewById(R.id.m_next_tv).performClick();
        // Waits until the page shows the chosen file's name, which means the file's text has been
        // loaded before the caller checks it.
        idleUntil("the file's text", () -> name.contentEquals(((TextView) page.findViewById(R.id.m_name_tv)).getText()));
    }

    /** A minimal MP4: an ftyp box and a movie header (mvhd) of the given duration in ms. */
    private static byte[] mp4(int durationMs) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The ftyp box takes 16 bytes: a 4-byte size, "ftyp", the brand "isom" and a 4-byte minor
        // version.
        out.writeInt(16);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        // The moov box size is its own 8-byte header plus the 8-byte mvhd header plus the 100-byte
        // mvhd body.
        out.writeInt(8 + 8 + 100);
        out.writeBytes("moov");
        out.writeInt(8 + 100);
        out.writeBytes("mvhd");
        out.writeInt(0); // version 0, flags
        out.writeInt(0); // created
        out.writeInt(0); // modified
        // With a time scale of 1000 units per second, the duration field counts milliseconds, so
        // 12000 means 12 s.
        out.writeInt(1000); // time scale
        out.writeInt(durationMs);
        // The five fields written above take 20 bytes. The remaining 80 zero bytes fill out the
        // 100-byte version-0 mvhd body.
        out.write(new byte[100 - 20]);
        return bytes.toByteArray();
    }
}
