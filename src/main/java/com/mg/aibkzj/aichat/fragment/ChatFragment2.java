/*
 * Runs a chat screen: question and answer messages are listed in a RecyclerView inside a
 * NestedScrollView, questions are sent through two activity-scoped view models, and streamed
 * replies are typed out in the last row's AutoTypingTextView. onCreateView binds the views,
 * registers with RxBus, fetches the view models, wires listeners and the adapter, and then starts
 * observing the selected consultant, outgoing questions and incoming messages. Reply callbacks
 * replace the last row, feed text chunks to the typing view, and on finish or error reopen sending
 * and hide the stop button. The atBottom flag and the autoTypingTextView reference are shared by
 * scrolling, stopping, selection changes and isBusy.
 */
package com.mg.aibkzj.aichat.fragment;

import com.mg.aibkzj.utils.Logger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aichat.adapter.aiadapter.ChatAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.OpenChargeDialog;
import com.mg.app.dialog.ShareDialog;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.ConsultantManager;
import com.mg.app.manager.ExportManager;
import com.mg.app.manager.VipPayManager;
import com.mg.aibkzj.network.bean.ChatMessage;
import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.popup.BasePopup;
import com.mg.aibkzj.popup.PopupHolder.CopyClearPopup;
import com.mg.aibkzj.rxbus.EventData;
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

import com.mg.app.network.ApiCallbacks.ItemClickListener;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import com.mg.aiassistant.ChatAdapterListener;
import com.mg.aiassistant.ActivityCallback;

public class ChatFragment2 extends BaseFragment implements ChatAdapterListener, ActivityCallback {
    private RecyclerView chatList;
    private ChatAdapter chatAdapter;
    private ChatViewModel chatViewModel = null;
    private ChatSendViewModel answerViewModel = null;
    private LinearLayoutManager layoutManager = null;
    private NestedScrollView nestedScrollView;
    /**
     * True while the bottom of the scroll content is within 200 px of the viewport bottom. It is
     * recomputed on every scroll, and scrollIfAtBottom reads it so that streaming text is followed
     * only when the user has not scrolled away.
     */
    private boolean atBottom = true;
    /**
     * Cleared on touch down and move, then set from atBottom when the touch ends or is cancelled.
     */
    private boolean atBottomOnTouch = true;
    private TextView freeTimesTv;
    private boolean isReplying = false;
    /**
     * The answer view most recently fetched by a reply update or an error. It stays null until
     * then, and isBusy, stopAnswering, onFinished and onSelectedChatChanged all check it for null
     * before use.
     */
    AutoTypingTextView autoTypingTextView;
    private TextView stopTv;
    private TextView resetTv;
    /**
     * Consultant index from the latest selectedIndex emission; the header prompt buttons send
     * their prompts to this index.
     */
    private int selectedPosition = 0;
    /**
     * Rebuilt on each export, so the share dialog callback exports the text that was just saved.
     */
    RecordData recordData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must be bound first because initListener dereferences them, and bindViews()
        // must fetch the view models before initData observes them. RxBus is registered here and
        // unregistered in onDestroyView, so events are received only while the view exists.
        View view = inflater.inflate(R.layout.fragment_chat, null);
        bindViews(view);
        RxBus.get().register(this);
        bindViews();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only events whose type is "userinfo" refresh the free-times label; any other type is
     * ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData refreshLogin) {
        if ("userinfo".equals(refreshLogin.type)) {
            updateFreeTimes();
        }
    }

    private void bindViews(View view) {
        chatList = (RecyclerView) view.findViewById(R.id.chat_list);
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_scrollview);
        freeTimesTv = (TextView) view.findViewById(R.id.free_times_tv);
        stopTv = (TextView) view.findViewById(R.id.stop_tv);
        resetTv = (TextView) view.findViewById(R.id.reset_tv);
    }

    /**
     * Both view models come from the activity's ViewModelProvider, so they are shared with the
     * host activity. The null checks keep the existing instances if this runs again.
     */
    @Override
    protected void bindViews() {
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(requireActivity()).get(ChatViewModel.class);
        }

        if (answerViewModel == null) {
            answerViewModel = new ViewModelProvider(requireActivity()).get(ChatSendViewModel.class);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        // Requires bindViews(view) to have run, since every view used here is dereferenced without
        // a null check.
        resetTv.setOnClickListener(this::showResetDialog);
        stopTv.setOnClickListener(this::onStopClick);
        // Every scroll recomputes atBottom, which decides whether streamed text auto-scrolls.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        nestedScrollView.setOnTouchListener((v, event) -> {
            return onTouchScroll(v, event);
        });

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        chatAdapter = new ChatAdapter();

        chatList.setLayoutManager(layoutManager);
        chatList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a 35 dp gap below it. Adapter position 0 also gets a 30 dp gap
                // above it, but only while chatAdapter.getHeaderLayoutCount() returns 0.
                int headHeight = Utils.dip2px(requireActivity(), 30.0F);
                int dividerHeight = Utils.dip2px(requireActivity(), 35.0F);

                if (chatAdapter.getHeaderLayoutCount() == 0 && parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, headHeight, 0, dividerHeight);
                } else {
                    outRect.set(0, 0, 0, dividerHeight);
                }
            }
        });

        chatAdapter.setOnItemChildLongClickListener(itemChildLongClickListener);
        chatAdapter.setOnItemChildClickListener(itemChildClickListener);
        chatAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                return itemChildLongClickListener.onItemChildLongClick(adapter, view, position);
            }
        });

        // The adapter is attached after the layout manager and decoration are set, then the labels
        // are initialised.
        chatList.setAdapter(chatAdapter);
        updateFreeTimes();
        showResetButton();
    }

    private void onStopClick(View v) {
        stopAnswering();
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Remaining distance = content height − viewport height − scrollY. For example, with
        // content 3000, viewport 1000 and scrollY 1850, the distance is 150, which is ≤ 200, so
        // atBottom is true; at scrollY 1700 it is 300, so atBottom is false.
        atBottom = v.getChildAt(0).getHeight() - v.getHeight() - scrollY <= 200;
    }

    private boolean onTouchScroll(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                atBottomOnTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                atBottomOnTouch = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                atBottomOnTouch = atBottom;
                break;
        }
        // Returning false leaves the event unconsumed, so the NestedScrollView still scrolls
        // normally.
        return false;
    }

    /**
     * A long press on a question or answer bubble opens the copy/delete popup, anchored at that
     * row's head view. An answer that is still typing is refused with a toast. True is returned
     * for every child id, so the long click is always consumed.
     */
    OnItemChildLongClickListener itemChildLongClickListener = new OnItemChildLongClickListener() {
        @Override
        public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int id = view.getId();
            if (R.id.item_chat_ask_content == id) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // The head is looked up in the bubble's direct parent; if it is not found
                        // there, showPopupMenu receives null and shows nothing.
                        View headView = parent.findViewById(R.id.item_chat_ask_head);
                        ChatFragment2.this.showPopupMenu(headView, position);
                    }
                });
            } else if (R.id.item_chat_answer_content == id) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (view instanceof AutoTypingTextView) {
                            if (((AutoTypingTextView) view).isAutoTyping()) {
                                showToast("请等待当前对话完成...");
                                return;
                            }
                        }
                        View headView = parent.findViewById(R.id.item_chat_answer_head);
                        ChatFragment2.this.showPopupMenu(headView, position);
                    }
                });
            }
            return true;
        }
    };

    /**
     * A null anchor shows no popup. The item for copy and the position for delete are both fixed
     * when the popup opens.
     */
    private void showPopupMenu(View view, int position) {
        if (view != null) {
            ChatMessage item = chatAdapter.getItem(position);
            new CopyClearPopup(requireContext())
                    .setAnimStyle(R.style.IOSAnimStyle)
                    .addAction(R.id.del_tv, (popup, v) -> {
                        this.onDeleteClick(position, popup, v);
                    })
                    .addAction(R.id.copy_tv, (popup, v) -> {
                        this.onCopyClick(item, popup, v);
                    })
                    .addAction(R.id.del_all_tv, (popup, v) -> {
                        this.onDeleteAllClick(popup, v);
                    })
                    .setGravity(Gravity.BOTTOM)
                    .showAsDropDown(view);
        }
    }

    OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
            int id = view.getId();
            if (R.id.m_chat_reanswer == id) {
                // Posting to chatList defers the resend until the current click handling has
                // finished.
                chatList.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isBusy()) {
                            showToast("请等待当前对话完成...");
                            return;
                        }
                        // Walks backward from the tapped answer to the nearest row whose chat type
                        // is 1. For example, tapping an answer at index 5 whose question is at
                        // index 4 resends row 4's text. If index 0 is reached without finding type
                        // 1, row 0's text is sent.
                        int index = position;
                        ChatMessage chatMessage = chatAdapter.getItem(index);
                        Logger.debug(GsonUtils.beanToJson(chatMessage));
                        // walk back to the question this answer belongs to
                        while (1 != chatMessage.getChatType()) {
                            if (index > 0) {
                                index--;
                                chatMessage = chatAdapter.getItem(index);
                                Logger.debug(GsonUtils.beanToJson(chatMessage));
                            } else {
                                break;
                            }
                        }
                        // The resend uses ConsultantManager's current index rather than
                        // selectedPosition, and then closes sending.
                        chatViewModel.sendMessage(ConsultantManager.getInstance().getCurrentIndex(), chatMessage.getChatMessage());
                        chatViewModel.setSendOpen(false);
                    }
                });
            } else if (R.id.m_chat_export == id) {
                if (isBusy()) {
                    showToast("请等待当前对话完成...");
                    return;
                }
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // Without MANAGE_EXTERNAL_STORAGE the user is sent to the permission
                        // screen with a rationale, and the export is abandoned; it must be tapped
                        // again once permission is granted.
                        if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                            ArrayList<String> sms = new ArrayList<>();
                            sms.add("存储权限用于保存生成的文案，请同意授予权限!");
                            ArrayList<String> permissions = new ArrayList<>();
                            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            Utils.goPermission(getContext(), sms, permissions);
                            return;
                        }
                        ChatMessage chatMessage = chatAdapter.getItem(position);
                        recordData = new RecordData();
                        recordData.setText(chatMessage.getChatMessage());
                        // The file is named with the current timestamp plus ".txt" and saved under
                        // the works path before the share dialog opens, so either export target
                        // already has a file to use.
                        recordData.setTxtFileName(DateUtils.getTimeStamp() + ".txt");
                        FileUtil.saveFile(CommonConfig.getWorksPath() + recordData.getTxtFileName(), recordData.getText(), true);
                        recordData.setTextLength(recordData.getText().length());
                        ShareDialog shareDialog = new ShareDialog(getContext());
                        shareDialog.setShareType(1);
                        shareDialog.setOnItemsClickListener(new ItemClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                // This position is the share dialog item, which shadows the row
                                // position. Item 2 exports with the ExportToWX type; any other
                                // item exports with ExportToOther.
                                if (position == 2) {
                                    ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToWX, recordData);
                                } else {
                                    ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToOther, recordData);
                                }
                            }
                        });
                        shareDialog.show();
                    }
                });
            } else if (R.id.copy_tv == id) {
                if (isBusy()) {
                    showToast("请等待当前对话完成...");
                    return;
                }
                // This copy goes through ClipboardHelper.getDefault(), while the popup copy uses
                // getInstance with the activity.
                ChatMessage chatMessage = chatAdapter.getItem(position);
                ClipboardHelper.getDefault().copy(chatMessage.getChatMessage());
            }
        }
    };

    /**
     * Maps each of the three header buttons to a preset prompt string from resources, then applies
     * the busy and login checks before sending.
     */
    View.OnClickListener headClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String prompt = null;
            int id = v.getId();
            if (id == R.id.chat_ask_simple) {
                prompt = getResources().getString(R.string.chat_simple_ask);
            } else if (id == R.id.chat_edit_simple) {
                prompt = getResources().getString(R.string.chat_simple_edit);
            } else if (id == R.id.chat_doubt_simple) {
                prompt = getResources().getString(R.string.chat_doubt_ask);
            }
            if (isBusy()) {
                showToast("请等待当前对话完成...");
                return;
            }
            // A logged-out user goes to the login screen. A logged-in user sends when canCharge is
            // true or the consultant has history; only when canCharge is false and there is no
            // history does the purchase dialog open instead.
            if (!UserDao.getInstance(requireActivity()).isLogin()) {
                Utils.goLogin(requireActivity());
            } else {
                if (ChargeManager.getInstance().canCharge()) {
                    sendMessage(selectedPosition, prompt);
                } else if (!ConsultantManager.getInstance().hasHistory()) {
                    showPurchaseDialog();
                } else {
                    sendMessage(selectedPosition, prompt);
                }
            }
        }
    };

    private void observeChat() {
        // With no network, the user is asked to check it; everything below is still registered so
        // replies reach this view once the network returns.
        if (!Utils.isHasNet(requireContext())) {
            ToastUtils.show("请检查网络");
        }
        // selectPosition emissions append the question and pass it to the answer view model;
        // messages emissions append and scroll to the bottom.
        chatViewModel.selectPosition.observe(getViewLifecycleOwner(), this::addAndSend);
        answerViewModel.messages.observe(getViewLifecycleOwner(), this::addMessageAndScroll);
        answerViewModel.setListener(new ChatSendViewModel.ChatEventListener() {
            @Override
            public void onReplyStarted(ChatMessage message) {
                Logger.debug("onOpenChatListener");
                ChatFragment2.this.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // Passing false shows the stop button while the reply streams. The last
                        // row is then replaced by the reply message.
                        setAnsweringState(false);
                        List<ChatMessage> data = chatAdapter.getData();
                        chatAdapter.removeAt(data.size() - 1);
                        chatAdapter.addData(message);
                    }
                });
            }

            @Override
            public void onFinished() {
                Logger.debug("onClosedChat");
                // Reply updates use the same 30 ms delay, so this close mark is queued after the
                // text chunks already received and the typing view can end once it has typed them.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (autoTypingTextView != null) {
                            Logger.debug("lastView.getId() = " + autoTypingTextView.getId());
                            Logger.debug("lastView = " + autoTypingTextView);
                            autoTypingTextView.setTypingCloseMark(true);
                        } else {
                            Logger.debug("mAutoTypingTextView is null");
                        }
                    }
                }, 30);
            }

            @Override
            public void onError(ChatMessage message) {
                Logger.debug("onFailure");
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<ChatMessage> data = chatAdapter.getData();
                        ChatMessage chatMessage = data.get(data.size() - 1);
                        // If the last row still has chat type 4, that row is replaced by the error
                        // message. Otherwise the error text overwrites whatever the typing view
                        // already shows.
                        if (chatMessage.getChatType() == 4) {
                            chatAdapter.removeAt(data.size() - 1);
                            chatAdapter.addData(message);
                        } else {
                            View lastView = findLastItemView(R.id.item_chat_answer_content);
                            if (lastView instanceof AutoTypingTextView) {
                                autoTypingTextView = (AutoTypingTextView) lastView;
                                autoTypingTextView.stopAutoTyping();
                                autoTypingTextView.setText(message.getChatMessage());
                            }
                        }
                        // Sending is reopened and the stop button hidden whichever branch ran.
                        if (chatViewModel != null)
                            chatViewModel.setSendOpen(true);
                        setAnsweringState(true);
                    }
                }, 30);
            }

            @Override
            public void onReplyUpdated(ChatMessage chatMessage1) {
                Logger.debug("onChatEventListener " + GsonUtils.beanToJson(chatMessage1));
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String chatMsg = chatMessage1.getChatMessage();
                        View lastView = findLastItemView(R.id.item_chat_answer_content);
                        if (lastView instanceof AutoTypingTextView) {
                            Logger.debug("lastView.getId() = " + lastView.getId());
                            Logger.debug("lastView = " + lastView);
                            autoTypingTextView = (AutoTypingTextView) lastView;
                            // A visible stop button means an answer is in progress, so a typing
                            // thread that has stopped is restarted before the new chunk is
                            // appended.
                            if (stopTv.getVisibility() == View.VISIBLE) {
                                if (!autoTypingTextView.isAutoTyping()) {
                                    autoTypingTextView.restartAutoTypingThread();
                                }
                            }
                            Logger.debug("chatMsg = " + chatMsg);
                            autoTypingTextView.addText(chatMsg);
                            // The listener is set again on every chunk; because each set replaces
                            // the last one, the current one belongs to the latest chunk.
                            autoTypingTextView.setTextChangeListener(new AutoTypingTextView.TextChangeListener() {
                                @Override
                                public void onTextChanged(String textFinished) {
                                    Logger.debug("onTypingChangeListener");
                                    List<ChatMessage> data = chatAdapter.getData();
                                    if (!data.isEmpty()) {
                                        ChatMessage chatMessage = data.get(data.size() - 1);
                                        // Copies the typed-so-far text into the last ChatMessage,
                                        // so that copy, export and resend use exactly what is
                                        // displayed.
                                        chatMessage.setChatMessage(textFinished);

                                        scrollIfAtBottom();
                                    }
                                }

                                @Override
                                public void onTypingFinished() {
                                    Logger.debug("onTypingCompleted");
                                    if (null != autoTypingTextView)
                                        autoTypingTextView.stopAutoTyping();
                                    if (null != chatViewModel)
                                        chatViewModel.setSendOpen(true);
                                    setAnsweringState(true);
                                    // Once typing ends, sending is reopened and the stop button
                                    // hidden before the VIP pay request runs.
                                    VipPayManager.getInstance(BaseApplication.getInstance()).requestVipPay("", null);
                                }
                            });
                        } else {
                            Logger.debug("lastView is not instanceof AutoTypingTextView");
                        }
                    }
                }, 30);
            }
        });
    }

    /**
     * Looks up the child with this id in the adapter's last position. It returns null when that
     * row is not bound, and callers' instanceof checks then treat it as no view.
     */
    private View findLastItemView(int id) {
        return chatAdapter.getViewByPosition(chatAdapter.getItemCount() - 1, id);
    }


    /**
     * The message is shown before it is sent, so the reply callbacks always find it as the last
     * row.
     */
    private void addAndSend(ChatMessage message) {
        chatAdapter.addData(message);
        answerViewModel.sendMessage(getContext(), message);
    }

    private void addMessageAndScroll(ChatMessage message) {
        chatAdapter.addData(message);
        scrollToBottom();
    }

    /**
     * Closes sending before the question is built and dispatched, so it cannot be sent twice while
     * the request runs.
     */
    private void sendMessage(int index, String msg) {
        if (null != chatViewModel) {
            chatViewModel.setSendOpen(false);
        }

        ChatMessage chatMessage;
        chatMessage = ConsultantManager.getInstance().buildTextMessage(index, msg);
        addAndSend(chatMessage);
    }

    private void onDeleteAllClick(BasePopup popup, View view) {
        // Passing null to setNewInstance empties the message list; header views are untouched.
        chatAdapter.setNewInstance(null);
        popup.dismiss();
        showToast("清空成功");
    }

    private void onCopyClick(ChatMessage chatMessage, BasePopup popup, View view) {
        ClipboardHelper.getInstance(requireActivity()).copy(chatMessage.getChatMessage());
        popup.dismiss();
    }

    public void scrollIfAtBottom() {
        if (atBottom) {
            scrollToBottom();
        }
    }

    /**
     * Posting waits for the pending layout pass, so fullScroll sees the new content height; the
     * RecyclerView is then scrolled to its last position. It returns early if the views are not
     * bound.
     */
    private void scrollToBottom() {
        if (chatList == null) return;
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerViewUtils.scrollToBottomByToPosition(chatList);
                    }
                });
            }
        });
    }

    /**
     * Switching consultant first cancels any request in flight and any typing, reopens sending and
     * hides the stop button. It then sets up the header and replaces the list with that
     * consultant's default question and answer.
     */
    private void onSelectedChatChanged(Integer position) {
        selectedPosition = position;
        if (answerViewModel != null) {
            answerViewModel.stopRequest();
        }
        if (chatViewModel != null)
            chatViewModel.setSendOpen(true);
        setAnsweringState(true);
        if (autoTypingTextView != null) {
            if (autoTypingTextView.isAutoTyping()) {
                autoTypingTextView.stopAutoTyping();
                autoTypingTextView.setText("");
            }
        }

        // The flag is keyed by the consultant id as a string. When set, it is cleared and the
        // prompt header is added if there is none; when unset, any header is removed. The header
        // therefore appears on the first selection after the flag is raised.
        String consultantId = String.valueOf(ConsultantManager.getInstance().getConsultantId(position.intValue()));
        if (ConsultantManager.getInstance().getBooleanPref(consultantId)) {
            ConsultantManager.getInstance().clearBooleanPref(consultantId);
            if (!chatAdapter.hasHeaderLayout()) {
                View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_head, null);
                headView.findViewById(R.id.chat_ask_simple).setOnClickListener(headClickListener);
                headView.findViewById(R.id.chat_edit_simple).setOnClickListener(headClickListener);
                headView.findViewById(R.id.chat_doubt_simple).setOnClickListener(headClickListener);

                chatAdapter.addHeaderView(headView);
            }
        } else {
            if (chatAdapter.hasHeaderLayout())
                chatAdapter.removeAllHeaderView();
        }
        // Clearing the data here leaves the header decided above in place.
        chatAdapter.setNewInstance(null);
        ChatMessage chatMessage = ConsultantManager.getInstance().getDefaultQuestionMessage(position);
        chatAdapter.addData(chatMessage);
        ChatMessage chatMessage1 = ConsultantManager.getInstance().getDefaultAnswerMessage(position);
        chatAdapter.addData(chatMessage1);
        scrollToBottom();
    }

    private void showResetDialog(View v) {
        if (isBusy()) {
            showToast("请等待当前对话完成...");
            return;
        }
        AppDialogs.showTwoButtonDialog(requireContext(),
                "温馨提示",
                "是否要进行重置？",
                "重置",
                "取消",
                new ResetDialogListener(this));
    }

    private void showResetButton() {
        resetTv.setVisibility(View.VISIBLE);
    }

    /**
     * Data is cleared directly through getData(), which bypasses adapter notifications, so
     * notifyDataSetChanged is needed to refresh the list.
     */
    public void resetChat() {
        clearAdapter();
        showResetButton();
        setAnsweringState(true);
        chatAdapter.getData().clear();
        chatAdapter.notifyDataSetChanged();
    }

    private void clearAdapter() {
        chatAdapter.getData().clear();
    }

    /**
     * Cancels the request, stops typing and dismisses loading, then reopens sending and hides the
     * stop button.
     */
    public void stopAnswering() {
        Logger.debug("stopAnswering");
        answerViewModel.stopRequest();
        if (autoTypingTextView != null)
            autoTypingTextView.stopAutoTyping();
        dismissLoading();
        chatViewModel.setSendOpen(true);
        setAnsweringState(true);
    }

    /**
     * isStop true hides the stop button and false shows it. The change runs on the UI thread, so
     * reply callbacks can call this from any thread.
     */
    public void setAnsweringState(boolean isStop) {
        Logger.debug("isStop = " + isStop);
        runOnUi(() -> setStopButtonVisible(isStop));
    }

    private void setStopButtonVisible(boolean visible) {
        if (stopTv != null) {
            if (!visible) {
                stopTv.setVisibility(View.VISIBLE);
            } else {
                stopTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true when the last row has chat type 4. An empty list throws inside the try and
     * returns false, so in that case the typing state is not checked. Otherwise the result is true
     * only while autoTypingTextView is typing.
     */
    public boolean isBusy() {
        try {
            List<ChatMessage> data = chatAdapter.getData();
            ChatMessage chatMessage = data.get(data.size() - 1);
            if (chatMessage.getChatType() == 4) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        boolean isTyping = false;
        if (autoTypingTextView != null) {
            Logger.debug("isAutoTyping " + autoTypingTextView.isAutoTyping());
            isTyping = autoTypingTextView.isAutoTyping();
        }
        return isTyping;
    }

    @Override
    protected void initData() {
        // Both observers are tied to the view lifecycle owner, so they are removed along with the
        // view.
        chatViewModel.selectedIndex.observe(getViewLifecycleOwner(), this::onSelectedChatChanged);
        observeChat();
    }

    private void updateFreeTimes() {
        // The free-uses label with the coin count is shown only when canCharge is false; otherwise
        // it is hidden.
        if (!ChargeManager.getInstance().canCharge()) {
            freeTimesTv.setText("免费次数" + CoinManager.getInstance().getCoin());
            freeTimesTv.setVisibility(View.VISIBLE);
        } else {
            freeTimesTv.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the row at the position captured when the popup opened.
     */
    private void onDeleteClick(int position, BasePopup popup, View view) {
        chatAdapter.removeAt(position);
        popup.dismiss();
        showToast("删除成功");
    }

    private void showPurchaseDialog() {
        new OpenChargeDialog(requireContext())
                .show();
    }

}
