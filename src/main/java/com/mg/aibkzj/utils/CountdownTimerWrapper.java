package com.mg.aibkzj.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A reusable countdown: each startTimer cancels the running countdown and starts a new one of
 * the same length, reporting the time left every tick and the end.
 */
public class CountdownTimerWrapper {
    private final long totalMillis;
    private final long tickMillis;
    private CountDownTimer timer;

    public interface CountdownListener {
        void onCountdownEnd();

        void onProgress(long remainingMillis);
    }

    public CountdownTimerWrapper(long totalMillis, long tickMillis) {
        this.totalMillis = totalMillis;
        this.tickMillis = tickMillis;
    }

    /** The tag names the countdown in the log. */
    public void startTimer(final CountdownListener listener, final String tag) {
        if (timer != null) {
            timer.cancel();
        }
        Logger.log(tag, "countdown start " + totalMillis + " ms");
        timer = new CountDownTimer(totalMillis, tickMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onCountdownEnd();
            }
        };
        timer.start();
    }

    /** A code button's countdown: "获取验证码(59s)" down to "(1s)", then tappable again. */
    public void startCodeButton(final TextView button, String tag) {
        button.setClickable(false);
        startTimer(new CountdownListener() {
            @Override
            public void onCountdownEnd() {
                button.setText("获取验证码");
                button.setClickable(true);
            }

            @Override
            public void onProgress(long remainingMillis) {
                button.setText("获取验证码(" + (remainingMillis + 999) / 1000 + "s)");
            }
        }, tag);
    }

    /** Stops the running countdown, if any; its listener hears nothing more. */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
