/*
 * Runs a chat screen that streams replies. The visible rows live in messages, which the adapter
 * also uses as its data. The conversation sent with each request lives in contextMessages, and a
 * single placeholder row, loadingInfo, stands in for a reply that is still coming. A question from
 * the input box, a saved opening ask or a tapped row goes through sendQuestion, which checks the
 * busy state, login, trial quota and length, then appends the user row and the placeholder.
 * submitQuestion then builds the context JSON and streams the answer through ChatRequestClient,
 * whose callbacks write text into the last adapter row on the UI thread. The replying flag and the
 * adapter's loading flag together block most list edits while a reply is in flight. After each
 * edit the whole list is saved as JSON under chatTitle, and loadChatHistory rebuilds it when the
 * view is created.
 */
package com.mg.chat.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aibkzj.utils.Logger;

import okhttp3.sse.EventSource;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aibkzj.BaseFragment;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.FavoriteRecordsActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.adapter.ChatAdapter;
import com.mg.aibkzj.adapter.ChatAdapterListeners;
import com.mg.aibkzj.adapter.SendBottomAdapter;
import com.mg.aibkzj.db.AppDatabase;
import com.mg.aibkzj.db.DbConfig;
import com.mg.aibkzj.dialog.ExportDialog;
import com.mg.aibkzj.dialog.MessageDialog;
import com.mg.aibkzj.dialog.TipDialog;
import com.mg.aibkzj.manager.ClipboardHelper;
import com.mg.aibkzj.manager.ExportManager;
import com.mg.aibkzj.manager.LimitManager;
import com.mg.aibkzj.manager.TrialManager;
import com.mg.aibkzj.manager.VipManager;
import com.mg.aibkzj.network.ChatRequestClient;
import com.mg.aibkzj.network.UsageCounter;
import com.mg.aibkzj.network.bean.FavoriteRecords;
import com.mg.aibkzj.network.bean.IllegalBean;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.network.bean.SendBottomBean;
import com.mg.aibkzj.network.bean.StreamChatErrInfo;
import com.mg.aibkzj.network.bean.StreamChatInfo;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.popup.ActionPopup;
import com.mg.aibkzj.rxbus.RefreshEvent;
import com.mg.aibkzj.utils.AigcTextExecutor;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.SlideRecyclerView;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.mg.app.network.ApiCallbacks.OnKeyboardListener;
import com.mg.app.network.ApiCallbacks.OnRefreshListener;
import com.mg.app.network.ApiCallbacks.OnScrollBottomListener;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

import com.mg.app.network.ApiCallbacks.AigcCallback;
import com.mg.app.network.ApiCallbacks.OnDataChangeListener;
import com.mg.app.network.ApiCallbacks.ItemClickListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Shows one conversation. The title given to newInstance is both the key its history is saved
 * under and the value passed with every chat request.
 */
public class ChatFragment extends BaseFragment implements OnScrollBottomListener, OnKeyboardListener, OnRefreshListener {
    private SendBottomAdapter sendBottomAdapter;
    /**
     * Argument keys written by newInstance and read back in loadChatHistory.
     */
    private static final String Argument_Chat_Title = "TITLE";
    private static final String Argument_Chat_TEXT = "TEXT";
    /**
     * Key for SPUtils.getChat and putChat, and a parameter of each request. loadChatHistory sets
     * it to "chat" when the argument is empty.
     */
    private String              chatTitle;
    private NestedScrollView    scrollView;
    private SlideRecyclerView   recyclerView;
    EditText            inputEdit;
    private RecyclerView        sendBottomRecycler;
    private ImageView sendButton;
    private TextView            stopText;
    private            View     resetButton, photoFetchButton;
    /**
     * Created in initViews and given messages as its data. The handlers below index messages and
     * chatAdapter.getData() with the same positions, so both must keep the same order.
     */
    ChatAdapter        chatAdapter;
    /**
     * Every visible row, including the placeholder while a reply is pending. Deleted rows are
     * removed here and from contextMessages together.
     */
    List<StreamInfo> messages        = new ArrayList<>();
    /**
     * Conversation serialized into the request. It is seeded from the adapter only when empty,
     * trimmed by buildContextJson, and loses rows that are deleted or flagged as sensitive.
     */
    List<StreamInfo> contextMessages = new ArrayList<>();
    /**
     * Created once, then reused for every question, so removeItem, indexOf and remove always find
     * the same instance, whether it sits in the adapter data or in contextMessages.
     */
    StreamInfo loadingInfo;
    String inputText;
    /**
     * Set true before a request and cleared from the network callbacks, which may run off the UI
     * thread. volatile makes those writes visible to the busy checks made on the UI thread.
     */
    volatile boolean                replying        = false;
    /**
     * Kept current by onScrollChanged: true while the content is within 100 px of the bottom edge.
     * onScrollBottomRequested uses it to decide whether to follow new content.
     */
    private boolean                 atBottom        = true;
    /**
     * How many trailing adapter rows are copied when contextMessages is seeded.
     */
    private final int               maxHistoryCount = 20;
    /**
     * Above this many rows, submitQuestion asks the user to reset and does not send.
     */
    private final int               maxMessageCount = 500;
    /**
     * Built when an export starts, then read later by the async export callback and the export
     * dialog listener.
     */
    RecordData exportRecord;

    public ChatFragment() {

    }

    /**
     * Stores the title and TextBean as arguments so they survive the fragment being re-created.
     * loadChatHistory reads firstAsk and firstContent from the TextBean to seed an empty
     * conversation.
     */
    public static ChatFragment newInstance(String title, TextBean textBean) {
        Bundle        args     = new Bundle();
        ChatFragment fragment = new ChatFragment();

        args.putString(Argument_Chat_Title, title);
        args.putParcelable(Argument_Chat_TEXT, textBean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Pairs icon i with title i from two parallel arrays. The resulting order, picture recognition
     * first and favourites second, is what sendBottomListener's positions 0 and 1 depend on.
     */
    public List<SendBottomBean> buildSendBottomItems() {
        List<SendBottomBean> items      = new ArrayList<>();
        int[]                sendPics   = new int[]{R.mipmap.icon_identify, R.mipmap.icon_collect_chat};
        String[]             sendTitles = new String[]{"图片识别", "收藏记录"};
        for (int i = 0;i < sendPics.length;i++) {
            SendBottomBean bean = new SendBottomBean();
            bean.setSendBottomPic(sendPics[i]);
            bean.setSendBottomTitle(sendTitles[i]);
            items.add(bean);
        }
        return items;
    }

    /**
     * Wires both adapters, the row handlers and the input watchers. bindViews must already have
     * run, because every view field is used here. loadChatHistory runs last because it needs
     * chatAdapter and sendBottomAdapter to exist.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        sendBottomAdapter = new SendBottomAdapter();
        sendBottomAdapter.setItemClickListener(sendBottomListener);
        // Four columns, so the two suggestion items share the first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        sendBottomRecycler.setLayoutManager(gridLayoutManager);
        sendBottomRecycler.setAdapter(sendBottomAdapter);
        chatAdapter = new ChatAdapter(requireContext());
        // When the adapter reports completion and no reply is in flight, the placeholder is
        // removed before the list is saved, so it is never persisted. updateStopState(true) hides
        // the stop button unless the adapter is still in edit mode.
        chatAdapter.setOnDataChangeListener(new OnDataChangeListener() {
            @Override
            public void onComplete() {
                if (!replying) {
                    chatAdapter.removeItem(loadingInfo);
                    SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
                }
                if (!chatAdapter.isEditMode()) {
                    updateStopState(true);
                }
            }
        });
        chatAdapter.setData(messages);
        // Delete button on a row's slide menu. It is refused while the adapter is loading or in
        // edit mode.
        chatAdapter.setOnChildClickListener(R.id.del_tv, new ChatAdapterListeners.OnChildClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onChildClick(RecyclerView parent, View view, int position) {
                if (chatAdapter.isEditMode() || chatAdapter.isLoading()) {
                    showToast("思考中，请稍后尝试");

                    return;
                }
                recyclerView.closeMenu();
                // Must run before the adapter removal below. Once that row is removed, the same
                // position points at the next row and the wrong item would leave the context.
                contextMessages.remove(messages.get(position));
                chatAdapter.getData().remove(position);
                chatAdapter.notifyDataSetChanged();
                chatAdapter.removeItem(loadingInfo);
                SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
            }
        });
        // Opens the action popup anchored on the row's avatar. Both paths return false.
        chatAdapter.setOnLongClickListener(new ChatAdapterListeners.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View itemView, int position) {
                if (replying || chatAdapter.isLoading()) {
                    showToast("思考中，请稍后尝试");
                    return false;
                }
                ActionPopup.Builder builder = new ActionPopup.Builder(requireContext());
                builder.setStyle(R.style.IOSAnimStyle)
                        .addAction(R.id.del_tv, (dialog, v) -> {
                            if (!chatAdapter.isEditMode() && !chatAdapter.isLoading()) {
                                recyclerView.closeMenu();
                                contextMessages.remove(messages.get(position));
                                chatAdapter.getData().remove(position);
                                chatAdapter.notifyDataSetChanged();
                                chatAdapter.removeItem(loadingInfo);
                                SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
                                dialog.dismiss();
                                showToast("删除成功");
                            } else {
                                showToast("思考中，请稍后尝试");
                            }
                        })
                        .addAction(R.id.copy_tv, (dialog, v) -> {
                            // Copies the bean's stored content, not the text shown in the row
                            // view.
                            StreamInfo bean = (StreamInfo) chatAdapter.getItem(position);
                            ClipboardHelper.getInstance().copy(requireActivity(), bean.getContent());
                            dialog.dismiss();
                        })
                        .addAction(R.id.del_all_tv, (dialog, v) -> {
                            clearChat();
                            dialog.dismiss();
                            showToast("清空成功");
                        })
                        .addAction(R.id.collect_tv, (dialog, v) -> {
                            try {
                                String msg       = ((TextView) itemView.findViewById(R.id.content_tv)).getText().toString();
                                // The result of isCollected is unwrapped with get() and cast to
                                // Boolean before being compared.
                                Boolean isCollected = (Boolean) AppDatabase.getInstance().isCollected(msg).get();
                                if (isCollected) {
                                    showToast("您已收藏过该文案，无需再次收藏");
                                    return;
                                }
                                FavoriteRecords text = new FavoriteRecords();
                                text.record = msg;
                                AppDatabase.getInstance().insert(text);
                                dialog.dismiss();
                                showToast("收藏成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .setGravity(Gravity.BOTTOM)
                        .show(itemView.findViewById(R.id.head_iv));

                return false;
            }
        });

        // Tapping a row's question action resends the nearest earlier non-assistant row.
        chatAdapter.setOnQuestionClickListener(new ChatAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(View itemView, int position) {
                if (chatAdapter.isEditMode() || chatAdapter.isLoading()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                StreamInfo bean          = (StreamInfo) chatAdapter.getItem(position);
                // Walks back to the first row that is not an assistant row. For example, tapping
                // an assistant row at 5, with an assistant row at 4 and a user row at 3, steps 5
                // to 4 to 3 and resends row 3. At position 0 the loop stops even if that row is an
                // assistant row.
                while (bean.isAssistant() && position > 0) {
                    bean = (StreamInfo) chatAdapter.getItem(--position);
                }
                sendQuestion(bean.getContent());
            }
        });
        // Exports one row as a .docx file. Without the storage permission it only opens the
        // permission request and returns, so the user must tap export again afterwards.
        chatAdapter.setOnExportClickListener(new ChatAdapter.OnExportClickListener() {
            @Override
            public void onExportClick(View itemView, int position) {
                if (chatAdapter.isEditMode() || chatAdapter.isLoading()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                // Only the storage permission is checked before the export proceeds.
                if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ArrayList<String> permissionDes = new ArrayList<>();
                    permissionDes.add("存储权限用于获取SD卡中的文件,视频等!");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(getActivity(), permissionDes, permissions);
                    return;
                }
                StreamInfo bean = (StreamInfo) chatAdapter.getItem(position);
                String content = bean.getContent();
                exportRecord = new RecordData();
                exportRecord.setText(content);
                // The file name is the current time string followed by .docx. The file is written
                // under CommonConfig.getWorksPath().
                exportRecord.setTxtFileName(DateUtils.getNowTimeString() + ".docx");
                // The file is written only after this request returns a non-empty identifyResult.
                // The result is only checked for emptiness and is not stored in the document.
                AigcTextExecutor.getInstance().executeAigcTextRequest(new AigcCallback() {
                    @Override
                    public void onSuccess(String identifyResult) {
                        if (StringUtil.isEmpty(identifyResult)) {
                            ToastUtils.show(getContext(), "标识异常， 请联系客服!");
                            return;
                        }
                        FileUtil.saveDocxWithMetadata(CommonConfig.getWorksPath() + exportRecord.getTxtFileName(), exportRecord.getText());
                        // The length is recorded after saving, from the same text that was
                        // written.
                        exportRecord.setTextLength(exportRecord.getText().length());
                        ExportDialog exportDialog = new ExportDialog(getContext());
                        exportDialog.setType(1);
                        exportDialog.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                // Item 2 selects ExportToWX. Every other position falls through to
                                // ExportToOther.
                                if (position == 2) {
                                    // 导出到微信
                                    ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToWX, exportRecord);

                                } else {
                                    // 导出到其他App
                                    ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToOther, exportRecord);
                                }
                            }
                        });
                        exportDialog.show();
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.show(getContext(), "导出失败: " + error);
                    }
                });
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // stackFromEnd keeps a short conversation pinned to the bottom, next to the input box.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chatAdapter);
        // Each scroll of the outer NestedScrollView updates atBottom.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, sx, sy, oldX, oldY) -> ChatFragment.this.onScrollChanged(v, sx, sy, oldX, oldY));
        // The tag carries the icon resource id. handleClick compares the tag, not the image, to
        // decide what an empty-input tap on the send button does.
        sendButton.setImageResource(R.mipmap.icon_add);
        sendButton.setTag(R.mipmap.icon_add);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon follows the input: send while there is text, add with its matching tag
                // once the input is empty.
                if (s.length() > 0) {
                    sendButton.setImageResource(R.mipmap.icon_send_chat);
                } else {
                    sendButton.setImageResource(R.mipmap.icon_add);
                    sendButton.setTag(R.mipmap.icon_add);
                }
            }
        });
        // Registered on the host activity, so keyboard changes anywhere in it reach
        // onKeyboardVisibilityChanged.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), isShown -> ChatFragment.this.onKeyboardVisibilityChanged(isShown));
        // Runs after setData, so the rows it adds to messages show up in the adapter.
        loadChatHistory();
    }

    /**
     * Asks for confirmation, then clears the list and re-runs loadChatHistory. With the saved
     * history now empty, the opening ask or answer from the arguments is shown again.
     */
    public void resetChat() {
        if (replying || chatAdapter.isLoading()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        MessageDialog.showConfirm(requireContext(), "温馨提示", "是否要进行重置？", "重置", "取消",
                new TipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        clearChat();
                        loadChatHistory();
                        updateStopState(true);
                    }

                    @Override
                    public void onCancel() {}
                });
    }

    /**
     * The placeholder is dropped and the list saved before the stream is cancelled, so the stored
     * history never holds a half-finished placeholder. replying is cleared and the stop button
     * hidden last. onDestroy uses the same path.
     */
    public void stopReply() {
        chatAdapter.removeItem(loadingInfo);
        SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
        cancelPending();
        chatAdapter.resetPending();
        Logger.log("removeEventListener");
        // Cancels the request at the network client. The adapter's own reply rendering is
        // cancelled on the next line.
        ChatRequestClient.getInstance().cancel();
        chatAdapter.cancelReply();
        replying = false;
        updateStopState(true);
    }

    /**
     * bindViews must precede initViews, which reads every bound view. The RxBus registration is
     * undone in onDestroy.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_tools_chat, null);
        bindViews(inflate);
        RxBus.get().register(this);
        initViews();
        return inflate;
    }

    /**
     * Stops any in-flight reply so network callbacks stop writing into this adapter, then
     * unregisters from RxBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopReply();
        chatAdapter.resetPending();
        RxBus.get().unregister(this);
    }

    /**
     * Returns early when the views are not yet bound. Posting lets pending layout finish, so the
     * item count and visible range are current when the scroll happens.
     */
    final void scrollToBottom() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(() -> doScrollToBottom());
    }

    /**
     * The recycler sits inside a NestedScrollView. Both must move: first the recycler, to its last
     * row, then the outer view, down to its end.
     */
    private void doScrollToBottom() {
        LinearLayoutManager lm               = (LinearLayoutManager) recyclerView.getLayoutManager();
        int            lastVisibleItemPos = lm.findLastVisibleItemPosition();
        int            lastItemPos        = chatAdapter.getItemCount() - 1;
        // Scrolls the recycler only when the last row is not already visible.
        if (lastVisibleItemPos != lastItemPos) {
            recyclerView.scrollToPosition(lastItemPos);
        }
        // Posted separately so the outer scroll runs after the recycler's new position has been
        // laid out.
        scrollView.post(() -> scrollToOffset());
    }

    /**
     * RxBus subscriber for the "refresh" tag, run on the main thread. "SCROLL_BOTTOM" follows new
     * content only when the user is already at the bottom. "camera_sysc" refills the input from
     * the cropped-text preference. "userinfo" does nothing here.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        String action = event.action;
        if ("SCROLL_BOTTOM".equals(action)) {
            onScrollBottomRequested();
        } else if ("camera_sysc".equals(action)) {
            restoreCropText();
        } else if ("userinfo".equals(action)) {
        }
    }

    /**
     * Empties the adapter data and the context together, so the next question reseeds the context
     * from an empty list, and saves the empty list under chatTitle.
     */
    private void clearChat() {
        chatAdapter.getData().clear();
        contextMessages.clear();
        chatAdapter.removeItem(loadingInfo);
        chatAdapter.notifyDataSetChanged();
        SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
    }

    /**
     * Only follows new content when the user has not scrolled up to read earlier rows.
     */
    public void onScrollBottomRequested() {
        if (atBottom) {
            scrollToBottom();
        }
    }

    /**
     * When the keyboard opens, the suggestion grid is hidden and the list scrolled down, and the
     * input takes focus 100 ms later. When the keyboard closes, the icon goes back to add, but
     * only if the input is empty.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        if (visible) {
            sendButton.setImageResource(R.mipmap.icon_send_chat);
            sendBottomRecycler.setVisibility(View.GONE);
            scrollToBottom();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputEdit.requestFocus();
                }
            }, 100L);
        } else if (inputEdit.getText().length() <= 0) {
            // The tag is reset together with the icon so handleClick sees the add state.
            sendButton.setImageResource(R.mipmap.icon_add);
            sendButton.setTag(R.mipmap.icon_add);
        }
    }

    private void scrollToOffset() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Uses the placeholder's actual index so notifyItemRemoved targets the right row. It does
     * nothing when the placeholder is absent.
     */
    private void removeLoadingRow() {
        int index = chatAdapter.getData().indexOf(loadingInfo);
        if (index >= 0) {
            chatAdapter.getData().remove(index);
            chatAdapter.notifyItemRemoved(index);
        }
    }

    /**
     * Works out the distance left to scroll: content height minus viewport height minus scrollY.
     */
    private void onScrollChanged(NestedScrollView v, int sx, int sy, int oldX, int oldY) {
        //判断当前滚动距离 内容高度-(recycleVie高度+滚动Y轴)
        View child = v.getChildAt(0);
        // For example, content 3000 px, viewport 1200 px and scrollY 1750 give a diff of 50, so
        // atBottom is true. A scrollY of 1500 gives 300, so it is false.
        int diff  = (child.getHeight() - v.getHeight() - sy);
        atBottom = (diff <= 100);
    }

    /**
     * Looks up the views by id and sends all four click listeners to handleClick, which branches
     * on the view id.
     */
    private void bindViews(View v) {
        scrollView = v.findViewById(R.id.nested_scrollview);
        recyclerView = v.findViewById(R.id.recycler_view);
        inputEdit = v.findViewById(R.id.m_input_et);
        sendBottomRecycler = v.findViewById(R.id.send_bottom_recycler);
        sendButton = v.findViewById(R.id.m_send_iv);
        stopText = (TextView) v.findViewById(R.id.stop_tv);
        resetButton = v.findViewById(R.id.reset_tv);
        photoFetchButton = v.findViewById(R.id.photo_fetch_iv);
        resetButton.setOnClickListener(view -> ChatFragment.this.onResetClick(view));
        stopText.setOnClickListener(view -> ChatFragment.this.onStopClick(view));
        sendButton.setOnClickListener(view -> ChatFragment.this.onSendClick(view));
        photoFetchButton.setOnClickListener(view -> ChatFragment.this.onPhotoFetchClick(view));
    }

    private void onResetClick(View view) {
        handleClick(view);
    }

    private void onStopClick(View view) {
        handleClick(view);
    }

    private void onSendClick(View view) {
        handleClick(view);
    }

    private void onPhotoFetchClick(View view) {
        handleClick(view);
    }

    /**
     * The send button has three states. With trimmed text present it sends. With empty input it
     * toggles the suggestion grid based on its tag: cancel hides the grid and goes back to add,
     * add hides the keyboard, shows the grid and switches to cancel.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.reset_tv) {
            resetChat();
        } else if (id == R.id.stop_tv) {
            stopReply();
        } else if (id == R.id.m_send_iv) {
            if (replying || chatAdapter.isLoading()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            // Any non-empty stored protectionMinors value blocks sending and shows the alert
            // instead.
            String protectionMinors = (String) SPUtils.get("protectionMinors", "");
            if (StringUtil.isEmpty(protectionMinors)) {
                // The trimmed text is kept in inputText and sent. The input box itself is cleared
                // later, in submitQuestion.
                inputText = inputEdit.getText().toString().trim();
                if (!StringUtil.isEmptyTrim(inputText)) {
                    sendBottomRecycler.setVisibility(View.GONE);
                    sendQuestion(inputText);
                } else if ((int) sendButton.getTag() == R.mipmap.icon_cancel) {
                    sendBottomRecycler.setVisibility(View.GONE);
                    sendButton.setImageResource(R.mipmap.icon_add);
                    sendButton.setTag(R.mipmap.icon_add);
                } else if ((int) sendButton.getTag() == R.mipmap.icon_add) {
                    hideKeyboard(inputEdit);
                    sendBottomRecycler.setVisibility(View.VISIBLE);
                    sendButton.setImageResource(R.mipmap.icon_cancel);
                    sendButton.setTag(R.mipmap.icon_cancel);
                } else {
                    showToast("请输入内容");
                }
            } else {
                MessageDialog.showAlert(requireActivity(), "提示", "青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。", null, "知道了", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                    }
                });
            }
        } else if (id == R.id.photo_fetch_iv) {
            //点击跳转拍照
            MessageDialog.showPhotoPicker(requireActivity());
        }
    }

    /**
     * The flag is inverted: true hides the stop button and false shows it.
     */
    private void setStopVisible(boolean stop) {
        if (!stop) {
            stopText.setVisibility(View.VISIBLE);
        } else {
            stopText.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list from the arguments and the saved history. With firstContent set and
     * nothing saved, it shows firstAsk as a user row, adds the placeholder, and swaps in
     * firstContent as a canned assistant reply after 650 ms, with no network call. Without
     * firstContent and nothing saved, firstAsk is sent as a real question. Saved history is loaded
     * only when it contains a user message.
     */
    private void loadChatHistory() {
        Bundle bundle = getArguments();
        String chatContent = null;
        if (bundle != null) {
            chatTitle = bundle.getString(Argument_Chat_Title);
            TextBean textBean = bundle.getParcelable(Argument_Chat_TEXT);
            // "[]" is both the default and the value that means nothing is saved yet.
            chatContent = (String) SPUtils.getChat(chatTitle, "[]");
            // A non-empty firstContent takes the canned-reply path. Otherwise firstAsk may be sent
            // for real.
            if (!StringUtil.isEmpty(textBean.firstContent)) {
                if ("[]".equals(chatContent)) {
                    if (!StringUtil.isEmpty(textBean.firstAsk)) {
                        StreamInfo myQuestionInfo = new StreamInfo("user");
                        myQuestionInfo.setContent(textBean.firstAsk);
                        messages.add(myQuestionInfo);
                    }
                    if (loadingInfo == null) {
                        loadingInfo = new StreamInfo("load");
                    }
                    messages.add(loadingInfo);
                    chatAdapter.notifyDataSetChanged();
                    // The delay lets the placeholder show briefly before showReply replaces it.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StreamInfo answerQuestionInfo = new StreamInfo("assistant");
                            answerQuestionInfo.setContent(textBean.firstContent);
                            showReply(answerQuestionInfo);
                        }
                    }, 650L);
                }
            } else {
                // Goes through sendQuestion, so login, quota and busy checks apply to the opening
                // ask too.
                if ("[]".equals(chatContent) && !StringUtil.isEmpty(textBean.firstAsk)) {
                    sendQuestion(textBean.firstAsk);
                }
            }
        }
        // Falls back to "chat" as the key when no title was passed.
        if (StringUtil.isEmpty(chatTitle)) {
            chatTitle = "chat";
        }
        if (!"[]".equals(chatContent)) {
            // A saved list with no user role text is treated as unusable. It is overwritten with
            // "[]" and the method runs again, taking the empty-history path.
            if (chatContent.contains("\"role\":\"user\"")) {
                List<StreamInfo> history = GsonUtils.jsonToList(chatContent, StreamInfo.class);
                messages.addAll(history);
                chatAdapter.notifyDataSetChanged();
                // Delayed so the restored rows are laid out before scrolling to the last one.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToBottom();
                    }
                }, 200L);
            } else {
                // The recursive call ends with the empty-history branches and sets the suggestion
                // items itself, which is why this branch returns early.
                SPUtils.putChat(chatTitle, "[]");
                loadChatHistory();
                return;
            }
        }
        // Suggestion items are filled on every load, including after a reset.
        sendBottomAdapter.setItems(buildSendBottomItems());

    }

    /**
     * The checks run in a fixed order: busy, a repeat within 1000 ms, login, blank content, trial
     * quota for users who are not VIP, then a 2000-character limit. The first one that fails shows
     * its message and returns. Only after all pass are the user row and placeholder appended.
     */
    private void sendQuestion(String content) {
        if (replying || chatAdapter.isLoading()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        // Runs before the content checks, so a quick second tap is refused even if its text would
        // be fine.
        if (Utils.isFastDoubleClick(1000)) {
            showToast("请求频繁，请稍后尝试");
            return;
        }
        if (!DbConfig.getInstance(getContext()).isLogin()) {
            Utils.goLogin(requireActivity());
            return;
        }
        if (StringUtil.isEmptyTrim(content)) {
            showToast("请输入提问内容");
            return;
        }

        // Users who are not VIP and have no trial uses left are sent to the charge screen instead
        // of sending.
        if (!VipManager.getInstance().isVip() && TrialManager.getInstance().getRemaining() <= 0) {
            showToastRes(R.string.trial_procedure);
            startActivity(new Intent(requireActivity(), ChargeActivity.class));
            return;
        }

        if (content.length() > 2000) {
            showToast("请精简提问内容后重试");
            return;
        }
        // The user row and the placeholder are inserted one at a time, each notified at its own
        // new last index.
        StreamInfo thisInfo = new StreamInfo("user");
        thisInfo.setContent(content);
        messages.add(thisInfo);
        chatAdapter.notifyItemInserted(messages.size() - 1);
        // The same placeholder instance is reused, so later removal by reference finds it.
        if (loadingInfo == null) {
            loadingInfo = new StreamInfo("load");
        }
        messages.add(loadingInfo);
        chatAdapter.notifyItemInserted(messages.size() - 1);
        scrollToBottom();
        submitQuestion(thisInfo);
    }

    /**
     * Renders an error message in the reply row: the first character replaces the last row in
     * place, and the rest is appended 50 ms later by appendReplyText. For example, the message
     * "abc" shows "a", then "bc" is appended.
     */
    final void handleErrorReply(JSONObject json, StreamInfo chatInfo) throws JSONException {
        chatAdapter.resetPending();
        String msg = json.getString("message");
        chatInfo.setContent(msg.substring(0, 1));
        // set, not add, so the placeholder's position now holds the reply row and the row count
        // stays the same.
        chatAdapter.getData().set(chatAdapter.getItemCount() - 1, chatInfo);
        // The delay lets the row rebind with its first character before appendText adds the
        // remainder.
        postDelayed(() -> appendReplyText(msg), 50);
    }

    /**
     * Swaps the placeholder for a complete row and refreshes the whole list. It is used for the
     * canned opening reply.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showReply(StreamInfo chatInfo) {
        if (chatAdapter != null) {
            if (loadingInfo != null) {
                chatAdapter.removeItem(loadingInfo);
            }
            chatAdapter.addItem(chatInfo);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posted to the UI thread because network callbacks call it from elsewhere.
     */
    final void updateStopState(boolean stop) {
        runOnUi(() -> setStopVisible(stop));
    }

    

    /**
     * Skips the first character, which the caller has already put into the last row.
     */
    private void appendReplyText(String msg) {
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        chatAdapter.appendText(msg.substring(1), chatAdapter.getItemCount() - 1);
    }

    /**
     * Sends one question and streams the answer into the last row. Each callback below returns
     * early when isInvalid() reports true.
     */
    private void submitQuestion(final StreamInfo inputChat) {
        // More than 500 rows only shows a tip. After either choice the placeholder is removed, but
        // the user row just added stays. Choosing the option at position 1 calls resetChat, which
        // asks for its own confirmation.
        if (chatAdapter.getData() != null && chatAdapter.getData().size() > maxMessageCount) {
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    switch (position) {
                        case 1:
                            resetChat();
                            break;
                    }
                    chatAdapter.getData().remove(loadingInfo);
                    chatAdapter.notifyDataSetChanged();
                }
            });
            return;
        }
        // The context is seeded only when it is empty, from the last maxHistoryCount adapter items
        // in their original order, less those flagged as sensitive. With 25 items and a limit of
        // 20, indices 5 to 24 are copied.
        // Later questions append to the existing list instead of reseeding.
        if (chatAdapter.getData() != null && contextMessages.isEmpty()) {
            int msgLength = chatAdapter.getData().size();
            if (msgLength > maxHistoryCount) {
                for (int i = maxHistoryCount;i > 0;i--) {
                    contextMessages.add(chatAdapter.getItem(msgLength - i));
                }
            } else {
                contextMessages.addAll(chatAdapter.getData());
            }
            contextMessages.removeIf(StreamInfo::isSensitiveWords);
        }
        // The placeholder is the last adapter row when seeding runs, so it may have been copied in
        // and must be removed before sending.
        contextMessages.remove(loadingInfo);
        // A freshly seeded context already ends with this question, copied from the adapter data,
        // so it is added only when it is not the last item.
        if (!inputChat.equals(contextMessages.get(contextMessages.size() - 1))) {
            contextMessages.add(inputChat);
        }
        // The context JSON is built before the input is cleared and the loading flags are set.
        String contextJson = buildContextJson();
        chatAdapter.cancelReply();
        inputEdit.setText("");
        hideKeyboard(inputEdit);
        // Both busy flags are set before the request starts, so every busy check refuses new
        // actions from this point.
        replying = true;
        chatAdapter.setLoading(true);
        final StreamInfo assistantInfo = new StreamInfo("assistant");
        new StreamInfo("assistant");
        ParamsInfos params = new ParamsInfos();
        params.content = contextJson;
        params.isNewFormat = true;
        // params.content carries the trimmed context JSON. chatTitle is also passed with the
        // request.
        ChatRequestClient.getInstance().request(requireActivity(), "14013", chatTitle, params, new OnDataChangeListener() {


                    // Refreshes the last two rows, the question and its reply, then scrolls to
                    // follow them.
                    private void refreshLastItems() {
                        chatAdapter.notifyItemRangeChanged(chatAdapter.getItemCount() - 2, 2);
                        scrollToBottom();
                    }

                    // Clears both busy flags. The stop button is hidden separately, through the
                    // adapter's own onComplete.
                    @Override
                    public void onComplete() {
                        if (isInvalid()) {
                            return;
                        }
                        replying = false;
                        chatAdapter.setLoading(false);
                    }

                    @Override
                    public void onFailure() {
                        if (isInvalid()) {
                            return;
                        }
                        replying = false;
                        chatAdapter.setLoading(false);
                        runOnUi(() -> removeLoadingRow());
                        updateStopState(true);
                    }

                    @Override
                    public void onReply(EventSource eventSource, String question, String id, String result) {
                        // replying is cleared as soon as an event arrives. The adapter's loading
                        // flag stays true until onComplete, so busy checks that also test
                        // isLoading still refuse.
                        replying = false;
                        runOnUi(new Runnable() {
                            @Override
                            public void run() {
                                if (isInvalid()) {
                                    return;
                                }
                                // Each event shows the stop button again.
                                updateStopState(false);
                                try {
                                    JSONObject json = new JSONObject(result);
                                    String code = json.getString("code");
                                    // For a 406 code, both rows are flagged sensitive so later
                                    // seeding skips them, and both leave the context. The stream
                                    // is cancelled, the limit dialog is shown with freshly loaded
                                    // config, and the server message is rendered in the reply row.
                                    if ("406".equals(code)) {
                                        assistantInfo.setSensitiveWords(true);
                                        inputChat.setSensitiveWords(true);
                                        contextMessages.remove(inputChat);
                                        contextMessages.remove(assistantInfo);
                                        eventSource.cancel();
                                        LimitManager limitManager = LimitManager.getInstance();
                                        FragmentActivity activity = requireActivity();
                                        // DbConfig.load() runs before limitConfig is read, so the
                                        // dialog gets the reloaded values.
                                        DbConfig.load();
                                        limitManager.showLimitDialog(activity, DbConfig.limitConfig);
                                        handleErrorReply(json, assistantInfo);
                                        return;
                                    } else if ("400".equals(code)) {
                                        eventSource.cancel();
                                        handleErrorReply(json, assistantInfo);
                                        return;
                                    }
                                    // Other codes are parsed as StreamChatInfo. A null parse
                                    // ignores the event.
                                    StreamChatInfo replyInfo = GsonUtils.jsonToBean(result, StreamChatInfo.class);
                                    if (replyInfo == null) {
                                        return;
                                    }
                                    // A null content marks the first chunk. Usage is counted once,
                                    // and the placeholder's slot is replaced by the reply row
                                    // holding the first character. Later chunks are appended
                                    // whole. For example, chunks "Hel" then "lo" show "H", then
                                    // "el" after 50 ms, then "lo".
                                    if ("0".equals(replyInfo.code)) {
                                        if (assistantInfo.getContent() == null) {
                                            UsageCounter usageCounter = new UsageCounter(requireContext());
                                            usageCounter.increase(1);
                                            assistantInfo.setContent(replyInfo.getChatInfo().substring(0, 1));
                                            chatAdapter.getData().set(chatAdapter.getItemCount() - 1, assistantInfo);
                                            // The reply joins the context only once, on its first
                                            // chunk. Later chunks grow the same object.
                                            contextMessages.add(assistantInfo);
                                            postDelayed(() -> appendReplyContent(replyInfo), 50);
                                        } else {
                                            postDelayed(() -> setReplyContent(replyInfo), 50);
                                        }
                                    } else if ("400".equals(replyInfo.code)) {
                                        assistantInfo.setSensitiveWords(true);
                                        inputChat.setSensitiveWords(true);
                                        contextMessages.remove(inputChat);
                                        contextMessages.remove(assistantInfo);
                                        eventSource.cancel();
                                        if (StringUtil.isEmpty(replyInfo.msg)) {
                                            replyInfo.msg = "服务器错误，请修改后重试!";
                                        }
                                        if (replyInfo.msg.contains("timeout")) {
                                            replyInfo.msg = "服务器连接超时，请重试!";
                                            Utils.showTip(requireActivity(), "服务器连接超时，请重试!", "取消", "知道了", null);
                                        } else {
                                            Utils.showTip(requireActivity(), replyInfo.msg, "取消", "知道了", null);
                                        }
                                        assistantInfo.setContent(replyInfo.msg.substring(0, 1));
                                        chatAdapter.getData().set(chatAdapter.getItemCount() - 1, assistantInfo);
                                        postDelayed(() -> appendStreamChunk(replyInfo), 50);
                                    } else if ("用户id不存在".equals(replyInfo.msg)) {
                                        eventSource.cancel();
                                        Utils.goLogin(requireActivity());
                                    } else {
                                        showToast(replyInfo.msg);
                                        removeLoadingRow();
                                    }
                                } catch (Exception e) {
                                    Logger.log(e.getMessage());
                                    eventSource.cancel();
                                    StreamChatErrInfo errInfo = GsonUtils.jsonToBean(result, StreamChatErrInfo.class);
                                    if (errInfo != null) {
                                        // Only code 200 is handled. The text is the first entry of
                                        // data.results, plus the first illegal text when the
                                        // message names one. If building it throws, the raw
                                        // message is used instead.
                                        if (errInfo.getCode() == 200) {
                                            try {
                                                if (errInfo.getMessage().contains("illegalTexts")) {
                                                    IllegalBean illegalBean = GsonUtils.jsonToBean(errInfo.getMessage(), IllegalBean.class);
                                                    if (illegalBean != null && illegalBean.getIllegalTexts() != null && !illegalBean.getIllegalTexts().isEmpty()) {
                                                        String words = (String) errInfo.getData().getResults().get(0) + "敏感词为:" + (String) illegalBean.getIllegalTexts().get(0);
                                                        assistantInfo.setContent(words);
                                                    } else {
                                                        assistantInfo.setContent((String) errInfo.getData().getResults().get(0));
                                                    }
                                                } else {
                                                    assistantInfo.setContent((String) errInfo.getData().getResults().get(0));
                                                }
                                            } catch (Exception exception) {
                                                assistantInfo.setContent(errInfo.getMessage());
                                            }
                                            assistantInfo.setSensitiveWords(true);
                                            inputChat.setSensitiveWords(true);
                                            contextMessages.remove(inputChat);
                                            contextMessages.remove(assistantInfo);
                                            // The placeholder is removed and the reply row
                                            // appended, so the row count stays the same and only
                                            // the last row is refreshed.
                                            chatAdapter.getData().remove(loadingInfo);
                                            chatAdapter.getData().add(assistantInfo);
                                            chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                                        }
                                    }
                                }
                            }

                            private void appendStreamChunk(StreamChatInfo replyInfo) {
                                if (isInvalid()) {
                                    return;
                                }
                                chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                                chatAdapter.appendText(replyInfo.msg.substring(1), chatAdapter.getItemCount() - 1);
                            }

                            private void setReplyContent(StreamChatInfo replyInfo) {
                                if (isInvalid()) {
                                    return;
                                }
                                chatAdapter.appendText(replyInfo.getChatInfo(), chatAdapter.getItemCount() - 1);
                            }

                            private void appendReplyContent(StreamChatInfo replyInfo) {
                                if (isInvalid()) {
                                    return;
                                }
                                chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                                chatAdapter.appendText(replyInfo.getChatInfo().substring(1), chatAdapter.getItemCount() - 1);
                            }
                        });
                    }

                    // Marks both rows sensitive and removes them from the context. The reply text
                    // is the message plus the first illegal text when one is given. An empty code
                    // replaces the message with a generic server-error text.
                    @Override
                    public void onIllegal(String code, List<String> illegalTexts, String message) {
                        if (isInvalid()) {
                            return;
                        }
                        Logger.log("illegalTexts = " + GsonUtils.beanToJson(illegalTexts));
                        Logger.log("message = " + message);
                        if (StringUtil.isEmpty(code)) {
                            message = "服务器错误，请稍后重试!";
                        }
                        assistantInfo.setSensitiveWords(true);
                        inputChat.setSensitiveWords(true);
                        contextMessages.remove(inputChat);
                        contextMessages.remove(assistantInfo);
                        if (illegalTexts != null && !illegalTexts.isEmpty()) {
                            String words = message + "敏感词为:" + illegalTexts.get(0);
                            assistantInfo.setContent(words);
                        } else {
                            assistantInfo.setContent(message);
                        }
                        // Same placeholder-for-reply swap as in the exception path. The refresh of
                        // the last two rows is posted to the UI thread.
                        chatAdapter.getData().remove(loadingInfo);
                        chatAdapter.getData().add(assistantInfo);
                        runOnUi(() -> refreshLastItems());
                    }
                }

        );
    }

    /**
     * Drops the oldest context item and retries until the JSON is under 2000 characters or the
     * list is empty. For example, three items at 2100 characters lose the first and are serialized
     * again.
     */
    private String buildContextJson() {
        String contextJson = GsonUtils.beanToJson(contextMessages);
        if (contextMessages.size() > 0 && contextJson.length() >= 2000) {
            contextMessages.remove(0);
            return buildContextJson();
        }
        // When the kept list has an even size, one more leading item is removed after contextJson
        // was produced. So this trim changes only the list kept for the next question, not the
        // returned string. For example, two items are both sent, and one remains in
        // contextMessages.
        if (contextMessages.size() > 0 && contextMessages.size() % 2 == 0) {
            contextMessages.remove(0);
        }
        return contextJson;
    }

    
    /**
     * Positions match buildSendBottomItems: 0 opens the photo picker, 1 opens the favourites
     * screen. Other positions do nothing.
     */
    OnItemClickListener sendBottomListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            switch (position) {
                case 0: {
                    MessageDialog.showPhotoPicker(requireActivity());
                    break;
                }
                case 1: {
                    startActivity(new Intent(requireContext(), FavoriteRecordsActivity.class));
                    break;
                }
            }
        }
    };

    /**
     * Fills the input from the "crop_txt" preference when it holds text, then puts the cursor at
     * the end of whatever text the input now has.
     */
    private void restoreCropText() {
        String cropPath = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropPath)) {
            inputEdit.setText(cropPath);
        }
        int pos = inputEdit.getText().toString().length();
        if (pos < 0) {
            pos = 0;
        }
        inputEdit.setSelection(pos);
    }
}
