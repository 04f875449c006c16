/*
 * Runs a chat screen in which questions are sent and each streamed reply is typed out into the
 * last row of a RecyclerView held inside a NestedScrollView. A question enters through
 * `sendMessage`, which appends it to `chatAdapter` and passes it to `ChatSendViewModel`. The reply
 * then arrives through the listener built in `setupChatCallbacks`: start, chunk updates, finish or
 * error. Chunks go to the `AutoTypingTextView` found in the last adapter row. That view is kept in
 * `typingView`, and `isAnswering`, `stopAnswering` and `updateChatType` read it later. `initData`
 * observes and calls both activity-scoped view models, so `initViewModel` must have run first. Row
 * and header clicks all check `isAnswering` before they copy, re-ask, export or send a sample
 * question.
 */
package com.mg.aibkzj.fragment;

import com.mg.aibkzj.utils.Logger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseApplication;
import com.mg.aibkzj.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aichat.adapter.aiadapter.ChatAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.OpenChargeDialog;
import com.mg.app.dialog.ShareDialog;
import com.mg.app.dialog.CommonTipsDialog;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aiassistant.ActivityCallback;
import com.mg.aiassistant.ChatAdapterListener;
import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.manager.ConsultantManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.ExportManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.VipPayManager;
import com.mg.app.manager.ChargeManager;
import com.mg.aibkzj.network.bean.ChatMessage;
import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.popup.BasePopup;
import com.mg.aibkzj.popup.PopupHolder.CopyClearPopup;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.RecyclerViewUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.viewmodel.ChatSendViewModel;
import com.mg.aibkzj.viewmodel.ChatViewModel;
import com.mg.app.widget.autotyping.AutoTypingTextView;
import com.mg.baseutils.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment implements ChatAdapterListener, ActivityCallback {

    /**
     * Both view models come from the activity's ViewModelProvider, so any fragment of the same
     * activity sees the same instances and LiveData.
     */
    private ChatViewModel chatViewModel = null;
    private ChatSendViewModel answerViewModel = null;
    private ChatAdapter chatAdapter;
    @BindView(R.id.chat_list)
    public RecyclerView aiChatList;
    private LinearLayoutManager layoutManager = null;
    /**
     * Holds the typing view of the latest answer row, set by `onReplyUpdated` or `onError`, and
     * stays null until a reply has reached a laid-out row.
     */
    AutoTypingTextView typingView;
    /**
     * Kept as a field so the share dialog's item listener exports the record built by the latest
     * export tap.
     */
    RecordData recordData;
    @BindView(R.id.free_times_tv)
    TextView mFreeTimesTv;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.reset_tv)
    TextView mResetTv;
    /**
     * Written by `onScrollChanged`: true while the scroll view is within 200 px of its bottom,
     * which lets streamed text keep following the end.
     */
    private boolean autoScroll = true;
    private boolean userTouching = true;
    private boolean flag = false;
    /**
     * Last index received from `selectedIndex`, used as the consultant id when a header sample
     * question is asked.
     */
    private int chatType = 0;

    @BindView(R.id.stop_tv)
    TextView mStopTv;

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initViewModel() {
        if (null == chatViewModel) {
            chatViewModel = new ViewModelProvider(requireActivity()).get(ChatViewModel.class);
        }
        if (null == answerViewModel) {
            answerViewModel = new ViewModelProvider(requireActivity()).get(ChatSendViewModel.class);
        }
    }

    /**
     * Treats the chat as busy when the last row has chat type 4, or when the tracked typing view
     * is still typing. An empty list makes `data.get(-1)` throw, and the catch turns that into
     * false.
     */
    public boolean isAnswering() {
        try {
            List<ChatMessage> data = chatAdapter.getData();
            ChatMessage chatMessage = data.get(data.size() - 1);
            if (chatMessage.getChatType() == 4) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        if (null != typingView) {
            Logger.log("isAutoTyping " + typingView.isAutoTyping());
            return typingView.isAutoTyping();
        }
        return false;
    }

    /**
     * `setStopState` runs after `release()`, so its posted visibility change is queued after the
     * callbacks were cleared. Sending is then reopened through the shared view model.
     */
    public void stopAnswering() {
        Logger.log("stopAnswering");
        answerViewModel.stopRequest();
        if (null != typingView) {
            typingView.stopAutoTyping();
        }
        release();
        setStopState(true);
        chatViewModel.setSendOpen(true);
    }

    public void scrollIfAutoScroll() {
        if (autoScroll) {
            scrollToBottom();
        }
    }

    /**
     * The visibility change is posted through the fragment's handler and not applied in place, so
     * it takes effect on a later pass of the main loop.
     */
    public void setStopState(boolean isStop) {
        Logger.log("isStop = " + isStop);
        post(() -> setStopVisible(isStop));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        mResetTv.setOnClickListener(this::onResetClicked);
        mStopTv.setOnClickListener(this::onStopClicked);
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) ChatFragment.this::onScrollChanged);
        mNestedScrollView.setOnTouchListener(this::onChatTouch);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        chatAdapter = new ChatAdapter();
        aiChatList.setLayoutManager(layoutManager);
        aiChatList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 35 dp of bottom spacing. The first row also gets 30 dp on top,
                // but only when no sample-question header sits above it.
                int px = Utils.dip2px(requireActivity(), 30);
                int py = Utils.dip2px(requireActivity(), 35);
                if (chatAdapter.getHeaderLayoutCount() == 0 && parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, px, 0, py);
                } else {
                    outRect.set(0, 0, 0, py);
                }
            }
        });
        chatAdapter.setOnItemChildLongClickListener(itemChildClickListener);
        chatAdapter.setOnItemChildClickListener(itemClickListener);
        // This listener replaces the one set two lines above and forwards to the same
        // `itemChildClickListener`.
        chatAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                return itemChildClickListener.onItemChildLongClick(adapter, view, position);
            }
        });
        aiChatList.setAdapter(chatAdapter);
        refreshFreeTimes();
        showResetButton();
    }

    @Override
    protected void initData() {
        // `updateChatType` runs on every change of the selected index, including the current value
        // delivered when the observer is attached.
        chatViewModel.selectedIndex.observe(getViewLifecycleOwner(), this::updateChatType);
        setupChatCallbacks();
    }

    /**
     * `getData().clear()` empties the backing list without telling the adapter, so
     * `notifyDataSetChanged` is needed to redraw. A header view, if present, stays.
     */
    public void resetChat() {
        clearList();
        showResetButton();
        setStopState(true);
        chatAdapter.getData().clear();
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * RxBus delivers events tagged "refresh" here on the main thread. Only the "userinfo" type
     * refreshes the free-count label.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData event) {
        if ("userinfo".equals(event.type)) {
            refreshFreeTimes();
        }
    }

    @Override
    public void release() {
        removeAllCallbacks();
    }

    @Override
    public boolean postDelayed(Runnable r, long delay) {
        return ChatAdapterListener.super.postDelayed(r, delay);
    }

    /**
     * Removes `r` only where it was posted with this fragment as the token, leaving other users of
     * the shared `MAIN_HANDLER` untouched.
     */
    public void removeCallbacks(Runnable r) {
        MAIN_HANDLER.removeCallbacks(r, this);
    }

    public boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    public Handler getHandler() {
        return MAIN_HANDLER;
    }

    public boolean postChatDelayed(Runnable r, long delay) {
        return postDelayed(r, delay);
    }

    /**
     * Switching consultant cancels whatever reply is running: the request is stopped, the stop
     * button hidden, sending reopened, and the typing view stopped and blanked.
     */
    private void updateChatType(Integer type) {
        chatType = type;
        if (null != answerViewModel) {
            answerViewModel.stopRequest();
        }
        setStopState(true);
        chatViewModel.setSendOpen(true);
        if (null != typingView && typingView.isAutoTyping()) {
            typingView.stopAutoTyping();
            typingView.setText("");
        }
        // The boolean preference is keyed by the consultant id as a string. `clearBooleanPref` is
        // called right after it reads true, so the header is added on that switch and removed on a
        // later switch unless the flag reads true again.
        String currentName = String.valueOf(ConsultantManager.getInstance().getConsultantId(type));
        if (ConsultantManager.getInstance().getBooleanPref(currentName)) {
            ConsultantManager.getInstance().clearBooleanPref(currentName);
            if (!chatAdapter.hasHeaderLayout()) {
                View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_head, null);
                headView.findViewById(R.id.chat_ask_simple).setOnClickListener(simpleClickListener);
                headView.findViewById(R.id.chat_edit_simple).setOnClickListener(simpleClickListener);
                headView.findViewById(R.id.chat_doubt_simple).setOnClickListener(simpleClickListener);
                chatAdapter.addHeaderView(headView);
            }
        } else {
            if (chatAdapter.hasHeaderLayout()) {
                chatAdapter.removeAllHeaderView();
            }
        }
        // `setNewInstance(null)` replaces the rows with an empty list. The list is then seeded
        // with that consultant's default question and answer pair.
        chatAdapter.setNewInstance(null);
        chatAdapter.addData(ConsultantManager.getInstance().getDefaultQuestionMessage(type));
        chatAdapter.addData(ConsultantManager.getInstance().getDefaultAnswerMessage(type));
        scrollToBottom();
    }

    private void clearList() {
        chatAdapter.getData().clear();
    }

    /**
     * Looks up a child view of the last adapter row. It is null when that row is not bound, for
     * example after it was scrolled out, which is why callers check with instanceof.
     */
    private View findAnswerView(int id) {
        return chatAdapter.getViewByPosition(chatAdapter.getItemCount() - 1, id);
    }

    private void showMessageMenu(View anchorView, int position) {
        if (null != anchorView) {
            // The message and position are captured when the menu opens. Delete removes by that
            // position, and copy uses that message object.
            ChatMessage message = chatAdapter.getItem(position);
            new CopyClearPopup(requireContext()).setAnimStyle(R.style.IOSAnimStyle)
                    .addAction(R.id.del_tv, (popup, view) -> deleteMessage(position, popup, view))
                    .addAction(R.id.copy_tv, (popup, view) -> copyMessage(message, popup, view))
                    .addAction(R.id.del_all_tv, ChatFragment.this::clearAllMessages)
                    .setGravity(Gravity.BOTTOM).showAt(anchorView);
        }
    }

    private void deleteMessage(int position, BasePopup popup, View view) {
        chatAdapter.removeAt(position);
        popup.dismiss();
        showToast("删除成功");
    }

    private void copyMessage(ChatMessage message, BasePopup popup, View view) {
        ClipboardHelper.getInstance(requireActivity()).copy(message.getChatMessage());
        popup.dismiss();
    }

    /**
     * When charging is not available, the label shows the remaining free count from `CoinManager`.
     * Otherwise it is hidden.
     */
    private void refreshFreeTimes() {
        if (!ChargeManager.getInstance().canCharge()) {
            mFreeTimesTv.setText("免费次数" + CoinManager.getInstance().getCoin());
            mFreeTimesTv.setVisibility(View.VISIBLE);
        } else {
            mFreeTimesTv.setVisibility(View.GONE);
        }
    }

    private void clearAllMessages(BasePopup popup, View view) {
        chatAdapter.setNewInstance(null);
        popup.dismiss();
        showToast("清空成功");
    }

    private void onStopClicked(View v) {
        stopAnswering();
    }

    /**
     * Reset is refused while a reply is running. Otherwise it asks for confirmation, and only the
     * confirm button clears the chat.
     */
    private void onResetClicked(View v) {
        if (isAnswering()) {
            showToast("请等待当前对话完成...");
            return;
        }
        AppDialogs.showTwoButtonDialog(requireContext(), "温馨提示", "是否要进行重置？", "重置", "取消", new CommonTipsDialog.DialogListener() {
            @Override
            public void onConfirm() {
                resetChat();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showOpenChargeDialog() {
        new OpenChargeDialog(requireContext()).show();
    }

    /**
     * Distance from the bottom is content height minus viewport height minus scroll Y. For
     * example, content 3000, viewport 1000 and sY 1850 give 150, so auto-scroll stays on; at sY
     * 1700 the gap is 300 and it turns off.
     */
    private void onScrollChanged(NestedScrollView v, int sX, int sY, int osX, int osY) {
        View content = v.getChildAt(0);
        autoScroll = content.getHeight() - v.getHeight() - sY <= 200;
    }

    /**
     * Returns early if the list view is not bound yet. The scroll is posted so it runs after
     * pending layout. The scroll view jumps down first, then a second post moves the RecyclerView
     * to its last position.
     */
    private void scrollToBottom() {
        if (aiChatList == null) return;
        mNestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerViewUtils.scrollToBottomByToPosition(aiChatList);
                    }
                });
            }
        });
    }

    private void setStopVisible(boolean isStop) {
        if (mStopTv != null) {
            if (!isStop) {
                mStopTv.setVisibility(View.VISIBLE);
            } else {
                mStopTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returning false leaves the event to the NestedScrollView, so scrolling still works. The
     * listener only records touch state.
     */
    private boolean onChatTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                userTouching = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                userTouching = autoScroll;
                break;
        }
        return false;
    }

    /**
     * The question row is appended before the request starts, so a reply placeholder can follow it
     * as the last row.
     */
    private void sendMessage(ChatMessage message) {
        chatAdapter.addData(message);
        answerViewModel.sendMessage(getContext(), message);
    }

    private void addMessage(ChatMessage message) {
        chatAdapter.addData(message);
        scrollToBottom();
    }

    private void showResetButton() {
        mResetTv.setVisibility(View.VISIBLE);
    }

    /**
     * Replies are driven by the callbacks below. Start and chunk updates both act on the last
     * adapter row, so the list must end with the row of the current reply.
     */
    private void setupChatCallbacks() {
        // With no network at this point, a prompt is shown, but the observers and listener below
        // are still attached for this view.
        boolean hasNet = Utils.isHasNet(requireContext());
        if (!hasNet) {
            ToastUtils.show("请检查网络");
        }
        chatViewModel.selectPosition.observe(getViewLifecycleOwner(), this::sendMessage);
        answerViewModel.messages.observe(getViewLifecycleOwner(),
                this::addMessage);
        answerViewModel.setListener(new ChatSendViewModel.ChatEventListener() {
            @Override
            public void onReplyStarted(ChatMessage message) {
                Logger.log("onOpenChatListener");
                // The last row is removed and replaced by the started reply message, and the stop
                // button is shown. This expects a non-empty list whose last row is the one being
                // replaced.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setStopState(false);
                        List<ChatMessage> data = chatAdapter.getData();
                        chatAdapter.removeAt(data.size() - 1);
                        chatAdapter.addData(message);
                    }
                });
            }

            @Override
            public void onFinished() {
                Logger.log("onClosedChat");
                // Uses the same 30 ms delay as the update callback, so a finish arriving right
                // after an update runs after that update on the main handler.
                postChatDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != typingView) {
                            Logger.log("lastView.getId() = " + typingView.getId());
                            Logger.log("lastView = " + typingView);
                            typingView.setTypingCloseMark(true);
                        } else {
                            Logger.log("mAutoTypingTextView is null");
                        }
                    }
                }, 30);
            }

            @Override
            public void onError(ChatMessage message) {
                Logger.log("onFailure");
                postChatDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the last row is still chat type 4, it is swapped for the error
                        // message. Otherwise the error text replaces whatever the answer row's
                        // typing view showed.
                        List<ChatMessage> data = chatAdapter.getData();
                        ChatMessage chatMessage = data.get(data.size() - 1);
                        if (chatMessage.getChatType() == 4) {
                            data.remove(chatMessage);
                            chatAdapter.addData(message);
                        } else {
                            // 获取当前finish的items
                            View view = findAnswerView(R.id.item_chat_answer_content);
                            if (view instanceof AutoTypingTextView) {
                                typingView = (AutoTypingTextView) view;
                                typingView.stopAutoTyping();
                                typingView.setText(message.getChatMessage());
                            }
                        }
                        // Whichever branch ran, sending is reopened and the stop button is hidden,
                        // so the screen is not left blocked after a failure.
                        if (null != chatViewModel) {
                            chatViewModel.setSendOpen(true);
                        }
                        setStopState(true);
                    }
                }, 30);
            }

            @Override
            public void onReplyUpdated(ChatMessage message) {
                Logger.log("onChatEventListener " + GsonUtils.beanToJson(message));
                postChatDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String chatMsg = message.getChatMessage();
                        // Each chunk is appended to the typing view of the last row. If that row
                        // is not bound, the chunk is only logged.
                        View view = findAnswerView(R.id.item_chat_answer_content);
                        if (view instanceof AutoTypingTextView) {
                            Logger.log("lastView.getId() = " + view.getId());
                            Logger.log("lastView = " + view);
                            typingView = (AutoTypingTextView) view;
                            // While the stop button is visible and the view has stopped typing,
                            // its typing thread is restarted so new text keeps appearing.
                            if (mStopTv.getVisibility() == View.VISIBLE && !typingView.isAutoTyping()) {
                                typingView.restartAutoTypingThread();
                            }
                            Logger.log("chatMsg = " + chatMsg);
                            typingView.addText(chatMsg);
                            // The listener is set again on every chunk, so it always refers to the
                            // current typing view and list.
                            typingView.setTextChangeListener(new AutoTypingTextView.TextChangeListener() {
                                @Override
                                public void onTextChanged(String content) {
                                    Logger.log("onTypingChangeListener");
                                    // Copies the text shown so far into the last message, so copy,
                                    // export and re-answer read what is on screen. It also follows
                                    // the text when auto-scroll is on.
                                    List<ChatMessage> data = chatAdapter.getData();
                                    if (!data.isEmpty()) {
                                        ChatMessage chatMessage = data.get(data.size() - 1);
                                        chatMessage.setChatMessage(content);
                                        scrollIfAutoScroll();
                                    }
                                }

                                @Override
                                public void onTypingFinished() {
                                    Logger.log("onTypingCompleted");
                                    if (null != typingView) {
                                        typingView.stopAutoTyping();
                                    }
                                    if (null != chatViewModel) {
                                        chatViewModel.setSendOpen(true);
                                    }
                                    setStopState(true);
                                    VipPayManager.getInstance(BaseApplication.getInstance()).requestVipPay("", null);
                                }
                            });
                        } else {
                            Logger.log("lastView is not instanceof AutoTypingTextView");
                        }

                    }
                }, 30);

            }
        });
    }


    /**
     * Long-pressing a question or answer bubble opens the message menu anchored at that row's head
     * view. Returning true consumes the long press for every child that has this listener.
     */
    OnItemChildLongClickListener itemChildClickListener = new OnItemChildLongClickListener() {
        @Override
        public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int id = view.getId();
            if (id == R.id.item_chat_ask_content) {
                ChatFragment.this.post(new Runnable() {
                    @Override
                    public void run() {
                        View anchorView = parent.findViewById(R.id.item_chat_ask_head);
                        showMessageMenu(anchorView, position);
                    }
                });
            } else if (id == R.id.item_chat_answer_content) {
                ChatFragment.this.post(new Runnable() {
                    @Override
                    public void run() {
                        // An answer that is still being typed gets no menu, only the wait toast.
                        if (view instanceof AutoTypingTextView) {
                            if (((AutoTypingTextView) view).isAutoTyping()) {
                                showToast("请等待当前对话完成...");
                                return;
                            }
                        }
                        View anchorView = parent.findViewById(R.id.item_chat_answer_head);
                        showMessageMenu(anchorView, position);
                    }
                });
            }
            return true;
        }
    };

    /**
     * 消息列表
     */
    OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            int id = view.getId();
            // Copy is blocked while a reply runs. Otherwise it copies the row's stored text, which
            // `onTextChanged` keeps up to date.
            if (id == R.id.copy_tv) {
                if (ChatFragment.this.isAnswering()) {
                    showToast("请等待当前对话完成...");
                    return;
                }
                ChatMessage item = chatAdapter.getItem(position);
                ClipboardHelper.getDefault().copy(item.getChatMessage());
            } else if (id == R.id.m_chat_reanswer) {
                aiChatList.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ChatFragment.this.isAnswering()) {
                            showToast("请等待当前对话完成...");
                            return;
                        }
                        // Walks back from the tapped row to the nearest row of chat type 1 at or
                        // before it. For example, tapping row 5 when row 3 is type 1 checks 5,
                        // then 4, and stops at 3. With none found, it stops at row 0 and sends
                        // that row's text.
                        int last = position;
                        ChatMessage item = chatAdapter.getItem(last);
                        Logger.log(GsonUtils.beanToJson(item));
                        // walk back to the question this answer belongs to
                        while (1 != item.getChatType() && last>0) {
                            item = chatAdapter.getItem(--last);
                            Logger.log(GsonUtils.beanToJson(item));
                        }
                        // The re-ask goes through `chatViewModel` with the current consultant
                        // index, and sending is closed until the reply ends.
                        chatViewModel.sendMessage(ConsultantManager.getInstance().getCurrentIndex(), item.getChatMessage());
                        chatViewModel.setSendOpen(false);
                    }
                });
            } else if (id == R.id.m_chat_export) {
                if (ChatFragment.this.isAnswering()) {
                    showToast("请等待当前对话完成...");
                    return;
                }
                ChatFragment.this.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without the storage permission, the user is sent to grant it and the
                        // export stops here, so a second tap is needed after granting.
                        boolean has = PermissionUtils.checkPermission(ChatFragment.this.getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        if (!has) {
                            ArrayList<String> reasonList = new ArrayList<>();
                            reasonList.add("存储权限用于保存生成的文案，请同意授予权限!");
                            ArrayList<String> permissionList = new ArrayList<>();
                            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            Utils.goPermission(getContext(), reasonList, permissionList);
                            return;
                        }

                        ChatMessage item = chatAdapter.getItem(position);
                        recordData = new RecordData();
                        recordData.setText(item.getChatMessage());
                        // The text is saved under the works path as a timestamp-named .txt file
                        // before the share dialog opens. The dialog's item 2 exports to WX, and
                        // any other item uses the other export type.
                        recordData.setTxtFileName(DateUtils.getTimeStamp() + ".txt");
                        FileUtil.saveFile(CommonConfig.getWorksPath() + recordData.getTxtFileName(), recordData.getText(), true);
                        recordData.setTextLength(recordData.getText().length());
                        ShareDialog shareDialog = new ShareDialog(ChatFragment.this.getContext());
                        shareDialog.setShareType(1);
                        shareDialog.setOnItemsClickListener(new ItemClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                if (position == 2) {
                                    ExportManager.getInstance(ChatFragment.this.getContext()).export(ExportManager.ExportType.ExportToWX, recordData);
                                } else {
                                    ExportManager.getInstance(ChatFragment.this.getContext()).export(ExportManager.ExportType.ExportToOther, recordData);
                                }
                            }
                        });

                        shareDialog.show();
                    }
                });
            }
        }
    };

    android.view.View.OnClickListener simpleClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the three header sample views get this listener, so one of the branches below
            // always sets `question`.
            String question = null;
            int id = view.getId();
            if (id == R.id.chat_ask_simple) {
                question = getResources().getString(R.string.chat_simple_ask);
            } else if (id == R.id.chat_edit_simple) {
                question = getResources().getString(R.string.chat_simple_edit);
            } else if (id == R.id.chat_doubt_simple) {
                question = getResources().getString(R.string.chat_doubt_ask);
            }
            if (isAnswering()) {
                showToast("请等待当前对话完成...");
                return;
            }
            // The order of checks is: busy, then login, then either charging available or existing
            // history. Only when both of the last two are false is the charge dialog shown.
            if (!UserDao.getInstance(requireActivity()).isLogin()) {
                Utils.goLogin(requireActivity());
                return;
            }
            if (ChargeManager.getInstance().canCharge()) {
                askQuestion(chatType, question);
            } else if (ConsultantManager.getInstance().hasHistory()) {
                askQuestion(chatType, question);
            } else {
                showOpenChargeDialog();
            }
        }
    };


    /**
     * Closes sending before the message is built and sent with the given consultant id as chat
     * type.
     */
    private void askQuestion(int id, String question) {
        if (null != chatViewModel) {
            chatViewModel.setSendOpen(false);
        }
        ChatMessage message = ConsultantManager.getInstance().buildTextMessage(id, question);
        sendMessage(message);
    }
}
