package com.mg.aibkzj.utils;

import android.os.CountDownTimer;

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

    /** Stops the running countdown, if any; its listener hears nothing more. */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
