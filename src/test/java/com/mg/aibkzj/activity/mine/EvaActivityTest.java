/*
 * Checks that the satisfaction survey screen sends its star rating and text to the test server as
 * feedback, refuses to send with no stars chosen, and turns a signed-out user to the sign-in
 * screen. Each test signs in or out first, opens the survey from a plain intent, drives the star
 * bar and input field through real view events, and then reads the toast, the screen's finishing
 * state or the last feedback body the server received.
 */
package com.mg.aibkzj.activity.mine;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

/** The satisfaction survey (EvaActivity): stars and text sent as feedback (1112). */
@RunWith(RobolectricTestRunner.class)
public class EvaActivityTest {

    /**
     * Runs before each test so the server address is set before any screen or sign-in reads it.
     */
    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    /**
     * Builds the survey through its full lifecycle with an intent that carries no extras, so the
     * screen must work with none.
     */
    private static EvaActivity openSurvey() {
        // AboutActivity's "满意度测评" sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaActivity.class);
        return Robolectric.buildActivity(EvaActivity.class, intent).setup().get();
    }

    /** A tap on the star bar at the given star (1 to 5). */
    private static void tapStar(View bar, int star) {
        // Aims at the middle of the chosen star's fifth of the bar: for a 500 px wide bar and star
        // 4, x = 500 × 3.5 / 5 = 350, well inside the fourth star.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap, which is enough for the bar to
        // set its rating; y = 5 keeps the touch just inside the top edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void aRatingWithTextIsSent() {
        Screens.signIn("13812340601");
        EvaActivity screen = openSurvey();
        // Four stars are tapped, so the rating sent should read 4.0.
        tapStar(screen.findViewById(R.id.m_eva_star), 4);
        ((EditText) screen.findViewById(R.id.m_input_et)).setText("写得很好");
        screen.findViewById(R.id.m_eva_tv).performClick();
        // Sending goes through the network, so the main looper is run until the screen finishes,
        // which only happens after the server answers.
        idleUntil("the survey", screen::isFinishing);

        assertEquals("满意度测评已提交!", ShadowToast.getTextOfLatestToast());
        List<String> received = StandInServer.feedback();
        // The newest body the server received is this test's, since the tests run one at a time;
        // an empty list would throw here.
        JsonObject last = JsonParser.parseString(received.get(received.size() - 1)).getAsJsonObject();
        assertEquals("满意度", last.get("type").getAsString());
        // The rating and the text travel together in one field, the rating as a decimal, then a
        // vertical bar, then the text.
        assertEquals("4.0|写得很好", last.get("advice").getAsString());
        // The feedback is tied to the user that the sign-in above stored in UserDao.
        assertEquals(UserDao.userId, last.get("userid").getAsString());
    }

    @Test
    public void noStarsNoSurvey() {
        Screens.signIn("13812340602");
        EvaActivity screen = openSurvey();
        screen.findViewById(R.id.m_eva_tv).performClick();
        assertEquals("请给满意度打分!", ShadowToast.getTextOfLatestToast());
        // With no rating the screen stays open and sends nothing.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signedOutTheSurveyAsksForTheSignIn() {
        Screens.signedOut();
        EvaActivity screen = openSurvey();
        tapStar(screen.findViewById(R.id.m_eva_star), 5);
        screen.findViewById(R.id.m_eva_tv).performClick();
        // The send with five stars but no user starts the sign-in screen instead of posting
        // feedback.
        Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("PreLoginActivity"));
    }
}
