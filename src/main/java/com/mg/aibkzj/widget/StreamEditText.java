/*
 * An EditText that shows queued text chunks one character at a time, like typing. setTypingText
 * adds a chunk and, when idle, posts startTyping if nothing has advanced yet or sending is set.
 * The typing runnable appends one character to the view's text every TYPING_DELAY ms. It styles a
 * fenced code block as a coloured, clickable span that copies the block to the clipboard. After
 * each step it posts a scroll-to-bottom event on RxBus. At the end of a chunk it moves to the next
 * queued one. When none remain, it clears isTyping and calls onFinish. The queue and index are
 * guarded by the view's monitor, and reset clears both and cancels the pending runnable.
 */
package com.mg.aibkzj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.manager.ClipboardHelper;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.List;

import com.mg.aiassistant.ChatAdapterListener;
import com.mg.aibkzj.utils.DimenUtils;
import com.mg.aibkzj.utils.Logger;

public class StreamEditText extends AppCompatEditText implements ChatAdapterListener {


    /**
     * Chunks are appended here and removed only by reset.
     */
    private final List<String> pendingTexts = new ArrayList<>();   //等待显示的文字列表
    /**
     * Index of the chunk currently being typed. It stays on the last typed chunk after typing
     * stops.
     */
    private volatile int currentTextIndex = 0;      // 当前显示的文本索引
    private volatile boolean isTyping = false;      // 是否正在显示文字
    /**
     * When true, setTypingText restarts typing even after the first chunk has been passed.
     */
    private volatile boolean sending = false;       //是否正在输入

    /**
     * The chunk most recently typed in full. A chunk equal to it is skipped.
     */
    private String lastText = null;
    private OnStreamListener streamListener;
    private Runnable typingRunnable = null;

    public StreamEditText(@NonNull Context context) {
        super(context);
    }

    public StreamEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void postScrollToBottom(){
        // Posts an EventData carrying SCROLL_BOTTOM under the "refresh" tag.
        RxBus.get().post("refresh", new EventData("SCROLL_BOTTOM"));
    }


    public static final long TYPING_DELAY = 50;
    private synchronized void startTyping(final TextView textView) {
        // Returns at once if a typing chain is already running or no chunk is at currentTextIndex,
        // so only one chain runs at a time.
        if (isTyping || currentTextIndex >= pendingTexts.size()) {
            return;
        }
        isTyping = true;
        typingRunnable = new Runnable() {
            int charIndex = 0;
            String currentText = pendingTexts.get(currentTextIndex);
            @Override
            @SuppressLint("SetTextI18n")
            public void run() {
                // Empty chunks, and a repeat of the previous chunk, are skipped without typing
                // anything.
                if (StringUtil.isEmpty(currentText) || currentText.equals(lastText)) {
                    nextText();
                } else {
                    if(charIndex < currentText.length()) {
                        Logger.log("currentIndex = " + charIndex + ";text = " + currentText.charAt(charIndex));
                        // Each step rebuilds the text from the view's current content plus one
                        // character, so earlier text stays.
                        String value = textView.getText().toString() + currentText.charAt(charIndex);
                        int pos = value.indexOf("```");
                        // Only runs when a code fence is found after the first character. The span
                        // runs from the first fence to the last fence, or to the end while only
                        // one fence exists. For example, "ab```x" gives pos 2, last 2, and code
                        // "```x".
                        if(pos > 0){    //只对代码块进行识别并修改
                            int last = value.lastIndexOf("```");
                            String code = value.substring(pos, pos == last ? value.length() : last);
                            List<TextColorSizeHelper.SpanInfo> spans = new ArrayList<>();
                            spans.add(new TextColorSizeHelper.SpanInfo(code, DimenUtils.sp2px(StreamEditText.this.getContext(), 16), Color.parseColor("#43B478"), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    ClipboardHelper.getDefault().copy(code);
                                }
                            }, false, false));
                            textView.setText(TextColorSizeHelper.getTextSpan(StreamEditText.this.getContext(), value, spans));
                        }else{
                            textView.setText(value);
                        }
                        charIndex++;
                        // Keeps the field pointing at the live runnable so reset can remove it.
                        typingRunnable = this;
                        postDelayed(this, TYPING_DELAY);
                    }else{
                        // A restart begins again at currentTextIndex, which is the chunk just
                        // finished. Recording it here makes that restart skip it and move to the
                        // newly queued chunk.
                        lastText = currentText;
                        nextText();
                    }
                }
                postScrollToBottom();
            }

            private void nextText(){
                synchronized (StreamEditText.this) {
                    // Advances only if another chunk is queued. Otherwise typing stops and
                    // onFinish runs outside the lock.
                    if(currentTextIndex < pendingTexts.size() - 1){
                        currentTextIndex++;
                        charIndex = 0;
                        currentText = pendingTexts.get(currentTextIndex);
                        postDelayed(this, TYPING_DELAY);
                        return;
                    }
                    isTyping = false;
                }
                Logger.log("finish");
                if(streamListener != null){
                    streamListener.onFinish();
                }
            }
        };
        postDelayed(typingRunnable, TYPING_DELAY);
    }

    public boolean isSend() {
        return sending;
    }

    public synchronized void reset(){
        pendingTexts.clear();
        currentTextIndex = 0;
        isTyping = false;
        sending = false;
        lastText = null;
        //停止正在运行的逐字显示任务
        this.removeCallbacks(typingRunnable);
    }

    public boolean isTyping() {
        return isTyping;
    }

    public void setOnStreamListener(OnStreamListener chatListener) {
        this.streamListener = chatListener;
    }

    public void setSend(boolean send){
        this.sending = send;
    }

    public void setTyping(boolean typing) {
        this.isTyping = typing;
    }

    synchronized public void setTypingText(String text) {
        pendingTexts.add(text);
        Logger.log("" + pendingTexts.size());
        if (!isTyping) {
            // The call is posted, so startTyping runs later on the view's message queue, not
            // inside this call.
            if(currentTextIndex == 0 || sending){
                post(new Runnable() {
                    @Override
                    public void run() {
                        startTyping(StreamEditText.this);
                    }
                });
            }
        }
    }

    public interface OnStreamListener {
        default void onStart() {}

        default void onFinish() {}
    }
}
