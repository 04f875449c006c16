/*
 * Signs in a new user, waits for the account's free uses, then types text into the continuation
 * screen and checks the character counter. It then taps create and checks that the answer, once it
 * arrives, contains the typed text. The create row must still be visible after the answer has been
 * shown.
 */
package com.mg.aibkzj.activity.home;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.app.manager.CoinManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AI续写, as the old home's 续写 button opens it: the typed text is continued (1009). */
@RunWith(RobolectricTestRunner.class)
public class AIContinueActivityTest {

    private static final String TEXT = "清晨的小镇还很安静，面包店的灯第一个亮了起来。";

    /**
     * Runs once, before the test, so the screen reaches the server prepared through Screens.
     */
    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    @Test
    public void continuesTheTypedText() {
        Screens.signIn("13900110081");
        // A coin count of 3 shows that sign-in has finished before the screen is opened.
        idleUntil("the free uses", () -> CoinManager.getInstance().getCoin() == 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIContinueActivity.class);
        AIContinueActivity screen = Robolectric.buildActivity(AIContinueActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.m_input_et)).setText(TEXT);
        // The counter reads the typed length over the 2000-character limit; the 23 characters of
        // TEXT give 23/2000.
        assertEquals(TEXT.length() + "/2000", ((TextView) screen.findViewById(R.id.m_size_tv)).getText().toString());
        ((EditText) screen.findViewById(R.id.m_size_et)).setText("300");
        screen.findViewById(R.id.m_create_tv).performClick();
        TextView result = screen.findViewById(R.id.m_result_tv);
        // The answer arrives asynchronously, so the test waits until the result view holds any
        // text.
        idleUntil("the continuation", () -> result.getText().length() > 0);
        assertTrue(result.getText().toString(), result.getText().toString().contains(TEXT));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_create_ll).getVisibility());
    }
}
