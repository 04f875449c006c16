/*
 * Types characters from a blocking queue at a fixed pace. Each character taken is appended to
 * typedText, and a snapshot of the full text is posted to a main-looper handler that passes it to
 * the callback. The thread sleeps 50 ms after each character, which limits output to about 20
 * characters per second. When closeMark is set and the queue is empty, the text is reset and
 * typing is reported as finished. quit sets a volatile flag and interrupts the thread, which ends
 * a blocking take or sleep.
 */
package com.mg.app.widget.autotyping;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import com.mg.aibkzj.utils.Logger;

import java.util.concurrent.BlockingQueue;

public class TypingThread extends Thread {

    private static final long TYPE_INTERVAL_MS = 50; // 打字间隔时间（毫秒）
    private static final long CLOSE_WAIT_MS = 30;    // 关闭前等待时间（毫秒）

    private final StringBuilder typedText = new StringBuilder();
    private final BlockingQueue<Character> typingQueue;
    private volatile boolean quit = false;
    private volatile boolean closeMark = false;

    private AutoTypingTextView.TypingCallback callback;
    /**
     * Messages are handled on the UI thread. A message that arrives after quit is discarded
     * instead of updating the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Logger.log("!isRunning() = " + !isRunning());
            if (!isRunning()) {
                handler.removeCallbacks(null);
                return;
            }
            if (callback != null) {
                String text = (String) msg.obj;
                Logger.log("text = " + text);
                callback.onTextChanged(text);
            }
        }
    };


    public TypingThread(BlockingQueue<Character> queue) {
        this.typingQueue = queue;
    }


    public void setCloseMark(boolean closeMark) {
        this.closeMark = closeMark;
    }

    public void setCallback(AutoTypingTextView.TypingCallback callback) {
        this.callback = callback;
    }

    /**
     * Setting quit first makes the interrupt below end the loop instead of being ignored.
     */
    public synchronized void quit() {
        Logger.log("quit = " + quit);
        quit = true;
        Logger.log("quit = " + quit);
        handler.removeCallbacks(null);
        // 唤醒阻塞在take()上的线程，使其退出
        interrupt();
    }

    public synchronized boolean isRunning() {
        return !quit;
    }

    @Override
    public void run() {
        Logger.log("quit = " + quit);
        while (!quit) {
            try {
                Logger.log("typingQueue = " + typingQueue);
                char ch = typingQueue.take();//阻塞等待，直到队列中有字符
                typedText.append(ch);
                Logger.log("while " + typedText.toString());
                //发送消息到main线程显示
                Logger.log("closeMark = " + closeMark + ";typingQueue.isEmpty() = " + typingQueue.isEmpty());
                Message message = Message.obtain();
                message.what = 0;
                // A String snapshot is sent, so later appends do not change a message that is
                // already queued.
                message.obj = typedText.toString();
                handler.sendMessage(message);

                // 关闭前等待
                if (closeMark && typingQueue.isEmpty()) {
                    Thread.sleep(CLOSE_WAIT_MS);
                    typedText.delete(0, typedText.length());
                    if (callback != null) {
                        callback.onTypingFinished();
                    }
                }
                // 控制打字速度
                Thread.sleep(TYPE_INTERVAL_MS);

            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt that does not come from quit is only logged. A character already
                // appended before an interrupted sleep is kept.
                if (quit) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }

    public void clearTypingCache() {
        Logger.log("clearTypingCache ");
        // Clearing the buffer means the next character starts a fresh string.
        typedText.delete(0, typedText.length());
        // This drops text updates that were posted but not yet shown.
        handler.removeCallbacksAndMessages(null);
    }


}
