/*
 * Checks the report and feedback screens end to end against the test server. The first test writes
 * a picture to external storage, opens the app's media picker from the report screen, feeds the
 * picker's result back, waits for the upload, and then submits text, contact and picture URL.
 * Another shows that a report without a contact is refused with nothing posted. The last walks
 * from the list of feedback types to the second feedback screen and checks that the chosen type is
 * carried in the intent, shown as the title and sent as the report's type.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.PickerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.server.StandInServer;

/**
 * Reports and feedback: FeedBackActivity (text, contact, a picture picked and uploaded; 1112), and
 * FeedBackTypeActivity leading to FeedBackActivity2 with the type picked.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Sets the server address before each test, ahead of any sign-in or screen that reads it.
     */
    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    /**
     * Opens the report screen through its full lifecycle from an intent without extras.
     */
    private static FeedBackActivity openReport() {
        // AboutActivity's "举报" sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    /**
     * Parses the newest body the server received; tests run in turn, so the last entry belongs to
     * the test that just submitted, and an empty list throws.
     */
    private static JsonObject lastFeedback() {
        List<String> received = StandInServer.feedback();
        return JsonParser.parseString(received.get(received.size() - 1)).getAsJsonObject();
    }

    /** A picture in the phone's storage, as the picker finds it. */
    private static void pictureInStorage() throws Exception {
        // The public Pictures folder is where the picker is expected to look; mkdirs is harmless
        // when it already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        // A small 40 × 40 solid blue image is enough for the picker to list and for the upload to
        // carry.
        Bitmap shot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "shot.png"))) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aReportWithAPicture() throws Exception {
        Screens.signIn("13812340701");
        pictureInStorage();
        Utils.createDirectory(); // the app's folders, as MINE makes them for a signed-in user
        // The storage permission is granted up front so the tap on the picture button can lead
        // straight to the picker that the next lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        FeedBackActivity screen = openReport();
        ((EditText) screen.findViewById(R.id.m_feedback_et)).setText("生成的内容有误");
        ((EditText) screen.findViewById(R.id.m_mobile_et)).setText("13812340701");

        // The tap must start the picker for a result, otherwise the call below returns null and
        // the test fails.
        screen.findViewById(R.id.m_pic_iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is built from the very intent the screen sent, so it runs with the options
        // the screen asked for.
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick.intent).setup().get();
        // The picker's content view has the picture list as its first child; position 0 is the
        // shot written above.
        ListView pictures = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        pictures.performItemClick(null, 0, 0);
        // Delivers the picker's result back to the report screen as if the picker had closed with
        // OK, matched by the intent it was started with.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The picked picture is uploaded in the background, so the looper runs until exactly one
        // uploaded URL is held.
        idleUntil("the upload", () -> screen.uploadedUrls.size() == 1);
        // The grid under the input shows one entry for the one picture.
        assertEquals(1, ((GridView) screen.findViewById(R.id.m_pic_gv)).getAdapter().getCount());

        screen.findViewById(R.id.m_commit_tv).performClick();
        idleUntil("the report", screen::isFinishing);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        JsonObject sent = lastFeedback();
        assertEquals("举报", sent.get("type").getAsString());
        assertEquals("13812340701", sent.get("contact").getAsString());
        // Only the start of the advice is checked, as the screen may add more after the typed
        // text.
        assertTrue(sent.get("advice").getAsString().startsWith("生成的内容有误"));
        // The picture is sent as the URL the upload returned, which lies under the server's
        // opinion upload path.
        assertTrue(sent.get("url").getAsString().contains("/upload/opinion/"));
    }

    @Test
    public void aReportWithoutContactIsRefused() {
        Screens.signIn("13812340702");
        // Counts what the server already holds so the test can show this report added nothing.
        int before = StandInServer.feedback().size();
        FeedBackActivity screen = openReport();
        ((EditText) screen.findViewById(R.id.m_feedback_et)).setText("生成的内容有误");
        screen.findViewById(R.id.m_commit_tv).performClick();
        // A condition that is always true runs the main looper once, for 50 ms, so any posted work
        // and toasts settle.
        idleUntil("the check", () -> true);

        assertEquals("请留下您的联系方式!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The refused report never reached the server.
        assertEquals(before, StandInServer.feedback().size());
    }

    @Test
    public void aPickedTypeIsReportedWithIt() {
        Screens.signIn("13812340703");
        // MINE's "投诉举报" sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackTypeActivity.class);
        // The type list opens from a plain intent, as from the account page.
        FeedBackTypeActivity types = Robolectric.buildActivity(FeedBackTypeActivity.class, intent).setup().get();
        RecyclerView list = types.findViewById(R.id.rv);
        // Under the test runner the list is not laid out on its own, so measuring with zero specs
        // and laying it out at 1000 × 2000 makes it bind and show its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Finds the visible text of the wanted type; it is null if the row was not bound, which
        // would fail on the next line.
        View item = Screens.findText(list, "重复扣款");
        // Climbs from the text up to the list's direct child, the whole row, since the click is
        // taken on the row.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent next = shadowOf(types).getNextStartedActivity();
        // The chosen type travels to the next screen under key_2.
        assertEquals("重复扣款", next.getStringExtra("key_2"));

        // The second feedback screen is built from the intent the type list started.
        FeedBackActivity2 screen = Robolectric.buildActivity(FeedBackActivity2.class, next).setup().get();
        assertEquals("重复扣款", ((TextView) screen.findViewById(R.id.m_title_tv)).getText().toString());
        ((EditText) screen.findViewById(R.id.m_feedback_et)).setText("同一天扣了两次会员费");
        ((EditText) screen.findViewById(R.id.m_mobile_et)).setText("13812340703");
        screen.findViewById(R.id.m_commit_tv).performClick();
        idleUntil("the report", screen::isFinishing);

        JsonObject sent = lastFeedback();
        // The report's type is the chosen entry rather than a fixed word.
        assertEquals("重复扣款", sent.get("type").getAsString());
        assertEquals("同一天扣了两次会员费", sent.get("advice").getAsString());
    }
}
