/*
 * Hosts a tool's chat screen: it restores saved history for the tool title, sends questions,
 * streams replies into ChatAdapter and saves the adapter data back through SPUtils. A send runs
 * through sendMessage, which appends the question and loading rows, then requestReply, which
 * builds the context JSON from contextList and starts the stream with a ChatReplyCallback. That
 * callback and its ChatReplyRunnable write back into chatAdapter, contextList, loadingInfo and
 * isReplying, which are package-visible for them. isReplying and chatAdapter.isTyping() together
 * block new sends, resets and long-press menus while a reply is in progress.
 */
package com.mg.aibkzj.fragment;

import com.mg.aibkzj.utils.Logger;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mg.app.network.ChatApi2;
import com.mg.aiassistant.ActivityCallback;
import com.mg.aiassistant.ImmersionHost;
import com.mg.aiassistant.ChatAdapterListener;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.FavoriteRecordsActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.app.adapter.ChatAdapter;
import com.mg.app.adapter.SendBottomAdapter;
import com.mg.app.adapter.BaseRecyclerAdapter;
import com.mg.aiassistant.BaseFragment;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.CommonTipsDialog;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.ShareDialog;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.ChatCallback;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.ExportManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.ChargeManager;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.network.bean.SendBottomBean;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.popup.PopupHolder;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.SlideRecyclerView;
import com.mg.baseutils.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolsChatFragment extends BaseFragment implements ActivityCallback, ImmersionHost, ChatAdapterListener {


    /**
     * Single "load" row object, created on first need and reused, so rows can be removed by
     * identity with remove(loadingInfo) or indexOf.
     */
    StreamInfo loadingInfo;

    /**
     * Handed to chatAdapter.setData; sendMessage and loadChatHistory append rows here.
     */
    List<StreamInfo> messages = new ArrayList<>();
    /**
     * Conversation sent as context with each request; requestReply seeds it from the last 20
     * adapter rows only when it is empty, and deletions and rejected exchanges remove items from
     * it.
     */
    List<StreamInfo> contextList = new ArrayList<>();

    @BindView(R.id.recycler_view)
    SlideRecyclerView mRecyclerView;

    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.send_bottom_recycler)
    RecyclerView sendBottomRecycler;

    @BindView(R.id.free_times_tv)
    TextView mFreeTimesTv;

    @BindView(R.id.m_input_et)
    EditText mInputEt;

    @BindView(R.id.stop_tv)
    TextView mStopTv;

    @BindView(R.id.m_send_iv)
    ImageView mSendIv;


    private final int pageSize = 20;
    private SendBottomAdapter sendBottomAdapter;
    private String chatTitle;
    ChatAdapter chatAdapter;
    RecordData recordData;
    String inputText;
    //是否正在回复中
    volatile boolean isReplying = false;
    /**
     * Set by onNestedScrollChanged; onScrollBottom scrolls only while this is true.
     */
    private boolean autoScroll = true;

    /**
     * requestReply refuses to send once the adapter holds more than this many rows.
     */
    private final int maxRecords = 500; // 最大记录数

    /**
     * The TITLE and TEXT arguments are read back by loadChatHistory, and TITLE also keys the saved
     * history in SPUtils.
     */
    public static ToolsChatFragment newInstance(String title, TextBean textBean) {
        Bundle bundle = new Bundle();
        ToolsChatFragment fragment = new ToolsChatFragment();
        bundle.putString("TITLE", title);
        bundle.putParcelable("TEXT", textBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        // The view is inflated in onCreateView instead, so this hook and the empty ones below do
        // nothing.
        return 0;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initViews, which uses the bound views; the RxBus
        // registration is undone in onDestroy.
        View root = inflater.inflate(R.layout.fragment_tools_chat, null);
        ButterKnife.bind(this, root);
        com.hwangjr.rxbus.RxBus.get().register(this);
        initViews();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        chatAdapter.clear();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    @com.hwangjr.rxbus.annotation.Subscribe(thread = com.hwangjr.rxbus.thread.EventThread.MAIN_THREAD, tags = {
            @com.hwangjr.rxbus.annotation.Tag("refresh")
    })
    public void onRefresh(EventData event) {
        // Events on the refresh tag are dispatched by type; other types are ignored.
        String refreshTag = event.type;
        if ("SCROLL_BOTTOM".equals(refreshTag)) {
            onScrollBottom();
        } else if ("camera_sysc".equals(refreshTag)) {
            restoreCroppedText();
        } else if ("userinfo".equals(refreshTag)) {
            refreshFreeTimes();
        }
    }


    @OnClick({R.id.stop_tv, R.id.m_send_iv, R.id.photo_fetch_iv, R.id.reset_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stop_tv:
                stopGeneration();
                break;
            case R.id.m_send_iv:
                // Sends are rejected while a reply is streaming or the adapter is still typing one
                // out.
                if (isReplying || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                inputText = mInputEt.getText().toString().trim();
                // With empty input the button toggles the bottom panel by its tag: a cancel tag
                // hides the panel and returns to add, while an add tag hides the keyboard, then
                // the panel opens and the tag becomes cancel. The int cast relies on the tag
                // initViews sets.
                if (StringUtil.isEmpty(inputText)) {
                    if ((int) mSendIv.getTag() == R.mipmap.icon_cancel) {
                        sendBottomRecycler.setVisibility(View.GONE);
                        mSendIv.setImageResource(R.mipmap.icon_add);
                        mSendIv.setTag(R.mipmap.icon_add);
                        return;
                    }
                    if ((int) mSendIv.getTag() == R.mipmap.icon_add) {
                        hideKeyboard(mInputEt);
                    }
                    sendBottomRecycler.setVisibility(View.VISIBLE);
                    mSendIv.setImageResource(R.mipmap.icon_cancel);
                    mSendIv.setTag(R.mipmap.icon_cancel);
                } else {
                    sendBottomRecycler.setVisibility(View.GONE);
                    sendMessage(inputText);
                }
                break;
            case R.id.photo_fetch_iv:
                AppDialogs.showSelectImageDialog(requireActivity());
                break;
            case R.id.reset_tv:
                if (isReplying || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                confirmReset();
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        sendBottomAdapter = new SendBottomAdapter();
        sendBottomAdapter.setOnItemClickListener(sendBottomListener);
        // Four-column grid for the items built by createSendBottomItems.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        sendBottomRecycler.setLayoutManager(layoutManager);
        sendBottomRecycler.setAdapter(sendBottomAdapter);

        chatAdapter = new ChatAdapter(requireContext());
        chatAdapter.setChatListener(new ChatCallback() {
            @Override
            public void onTypingFinished() {
                // History is saved only once the stream has ended; showStopButton(true) then hides
                // the stop button unless the adapter is still sending.
                if (!isReplying) {
                    SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
                }
                if (!chatAdapter.isSending()) {
                    showStopButton(true);
                }
            }
        });
        chatAdapter.setData(messages);
        chatAdapter.setOnChildClickListener(R.id.del_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                //删除指定一条
                StreamInfo streamInfo = messages.get(position);
                // The row is dropped from contextList as well so it is no longer sent as context,
                // and the remaining list is saved immediately.
                contextList.remove(streamInfo);
                chatAdapter.getData().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
            }
        });
        chatAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView recyclerView, View childView, int position) {
                // The copy, delete and clear popup opens only when no reply is in progress; both
                // paths return false.
                if (isReplying || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return false;
                }
                new PopupHolder.CopyClearPopup(requireContext())
                        .setAnimStyle(R.style.IOSAnimStyle)
                        .setOnViewClick(R.id.del_tv, (items, view1) -> {
                            //删除指定一条
                            StreamInfo streamInfo = messages.get(position);
                            contextList.remove(streamInfo);
                            chatAdapter.getData().remove(position);
                            chatAdapter.notifyDataSetChanged();
                            SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
                            items.dismiss();
                            showToast("删除成功");
                        }).setOnViewClick(R.id.copy_tv, (items, view1) -> {
                            StreamInfo streamInfo = chatAdapter.getItem(position);
                            ClipboardHelper.getInstance(requireActivity()).copy(streamInfo.getContent());
                            items.dismiss();
                        }).setOnViewClick(R.id.del_all_tv, (items, view1) -> {
                            //清空全部记录
                            clearChat();
                            items.dismiss();
                            showToast("清空成功");
                        }).setGravity(Gravity.BOTTOM)
                        .showAt(childView.findViewById(R.id.head_iv));
                return false;
            }
        });
        chatAdapter.setReAnswerListener(new ChatAdapter.ReAnswerClickListener() {
            @Override
            public void onReAnswerClick(View nextView, int position) {
                StreamInfo streamInfo = chatAdapter.getItem(position);
                // Walks back from the pressed row to the nearest non-assistant row and resends its
                // text; for rows user, assistant, pressing index 1 resends index 0. Index 0 ends
                // the walk even if it is an assistant row.
                while (streamInfo.isAssistant() && position > 0) {
                    streamInfo = chatAdapter.getItem(--position);
                }
                //重新发送请求
                sendMessage(streamInfo.getContent());
            }
        });
        chatAdapter.setExportListener(new ChatAdapter.ExportClickListener() {
            @Override
            public void onExportClick(View nextView, int position) {
                // Without MANAGE_EXTERNAL_STORAGE the permission flow starts and nothing is
                // exported.
                if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> statements = new ArrayList<>();
                    statements.add("存储权限用于获取SD卡中的文件,视频等!");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(getActivity(), statements, permissions);
                } else {
                    String chatContent = chatAdapter.getItem(position).getContent();
                    recordData = new RecordData();
                    recordData.setText(chatContent);
                    // The row's text is written to a .txt named by the current time under the
                    // works path before sharing.
                    recordData.setTxtFileName(DateUtils.getCurrentTime() + ".txt");
                    FileUtil.saveFile(CommonConfig.getWorksPath() + recordData.getTxtFileName(), recordData.getText(), true);
                    recordData.setTextLength(recordData.getText().length());

                    ShareDialog dialog = new ShareDialog(getContext());
                    dialog.setShareType(1);
                    dialog.setOnItemsClickListener((ItemClickListener) position1 -> {
                        // Share item 2 uses ExportToWX; every other item uses ExportToOther.
                        if (position1 == 2) {
                            ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToWX, recordData);
                        } else {
                            ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToOther, recordData);
                        }
                    });
                    dialog.show();
                }

            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps the newest rows at the bottom.
        layoutManager2.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager2);
        mRecyclerView.setAdapter(chatAdapter);
        // Scroll changes feed onNestedScrollChanged, which decides whether new chunks auto-scroll.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        mSendIv.setImageResource(R.mipmap.icon_add);
        // The tag mirrors the icon for onViewClicked, which reads it as an int.
        mSendIv.setTag(R.mipmap.icon_add);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing swaps only the image; the tag keeps its value until the text is emptied.
                if (s.length() > 0) {
                    mSendIv.setImageResource(R.mipmap.icon_send_chat);
                } else {
                    mSendIv.setImageResource(R.mipmap.icon_add);
                    mSendIv.setTag(R.mipmap.icon_add);
                }
            }
        });
        KeyboardVisibilityEvent.setEventListener(requireActivity(), this::onKeyboardVisibilityChanged);
        // History loads last, once the adapter and bottom panel exist.
        loadChatHistory();
    }

    OnItemClickListener sendBottomListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Positions follow the order of createSendBottomItems.
            switch (position) {
                case 0:
                    AppDialogs.showSelectImageDialog(requireActivity());
                    break;
                case 1:
                    startActivity(new Intent(requireContext(), FavoriteRecordsActivity.class));
                    break;
            }
        }
    };


    private void sendMessage(String content) {
        // Checks run in order: a second tap within 2000 ms, an active reply, no login, then
        // canCharge() false with zero or fewer coins; each ends the send early.
        if (Utils.isFastDoubleClick(2000)) {
            showToast("思考中，请稍后尝试");
            return;
        }
        if (isReplying || chatAdapter.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        if (!UserDao.getInstance(getContext()).isLogin()) {
            Utils.goLogin(requireActivity());
            return;
        }
        if (!ChargeManager.getInstance().canCharge() && CoinManager.getInstance().getCoin() <= 0) {
            showToastRes(R.string.trial_procedure);
            startActivity(new Intent(requireActivity(), ChargeActivity.class));
            return;
        }
        StreamInfo userInfo = new StreamInfo("user");
        userInfo.setContent(content);
        // The limit applies to the item's JSON, not the raw text, so role and field names count
        // toward the 2000 characters.
        if (GsonUtils.beanToJson(userInfo).length() > 2000) {
            showToast("请精简提问内容后重试");
            return;
        }
        messages.add(userInfo);
        chatAdapter.notifyItemInserted(messages.size() - 1);
        if (loadingInfo == null) {
            loadingInfo = new StreamInfo("load");
        }
        // The loading row follows the question; responses later replace or remove the last row.
        messages.add(loadingInfo);
        chatAdapter.notifyItemInserted(messages.size() - 1);
        scrollToBottom();
        requestReply(userInfo);
    }

    public void confirmReset() {
        if (isReplying || chatAdapter.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        AppDialogs.showTwoButtonDialog(requireContext(), "温馨提示", "是否要进行重置？", "重置", "取消", new CommonTipsDialog.DialogListener() {
            @Override
            public void onConfirm() {
                // After clearing, loadChatHistory reads back the saved empty list, so the tool's
                // opening reply can be staged again and the bottom panel is rebuilt.
                clearChat();
                loadChatHistory();
                showStopButton(true);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void requestReply(StreamInfo userInfo) {
        if (chatAdapter.getData() != null && chatAdapter.getData().size() > maxRecords) {
            // Past 500 rows nothing is sent: the tip offers a reset through index 1, and either
            // choice removes the loading row while the question row stays.
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", index -> {
                if (index == 1) {
                    confirmReset();
                }
                chatAdapter.getData().remove(loadingInfo);
                chatAdapter.notifyDataSetChanged();
            });
            return;
        }
        if (chatAdapter.getData() != null && contextList.isEmpty()) {
            int msgSize = chatAdapter.getData().size();
            // The seed takes the newest 20 rows, including the question and loading rows just
            // added; with 25 rows, i from 20 to 1 picks indices 5 through 24.
            if (msgSize > 20) {
                for (int i = 20; i > 0; i--) {
                    contextList.add(chatAdapter.getItem(msgSize - i));
                }
            } else {
                contextList.addAll(chatAdapter.getData());
            }
        }

        // The loading row is never context, and the question is appended only if the seed did not
        // already end with it.
        contextList.remove(loadingInfo);
        if (!userInfo.equals(contextList.get(contextList.size() - 1))) {
            contextList.add(userInfo);
        }
        String content = buildContextJson();
        // Adapter state is reset and isReplying set before the stream starts, so the send guards
        // hold until the callback clears the flag.
        chatAdapter.reset();
        mInputEt.setText("");
        hideKeyboard(mInputEt);
        isReplying = true;
        StreamInfo placeholderInfo = new StreamInfo("assistant");
        StreamInfo replyInfo = new StreamInfo("assistant");
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = content;
        paramsInfos.isNewFormat = true;
        // The callback stores its arguments in declared order, so placeholderInfo here becomes its
        // userInfo, which receives the reply text, and userInfo becomes its placeholderInfo.
        ChatApi2.getInstance().sendChatStream("1013", paramsInfos, new ChatReplyCallback(this, placeholderInfo, userInfo, replyInfo));
    }

    private void clearChat() {
        // Saving after clearing stores an empty list under the title.
        chatAdapter.getData().clear();
        contextList.clear();
        chatAdapter.notifyDataSetChanged();
        SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
    }

    private void onKeyboardVisibilityChanged(boolean isOPen) {
        // Opening the keyboard hides the panel, scrolls down and refocuses the input after 100 ms;
        // closing it with empty input restores the add icon and tag.
        if (isOPen) {
            mSendIv.setImageResource(R.mipmap.icon_send_chat);
            sendBottomRecycler.setVisibility(View.GONE);
            scrollToBottom();
            postDelayed(mInputEt::requestFocus, 100);
        } else {
            if (mInputEt.getText().length() <= 0) {
                mSendIv.setImageResource(R.mipmap.icon_add);
                mSendIv.setTag(R.mipmap.icon_add);
            }
        }
    }


    /**
     * Distance to the bottom is content height minus viewport height minus scrollY; with content
     * 3000, viewport 1000 and scrollY 1950 it is 50, within the 100 px margin, so autoScroll turns
     * on.
     */
    private void onNestedScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 判断 NestedScrollView 是否已经滚动到底部
        if (v.getChildAt(0).getHeight() - v.getHeight() - scrollY <= 100) {
            // 用户已经滚到底部
            autoScroll = true;
        } else {
            // 用户未滚到底部
            autoScroll = false;
        }
    }

    /**
     * Called for SCROLL_BOTTOM events; it does nothing while the user has scrolled up.
     */
    public void onScrollBottom() {
        if (autoScroll) {
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        // The view is null before binding; posting runs the scroll on a later pass of the message
        // queue.
        if (mRecyclerView == null) return;
        mRecyclerView.post(this::scrollRecyclerToEnd);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadChatHistory() {
        Bundle bundle = getArguments();
        String chatData = null;
        if (bundle != null) {
            chatTitle = bundle.getString("TITLE");
            TextBean textBean = bundle.getParcelable("TEXT");
            // History is read with "[]" as default, so a missing entry behaves like an empty list.
            chatData = (String) SPUtils.getChat(chatTitle, "[]");
            // The tool's opening reply is staged only when the saved history holds no user message.
            // The optional first question and a loading row appear, then after 650 ms the loading
            // row is replaced by firstContent.
            if (!StringUtil.isEmpty(textBean.firstContent) && !chatData.contains("\"role\":\"user\"")) {
                if (!StringUtil.isEmpty(textBean.firstAsk)) {
                    StreamInfo userInfo = new StreamInfo("user");
                    userInfo.setContent(textBean.firstAsk);
                    messages.add(userInfo);
                }
                if (loadingInfo == null) {
                    loadingInfo = new StreamInfo("load");
                }
                messages.add(loadingInfo);
                chatAdapter.notifyDataSetChanged();
                postDelayed(() -> {
                    StreamInfo userInfo1 = new StreamInfo("assistant");
                    userInfo1.setContent(textBean.firstContent);
                    showAssistantReply(userInfo1);
                }, 650);
            }
        }
        // Without a title, later saves use "chat" as the history key.
        if (StringUtil.isEmpty(chatTitle)) {
            chatTitle = "chat";
        }
        if (!"[]".equals(chatData)) {
            // Saved history with no user message is discarded and reset to "[]".
            if (!chatData.contains("\"role\":\"user\"")) {
                SPUtils.putChat(chatTitle, "[]");
            } else {
                // Saved rows are appended after anything staged above and scrolled to the bottom
                // 200 ms later.
                messages.addAll(GsonUtils.jsonToList(chatData, StreamInfo.class));
                chatAdapter.notifyDataSetChanged();
                postDelayed(this::scrollToBottom, 200);
            }
        }
        // The bottom panel and free-count label are refreshed on every load, including after a
        // reset.
        sendBottomAdapter.setList(createSendBottomItems());
        refreshFreeTimes();
    }

    public List<SendBottomBean> createSendBottomItems() {
        List<SendBottomBean> list = new ArrayList<>();
        // Icons and titles pair by index, and their order fixes the positions sendBottomListener
        // handles.
        int[] iconImage = new int[]{R.mipmap.icon_identify, R.mipmap.icon_collect_chat};
        String[] name = new String[]{"图片识别", "收藏记录"};
        for (int i = 0; i < iconImage.length; i++) {
            SendBottomBean bean = new SendBottomBean();
            bean.setSendBottomPic(iconImage[i]);
            bean.setSendBottomTitle(name[i]);
            list.add(bean);
        }
        return list;
    }

    private void scrollRecyclerToEnd() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        //确保滚动到底部
        int lastPos = layoutManager.findLastVisibleItemPosition();
        int newPos = chatAdapter.getItemCount() - 1;
        // With an empty adapter newPos is -1 and findLastVisibleItemPosition also returns -1, so
        // no list scroll is issued; the outer NestedScrollView is then pushed to its bottom in a
        // separate post.
        if (lastPos != newPos) mRecyclerView.scrollToPosition(newPos);
        mNestedScrollView.post(this::scrollNestedToBottom);
    }

    private void scrollNestedToBottom() {
        mNestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * The flag is inverted for the stop button: true hides it and false shows it; the change goes
     * through runOnUi so callers off the UI thread can use it.
     */
    final void showStopButton(boolean isReplying) {
        runOnUi(() -> updateStopVisibility(isReplying));
    }

    private void updateStopVisibility(boolean isReplying) {
        if (!isReplying) {
            mStopTv.setVisibility(View.VISIBLE);
        } else {
            mStopTv.setVisibility(View.GONE);
        }
    }

    // 停止正在生成的回答
    public void stopGeneration() {
        // The history is saved first; pending delayed appends are dropped, the stream is cancelled
        // and the stop button hidden.
        SPUtils.putChat(chatTitle, GsonUtils.beanToJson(chatAdapter.getData()));
        removeAllCallbacks();
        chatAdapter.clear();
        Logger.info("removeEventListener");
        ChatApi2.getInstance().cancelStream();
        chatAdapter.reset();
        showStopButton(true);
    }

    private void appendChunkText(String text) {
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        // Same split as ChatReplyCallback: the row already holds the first character and the rest
        // is appended.
        chatAdapter.addMessage(text.substring(1), chatAdapter.getItemCount() - 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showAssistantReply(StreamInfo replyInfo) {
        // Used for the tool's opening reply: the loading row is removed if one exists and the
        // reply added at the end.
        if (chatAdapter != null) {
            if (loadingInfo != null) {
                chatAdapter.remove(loadingInfo);
            }
            chatAdapter.addItem(replyInfo);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a blocked request's message by clearing adapter output, putting its first character in
     * the last row and appending the rest 50 ms later; a missing message field throws
     * JSONException to the caller.
     */
    final void handleBlockedReply(JSONObject result, StreamInfo userInfo) throws JSONException {
        chatAdapter.clear();
        String message = result.getString("message");
        userInfo.setContent(message.substring(0, 1));
        chatAdapter.getData().set(chatAdapter.getItemCount() - 1, userInfo);
        postDelayed(() -> appendChunkText(message), 50);
    }


    private String buildContextJson() {
        // Trims contextList in place: while the JSON is 2000 characters or longer the oldest item
        // is dropped and the JSON rebuilt.
        String json = GsonUtils.beanToJson(contextList);
        if (contextList.size() > 0 && json.length() >= 2000) {
            // 过长时去掉最早的一条再重算
            contextList.remove(0);
            return buildContextJson();
        }
        // The removal happens after json was built, so the returned JSON still contains that item
        // and only later requests see the shorter list; with four items in 1500 characters of
        // JSON, all four are sent and three remain.
        if (contextList.size() > 0 && contextList.size() % 2 == 0) {
            // 条数为偶数时去掉最早的一条
            contextList.remove(0);
        }
        return json;
    }

    private void restoreCroppedText() {
        // Reads the crop_txt value from SPUtils and, when non-empty, puts it into the input; the
        // cursor then moves to the end of whatever text is there.
        String text = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(text)) {
            mInputEt.setText(text);
        }
        int length = mInputEt.getText().toString().length();
        if (length < 0) length = 0;
        mInputEt.setSelection(length);
    }

    private void refreshFreeTimes() {
        // The free-use count is shown only when ChargeManager.canCharge() is false.
        if (!ChargeManager.getInstance().canCharge()) {
            mFreeTimesTv.setText("免费次数" + CoinManager.getInstance().getCoin());
            mFreeTimesTv.setVisibility(View.VISIBLE);
        } else {
            mFreeTimesTv.setVisibility(View.GONE);
        }
    }


}
