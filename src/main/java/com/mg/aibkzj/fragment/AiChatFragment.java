/*
 * Runs a streaming chat screen: questions and replies live in chatList, which backs ChatAdapter,
 * and each send goes through sendQuestion, requestAnswer and a ChatApi2 stream whose callbacks
 * replace a shared loading placeholder with the reply. A separate contextList holds the recent
 * messages sent as context with each request. It is seeded from the newest twenty items when empty
 * and trimmed by buildContext to fit a 2000-character JSON payload. The conversation is saved as
 * JSON through SPUtils under the title from the arguments, and loadHistory restores it once
 * initViews has created the adapters. The requesting flag and the adapter's sending and typing
 * states block sends, resets, deletes and exports while a reply is arriving, and RxBus events on
 * the "refresh" tag drive scrolling, cropped text and the free-use counter.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.app.network.ApiCallbacks.ChatCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.FavoriteRecordsActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.app.adapter.BaseRecyclerAdapter;
import com.mg.app.adapter.ChatAdapter;
import com.mg.app.adapter.SendBottomAdapter;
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
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.network.bean.SendBottomBean;
import com.mg.aibkzj.network.bean.StreamChatErrInfo;
import com.mg.aibkzj.network.bean.StreamChatInfo;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.popup.BasePopup;
import com.mg.aibkzj.popup.PopupHolder;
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

import com.mg.aiassistant.ActivityCallback;
import com.mg.aiassistant.ChatAdapterListener;
import com.mg.aiassistant.ImmersionHost;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.sse.EventSource;

public class AiChatFragment extends BaseFragment implements ActivityCallback, ImmersionHost, ChatAdapterListener {
    /**
     * Its scroll offset decides atBottom, and doScrollToBottom scrolls it fully down after
     * scrolling the list itself.
     */
    private NestedScrollView scrollView;
    private SlideRecyclerView chatRecyclerView;
    EditText inputEditText;
    private TextView freeTimesTv;
    private RecyclerView bottomRecycler;
    private TextView stopTv;
    private View resetTv;
    private View photoFetchIv;
    private ImageView sendIv;
    ChatAdapter chatAdapter;
    RecordData recordData;
    private SendBottomAdapter bottomAdapter;

    /**
     * Messages shown on screen. initViews hands this list to chatAdapter as its data, and
     * sendQuestion and loadHistory add to it directly before notifying the adapter.
     */
    List<StreamInfo> chatList = new ArrayList<>();
    /**
     * Messages sent as context with each request. It is filled from the newest items only when
     * empty, loses entries flagged sensitive or deleted by the user, and is cut from the front by
     * buildContext.
     */
    List<StreamInfo> contextList = new ArrayList<>();
    /**
     * Set true just before a stream starts and false on any message, close or failure. It is
     * written from ChatApi2 callbacks, which push their UI work through runOnUi, and read by the
     * click handlers.
     */
    volatile boolean requesting = false;
    /**
     * Single placeholder item with role "load", created lazily and reused for every request, so
     * remove(loadingInfo) takes out the current placeholder by reference.
     */
    StreamInfo loadingInfo;
    String inputText;
    private String title;
    /**
     * Kept up to date by onScrollChanged; scrollToBottomIfAtBottom follows new content only while
     * this is true.
     */
    private boolean atBottom = true;
    /**
     * Number of newest items copied into contextList when requestAnswer seeds it.
     */
    private final int pageSize = 20;
    /**
     * Above this many items, requestAnswer refuses to send and offers a reset instead.
     */
    private final int maxChatSize = 500;

    @Override
    protected void bindViews() {

    }

    /**
     * Returns 0; the layout is inflated directly in onCreateView instead.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Stores the title and opening TextBean under the keys "TITLE" and "TEXT", which loadHistory
     * reads back; the title also keys the saved chat in SPUtils.
     */
    public static AiChatFragment newInstance(String title, TextBean textBean) {
        Bundle bundle = new Bundle();
        AiChatFragment aiChatFragment = new AiChatFragment();
        bundle.putString("TITLE", title);
        bundle.putParcelable("TEXT", textBean);
        aiChatFragment.setArguments(bundle);
        return aiChatFragment;
    }

    /**
     * Builds the two bottom-panel entries, image recognition and then favorite records; their
     * order must match positions 0 and 1 in bottomItemListener.
     */
    public List<SendBottomBean> buildBottomItems() {
        List<SendBottomBean> sendBottomBeans = new ArrayList<>();
        int[] bottoms = new int[]{R.mipmap.icon_identify, R.mipmap.icon_collect_chat};
        String[] titles = new String[]{"图片识别", "收藏记录"};
        for (int i = 0; i < bottoms.length; i++) {
            SendBottomBean sendBottomBean = new SendBottomBean();
            sendBottomBean.setSendBottomPic(bottoms[i]);
            sendBottomBean.setSendBottomTitle(titles[i]);
            sendBottomBeans.add(sendBottomBean);
        }
        return sendBottomBeans;

    }

    /**
     * Restores the screen for the current title. With no saved history, an opening from the
     * arguments is replayed: a preset answer (firstContent) appears after a 650 ms placeholder,
     * following firstAsk if that is set; otherwise firstAsk alone is sent as a real question.
     * Saved history is parsed back into chatList. Must run after initViews has created chatAdapter
     * and bottomAdapter, because it notifies one and fills the other.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadHistory() {
        String historyJson = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("TITLE");
            TextBean textBean = arguments.getParcelable("TEXT");
            // Read before the "chat" fallback below, so the lookup uses the raw TITLE argument.
            historyJson = (String) SPUtils.getChat(title, "[]");
            if (!StringUtil.isEmpty(textBean.firstContent)) {
                if ("[]".equals(historyJson)) {
                    if (!StringUtil.isEmpty(textBean.firstAsk)) {
                        StreamInfo streamInfo = new StreamInfo("user");
                        streamInfo.setContent(textBean.firstAsk);
                        chatList.add(streamInfo);
                    }
                    // Reuses the shared placeholder so that appendAnswer can later remove it by
                    // reference.
                    if (loadingInfo == null) {
                        loadingInfo = new StreamInfo("load");
                    }
                    chatList.add(loadingInfo);
                    chatAdapter.notifyDataSetChanged();
                    // appendAnswer swaps the placeholder for the preset answer; no request is made
                    // on this path.
                    runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            StreamInfo streamInfo = new StreamInfo("assistant");
                            streamInfo.setContent(textBean.firstContent);
                            appendAnswer(streamInfo);
                        }

                    }, 650);
                }
            } else {
                //如果是提问过来的
                if ("[]".equals(historyJson) && !StringUtil.isEmpty(textBean.firstAsk)) {
                    // Goes through the full sendQuestion checks, so login, coin balance and the
                    // 2000-character limit apply to the opening question too.
                    sendQuestion(textBean.firstAsk);
                }
            }
        }
        if (StringUtil.isEmpty(title)) title = "chat";
        if (!"[]".equals(historyJson)) {
            // Saved history that contains no user message is discarded and the stored value is
            // reset to "[]". A fresh loadHistory then replays the opening from the arguments and
            // sets up the bottom items and free times.
            if (!historyJson.contains("\"role\":\"user\"")) {
                SPUtils.putChat(title, "[]");
                loadHistory();
                return;
            } else {
                // Items are appended to whatever chatList already holds; confirmReset clears it
                // first through clearChat.
                chatList.addAll(GsonUtils.jsonToList(historyJson, StreamInfo.class));
                chatAdapter.notifyDataSetChanged();
                // Scrolls to the newest item 200 ms after the restored rows are handed to the
                // adapter.
                runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToBottom();
                    }
                }, 200);
            }
        }
        // Reached on every path except the reset-and-recurse branch, where the nested call does
        // this itself.
        bottomAdapter.setBottomItems(buildBottomItems());
        refreshFreeTimes();
    }

    private void onResetClick(View view) {
        handleClick(view);
    }

    /**
     * Asks for confirmation before wiping the conversation. On confirm the chat and context are
     * cleared and saved, loadHistory replays the opening from the arguments, and the stop button
     * is hidden.
     */
    public void confirmReset() {
        if (requesting || chatAdapter.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        AppDialogs.showTwoButtonDialog(requireContext(), "温馨提示", "是否要进行重置？", "重置", "取消", new CommonTipsDialog.DialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                clearChat();
                loadHistory();
                updateStopButton(true);
            }
        });

    }

    /**
     * Clears the displayed items and the context, then saves the now-empty list so that the
     * cleared state persists under the title.
     */
    private void clearChat() {
        chatAdapter.getData().clear();
        contextList.clear();
        chatAdapter.notifyDataSetChanged();
        SPUtils.putChat(title, GsonUtils.beanToJson(chatAdapter.getData()));
    }

    /**
     * Passing true hides the stop button and false shows it; the change goes through runOnUi
     * because stream callbacks call this too.
     */
    final void updateStopButton(boolean isShowReset) {
        runOnUi(() -> setStopVisible(isShowReset));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void appendAnswer(StreamInfo chatInfo) {
        if (chatAdapter != null) {
            if (loadingInfo != null) {
                chatAdapter.remove(loadingInfo);
            }
            chatAdapter.addItem(chatInfo);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called for SCROLL_BOTTOM events, so the view follows new text only when the user has not
     * scrolled up.
     */
    public void scrollToBottomIfAtBottom() {
        if (atBottom) {
            scrollToBottom();
        }
    }

    /**
     * The counter is shown only when ChargeManager reports canCharge as false, and it then shows
     * the CoinManager count; for example, 3 coins gives "免费次数3".
     */
    private void refreshFreeTimes() {
        if (!ChargeManager.getInstance().canCharge()) {
            int coin = CoinManager.getInstance().getCoin();
            freeTimesTv.setText("免费次数" + coin);
            freeTimesTv.setVisibility(View.VISIBLE);
        } else {
            freeTimesTv.setVisibility(View.GONE);
        }
    }

    private void onPhotoClick(View view) {
        handleClick(view);
    }

    private void onSendClick(View view) {
        handleClick(view);
    }

    /**
     * Shared handler for the four buttons wired in bindViews(View). Reset and send are refused
     * while a request is pending or the adapter is still typing.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.reset_tv) {
            if (requesting || chatAdapter.isTyping()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            confirmReset();
        } else if (id == R.id.stop_tv) {
            stopGeneration();
        } else if (id == R.id.m_send_iv) {
            if (requesting || chatAdapter.isTyping()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            // Kept in the inputText field as well as used below.
            inputText = inputEditText.getText().toString().trim();
            // With empty input the send button toggles the bottom panel instead. Its tag, not its
            // image, records the panel state, because afterTextChanged swaps the image to the send
            // icon without touching the tag.
            if (StringUtil.isEmpty(inputText)) {
                // A tag of icon_cancel means the panel is open: close it and restore the add icon
                // and tag.
                if ((int) sendIv.getTag() ==  R.mipmap.icon_cancel) {
                    bottomRecycler.setVisibility(View.GONE);
                    sendIv.setImageResource(R.mipmap.icon_add);
                    sendIv.setTag(R.mipmap.icon_add);
                } else {
                    // Hides the keyboard before the panel opens.
                    if ((int) sendIv.getTag() ==  R.mipmap.icon_add) {
                        hideKeyboard(inputEditText);
                    }
                    bottomRecycler.setVisibility(View.VISIBLE);
                    sendIv.setImageResource(R.mipmap.icon_cancel);
                    sendIv.setTag(R.mipmap.icon_cancel);
                }
                return;
            }
            bottomRecycler.setVisibility(View.GONE);
            sendQuestion(inputText);
        } else if (id == R.id.photo_fetch_iv) {
            AppDialogs.showSelectImageDialog(requireActivity());
        }
    }

    /**
     * Entry point for every question: typed, opening or re-answer. It rejects, in order, a second
     * call within 2000 ms or a pending reply, a logged-out user, a user who cannot charge and has
     * no coins left (sent to ChargeActivity), and text over 2000 characters. Only then are the
     * user item and the placeholder added and the request started.
     */
    private void sendQuestion(String question) {
        if (Utils.isFastDoubleClick(2000) || requesting || chatAdapter.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        if (!UserDao.getInstance(getContext()).isLogin()) {
            Utils.goLogin(requireActivity());
            return;
        }
        // Users for whom canCharge is true skip the coin check entirely.
        if (!ChargeManager.getInstance().canCharge() && CoinManager.getInstance().getCoin() <= 0) {
            showToastRes(R.string.trial_procedure);
            Intent intent = new Intent(requireActivity(), ChargeActivity.class);
            startActivity(intent);
            return;
        }
        // Counts UTF-16 chars, so a 2001-character paste is refused before anything is added to
        // the list.
        int questionLength = question.length();
        if (questionLength > 2000) {
            showToast("请精简提问内容后重试");
            return;
        }
        StreamInfo streamInfo = new StreamInfo("user");
        streamInfo.setContent(question);
        chatList.add(streamInfo);
        // Notifies only the inserted last index instead of refreshing the whole list.
        chatAdapter.notifyItemInserted(chatList.size() - 1);

        if (loadingInfo == null) {
            loadingInfo = new StreamInfo("load");
        }
        chatList.add(loadingInfo);
        chatAdapter.notifyItemInserted(chatList.size() - 1);
        scrollToBottom();
        requestAnswer(streamInfo);

    }

    /**
     * Builds the context, sends it as a stream and routes every callback back into the last list
     * item, which holds the placeholder until the first chunk arrives.
     */
    private void requestAnswer(final StreamInfo inputChat) {
        // With more than 500 items nothing is sent. The tip's second button (position 1) opens the
        // reset dialog, and either choice removes the placeholder while the question item stays.
        if (chatAdapter.getData() != null && chatAdapter.getData().size() > maxChatSize) {
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        confirmReset();
                    }
                    chatAdapter.getData().remove(loadingInfo);
                    chatAdapter.notifyDataSetChanged();
                }
            });
            return;
        }
        // Seeding happens only when the context is empty, from the last pageSize items, less those
        // flagged as sensitive. Example: with 35 items, indexes 15 through 34 are copied, which
        // includes the new question and the placeholder.
        if (chatAdapter.getData() != null && contextList.isEmpty()) {
            int dataSize = chatAdapter.getData().size();
            if (dataSize > pageSize) {
                for (int i = pageSize; i > 0; i--) {
                    contextList.add(chatAdapter.getItem(dataSize - i));
                }
            } else {
                contextList.addAll(chatAdapter.getData());
            }
            contextList.removeIf(StreamInfo::isSensitiveWords);
        }
        // The placeholder, which seeding copies in, is taken out so it is never sent as context.
        contextList.remove(loadingInfo);
        // Adds the new question unless seeding already put it at the end. Example: after an
        // earlier request the context is not empty, seeding is skipped, and the question is
        // appended here.
        if (!inputChat.equals(contextList.get(contextList.size() - 1))) {
            contextList.add(inputChat);
        }
        // Must run after the question is in contextList, since buildContext may drop the oldest
        // entries to fit.
        String param = buildContext();
        chatAdapter.reset();
        inputEditText.setText("");
        hideKeyboard(inputEditText);
        // Set only after the context is built; from here until the first message, close or
        // failure, new sends are refused.
        requesting = true;
        // replyInfo is the on-screen reply, filled chunk by chunk; reClearInfo is what enters
        // contextList for this reply, with content " ".
        StreamInfo replyInfo = new StreamInfo("assistant");
        StreamInfo reClearInfo = new StreamInfo("assistant");
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = param;
        paramsInfos.isNewFormat = true;
        ChatApi2.getInstance().sendChatStream("1013", paramsInfos, new ChatCallback() {
            @Override
            public void onFailure() {
                requesting = false;
                chatAdapter.setSending(false);
                runOnUi(() -> {
                    chatAdapter.getData().remove(loadingInfo);
                    chatAdapter.notifyDataSetChanged();
                });
                updateStopButton(true);
            }

            @Override
            public void onClosed() {
                requesting = false;
                chatAdapter.setSending(false);
            }

            @Override
            public void onIllegal(String statusCode, List<String> list, String errorMessage) {
                Logger.log("illegalTexts = " + GsonUtils.beanToJson(list));
                Logger.log("message = " + errorMessage);
                // An empty status code replaces the server message with a generic server-error
                // text.
                if (StringUtil.isEmpty(statusCode)) {
                    errorMessage = "服务器错误，请稍后重试!";
                }
                replyInfo.setSensitiveWords(true);
                inputChat.setSensitiveWords(true);
                contextList.remove(inputChat);
                contextList.remove(replyInfo);
                replyInfo.setContent(errorMessage.substring(0, 1));
                chatAdapter.getData().set(chatAdapter.getItemCount() - 1, replyInfo);
                String finalErrorMessage = errorMessage;
                runDelayed(() -> updateLastChatItem(finalErrorMessage), 50);
            }

            @Override
            public void onMessage(EventSource eventSource, String originalRequest, String response, String result) {
                requesting = false;
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        updateStopButton(false);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String errorCode = jsonObject.getString("code");
                            // 406 also flags the exchange as sensitive and reports the current
                            // user to BanManager before the message is shown.
                            if ("406".equals(errorCode)) {
                                replyInfo.setSensitiveWords(true);
                                inputChat.setSensitiveWords(true);
                                contextList.remove(inputChat);
                                contextList.remove(replyInfo);
                                eventSource.cancel();
                                BanManager.getInstance().punishUser(requireActivity(), UserDao.getInstance().userId);
                                handleErrorCode(jsonObject, replyInfo);
                            } else if ("400".equals(errorCode)) {
                                eventSource.cancel();
                                handleErrorCode(jsonObject, replyInfo);
                            } else {
                                StreamChatInfo streamChatInfo = GsonUtils.jsonToBean(result, StreamChatInfo.class);
                                // A first chunk is told apart from later chunks by replyInfo still
                                // having no content.
                                if (streamChatInfo != null && streamChatInfo.code == 200) {
                                    if (replyInfo.getContent() == null) {
                                        // Runs once per reply, on its first chunk:
                                        // refreshBalance(1) is requested, the placeholder at the
                                        // last index is replaced by replyInfo holding the first
                                        // character, and reClearInfo joins the context in place of
                                        // the reply text.
                                        new ConsumeRepository(requireContext()).refreshBalance(1);
                                        replyInfo.setContent(streamChatInfo.getChatInfo().substring(0, 1));
                                        chatAdapter.getData().set(chatAdapter.getItemCount() - 1, replyInfo);
                                        reClearInfo.setContent(" ");
                                        contextList.add(reClearInfo);
                                        // The rest of the first chunk follows 50 ms later, after
                                        // the last row has been rebound.
                                        runDelayed(() -> updateChatItemWithText(streamChatInfo), 50);
                                    } else {
                                        // Later chunks go to addMessage whole, each after its own
                                        // 50 ms delay.
                                        runDelayed(() -> updateChatItem(streamChatInfo), 50);
                                    }
                                } else {
                                    // A 400 inside the chunk body is handled like illegal input:
                                    // the stream is cancelled, the exchange is flagged, and the
                                    // message appears in a tip and in the last item. A message
                                    // containing "timeout" is first replaced with a timeout text.
                                    if (streamChatInfo.code == 400) {
                                        replyInfo.setSensitiveWords(true);
                                        inputChat.setSensitiveWords(true);
                                        contextList.remove(inputChat);
                                        contextList.remove(replyInfo);
                                        eventSource.cancel();
                                        if (StringUtil.isEmpty(streamChatInfo.message))
                                            streamChatInfo.message = "服务器错误，请修改后重试!";
                                        if (streamChatInfo.message.contains("timeout")) {
                                            streamChatInfo.message = "服务器连接超时，请重试!";
                                            Utils.showTip(requireActivity(), streamChatInfo.message, "取消", "知道了", null);
                                        } else {
                                            Utils.showTip(requireActivity(), streamChatInfo.message, "取消", "知道了", null);
                                        }
                                        replyInfo.setContent(streamChatInfo.message.substring(0, 1));
                                        chatAdapter.getData().set(chatAdapter.getItemCount() - 1, replyInfo);
                                        runDelayed(() -> updateErrorItem(streamChatInfo), 50);
                                    } else if ("用户id不存在".equals(streamChatInfo.message)) {
                                        eventSource.cancel();
                                        Utils.goLogin(requireActivity());
                                    } else {
                                        // Any other non-200 code shows the message as a toast and
                                        // drops the placeholder.
                                        showToast(streamChatInfo.message);
                                        chatAdapter.getData().remove(loadingInfo);
                                        chatAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            eventSource.cancel();
                            StreamChatErrInfo chatErrorInfo = GsonUtils.jsonToBean(result, StreamChatErrInfo.class);
                            if (chatErrorInfo != null && chatErrorInfo.getCode() == 200) {
                                try {
                                    replyInfo.setContent(chatErrorInfo.getData().getResults().get(0));
                                } catch (Exception e1) {
                                    replyInfo.setContent(chatErrorInfo.getMessage());
                                }
                                replyInfo.setSensitiveWords(true);
                                inputChat.setSensitiveWords(true);
                                contextList.remove(inputChat);
                                contextList.remove(replyInfo);
                                chatAdapter.getData().remove(loadingInfo);
                                chatAdapter.getData().add(replyInfo);
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // These helpers run 50 ms after the first character was written:
                    // notifyItemChanged rebinds the last row, then addMessage receives the
                    // remaining text for that row.
                    private void updateErrorItem(StreamChatInfo chatInfo) {
                        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                        chatAdapter.addMessage(chatInfo.message.substring(1), chatAdapter.getItemCount() - 1);
                    }

                    // Appends a later chunk to the last row without rebinding it first.
                    private void updateChatItem(StreamChatInfo streamChatInfo) {
                        chatAdapter.addMessage(streamChatInfo.getChatInfo(), chatAdapter.getItemCount() - 1);
                    }

                    private void updateChatItemWithText(StreamChatInfo streamChatInfo) {
                        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                        chatAdapter.addMessage(streamChatInfo.getChatInfo().substring(1), chatAdapter.getItemCount() - 1);
                    }
                });
            }

            // Same first-character pattern as the helpers above, used by onIllegal.
            private void updateLastChatItem(String errorMessage) {
                chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                chatAdapter.addMessage(errorMessage.substring(1), chatAdapter.getItemCount() - 1);
            }

        });

    }

    /**
     * Shared by the 406 and 400 branches. chatAdapter.clear() runs first, then the JSON "message"
     * is written into the last item with the first-character pattern. Throws JSONException when
     * "message" is absent, which onMessage catches.
     */
    final void handleErrorCode(JSONObject jsonObject, StreamInfo replyInfo) throws JSONException {
        chatAdapter.clear();
        String message = jsonObject.getString("message");
        replyInfo.setContent(message.substring(0, 1));
        chatAdapter.getData().set(chatAdapter.getItemCount() - 1, replyInfo);
        runDelayed(() -> updateLastItem(message), 50);
    }

    private void updateLastItem(String message) {
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        chatAdapter.addMessage(message.substring(1), chatAdapter.getItemCount() - 1);
    }

    /**
     * Called only through updateStopButton, which puts it on the UI thread.
     */
    private void setStopVisible(boolean isShowReset) {
        if (!isShowReset) {
            stopTv.setVisibility(View.VISIBLE);
        } else {
            stopTv.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the text saved under "crop_txt" into the input and moves the cursor to its end; when
     * nothing is saved, the current input is kept.
     */
    private void fillCropText() {
        String cropText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropText)) {
            inputEditText.setText(cropText);
        }
        int length = inputEditText.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        inputEditText.setSelection(length);
    }

    /**
     * RxBus subscriber for the "refresh" tag, delivered on the main thread; it receives events
     * only between the register call in onCreateView and the unregister call in onDestroy. Other
     * event types are ignored.
     */
    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData event) {
        String type = event.type;
        if ("SCROLL_BOTTOM".equals(type)) {
            scrollToBottomIfAtBottom();
        } else if ("camera_sysc".equals(type)) {
            fillCropText();
        } else if ("userinfo".equals(type)) {
            refreshFreeTimes();
        }
    }

    /**
     * scrollY is the vertical scroll offset. The list counts as at the bottom within 100 px. Example:
     * child 2400, view 1800, offset 520 gives 80, so atBottom is true.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the first child's height is used, so the scroll content must be one child.
        View content = v.getChildAt(0);
        atBottom = (content.getHeight() - v.getHeight()) - scrollY <= 100;
    }

    /**
     * Creates both adapters, wires the chat adapter's callbacks and the input listeners, and ends
     * with loadHistory. Called from onCreateView after bindViews(View) has found the views.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        bottomAdapter = new SendBottomAdapter();
        bottomAdapter.setItemClickListener(bottomItemListener);
        // Four spans with the default one span per item, so the two bottom items fill half a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        bottomRecycler.setLayoutManager(gridLayoutManager);
        bottomRecycler.setAdapter(bottomAdapter);

        chatAdapter = new ChatAdapter(requireContext());
        chatAdapter.setChatListener(new ChatCallback() {
            @Override
            public void onTypingFinished() {
                if (!requesting) {
                    SPUtils.putChat(title, GsonUtils.beanToJson(chatAdapter.getData()));
                }
                if (!chatAdapter.isSending()) {
                    updateStopButton(true);
                }
            }
        });
        chatAdapter.setData(chatList);
        // Delete through a row's del_tv child. It is refused while sending or typing; otherwise
        // the item leaves the context and the list, and the list is saved.
        chatAdapter.setOnChildClickListener(R.id.del_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChildClick(RecyclerView recyclerView, View view, int position) {
                if (chatAdapter.isSending() || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                contextList.remove(chatList.get(position));
                chatAdapter.getData().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.putChat(title, GsonUtils.beanToJson(chatAdapter.getData()));
            }
        });
        // A long press opens a popup with delete, copy and clear-all actions anchored at the row's
        // head_iv; returning false leaves the event unconsumed.
        chatAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView recyclerView, View view, int position) {
                if (requesting || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return false;
                }
                new PopupHolder.CopyClearPopup(requireContext()).setAnimStyle(R.style.IOSAnimStyle)
                        .setOnViewClick(R.id.del_tv, (popup, view1) -> deleteMessage(position, popup, view1))
                        .setOnViewClick(R.id.copy_tv, ((popup, view1) -> copyMessage(position, popup, view1)))
                        .setOnViewClick(R.id.del_all_tv, ((popup, view1) -> clearAll(popup, view1)))
                        .setGravity(Gravity.BOTTOM).showAt(view.findViewById(R.id.head_iv));
                return false;
            }

            private void clearAll(BasePopup popup, View view) {
                clearChat();
                popup.dismiss();
                showToast("清空成功");
            }

            // Same removal as the del_tv child handler, followed by dismissing the popup.
            private void deleteMessage(int position, BasePopup popup, View view) {
                contextList.remove(chatList.get(position));
                chatAdapter.getData().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.putChat(title, GsonUtils.beanToJson(chatAdapter.getData()));
                popup.dismiss();
                showToast("删除成功");
            }

            private void copyMessage(int position, BasePopup popup, View view) {
                StreamInfo streamInfo = chatAdapter.getItem(position);
                ClipboardHelper.getInstance(requireActivity()).copy(streamInfo.getContent());
                popup.dismiss();
            }
        });
        // Walks back from the clicked item past assistant items to the nearest earlier item and
        // resends its content. Example: for items [user Q, assistant A], a click at 1 steps to 0
        // and sends Q again; at index 0 the walk stops whatever the role.
        chatAdapter.setReAnswerListener(new ChatAdapter.ReAnswerClickListener() {
            @Override
            public void onReAnswerClick(View view, int clickPosition) {
                if (chatAdapter.isSending() || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                StreamInfo streamInfo = chatAdapter.getItem(clickPosition);
                while (streamInfo.isAssistant() && clickPosition > 0) {
                    streamInfo = chatAdapter.getItem(--clickPosition);
                }
                sendQuestion(streamInfo.getContent());
            }
        });
        // Requires the MANAGE_EXTERNAL_STORAGE permission; without it the permission flow starts
        // and nothing is exported. The item's text is written to a .txt file named by the current
        // time under the works path, and a share dialog then exports it with ExportToWX for
        // position 2 or ExportToOther otherwise.
        chatAdapter.setExportListener(new ChatAdapter.ExportClickListener() {
            @Override
            public void onExportClick(View view, int exportPosition) {
                if (chatAdapter.isSending() || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                boolean havePermission = PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                if (!havePermission) {
                    ArrayList<String> permissionTips = new ArrayList<>();
                    permissionTips.add("存储权限用于获取SD卡中的文件,视频等!");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(getActivity(), permissionTips, permissions);
                    return;
                }
                StreamInfo streamInfo = chatAdapter.getItem(exportPosition);
                String content = streamInfo.getContent();
                // Kept in a field so the share dialog's listener exports the file most recently
                // written.
                recordData = new RecordData();
                //保存txt,设置分享 type = 1
                recordData.setText(content);
                recordData.setTxtFileName(DateUtils.getCurrentTime() + ".txt");
                FileUtil.saveFile(CommonConfig.getWorksPath() + recordData.getTxtFileName(), recordData.getText(), true);
                recordData.setTextLength(recordData.getText().length());
                // 分享内容弹框
                ShareDialog shareDialog = new ShareDialog(getContext());
                shareDialog.setShareType(1);
                shareDialog.setOnItemsClickListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Rows fill from the bottom of the list rather than the top.
        layoutManager.setStackFromEnd(true);
        chatRecyclerView.setLayoutManager(layoutManager);
        chatRecyclerView.setAdapter(chatAdapter);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        // The tag starts as icon_add; handleClick reads it to decide what a tap with empty input
        // does.
        sendIv.setImageResource(R.mipmap.icon_add);
        sendIv.setTag(R.mipmap.icon_add);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the image changes for non-empty text; the tag keeps its panel state.
                if (editable.length() > 0) {
                    sendIv.setImageResource(R.mipmap.icon_send_chat);
                } else {
                    sendIv.setImageResource(R.mipmap.icon_add);
                    sendIv.setTag(R.mipmap.icon_add);
                }
            }
        });
        KeyboardVisibilityEvent.setEventListener(requireActivity(), isOpen -> onKeyboardVisibilityChanged(isOpen));

        // Must come last, because loadHistory notifies chatAdapter and fills bottomAdapter.
        loadHistory();
    }

    /**
     * Positions match the order built in buildBottomItems.
     */
    OnItemClickListener bottomItemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (position == 0) {
                AppDialogs.showSelectImageDialog(requireActivity());
            } else if (position == 1) {
                startActivity(new Intent(requireContext(), FavoriteRecordsActivity.class));
            }
        }
    };


    private void onStopClick(View view) {
        handleClick(view);
    }

    /**
     * Saves the list as it stands, calls removeAllCallbacks, clears and resets the adapter,
     * cancels the ChatApi2 stream and hides the stop button. The requesting flag is not changed
     * here.
     */
    public void stopGeneration() {
        SPUtils.putChat(title, GsonUtils.beanToJson(chatAdapter.getData()));
        removeAllCallbacks();
        chatAdapter.clear();
        Logger.log("removeEventListener");
        ChatApi2.getInstance().cancelStream();
        chatAdapter.reset();
        chatAdapter.setSending(false);
        updateStopButton(true);
    }

    /**
     * Returns early before bindViews(View) has run; otherwise the scroll is posted to run after
     * pending layout.
     */
    private void scrollToBottom() {
        if (chatRecyclerView == null) return;
        chatRecyclerView.post(() -> doScrollToBottom());
    }

    /**
     * Scrolls the list to its last index only when that item is not already the last visible one,
     * then posts a full scroll of the outer NestedScrollView so the bottom of its content is shown
     * too.
     */
    private void doScrollToBottom() {
        int lastVisibleItem = ((LinearLayoutManager) chatRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int itemCount = chatAdapter.getItemCount() - 1;
        if (lastVisibleItem != itemCount) {
            chatRecyclerView.scrollToPosition(itemCount);
        }
        scrollView.post(() -> scrollContentDown());
    }

    private void scrollContentDown() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Finds the views in the inflated layout and routes all four button clicks into handleClick.
     */
    private void bindViews(View view) {
        scrollView = view.findViewById(R.id.nested_scrollview);
        chatRecyclerView = view.findViewById(R.id.recycler_view);
        inputEditText = view.findViewById(R.id.m_input_et);
        bottomRecycler = view.findViewById(R.id.send_bottom_recycler);
        sendIv = view.findViewById(R.id.m_send_iv);
        freeTimesTv = view.findViewById(R.id.free_times_tv);
        stopTv = view.findViewById(R.id.stop_tv);
        resetTv = view.findViewById(R.id.reset_tv);
        photoFetchIv = view.findViewById(R.id.photo_fetch_iv);
        resetTv.setOnClickListener(this::onResetClick);
        stopTv.setOnClickListener(this::onStopClick);
        sendIv.setOnClickListener(this::onSendClick);
        photoFetchIv.setOnClickListener(this::onPhotoClick);
    }

    /**
     * Opening the keyboard closes the bottom panel and scrolls down, with focus requested 100 ms
     * later; closing it with empty input restores the add icon and tag.
     */
    private void onKeyboardVisibilityChanged(boolean isOpen) {
        if (isOpen) {
            sendIv.setImageResource(R.mipmap.icon_send_chat);
            bottomRecycler.setVisibility(View.GONE);
            scrollToBottom();
            runDelayed(() -> inputEditText.requestFocus(), 100);
        } else {
            String inputText = inputEditText.getText().toString();
            if (!(inputText.length() > 0)) {
                sendIv.setImageResource(R.mipmap.icon_add);
                sendIv.setTag(R.mipmap.icon_add);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. bindViews(View) must run before initViews, and RxBus
        // registration here pairs with the unregister call in onDestroy.
        View view = inflater.inflate(R.layout.fragment_tools_chat, null);
        bindViews(view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        chatAdapter.clear();
        RxBus.get().unregister(this);
    }

    /**
     * Serializes contextList and, while the JSON is 2000 characters or longer, drops the oldest
     * entry and tries again. Example: a 2300-character payload loses entries from the front until
     * it is under 2000.
     */
    private String buildContext() {
        final String param = GsonUtils.beanToJson(contextList);
        if (contextList.size() > 0) {
            if (param.length() >= 2000) {
                contextList.remove(0);
                return buildContext();
            }
        }
        // keep an odd number of context messages so the list starts with a question
        if (contextList.size() > 0 && contextList.size() % 2 == 0) {
            // param was serialized before this removal, so the returned string still includes the
            // entry dropped here; the shorter contextList is what the next request starts from.
            contextList.remove(0);
        }
        return param;
    }
}
