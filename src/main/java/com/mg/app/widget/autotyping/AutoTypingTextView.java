/*
 * A text view that reveals text one character at a time, like a typewriter. Strings passed to
 * addText go into a string queue. A CacheThread splits each string into characters and moves them
 * onto a character queue. A TypingThread takes one character about every 50 ms, appends it to its
 * typed text and posts the whole text back to the main thread, where the view shows it and
 * forwards it to the listener. The threads start in onFinishInflate, can be stopped with
 * stopAutoTyping and can be recreated with restartAutoTypingThread.
 */
package com.mg.app.widget.autotyping;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.mg.aibkzj.utils.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 打字机TextView
 */
public class AutoTypingTextView extends AppCompatTextView {

    private CacheThread cacheThread;//字符缓冲线程
    private TypingThread typingThread;//打字线程
    private BlockingQueue<String> cacheQueue;
    private BlockingQueue<Character> typingQueue;
    /**
     * TypingThread delivers onTextChanged through a main-looper handler, so setText runs on the UI
     * thread. It calls onTypingFinished directly from its own thread, so listeners receive that
     * call off the UI thread.
     */
    TypingCallback typingCallback = new TypingCallback() {
        @Override
        public void onTextChanged(String text) {

            setText(text);
            if (textChangeListener != null) {
                textChangeListener.onTextChanged(getText().toString());
            }
        }

        @Override
        public void onTypingFinished() {
            if (textChangeListener != null) {
                textChangeListener.onTypingFinished();
            }
        }
    };

    private TextChangeListener textChangeListener;


    public AutoTypingTextView(@NonNull Context context) {
        this(context, null);
    }

    public AutoTypingTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTypingTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Both queues are shared: the cache thread fills typingQueue from cacheQueue, and the typing
     * thread drains typingQueue.
     */
    private void initAutoTyping() {
        Logger.log("initAutoTyping");
        cacheQueue = new LinkedBlockingQueue<>();
        typingQueue = new LinkedBlockingQueue<>();
        cacheThread = new CacheThread(cacheQueue, typingQueue);
        typingThread = new TypingThread(typingQueue);//内部创建typedText
        typingThread.setCallback(typingCallback);
        cacheThread.start();
        typingThread.start();
    }

    /**
     * 彻底停止自动打字线程，非必要不要使用
     */
    public void stopAutoTyping() {
        Logger.log("stopAutoTyping ");
        // Clearing first drops pending characters and queued UI updates before the threads are
        // told to stop.
        clearAutoTypingCache();
        if (cacheThread != null) {
            cacheThread.shutdown();
            // Nulling the references lets restartAutoTypingThread create new threads; the queues
            // are kept and reused.
            cacheThread = null;
        }
        if (typingThread != null) {
            typingThread.quit();
            typingThread = null;
        }
    }

    /**
     * Empties the typed text, pending main-thread updates and both queues, so the next added text
     * is shown from an empty string. The threads keep running.
     */
    public void clearAutoTypingCache() {
        Logger.log("clearAutoTypingCache");
        if (typingThread != null) {
            typingThread.clearTypingCache();
        }
        if (cacheQueue != null) {
            cacheQueue.clear();
        }
        if (typingQueue != null) {
            typingQueue.clear();
        }
    }

    /**
     * Only missing pieces are created, so calling this while the threads run does not start
     * duplicates. Text added while the threads were stopped stays in cacheQueue and is typed once
     * the new threads start.
     */
    public void restartAutoTypingThread() {
        Logger.log("restartAutoTypingThread");
        if (cacheQueue == null) {
            cacheQueue = new LinkedBlockingQueue<>();
        }
        if (typingQueue == null) {
            typingQueue = new LinkedBlockingQueue<>();
        }
        if (cacheThread == null) {
            cacheThread = new CacheThread(cacheQueue, typingQueue);
            cacheThread.start();
        }
        if (typingThread == null) {
            typingThread = new TypingThread(typingQueue);//内部创建typedText
            typingThread.setCallback(typingCallback);
            typingThread.start();
        }
        // A new typing thread starts with the close mark already false; this also clears a mark
        // left on a thread that is still running.
        setTypingCloseMark(false);
    }


    public void addText(String text) {
        // Null or empty text is ignored. Text is silently dropped when cacheQueue is null, which
        // happens if the view was never inflated and never restarted.
        if (text != null && !text.isEmpty()) {
            if (cacheQueue != null) {
                cacheQueue.add(text);//由cacheThread拆分后放入typingQueue
            }
        }
    }


    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only views inflated from layout start typing automatically. A view built in code needs
        // restartAutoTypingThread before addText has any effect.
        initAutoTyping();
    }

    /**
     * 设置结束标记：打字队列为空时清空已打文字并回调打字结束
     */
    public void setTypingCloseMark(boolean closeMark) {
        if (typingThread != null) {
            typingThread.setCloseMark(closeMark);
        } else {
            Logger.log("setTypingCloseMark typingThread == null");
        }
    }


    public synchronized boolean isAutoTyping() {
        Logger.log("isAutoTyping cacheThread != null " + (cacheThread != null));
        if (cacheThread != null) {
            Logger.log("isAutoTyping cacheThread.isRunning() " + cacheThread.isRunning());
        }
        Logger.log("isAutoTyping typingThread != null " + (typingThread != null));
        if (typingThread != null) {
            Logger.log("isAutoTyping typingThread.isRunning() " + typingThread.isRunning());
        }
        // This is true only while both threads exist and neither has been told to stop.
        return cacheThread != null && cacheThread.isRunning() && typingThread != null && typingThread.isRunning();
    }

    /**
     * This is the internal bridge from TypingThread back to the view.
     */
    interface TypingCallback {
        void onTextChanged(String text);

        void onTypingFinished();
    }

    public interface TextChangeListener {
        void onTextChanged(String text);

        void onTypingFinished();
    }

}
