/*
 * Shows a chat as a RecyclerView list of StreamInfo rows and types assistant replies out one
 * character at a time. Incoming text chunks are queued by addMessage; when the adapter is idle it
 * posts ScrollToBottom, which scrolls and then lets AnswerStarter call typeOutText on the
 * assistant row. typeOutText runs a self-reposting loop every TYPING_DELAY_MS: it appends
 * characters, saves the text back into the item and moves to the next queued chunk until the queue
 * is drained, then notifies chatListener. reset, also reached through clear, empties the queue and
 * bumps typingRun so a running loop stops at its next tick. The row type is chosen from each
 * item's role.
 */
package com.mg.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.DimenUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.TextColorSizeHelper;
import com.mg.app.manager.ClipboardHelper;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.baseutils.glide.ImageLoader;
import com.mg.app.network.ApiCallbacks;
import androidx.annotation.NonNull;
import com.mg.aiassistant.ActivityCallback;
import com.mg.aiassistant.ChatAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseListAdapter<StreamInfo> implements ActivityCallback, ChatAdapterListener {
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_USER = 1;
    private static final int TYPE_ASSISTANT = 0;
    /**
     * This is the delay between typed characters and between chunks; at 50 ms the loop shows about
     * 20 characters per second.
     */
    public static final long TYPING_DELAY_MS = 50L;

    private ReAnswerClickListener reAnswerListener;
    private ExportClickListener exportListener;

    /**
     * Called for each incoming chunk. Typing is started only when no loop is running and either no
     * chunk has been consumed yet (currentIndex 0) or a send round is active; otherwise the
     * running loop picks the chunk up itself through advance.
     */
    public synchronized void addMessage(String msg, final int position) {
        messages.add(msg);
        if (!typing && (currentIndex == 0 || sending)) {
            getRecyclerView().post(new ScrollToBottom(this, position));
        }
    }

    private ApiCallbacks.ChatCallback chatListener;

    /**
     * Queue of text chunks for the current reply; entries are removed only by reset, and
     * currentIndex walks through them.
     */
    private List<String> messages = new ArrayList<>();
    private volatile int currentIndex = 0;        // 当前记录读取到第几条了
    private volatile boolean typing = false;        // 是否正在显示打印机逐字逐句显示
    private volatile boolean sending = false;       // 是否正在发送一轮消息，如果没有一轮都已经发完了，如果新来消息了，则实时显示，而不用等待整个队列都打印完了
    private String lastShownText = null;        // 最后一条被显示的消息
    private volatile int typingRun = 0;         // Counts resets; a typing loop from an earlier run stops itself

    public ChatAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * 异步连续打字
     * @param position
     * @param targetView
     */
    final synchronized void typeOutText(final int position, final TextView targetView) {
        // A second call while a loop runs is ignored, so only one loop writes into the text view
        // at a time.
        if (typing) return;

        typing = true;

        postDelayed(new Runnable() {
            // Captured when the runnable is built; reset increments typingRun, so a loop started
            // before the reset returns at its next tick without touching the view.
            final int runId = typingRun;
            int charIndex = 0;
            // Read when the runnable is built, so a chunk must already be queued at currentIndex
            // when typeOutText is called.
            String currentText = messages.get(currentIndex);        // 一条完整的消息

            @Override
            @SuppressLint("SetTextI18n")
            public void run() {
                if (runId != typingRun) {
                    return;
                }
                // Empty chunks are skipped. When a new loop starts after an earlier one finished,
                // currentIndex still points at the chunk already typed; because it matches
                // lastShownText, the loop skips it and advances to the newly queued one.
                if (StringUtil.isEmpty(currentText) || currentText.equals(lastShownText)) {
                    advance();

                    postScrollToBottom();
                    return;
                }
                if (charIndex < currentText.length()) {
                    // Each tick rebuilds the whole text from what the view already shows plus one
                    // character, so consecutive chunks are appended one after another.
                    String content = targetView.getText().toString() + currentText.charAt(charIndex);
                    final int start = content.indexOf("```");
                    // A code fence is styled only when it does not start the text. From the first
                    // fence to the last one, or to the end while only one has arrived, the text is
                    // colored and made tappable to copy. Example: "ab```x" gives start 2 and end
                    // 2, which becomes 6, so the code is "```x"; here the fences stay in the
                    // copied text, unlike in bind.
                    if (start > 0) {
                        int end = content.lastIndexOf("```");
                        if (start == end) {
                            end = content.length();
                        }
                        List<String> strings = new ArrayList<>();
                        final String code = content.substring(start, end);
                        List<TextColorSizeHelper.SpanInfo> infoList = new ArrayList<>();
                        TextColorSizeHelper.SpanInfo info = new TextColorSizeHelper.SpanInfo(code, DimenUtils.sp2px(getContext(), 16f),
                                Color.parseColor("#43B478"), new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                ClipboardHelper.getInstance(getContext()).copy(code);
                            }
                        }, false, false);

                        infoList.add(info);
                        targetView.setText(TextColorSizeHelper.getTextSpan(getContext(), content, infoList));
                    } else {
                        targetView.setText(content);
                    }

                    if (position < getItemCount()) {
                        // The typed-so-far text is stored back into the item so that a rebind of
                        // this row shows the same progress.
                        getItem(position).setContent(targetView.getText().toString());
                    }

                    charIndex++;
                    // Reposting itself keeps the loop going; the following ticks type charIndex 1,
                    // 2 and onward until the chunk length is reached.
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    lastShownText = currentText; // 更新显示记录
                    advance();
                }

                // A scroll request goes out on the "refresh" RxBus channel after every tick.
                postScrollToBottom();
            }

            // Moves to the next queued chunk and reschedules. When currentIndex is already the
            // last index, it ends the loop instead: typing is cleared so addMessage can start a
            // new loop, the final text is saved and the listener is told.
            private void advance() {
                if (currentIndex < messages.size() - 1) {
                    currentIndex++;

                    // 重置读取到第几个字为初始值
                    charIndex = 0;
                    currentText = messages.get(currentIndex);
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    typing = false;
                    if (position < getItemCount()) {
                        getItem(position).setContent(targetView.getText().toString());
                    }

                    // 全部打完后通知监听器
                    if (chatListener != null) {
                        chatListener.onTypingFinished();
                    }
                }
            }

        }, TYPING_DELAY_MS);
    }

    private void postScrollToBottom() {
        RxBus.get().post("refresh", new EventData("SCROLL_BOTTOM"));
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row types are assistant 0 and user 1; TYPE_UNKNOWN (-1) and any other value get the
        // loading animation row.
        switch (viewType) {
            case TYPE_ASSISTANT: {
                return new AssistantViewHolder();
            }
            case TYPE_USER: {
                return new UserViewHolder();
            }

            default: {
                return new LoadingViewHolder();
            }
        }
    }

    public boolean isSending() {
        return sending;
    }

    @Override
    public void clear() {
        // After the ActivityCallback default clear, reset also stops any typing loop and empties
        // the chunk queue.
        ActivityCallback.super.clear();

        reset();
    }

    final class AssistantViewHolder extends ItemViewHolder {
        final TextView contentView = findViewById(R.id.content_tv);

        private final TextView reAnswerView = findViewById(R.id.m_chat_reanswer);
        private final TextView exportView = findViewById(R.id.m_chat_export);

        private AssistantViewHolder() {
            super(R.layout.item_chat_letf);
        }

        @Override
        public void bind(final int position) {
            final StreamInfo info = getItem(position);

            // Unlike the typing loop, binding removes every fence from both the copied code and
            // the shown text. Example: "see ```int x``` end" gives start 4 and last fence 12, so
            // the code is "int x" and the shown text is "see int x end".
            final int start = info.getContent().indexOf("```");
            if (start > 0) {
                int end = info.getContent().lastIndexOf("```");
                if (start == end) {
                    end = info.getContent().length();
                }
                final List<String> strings = new ArrayList<>();
                final String code = info.getContent().substring(start, end).replaceAll("```", "");
                List<TextColorSizeHelper.SpanInfo> infoList = new ArrayList<>();
                TextColorSizeHelper.SpanInfo spanInfo = new TextColorSizeHelper.SpanInfo(code, DimenUtils.sp2px(getContext(), 16f),
                        Color.parseColor("#43B478"), new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        ClipboardHelper.getInstance(getContext()).copy(code);
                    }
                }, false, false);
                infoList.add(spanInfo);
                contentView.setText(TextColorSizeHelper.getTextSpan(getContext(), info.getContent().replaceAll("```", ""), infoList));
                // Needed so the ClickableSpan receives taps and copies the code.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                contentView.setText(info.getContent());
            }

            // Both click listeners pass the bound adapter position to the registered listeners.
            reAnswerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击重新回答
                    reAnswerListener.onReAnswerClick(view, position);
                }
            });

            exportView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击导出
                    exportListener.onExportClick(view, position);
                }
            });
        }

    }

    final class LoadingViewHolder extends ItemViewHolder {
        private final ImageView animView = findViewById(R.id.anim_iv);
        private final AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();

        private LoadingViewHolder() {
            super(R.layout.item_chat_letf_anim);
        }

        @Override
        public void bind(int position) {
            // Stopping and selecting frame 0 before start restarts the animation from its
            // beginning on every bind, also for a recycled row.
            animDrawable.stop();
            animDrawable.selectDrawable(0);
            animDrawable.start();
        }
    }

    final class UserViewHolder extends ItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView headView = findViewById(R.id.head_iv);

        private UserViewHolder() {
            super(R.layout.item_chat_right);
        }

        @Override
        public void bind(int position) {
            StreamInfo info = getItem(position);

            contentView.setText(info.getContent());

            // The avatar comes from the current user's photo in UserDao, with a gray placeholder
            // until it loads.
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.icon_head_gray)
                    .load(UserDao.getInstance().photo)
                    .into(headView);
        }
    }

    public boolean isTyping() {
        return typing;
    }

    public void setReAnswerListener(ReAnswerClickListener reAnswerListener) {
        this.reAnswerListener = reAnswerListener;
    }

    public interface ReAnswerClickListener {
        void onReAnswerClick(View v, int position);
    }

    public interface ExportClickListener {
        void onExportClick(View v, int position);
    }

    // 给不同的holder进行划分
    @Override
    public int getItemViewType(int position) {
        // A role other than "user" or "assistant", including null, maps to TYPE_UNKNOWN and so to
        // the loading row.
        StreamInfo info = getItem(position);

        if ("user".equals(info.getRole())) {
            return TYPE_USER;
        } else if ("assistant".equals(info.getRole())) {
            return TYPE_ASSISTANT;
        } else {
            return TYPE_UNKNOWN;
        }
    }

    public void setChatListener(ApiCallbacks.ChatCallback chatListener) {
        this.chatListener = chatListener;
    }

    public void reset() {
        // Incrementing typingRun stops any running loop. sending is set true so that, during this
        // round, addMessage restarts typing whenever the loop has finished, even after
        // currentIndex has moved on.
        typingRun++;
        messages.clear();
        currentIndex = 0;
        typing = false;
        sending = true;
        lastShownText = null;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public void setExportListener(ExportClickListener exportListener) {
        this.exportListener = exportListener;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }
}
