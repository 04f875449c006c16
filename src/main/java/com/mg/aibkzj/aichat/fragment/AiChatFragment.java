/*
 * Runs a streamed AI chat screen with local history. A question can come from the input box, the
 * example list or text restored after the camera crop flow. sendQuestion checks network, busy
 * state, login and VIP or coin balance, then adds the user item and a shared loading placeholder
 * to displayList. sendStreamRequest builds contextList and compacts it in buildPromptJson before
 * opening a stream with ChatStreamCallback. Each payload runs on the UI thread as a
 * ResponseRunnable, which puts the assistant item in the placeholder's slot and feeds text to the
 * adapter's typing animation. The requesting flag and the adapter's sending and typing states gate
 * every action, and history is saved to SPUtils under chatKey.
 */
package com.mg.aibkzj.aichat.fragment;

import com.mg.aibkzj.utils.Logger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.CameraActivity2;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.app.adapter.BaseRecyclerAdapter;
import com.mg.app.adapter.ChatAdapter;
import com.mg.app.adapter.ExampleAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.CommonTipsDialog;
import com.mg.app.dialog.ShareDialog;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.ExportManager;
import com.mg.app.network.ChatApi2;
import com.mg.app.network.ConsumeRepository;
import com.mg.aibkzj.network.bean.MessageResultBean;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.network.bean.StreamChatErrInfo;
import com.mg.aibkzj.network.bean.StreamChatInfo;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.aibkzj.popup.PopupHolder.CopyClearPopup;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.SlideRecyclerView;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import com.mg.aiassistant.ActivityCallback;
import com.mg.aiassistant.ImmersionHost;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import okhttp3.sse.EventSource;

import com.mg.app.network.ApiCallbacks.ChatCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;

public class AiChatFragment extends BaseFragment implements ActivityCallback, ImmersionHost {
    /**
     * Sample questions for the example list; tapping one sends its text through sendQuestion with
     * the same checks as typed input.
     */
    String[] examples = new String[]{"糖醋排骨的制作方法？", "美国究竟有没有登月？", "目前发现的银河系有多少个？", "推恩令有哪些利弊？", "写一首歌颂英雄的诗",
            "如何调理脾胃？"};
    /**
     * Every rendered row, including the loading placeholder while a request waits; the adapter is
     * given this list in initListener.
     */
    List<StreamInfo> displayList = new ArrayList<>();//显示的列表
    /**
     * Messages sent as prompt context. It is seeded from the last displayed items when empty,
     * trimmed by buildPromptJson, and emptied on delete-all and reset.
     */
    List<StreamInfo> contextList = new ArrayList<>();//上下文列表
    ChatAdapter adapter;
    EditText inputEdit;
    private TextView freeTimesTv;
    private LinearLayout headLayout;
    private NestedScrollView scrollView;
    private View sendView;
    private TextView resetView, stopView;
    private ImageView identifyView;
    private ListViewForScrollView exampleList;
    ExampleAdapter exampleAdapter;
    private SlideRecyclerView recyclerView;
    private String chatKey;
    String inputText, selectedExample;
    /**
     * Set just before a stream opens and cleared by the first message, a failure or a close in
     * ChatStreamCallback; read from click handlers and onTypingFinished.
     */
    volatile boolean requesting = false;
    RecordData exportRecord;
    /**
     * A single "load" item created on the first question and reused afterwards, so
     * remove(loadingInfo) can drop it from either list by identity.
     */
    StreamInfo loadingInfo;
    private boolean fromExample = false;
    /**
     * Kept current by onScrollChanged; a SCROLL_BOTTOM event follows new content only while this
     * is true.
     */
    private boolean atBottom = true;
    private boolean autoScrollEnabled = true; // 默认允许自动滚动

    // 上下文数量限制
    private final int maxContextSize = 20;
    /**
     * When the adapter holds more items than this, sendStreamRequest offers a reset instead of
     * sending.
     */
    private final int maxRecordCount = 500;

    /**
     * TITLE becomes chatKey, the key the history is stored under. TEXT is a greeting shown as an
     * assistant message when no history is stored.
     */
    public static AiChatFragment newInstance(String tag, String text) {
        Bundle args = new Bundle();
        AiChatFragment fragment = new AiChatFragment();
        args.putString("TITLE", tag);
        args.putString("TEXT", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_new_chat_ai2, null);
        // Views are bound before initListener because it configures exampleList and recyclerView,
        // and its loadChatHistory call fills them.
        bindViews(v);
        RxBus.get().register(this);
        initListener();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.clear();
        // Unregistering stops "refresh" events from reaching this fragment after it is destroyed.
        RxBus.get().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_chat_ai2;
    }

    /**
     * The base class hooks are empty; setup runs from onCreateView through the private
     * bindViews(View) and initListener.
     */
    @Override
    protected void bindViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        exampleAdapter = new ExampleAdapter(getActivity());
        exampleAdapter.setQuestions(examples);
        exampleList.setAdapter(exampleAdapter);
        adapter = new ChatAdapter(requireContext());
        adapter.setChatListener(new ChatCallback() {
            @Override
            public void onTypingFinished() {
                // History is saved only when no stream is waiting for its first message; the stop
                // button is hidden once the adapter has stopped sending.
                if (!requesting) {
                    SPUtils.putChat(chatKey, GsonUtils.beanToJson(adapter.getData()));
                }
                if (!adapter.isSending()) {
                    setStopState(true);
                }
            }
        });
        adapter.setData(displayList);
        adapter.setOnChildClickListener(R.id.del_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                // Deleting is refused while a reply is sending or typing. The item is removed from
                // contextList by matching the displayed object, then from the adapter list, and
                // the remaining history is saved.
                if (!adapter.isSending() && !adapter.isTyping()) {
                    contextList.remove(displayList.get(position));
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                    SPUtils.putChat(chatKey, GsonUtils.beanToJson(adapter.getData()));
                } else showToast("思考中，请稍后尝试");
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position) {
                // Each popup action checks the busy state again, because a new request can start
                // while the popup is open.
                if (!requesting && !adapter.isTyping()) {
                    new CopyClearPopup(requireContext())
                            .setAnimStyle(R.style.IOSAnimStyle)
                            .setOnClickListener(R.id.del_tv, (popup, v) -> {
                                if (!adapter.isSending() && !adapter.isTyping()) {
                                    contextList.remove(displayList.get(position));
                                    adapter.getData().remove(position);
                                    adapter.notifyDataSetChanged();
                                    SPUtils.putChat(chatKey, GsonUtils.beanToJson(adapter.getData()));
                                    popup.dismiss();
                                    showToast("删除成功");
                                } else showToast("思考中，请稍后尝试");
                            })
                            .setOnClickListener(R.id.copy_tv, (popup, v) -> {
                                if (!adapter.isSending() && !adapter.isTyping()) {
                                    StreamInfo record = adapter.getItem(position);
                                    ClipboardHelper.getInstance(getContext()).copy(record.getContent());
                                    popup.dismiss();
                                } else showToast("思考中，请稍后尝试");
                            })
                            .setOnClickListener(R.id.del_all_tv, (popup, v) -> {
                                // Clears both lists and saves the empty list, like clearChat, but
                                // does not reload the greeting.
                                if (!adapter.isSending() && !adapter.isTyping()) {
                                    adapter.getData().clear();
                                    contextList.clear();
                                    adapter.notifyDataSetChanged();
                                    SPUtils.putChat(chatKey, GsonUtils.beanToJson(adapter.getData()));
                                    popup.dismiss();
                                    showToast("清空成功");
                                } else showToast("思考中，请稍后尝试");
                            }).setGravity(Gravity.BOTTOM).showAsDropDown(itemView.findViewById(R.id.head_iv));
                } else showToast("思考中，请稍后尝试");
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps a short conversation next to the input box.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The scroll listener keeps atBottom current; the keyboard listener scrolls down and
        // focuses the input when the keyboard appears.
        scrollView.setOnScrollChangeListener(this::onScrollChanged);
        KeyboardVisibilityEvent.setEventListener(requireActivity(), this::onKeyboardChanged);
        loadChatHistory();
        adapter.setReAnswerListener(new ChatAdapter.ReAnswerClickListener() {
            @Override
            public void onReAnswerClick(View view, int position) {
                if (!adapter.isSending() && !adapter.isTyping()) {
                    StreamInfo quest = adapter.getItem(position);
                    // Walks back from the tapped item to the nearest item that is not an assistant
                    // message and resends its content. For items [user Q, assistant A], a tap on A
                    // at position 1 steps to position 0 and sends Q; at position 0 the loop stops
                    // whatever the role is.
                    while (quest.isAssistant() && position > 0) {
                        quest = adapter.getItem(--position);
                    }
                    sendQuestion(quest.getContent());
                } else showToast("思考中，请稍后尝试");
            }
        });
        adapter.setExportListener(new ChatAdapter.ExportClickListener() {
            @Override
            public void onExportClick(View view, int position) {
                if (!adapter.isSending() && !adapter.isTyping()) {
                    // Without MANAGE_EXTERNAL_STORAGE the permission flow opens and nothing is
                    // exported; the user must tap export again afterwards.
                    if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        ArrayList<String> messages = new ArrayList<>();
                        messages.add("存储权限用于保存生成的文案，请同意授予权限!");
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(getContext(), messages, permissions);
                        return;
                    }
                    String content = adapter.getItem(position).getContent();
                    // The message is written to a .txt named after the current time in the works
                    // folder, and that record is what the share dialog exports.
                    exportRecord = new RecordData();
                    exportRecord.setText(content);
                    exportRecord.setTxtFileName(DateUtils.getNowTimeString() + ".txt");
                    FileUtil.saveFile(CommonConfig.getWorksPath() + exportRecord.getTxtFileName(), exportRecord.getText(), true);
                    exportRecord.setTextLength(exportRecord.getText().length());
                    ShareDialog dialog = new ShareDialog(getContext());
                    dialog.setShareType(1);
                    dialog.setOnItemsClickListener(new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // Share item index 2 uses ExportToWX; every other index uses
                            // ExportToOther.
                            if (position == 2)
                                ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToWX, exportRecord);
                            else ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToOther, exportRecord);
                        }
                    });
                    dialog.show();
                } else showToast("思考中，请稍后尝试");
            }
        });
    }

    private void bindViews(View bindSource) {
        headLayout = bindSource.findViewById(R.id.head_ll);
        scrollView = bindSource.findViewById(R.id.nested_scrollview);
        recyclerView = bindSource.findViewById(R.id.recycler_view);
        exampleList = bindSource.findViewById(R.id.m_example_lv);
        inputEdit = bindSource.findViewById(R.id.home_bottom_edit);
        identifyView = bindSource.findViewById(R.id.home_bottom_identify);
        freeTimesTv = bindSource.findViewById(R.id.free_times_tv);
        stopView = bindSource.findViewById(R.id.stop_tv);
        resetView = bindSource.findViewById(R.id.reset_tv);
        sendView = bindSource.findViewById(R.id.m_send_iv);
        // Reset, stop, send and the camera button all go through dispatchClick, which branches on
        // the view id; example taps go to onExampleSelected.
        resetView.setOnClickListener(this::onResetClick);
        stopView.setOnClickListener(this::onStopClick);
        sendView.setOnClickListener(this::onSendClick);
        identifyView.setOnClickListener(this::onIdentifyClick);
        exampleList.setOnItemClickListener(this::onExampleItemClick);
    }

    private void onStopClick(View v) {
        dispatchClick(v);
    }

    private void onResetClick(View v) {
        dispatchClick(v);
    }

    private void onExampleItemClick(AdapterView<?> parent, View view, int position, long id) {
        onExampleSelected(position);
    }

    private void onIdentifyClick(View v) {
        dispatchClick(v);
    }

    private void onSendClick(View v) {
        dispatchClick(v);
    }

    public void onExampleSelected(int i) {
        fromExample = true;
        // Sets the fromExample flag and sends the chosen example through the same checks as typed
        // input.
        selectedExample = (String) exampleAdapter.getItem(i);
        sendQuestion(selectedExample);
    }

    /**
     * Runs on the main thread for "refresh" events. SCROLL_BOTTOM follows new content, userinfo
     * redraws the free count, camera_sysc restores the cropped text, and any other type is
     * ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData event) {
        String type = event.type;
        switch (type) {
            case "SCROLL_BOTTOM":
                onScrollBottom();
                break;
            case "userinfo":
                updateFreeTimes();
                break;
            case "camera_sysc":
                restoreCropText();
                break;
        }
    }

    public void onScrollBottom() {
        // Only scrolls when the user is near the bottom, so reading older messages is not
        // interrupted.
        if (atBottom) {
            scrollToBottom();
        }
    }

    private void sendQuestion(String text) {
        if (!Utils.isHasNet(requireContext())) {
            com.hjq.toast.ToastUtils.show("请检查网络");
            return;
        }
        // Busy means a click within 2000 ms of the previous one, an open request, or a reply still
        // typing.
        if (Utils.isFastDoubleClick(2000) || requesting || adapter.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        if (!UserDao.getInstance().isLogin()) {
            Utils.goLogin(requireActivity());
            return;
        }
        // When canCharge() is false and the coin balance is zero or less, the charge page opens
        // instead of sending.
        if (!ChargeManager.getInstance().canCharge() && CoinManager.getInstance().getCoin() <= 0) {
            showToast("使用此功能需要开通VIP会员!");
            Intent intent = new Intent(requireActivity(), ChargeActivity.class);
            startActivity(intent);
            return;
        }
        StreamInfo chatInfo = new StreamInfo("user");
        chatInfo.setContent(text);
        displayList.add(chatInfo);
        adapter.notifyItemInserted(displayList.size() - 1);
        if (loadingInfo == null) loadingInfo = new StreamInfo("load");
        displayList.add(loadingInfo);
        adapter.notifyItemInserted(displayList.size() - 1);
        scrollToBottom();
        // The limit applies to the serialized user item, not the raw text. When it is exceeded,
        // the two rows just added are removed. For example, size 5 becomes 3 after clearing
        // subList(3,5), and notifyItemRangeRemoved(3, 2) reports exactly those positions.
        if (GsonUtils.beanToJson(chatInfo).length() > 2000) {
            displayList.subList(displayList.size() - 2, displayList.size()).clear();
            adapter.notifyItemRangeRemoved(displayList.size(), 2);
            showToast("请精简提问内容后重试");
            return;
        }
        sendStreamRequest(chatInfo);
    }

    private void sendStreamRequest(StreamInfo inputChat) {
        if (adapter.getData() != null && adapter.getData().size() > maxRecordCount) {
            // Tip dialog: button position 1 resets the chat. The loading row is removed for either
            // choice, and nothing is sent.
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        resetChat();
                    }
                    adapter.getData().remove(loadingInfo);
                    adapter.notifyDataSetChanged();
                }
            });
            return;
        }
        // When contextList is empty, it is seeded oldest-first from the last min(20, size) items,
        // skipping sensitive ones. With 30 items, i counts from 20 to 1 and picks indexes 10 to
        // 29. That range includes the new user item and the placeholder.
        if (adapter.getData() != null && contextList.isEmpty()) {
            int size = adapter.getData().size();
            int mb = Math.min(maxContextSize, size);//最大保留的上下文
            for (int i = mb; i > 0; i--) {
                StreamInfo data = adapter.getItem(size - i);
                if (!data.isSensitiveWords()) {
                    contextList.add(data);
                }
            }
        }
        // The placeholder may have been picked up by seeding, so it is removed to keep it out of
        // the prompt.
        contextList.remove(loadingInfo);
        // The user item is appended unless it already equals the last entry, which is the case
        // right after seeding.
        if (!inputChat.equals(contextList.get(contextList.size() - 1))) {
            contextList.add(inputChat);
        }
        String content = buildPromptJson();
        adapter.reset();
        inputEdit.setText("");
        hideKeyboard(inputEdit);
        requesting = true;
        // The assistant item starts with null content. ResponseRunnable uses that null to
        // recognise the first chunk of the reply.
        StreamInfo chatInfo = new StreamInfo("assistant");
        ParamsInfos request = new ParamsInfos();
        request.content = content;
        request.isNewFormat = true;
        ChatApi2.getInstance().sendChatStream("1013", request, new ChatStreamCallback(this, chatInfo, inputChat));
    }

    /**
     * Collapses runs of the same role, drops the oldest entries until the JSON is under 2000
     * characters, and makes the count odd. Each drop recurses, so every step is applied again to
     * the shorter list. This mutates contextList itself as well as returning its JSON.
     */
    private String buildPromptJson() {
        // 相邻消息角色相同时，只保留这一段中的最后一条
        for (int i = 0; i < contextList.size(); i++) {
            if (i > 0 && contextList.get(i).getRole().equals(contextList.get(i - 1).getRole())) {
                int j = i + 1;
                while (j < contextList.size() && contextList.get(j).getRole().equals(contextList.get(i).getRole())) {
                    j++;
                }
                // Clearing indexes i-1 through j-2 keeps only the last message of the run, which
                // moves to index i-1. For roles [user, assistant, assistant, user] at i=2, j stays
                // 3 and subList(1,2) is cleared, leaving [user, assistant, user].
                contextList.subList(i - 1, j - 1).clear();
                // i is stepped back only when j is still below the list's new, shorter size.
                if (j < contextList.size())
                    i = i - 1; // 自增后从清除后的下一条继续检查
            }
        }
        String content = GsonUtils.beanToJson(contextList);
        // Each pass drops one oldest entry and rebuilds; an empty list stops the recursion.
        if (contextList.size() > 0 && content.length() >= 2000) {
            contextList.remove(0);
            content = buildPromptJson();
        }
        // An even count loses its first entry. For example, [assistant, user] becomes [user]. With
        // alternating roles ending in the new user message, an odd count also starts with a user
        // message.
        if (contextList.size() > 0 && contextList.size() % 2 == 0) {
            contextList.remove(0);
            content = buildPromptJson();
        }
        Logger.d("mChatInfosRequest.size() = " + contextList.size());
        return content;
    }

    private void restoreCropText() {
        // Stored text under "crop_txt" replaces the input only when it is non-empty.
        String cropTxt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropTxt)) {
            inputEdit.setText(cropTxt);
        }
    }

    // 检查是否在底部的方法
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int scrollViewHeight = v.getHeight();
        int scrollContentHeight = v.getChildAt(0).getHeight();
        // Pixel distance from the bottom, with a 200 px tolerance. For content 3000 and view 1000,
        // the bottom scrollY is 2000: at 1850 the diff is 150 and atBottom is true; at 1700 it is
        // 300 and false.
        int scrollYBottom = scrollContentHeight - scrollViewHeight;
        int diff = scrollYBottom - scrollY;
        if (diff <= 200) {
            atBottom = true;
        } else {
            atBottom = false;
        }
    }

    private class FocusRunnable implements Runnable {
        @Override
        public void run() {
            inputEdit.requestFocus();
        }
    }

    private void onKeyboardChanged(boolean visible) {
        if (visible) {
            scrollToBottom();
            // Focus is requested 100 ms later, after the keyboard layout change, while the scroll
            // keeps the newest message in view.
            postDelayed(new FocusRunnable(), 100);
        }
    }

    /**
     * Holds the assistant item and the user item for one request, so every outcome can update or
     * exclude exactly those two messages.
     */
    private class ChatStreamCallback implements ChatCallback {
        final AiChatFragment fragment;
        final StreamInfo chatInfo;
        final StreamInfo inputChat;

        ChatStreamCallback(AiChatFragment fragment, StreamInfo chatInfo, StreamInfo inputChat) {
            this.fragment = fragment;
            this.chatInfo = chatInfo;
            this.inputChat = inputChat;
        }

        @Override
        public void onMessage(EventSource eventSource, String confirmId, String eventId, String result) {
            Logger.d("onSuccess/////////////////");
            // The flag is cleared on the first payload. That lets onTypingFinished save history,
            // while sendQuestion still waits for typing to end. Parsing happens on the UI thread.
            requesting = false;
            fragment.runOnUiThread(new ResponseRunnable(this, result, eventSource));
        }

        @Override
        public void onFailure() {
            requesting = false;
            adapter.setSending(false);
            // The placeholder is removed on the UI thread; setStopState switches threads on its
            // own.
            runOnUiThread(() -> {
                adapter.getData().remove(loadingInfo);
                adapter.notifyDataSetChanged();
            });
            setStopState(true);
        }

        @Override
        public void onClosed() {
            // Only resets the flags; whatever the stream already produced stays on screen.
            requesting = false;
            adapter.setSending(false);
        }

        @Override
        public void onIllegal(String code, List<String> sensitiveWordList, String message) {
            Logger.d("illegalTexts = " + GsonUtils.beanToJson(sensitiveWordList));
            Logger.d("message = " + message);
            // An empty code is replaced by a generic server error message.
            if (StringUtil.isEmpty(code)) {
                message = "服务器错误，请稍后重试!";
            }
            // Both items are marked sensitive so later context seeding skips them, and they are
            // also taken out of the current context.
            chatInfo.setSensitiveWords(true);//标记当前会话为敏感词(已过滤不进上下文记录)
            inputChat.setSensitiveWords(true);//标记输入为敏感词(已过滤不进上下文记录)
            contextList.remove(inputChat);
            contextList.remove(chatInfo);
            // Only the first character goes straight into the last row, which replaces the
            // placeholder. appendText types the rest 50 ms later through the adapter's animation.
            chatInfo.setContent(message.substring(0, 1));
            adapter.getData().set(adapter.getItemCount() - 1, chatInfo);
            String finalMessage = message;
            postDelayed(() -> appendText(finalMessage), 50);
        }

        private void appendText(String result) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
            adapter.addMessage(result.substring(1), adapter.getItemCount() - 1);
        }
    }

    /**
     * Parses one stream payload on the UI thread. The stop button is shown first, because a reply
     * is now arriving.
     */
    private class ResponseRunnable implements Runnable {
        final ChatStreamCallback callback;
        final String result;
        final EventSource eventSource;

        ResponseRunnable(ChatStreamCallback callback, String result, EventSource eventSource) {
            this.callback = callback;
            this.result = result;
            this.eventSource = eventSource;
        }

        @Override
        public void run() {
            setStopState(false);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code2 = jsonObject.getString("code");
                // Code "406" is checked before bean parsing. It excludes both items from context,
                // cancels the stream, calls BanManager.punishUser, and shows the server message.
                if ("406".equals(code2)) {
                    callback.chatInfo.setSensitiveWords(true);
                    callback.inputChat.setSensitiveWords(true);
                    callback.fragment.contextList.remove(callback.inputChat);
                    callback.fragment.contextList.remove(callback.chatInfo);
                    eventSource.cancel();
                    BanManager.getInstance().punishUser(callback.fragment.requireActivity(), UserDao.getInstance().userId);
                    callback.fragment.handleStreamMessage(jsonObject, callback.chatInfo);
                    return;
                }
                StreamChatInfo ret = GsonUtils.jsonToBean(result, StreamChatInfo.class);
                if (ret != null && ret.code == 200) {
                    // Null content means this is the first chunk. An empty first chunk is skipped.
                    // Otherwise the balance is refreshed once per reply, the first character fills
                    // the placeholder's slot, the assistant item joins the context, and the rest
                    // is typed after 50 ms.
                    if (callback.chatInfo.getContent() == null) {
                        //等于空时需要设置为Assistant
                        if (ret.getChatInfo().isEmpty()) {
                            return;
                        }
                        //更新次数
                        new ConsumeRepository(callback.fragment.requireActivity()).refreshBalance(1);
                        callback.chatInfo.setContent(ret.getChatInfo().substring(0, 1));
                        callback.fragment.adapter.getData().set(callback.fragment.adapter.getItemCount() - 1, callback.chatInfo);
                        callback.fragment.contextList.add(callback.chatInfo);
                        callback.fragment.postDelayed(() -> appendChatText(ret), 50);
                    } else {
                        // Later chunks are appended whole to the last row, with the same 50 ms
                        // delay.
                        callback.fragment.postDelayed(() -> appendChatInfo(ret), 50);
                    }
                } else if (ret.code == 400) {
                    callback.chatInfo.setSensitiveWords(true);//标记当前会话为敏感词(已过滤不进上下文记录)
                    callback.inputChat.setSensitiveWords(true);//标记输入为敏感词(已过滤不进上下文记录)
                    callback.fragment.contextList.remove(callback.inputChat);
                    callback.fragment.contextList.remove(callback.chatInfo);
                    eventSource.cancel();
                    if (StringUtil.isEmpty(ret.message)) {
                        ret.message = "服务器错误，请修改后重试!";
                    }
                    MessageResultBean bean = GsonUtils.jsonToBean(ret.message, MessageResultBean.class);
                    if (bean != null && !StringUtil.isEmpty(bean.getResult())) {
                        ret.message = bean.getResult();
                    }
                    callback.chatInfo.setContent(ret.message.substring(0, 1));
                    callback.fragment.adapter.getData().set(callback.fragment.adapter.getItemCount() - 1, callback.chatInfo);
                    callback.fragment.postDelayed(() -> appendUpdate(ret), 50);
                } else if ("用户id不存在".equals(ret.message)) {
                    eventSource.cancel();
                    Utils.goLogin(callback.fragment.requireActivity());
                } else {
                    // Any other code shows the message as a toast and removes the placeholder.
                    callback.fragment.showToast(ret.message);
                    callback.fragment.adapter.getData().remove(callback.fragment.loadingInfo);
                    callback.fragment.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Logger.d(e.getMessage());
                //发生异常,关闭事件生成器
                eventSource.cancel();
                StreamChatErrInfo errInfo = GsonUtils.jsonToBean(result, StreamChatErrInfo.class);
                // For code 200, the first result is shown as one complete assistant row with no
                // typing animation, falling back to the message. Both items are kept out of
                // context.
                if (errInfo != null && errInfo.getCode() == 200) {
                    try {
                        callback.chatInfo.setContent(errInfo.getData().getResults().get(0));
                    } catch (Exception ex) {
                        callback.chatInfo.setContent(errInfo.getMessage());
                    }
                    callback.chatInfo.setSensitiveWords(true);//标记当前会话为敏感词(已过滤不进上下文记录)
                    callback.inputChat.setSensitiveWords(true);//标记输入为敏感词(已过滤不进上下文记录)
                    callback.fragment.contextList.remove(callback.inputChat);
                    callback.fragment.contextList.remove(callback.chatInfo);
                    callback.fragment.adapter.getData().remove(callback.fragment.loadingInfo);
                    callback.fragment.adapter.getData().add(callback.chatInfo);
                    callback.fragment.adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Skips the first character, which run() already placed in the row.
         */
        private void appendUpdate(StreamChatInfo info) {
            callback.fragment.adapter.notifyItemChanged(callback.fragment.adapter.getItemCount() - 1);
            callback.fragment.adapter.addMessage(info.message.substring(1), callback.fragment.adapter.getItemCount() - 1);
        }

        private void appendChatInfo(StreamChatInfo result) {
            // Appends a whole chunk to the row the first chunk created.
            callback.fragment.adapter.addMessage(result.getChatInfo(), callback.fragment.adapter.getItemCount() - 1);
        }

        private void appendChatText(StreamChatInfo result) {
            callback.fragment.adapter.notifyItemChanged(callback.fragment.adapter.getItemCount() - 1);
            callback.fragment.adapter.addMessage(result.getChatInfo().substring(1), callback.fragment.adapter.getItemCount() - 1);
        }
    }

    /**
     * Missing "message" throws JSONException, which ResponseRunnable.run catches. The first
     * character is set directly and the rest is typed after 50 ms.
     */
    final void handleStreamMessage(JSONObject jsonObject, StreamInfo chatInfo) throws JSONException {
        adapter.clear();
        String message = jsonObject.getString("message");
        chatInfo.setContent(message.substring(0, 1));
        adapter.getData().set(adapter.getItemCount() - 1, chatInfo);
        postDelayed(() -> appendReply(message), 50);
    }

    private void appendReply(String message) {
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        adapter.addMessage(message.substring(1), adapter.getItemCount() - 1);
    }

    /**
     * true hides the stop button and false shows it. It always runs on the UI thread because
     * stream callbacks call it.
     */
    final void setStopState(boolean add) {
        runOnUiThread(() -> setStopVisible(add));
    }

    private void dispatchClick(View v) {
        int id = v.getId();
        if (id == R.id.reset_tv) {
            // Reset is refused while busy and needs confirmation in a dialog; stop is always
            // allowed.
            if (requesting || adapter.isTyping()) {
                showToast("思考中，请稍后尝试");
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
        } else if (id == R.id.stop_tv) {
            stopAndCleanup();
        } else if (id == R.id.m_send_iv) {
            fromExample = false;
            // Typed text is trimmed, so whitespace-only input counts as empty.
            inputText = inputEdit.getText().toString().trim();
            if (StringUtil.isEmpty(inputText)) {
                showToast("请输入内容");
                return;
            }
            sendQuestion(inputText);
        } else if (id == R.id.home_bottom_identify) {
            // The camera opens only when the input is enabled, the user is logged in, the camera
            // permission is granted and checkTokenStatus() passes.
            if (!inputEdit.isEnabled()) {
                showToast("请等待当前对话完成...");
                return;
            }
            if (!UserDao.getInstance(getContext()).isLogin()) {
                Utils.goLogin(getActivity());
            } else {
                if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.CAMERA)) {
                    ArrayList<String> messages = new ArrayList<>();
                    messages.add("相机权限用于拍照模块打开相机进行拍照");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    Utils.goPermission(requireActivity(), messages, permissions);
                } else if (Utils.checkTokenStatus())
                    startActivity(new Intent(getContext(), CameraActivity2.class));
            }
        }
    }

    public void stopAndCleanup() {
        // History is saved first, with the placeholder removed, so storage holds what was on
        // screen when the user stopped. Then the stream is cancelled and the adapter returns to
        // idle with the stop button hidden.
        adapter.remove(loadingInfo);
        SPUtils.putChat(chatKey, GsonUtils.beanToJson(adapter.getData()));
        // 移除事件监听
        removeEventListener();
        // 清理其他资源
        adapter.clear();
        // 取消网络请求
        Logger.d("removeEventListener");
        ChatApi2.getInstance().cancelStream();
        adapter.reset();
        adapter.setSending(false);
        setStopState(true);
    }

    private void setStopVisible(boolean add) {
        if (!add) {
            stopView.setVisibility(View.VISIBLE);
        } else {
            stopView.setVisibility(View.GONE);
        }
    }

    private void loadChatHistory() {
        // TITLE sets chatKey. A non-empty TEXT hides the header and, when nothing is stored,
        // becomes an assistant greeting that is shown but not saved.
        Bundle arguments = getArguments();
        if (arguments != null) {
            chatKey = arguments.getString("TITLE");
            String text = arguments.getString("TEXT");
            if (!StringUtil.isEmpty(text)) {
                hideHead();
                String chat = (String) SPUtils.getChat(chatKey, "[]");
                if ("[]".equals(chat)) {
                    StreamInfo chatInfo = new StreamInfo("assistant");
                    chatInfo.setContent(text);
                    addMessage(chatInfo);
                }
            }
        }
        // Without a TITLE, history is stored under "chat".
        if (StringUtil.isEmpty(chatKey)) chatKey = "chat";
        String chat = (String) SPUtils.getChat(chatKey, "[]");
        if (!"[]".equals(chat)) {
            // Stored history with no user message is cleared and loaded again as an empty chat,
            // which shows the greeting and updates the free count and the reset button. The test
            // is a plain text match on the serialized form.
            if (!chat.contains("\"role\":\"user\"")) {
                SPUtils.putChat(chatKey, "[]");
                loadChatHistory();
                return;
            }
            // Stored JSON is appended to displayList. The scroll waits 200 ms so the restored rows
            // are laid out first.
            displayList.addAll(GsonUtils.jsonToList(chat, StreamInfo.class));
            adapter.notifyDataSetChanged();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            }, 200);
        }
        updateFreeTimes();
        refreshResetButton();
    }

    private void hideHead() {
        if (headLayout != null) headLayout.setVisibility(View.GONE);
    }

    void scrollToBottom() {
        // The scroll is posted so it runs after pending layout; it is skipped before the views are
        // bound.
        if (recyclerView == null) return;
        recyclerView.post(this::scrollToLastItem);
    }

    private void clearChat() {
        // Empties both lists and saves the now-empty adapter list as the history.
        adapter.getData().clear();
        contextList.clear();
        adapter.notifyDataSetChanged();
        SPUtils.putChat(chatKey, GsonUtils.beanToJson(adapter.getData()));
    }

    public void resetChat() {
        // After clearing, loadChatHistory finds nothing stored, so the TEXT greeting appears
        // again.
        clearChat();
        loadChatHistory();
        refreshResetButton();
        setStopState(true);
    }

    private void refreshResetButton() {
        runOnUiThread(this::updateResetButton);
    }

    private void updateResetButton() {
        // Shown only when there are more than two rows, for example greeting, question and answer.
        // INVISIBLE keeps its layout space.
        if (displayList.size() > 2) {
            resetView.setVisibility(View.VISIBLE);
        } else {
            resetView.setVisibility(View.INVISIBLE);
        }
    }

    private void scrollToLastItem() {
        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int lastItemPosition = adapter.getItemCount() - 1;
        // The list sits inside a NestedScrollView, so the list scroll is followed by a scroll of
        // the outer view.
        if (lastVisibleItemPosition != lastItemPosition) {
            recyclerView.scrollToPosition(lastItemPosition);
        }
        scrollView.fullScroll(130);
    }

    private void updateFreeTimes() {
        // When canCharge() is false, the label shows the current coin balance; otherwise it is
        // hidden.
        if (!ChargeManager.getInstance().canCharge()) {
            freeTimesTv.setText("免费次数" + CoinManager.getInstance().getCoin());
            freeTimesTv.setVisibility(View.VISIBLE);
        } else {
            freeTimesTv.setVisibility(View.GONE);
        }
    }

    private void addMessage(StreamInfo record) {
        // Does nothing before initListener creates the adapter.
        if (adapter != null) {
            adapter.addItem(record);
            adapter.notifyItemInserted(adapter.getItemCount());
        }
    }
}
