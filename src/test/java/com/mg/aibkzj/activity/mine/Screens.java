package com.mg.aibkzj.activity.mine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.LoginManager;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** What the sign-in and membership tests share: the server stand-in, waiting, finding views. */
public final class Screens {

    private Screens() {
    }

    /** Starts the server stand-in and points the app's hosts at it, before the app reads them. */
    public static void useServerStandIn() {
        System.setProperty("aiassistant.server", StandInServer.start());
    }

    /** Runs the main looper (and its clock) with short real sleeps until the condition holds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs out locally, as a fresh install starts: the user held in memory keeps no free uses
     * from an earlier test, so a wait for the next user's count waits for its payment info.
     */
    public static void signedOut() {
        UserDao.getInstance(RuntimeEnvironment.getApplication()).setCoin(0);
        UserDao.userId = "";
    }

    /** Signs in with the phone through the app's own sign-in (SMS sign-in, 1090). */
    public static void signIn(String phone) {
        signedOut();
        final boolean[] done = new boolean[1];
        LoginManager.getInstance(RuntimeEnvironment.getApplication()).requestSmsCode(phone, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailed(String info) {
                fail("sign-in refused: " + info);
            }
        });
        idleUntil("sign-in", () -> done[0]);
    }

    /** The first visible TextView under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
