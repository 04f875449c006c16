/*
 * Runs a streaming chat screen whose message list is held in chatList, shown by ChatAdapter and
 * saved as JSON under a per-chat key through SPUtils. A send adds the question and a "load"
 * placeholder, trims a separate history, requestList, down to the part sent to the server, and
 * hands it to ChatApi with a StreamCallback. Each streamed result is applied on the UI thread: the
 * placeholder is swapped for the answer, which shows its first character at once while the adapter
 * types the rest. The volatile isRequesting flag and the adapter's busy state gate sending,
 * resetting and the long-press menu while an answer is in flight.
 */
package com.mg.aibkzj.fragment;

import com.mg.aibkzj.utils.Logger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aibkzj.core.ChatApi;
import com.mg.aibkzj.core.HapticFeedback;
import com.mg.aibkzj.action.HandlerAction;
import com.mg.aibkzj.action.HandlerActionDefaults;
import com.mg.aibkzj.action.KeyboardAction;
import com.mg.aibkzj.action.KeyboardActionDefaults;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.CameraActivity2;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.adapter.BaseRecyclerAdapter;
import com.mg.aibkzj.adapter.ExampleAdapter;
import com.mg.aibkzj.adapter.ChatAdapter;
import com.mg.aibkzj.BaseFragment;
import com.mg.aibkzj.db.UserSession;
import com.mg.aibkzj.dialog.ConfirmDialog;
import com.mg.aibkzj.dialog.ModelPickerDialog;
import com.mg.aibkzj.dialog.ShareDialog;
import com.mg.aibkzj.event.RefreshEvent;
import com.mg.aibkzj.manager.BanManager;
import com.mg.aibkzj.manager.CopyManager;
import com.mg.aibkzj.manager.ExportManager;
import com.mg.aibkzj.manager.FreeTimesManager;
import com.mg.aibkzj.manager.VipManager;
import com.mg.aibkzj.network.bean.MessageResultBean;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.network.bean.StreamChatErrInfo;
import com.mg.aibkzj.network.bean.StreamChatInfo;
import com.mg.aibkzj.network.bean.StreamInfo;
import com.mg.aibkzj.popup.MenuPopup;
import com.mg.aibkzj.popup.PopupDialog;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.SlideRecyclerView;
import com.mg.aibkzj.listener.StreamListener;
import com.mg.aibkzj.listener.StreamListenerDefaults;
import com.mg.aibkzj.listener.OnItemsClickListener;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.widget.ListViewForScrollView;

import okhttp3.sse.EventSource;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements KeyboardAction and HandlerAction by forwarding every method to the matching Defaults
 * helper, so the posting and keyboard calls used throughout come from those helpers.
 */
public class ChatFragment2 extends BaseFragment implements KeyboardAction, HandlerAction {
    @BindView(R.id.reset_tv)
    TextView mResetTv;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R.id.m_example_lv)
    ListViewForScrollView mExampleLv;
    @BindView(R.id.stop_tv)
    TextView mStopTv;
    @BindView(R.id.home_bottom_edit)
    EditText homeBottomEdit;
    @BindView(R.id.home_bottom_identify)
    ImageView homeBottomIdentify;
    @BindView(R.id.recycler_view)
    SlideRecyclerView mRecyclerView;
    /**
     * Given to the adapter through setData; positions in this list are used as adapter positions
     * by the delete handlers and by sendMessage's notifyItemInserted calls.
     */
    List<StreamInfo> chatList = new ArrayList<>();
    /**
     * Conversation history sent with each request, in oldest-first order. It is rebuilt from the
     * newest chat items only when empty, and entries are dropped from it when they are deleted,
     * flagged as sensitive or trimmed by buildRequestJson.
     */
    List<StreamInfo> requestList = new ArrayList<>();
    ChatAdapter chatAdapter;
    /**
     * A single placeholder with role "load", created on first send and reused. It is removed by
     * identity, so every removal site refers to this same instance.
     */
    StreamInfo loadingInfo;
    ExampleAdapter exampleAdapter;
    String selectedExample;
    @BindView(R.id.free_times_tv)
    TextView mFreeTimesTv;

    /**
     * Volatile because stream callbacks write it; onSuccess clears it before posting its work to
     * the UI thread.
     */
    volatile boolean isRequesting = false;

    String inputText;
    RecordData recordData;

    // true: item click，false: real send
    private boolean fromExample = false;


    /**
     * Sample questions shown in the example list; tapping one sends that text as a normal message.
     */
    String[] examples = {"糖醋排骨的制作方法？", "美国究竟有没有登月？", "目前发现的银河系有多少个？", "推恩令有哪些利弊？", "写一首歌颂英雄的诗", "如何调理脾胃？"};

    /**
     * TITLE becomes the storage key of this chat and TEXT its opening assistant message; both are
     * read in initChatFromArgs.
     */
    public static ChatFragment2 newInstance(String title, String text) {
        Bundle bundle = new Bundle();
        ChatFragment2 fragment = new ChatFragment2();
        bundle.putString("TITLE", title);
        bundle.putString("TEXT", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Non-VIP users see their remaining free count; VIP users get the view hidden with GONE, so it
     * takes no space.
     */
    private void updateFreeTimes() {
        if (!VipManager.getInstance().isVip()) {
            mFreeTimesTv.setText("免费次数" + FreeTimesManager.getInstance().getFreeTimes());
            mFreeTimesTv.setVisibility(View.VISIBLE);
        } else {
            mFreeTimesTv.setVisibility(View.GONE);
        }
    }

    private void hideHead() {
        if (mHeadLl != null) {
            mHeadLl.setVisibility(View.GONE);
        }
    }

    private String chatKey;

    /**
     * Needs chatAdapter to exist, since it adds messages and notifies it, so it runs from
     * initViews after the adapter is set up, and again from resetChat after the stored chat has
     * been emptied.
     */
    private void initChatFromArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            chatKey = arguments.getString("TITLE");
            String objText = arguments.getString("TEXT");
            if (!StringUtil.isEmpty(objText)) {
                hideHead();
                // The opening message is added only when nothing is stored for this key, so a
                // restored chat is not given a second copy of it.
                String string = (String) SPUtils.getChat(chatKey, "[]");
                if ("[]".equals(string)) {
                    StreamInfo info = new StreamInfo("assistant");
                    info.setContent(objText);
                    addMessage(info);
                }
            }
        }
        // Without a TITLE argument every instance shares the "chat" key and therefore the same
        // saved history.
        if (StringUtil.isEmpty(chatKey)) {
            chatKey = "chat";
        }
        String chatHistory = (String) SPUtils.getChat(chatKey, "[]");
        if (!"[]".equals(chatHistory)) {
            // Stored history with no user message is wiped rather than loaded, then the chat starts
            // again as an empty one (opening message, free times, reset button).
            if (!chatHistory.contains("\"role\":\"user\"")) {
                SPUtils.putChat(chatKey, "[]");
                initChatFromArgs();
                return;
            }
            // The stored JSON is appended to chatList, which the adapter already displays, then
            // the whole list is redrawn at once.
            List<StreamInfo> list = GsonUtils.jsonToList(chatHistory, StreamInfo.class);
            chatList.addAll(list);
            chatAdapter.notifyDataSetChanged();
            // The scroll waits 200 ms so the restored items have been laid out before the view
            // jumps to the bottom.
            postDelayedSafe(new Runnable() {
                @Override
                public void run() {
                    scrollDown();
                }
            }, 200);
        }
        updateFreeTimes();
        scheduleResetUpdate();
    }

    /**
     * Keeps autoScroll true only while the view is within 200 px of the bottom, so streamed text
     * follows the reader unless they have scrolled up.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Distance left to scroll. For example, content 3000 px tall in a 1000 px view scrolled to
        // 1850 gives 150, so autoScroll stays true; at scrollY 1500 it is 500 and autoScroll turns
        // false.
        int diff = v.getChildAt(0).getHeight() - v.getHeight() - scrollY;
        autoScroll = diff <= 200;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_chat_ai2;
    }

    /**
     * Shows a server message in place of the streamed answer. Streaming is stopped first; the
     * message must be non-empty, since its first character is shown at once and the rest is typed
     * 50 ms later by appendStreamText.
     */
    final void applyMessage(JSONObject json, StreamInfo answer) throws JSONException {
        chatAdapter.stopStreaming();
        String msg = json.getString("message");
        // The answer replaces the last adapter item, which is expected to be the loading
        // placeholder at that moment.
        answer.setContent(msg.substring(0, 1));
        chatAdapter.getItems().set(chatAdapter.getItemCount() - 1, answer);
        postDelayedSafe(() -> appendStreamText(msg), 50);
    }

    /**
     * Updated by onScrollChanged and read by onScrollBottom when the "SCROLL_BOTTOM" event
     * arrives.
     */
    private boolean autoScroll = true;

    private boolean firstLoad = true;

    /**
     * Runs through runOnUi because resetChat and initChatFromArgs may be reached from callbacks as
     * well as from UI events.
     */
    private void scheduleResetUpdate() {
        runOnUi(() -> updateResetButton());
    }

    /**
     * Copies text saved under "crop_txt" into the input box; it is triggered by the "camera_sysc"
     * refresh event after the camera screen.
     */
    private void restoreCropText() {
        String str = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(str)) {
            homeBottomEdit.setText(str);
        }
    }

    /**
     * When the keyboard opens, the list scrolls to the bottom and focus returns to the input 100
     * ms later, after the layout change from the keyboard.
     */
    private void onKeyboardChanged(boolean visible) {
        if (visible) {
            scrollDown();
            postDelayedSafe(new Runnable() {
                @Override
                public void run() {
                    homeBottomEdit.requestFocus();
                }
            }, 100);
        }
    }

    /**
     * Empties both the visible list and requestList, then saves the empty list, so the stored
     * value becomes "[]" and the next initChatFromArgs treats the chat as new.
     */
    private void clearChat() {
        chatAdapter.getItems().clear();
        requestList.clear();
        chatAdapter.notifyDataSetChanged();
        SPUtils.putChat(chatKey, GsonUtils.beanToJson(chatAdapter.getItems()));
    }

    /**
     * Completes the two-step reveal: the first character is already set on the last item, so the
     * remainder (from index 1 on) is handed to the adapter to type into that same position.
     */
    private void appendStreamText(String content) {
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        chatAdapter.typeText(content.substring(1), chatAdapter.getItemCount() - 1);
    }
    /**
     * Handles one request's stream. It holds the question and the answer object that will replace
     * the placeholder; the answer's content stays null until the first successful chunk, which is
     * how the first chunk is told from later ones.
     */
    class StreamCallback implements StreamListener {
        final StreamInfo answer;
        final StreamInfo question;

        StreamCallback(StreamInfo answer, StreamInfo question) {
            this.answer = answer;
            this.question = question;
        }

        /**
         * Same two-step reveal as appendStreamText, used for the illegal-content message.
         */
        private void typeText(String content) {
            chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
            chatAdapter.typeText(content.substring(1), chatAdapter.getItemCount() - 1);
        }

        @Override
        public void onStart() {
            StreamListenerDefaults.onStart(this);
        }

        /**
         * Carries one streamed event to the UI thread. Its JSON is sorted by the code field into a
         * normal chunk, a blocked reply (406 or 400), a missing-user login prompt, or a plain
         * error toast.
         */
        class ChatResponseTask implements Runnable {
            final String responseJson;
            final EventSource handle;

            ChatResponseTask(String responseJson, EventSource handle) {
                this.responseJson = responseJson;
                this.handle = handle;
            }

            /**
             * First chunk only: its first character was already placed, so the text from index 1
             * on is typed.
             */
            private void appendChunk(StreamChatInfo streamInfo) {
                chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                chatAdapter.typeText(streamInfo.getChatInfo().substring(1), chatAdapter.getItemCount() - 1);
            }

            private void appendMessage(StreamChatInfo streamInfo) {
                chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                chatAdapter.typeText(streamInfo.message.substring(1), chatAdapter.getItemCount() - 1);
            }

            /**
             * Later chunks are typed in full into the last item, which is the answer by then.
             */
            private void appendFull(StreamChatInfo streamInfo) {
                chatAdapter.typeText(streamInfo.getChatInfo(), chatAdapter.getItemCount() - 1);
            }

            @Override
            public void run() {
                // setLoading(false) makes the stop button visible while results are arriving.
                setLoading(false);
                try {
                    JSONObject json = new JSONObject(responseJson);
                    // getString throws when the field is absent, so a payload without a code goes
                    // to the catch branch below.
                    String code = json.getString("code");
                    // A 406 code marks both messages as sensitive and drops them from requestList,
                    // so later requests leave them out; the stream is cancelled and the server
                    // message is shown as the answer.
                    if ("406".equals(code)) {
                        answer.setSensitiveWords(true);
                        question.setSensitiveWords(true);
                        requestList.remove(question);
                        requestList.remove(answer);
                        handle.cancel();
                        BanManager.getInstance().showBan(requireActivity(), UserSession.getInstance().banMessage);
                        applyMessage(json, answer);
                        return;
                    }
                    // Parsing is repeated into a typed bean for the normal path, which reads code
                    // and message as fields.
                    StreamChatInfo streamInfo = GsonUtils.jsonToBean(responseJson,
                            StreamChatInfo.class);

                    if (streamInfo != null && streamInfo.code == 200) {
                        // A null content marks the first chunk: the device vibrates, the answer
                        // takes the placeholder's slot and joins requestList so it is sent as
                        // history next time.
                        if (answer.getContent() == null) {
                            HapticFeedback feedback = new HapticFeedback(requireActivity());
                            feedback.vibrate(1);

                            answer.setContent(streamInfo.getChatInfo().substring(0, 1));
                            // The last item is the loading placeholder here, so set() swaps it for
                            // the answer without shifting positions.
                            chatAdapter.getItems().set(chatAdapter.getItemCount() - 1, answer);
                            requestList.add(answer);
                            postDelayedSafe(() -> appendChunk(streamInfo), 50);
                        } else {
                            // Both branches post with a 50 ms delay, so chunks are handed to the
                            // adapter in the order they arrive.
                            postDelayedSafe(() -> appendFull(streamInfo), 50);
                        }
                    } else if (streamInfo.code == 400) {
                        answer.setSensitiveWords(true);
                        question.setSensitiveWords(true);
                        requestList.remove(question);
                        requestList.remove(answer);
                        handle.cancel();
                        if (StringUtil.isEmpty(streamInfo.message)) {
                            streamInfo.message = "服务器错误，请修改后重试!";
                        }
                        // If message is not JSON of that shape, entity is null or has no result,
                        // and message is used as it stands.
                        MessageResultBean entity = GsonUtils.jsonToBean(streamInfo.message, MessageResultBean.class);
                        if (entity != null) {
                            if (!StringUtil.isEmpty(entity.getResult())) {
                                streamInfo.message = entity.getResult();
                            }
                        }
                        answer.setContent(streamInfo.message.substring(0, 1));
                        chatAdapter.getItems().set(chatAdapter.getItemCount() - 1, answer);
                        postDelayedSafe(() -> appendMessage(streamInfo), 50);
                    } else if ("用户id不存在".equals(streamInfo.message)) {
                        handle.cancel();
                        Utils.goLogin(requireActivity());
                    } else {
                        // Any other code shows the message as a toast and removes the placeholder,
                        // leaving the question in the list without an answer.
                        showMessage(streamInfo.message);
                        chatAdapter.getItems().remove(loadingInfo);
                        chatAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Fallback: the same JSON is read as StreamChatErrInfo, and only a code of 200
                    // turns it into a visible answer, taking the first entry of data.results, or
                    // message when that lookup throws.
                    Logger.log(e.getMessage());
                    handle.cancel();

                    StreamChatErrInfo errorInfo = GsonUtils.jsonToBean(responseJson, StreamChatErrInfo.class);
                    if (errorInfo != null && errorInfo.getCode() == 200) {
                        try {
                            // The answer is added as a new item after the placeholder is removed,
                            // rather than set over the last position.
                            answer.setContent((String) errorInfo.getData().getResults().get(0));
                        } catch (Exception e2) {
                            answer.setContent(errorInfo.getMessage());
                        }
                        answer.setSensitiveWords(true);
                        question.setSensitiveWords(true);
                        requestList.remove(question);
                        requestList.remove(answer);
                        chatAdapter.getItems().remove(loadingInfo);
                        chatAdapter.getItems().add(answer);
                        chatAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        /**
         * Every streamed event clears isRequesting and is then handled on the UI thread by a
         * ChatResponseTask.
         */
        @Override
        public void onSuccess(EventSource handle, String eventId, String eventType, String responseJson) {
            Logger.log("onSuccess/////////////////");
            isRequesting = false;
            runOnUi(new ChatResponseTask(responseJson, handle));
        }

        @Override
        public void onError(String error, String responseJson, String statusCode) {
            StreamListenerDefaults.onError(this, error, responseJson, statusCode);
        }

        @Override
        public void onCancel() {
            // Cancelling removes the placeholder from the list and hides the stop button through
            // setLoading(true).
            isRequesting = false;
            chatAdapter.setStreaming(false);
            chatAdapter.getItems().remove(loadingInfo);
            setLoading(true);
        }

        @Override
        public void onComplete() {
            // Completion only resets the flags; saving the chat is left to the adapter's own
            // onComplete listener in initViews.
            isRequesting = false;
            chatAdapter.setStreaming(false);
        }

        @Override
        public void onIllegal(String requestType, List<String> illegalTexts, String message) {
            Logger.log("illegalTexts = " + GsonUtils.beanToJson(illegalTexts));
            Logger.log("message = " + message);
            // An empty requestType replaces whatever message arrived with a fixed server-error
            // text.
            if (StringUtil.isEmpty(requestType)) {
                message = "服务器错误，请稍后重试!";
            }
            answer.setSensitiveWords(true);
            question.setSensitiveWords(true);
            requestList.remove(question);
            requestList.remove(answer);
            answer.setContent(message.substring(0, 1));
            chatAdapter.getItems().set(chatAdapter.getItemCount() - 1, answer);
            String text = message;
            postDelayedSafe(() -> typeText(text), 50);
        }
    }

    /**
     * Expects the question and the loading placeholder to be the last two chat items. It builds
     * the history, clears the input, sets isRequesting and starts the stream with a fresh answer
     * object.
     */
    private void sendRequest(StreamInfo question) {
        // Over 500 items the send is refused with a prompt; choosing option 1 resets the chat, and
        // either choice removes the placeholder.
        if (chatAdapter.getItems() != null && chatAdapter.getItems().size() > maxChatSize) {
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定",
                new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            resetChat();
                        }
                        chatAdapter.getItems().remove(loadingInfo);
                        chatAdapter.notifyDataSetChanged();
                    }
                });
            return;
        }

        // A fresh history is taken from the newest items only when requestList is empty; otherwise
        // the kept history is reused and only the question is appended.
        if (chatAdapter.getItems() != null) {
            if (requestList.isEmpty()) {
                int total = chatAdapter.getItems().size();
                int count = Math.min(maxRequestSize, total);
                // Counts down so items are added oldest first. With 30 items, count is 20 and
                // indexes 10 to 29 are read; sensitive items are skipped.
                for (int i = count; i > 0; i--) {
                    StreamInfo item = chatAdapter.getChatItem(total - i);
                    if (!item.isSensitiveWords()) {
                        requestList.add(item);
                    }
                }
            }
        }

        // The placeholder was among the newest items read above and must not be sent.
        requestList.remove(loadingInfo);
        // Avoids adding the question twice when the rebuild above already ended with it.
        if (!question.equals(requestList.get(requestList.size() - 1))) {
            requestList.add(question);
        }
        // Trimming happens on requestList itself, so what was dropped for this request stays
        // dropped for later ones.
        String content = buildRequestJson();
        chatAdapter.commitPending();
        homeBottomEdit.setText("");
        showKeyboard(homeBottomEdit);
        //这个标志是是否正在进行请求
        isRequesting = true;
        // The answer starts with null content; StreamCallback relies on this to detect the first
        // chunk.
        StreamInfo answer = new StreamInfo("assistant");
        ParamsInfos info = new ParamsInfos();
        info.content = content;
        info.isNewFormat = true;
        // The history JSON goes out with isNewFormat set, and this request's StreamCallback
        // receives the results.
        ChatApi.getInstance().request("1013", info, new StreamCallback(answer, question));
    }

    /**
     * Inverted flag: false shows the stop button (an answer is being produced) and true hides it;
     * the change runs on the UI thread.
     */
    final void setLoading(boolean isLoaded) {
        runOnUi(() -> setStopVisible(isLoaded));
    }

    /**
     * The RecyclerView sits inside a NestedScrollView, so after bringing the last item into the
     * RecyclerView, the outer view is also scrolled to its end.
     */
    private void scrollToBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastIndex = layoutManager.findLastVisibleItemPosition();

        // The jump is skipped when the last item is already visible.
        if (lastIndex != chatAdapter.getItemCount() - 1) {
            mRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
        mNestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Reshapes requestList so roles alternate, the JSON stays under 2000 characters, and the entry
     * count is odd; the method calls itself after each removal so every rule is checked again.
     */
    private String buildRequestJson() {
        // Each run of same-role entries collapses to its last entry. For example, roles user,
        // assistant, assistant, user become user, assistant, user, with the later assistant kept.
        for (int i = 0; i < requestList.size(); i++) {
            if (i > 0 && requestList.get(i).getRole().equals(requestList.get(i - 1).getRole())) {
                int nextIndex = i + 1;
                while (nextIndex < requestList.size()
                    && requestList.get(nextIndex).getRole().equals(requestList.get(i).getRole())) {
                    nextIndex++;
                }
                // Clears indexes i-1 to nextIndex-2, so the run's final entry (old index
                // nextIndex-1) now sits at i-1.
                requestList.subList(i - 1, nextIndex - 1).clear();
                if (nextIndex < requestList.size()) {
                    // the loop's increment resumes the scan just after the kept entry
                    i = i - 1;
                }
            }
        }
        String content = GsonUtils.beanToJson(requestList);
        // At 2000 characters or more the oldest entry is dropped and the whole pass repeats, until
        // the JSON is shorter or the list is empty.
        if (requestList.size() > 0 && content.length() >= 2000) {
            requestList.remove(0);
            content = buildRequestJson();
        }
        // A non-empty even count loses its oldest entry. With roles alternating and the question last, an
        // odd count means the history also starts with a user message; for example, 4 entries
        // become 3.
        if (requestList.size() > 0 && requestList.size() % 2 == 0) {
            requestList.remove(0);
            content = buildRequestJson();
        }
        Logger.log("mChatInfosRequest.size() = " + requestList.size());
        return content;
    }

    /**
     * Guarded because it can run from callbacks before the views are bound; posting to the
     * RecyclerView makes the scroll run after pending layout.
     */
    private void scrollDown() {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.post(this::scrollToBottom);
    }

    /**
     * Does nothing before the adapter exists.
     */
    private void addMessage(StreamInfo streamInfo) {
        if (chatAdapter != null) {
            chatAdapter.addItem(streamInfo);
            chatAdapter.notifyItemInserted(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Runs its checks in order (network, busy state, login, VIP or free quota), then adds the
     * question and placeholder and either rolls them back or sends.
     */
    private void sendMessage(String content) {
        if (!Utils.isHasNet(requireContext())) {
            ToastUtils.show("请检查网络");
            return;
        }
        // A tap within 2000 ms of the previous one, an open request or an adapter still busy all
        // refuse the send with the same message.
        if (Utils.isFastDoubleClick(2000) || isRequesting || chatAdapter.isBusy()) {
            showMessage("思考中，请稍后尝试");
            return;
        }

        if (UserSession.getInstance().isLogin()) {
            // Users without VIP need at least one free use left; with zero they are sent to the
            // charge screen.
            if (!VipManager.getInstance().isVip()
                    && FreeTimesManager.getInstance().getFreeTimes() <= 0) {
                showMessage("使用此功能需要开通VIP会员!");
                startActivity(new Intent(requireActivity(), ChargeActivity.class));
                return;
            }

            StreamInfo question = new StreamInfo("user");
            question.setContent(content);

            chatList.add(question);
            chatAdapter.notifyItemInserted(chatList.size() - 1);

            // The placeholder is added right after the question, so both are the last two items
            // when sendRequest runs.
            if (loadingInfo == null) {
                loadingInfo = new StreamInfo("load");
            }
            chatList.add(loadingInfo);
            chatAdapter.notifyItemInserted(chatList.size() - 1);
            scrollDown();
            // A question whose JSON exceeds 2000 characters could never fit buildRequestJson's
            // limit, so both new items are removed and the user is asked to shorten it.
            String json1 = GsonUtils.beanToJson(question);
            if (json1.length() > 2000) {
                chatList.remove(loadingInfo);
                chatList.remove(question);
                chatAdapter.notifyDataSetChanged();
                showMessage("请精简提问内容后重试");
            } else {
                sendRequest(question);
            }
        } else {
            Utils.goLogin(requireActivity());
        }
    }

    /**
     * Up to 20 newest items seed a new history; a chat over 500 items blocks sending.
     */
    private final int maxRequestSize = 20;
    private final int maxChatSize = 500;

    private void setStopVisible(boolean isLoaded) {
        if (!isLoaded) {
            mStopTv.setVisibility(View.VISIBLE);
        } else {
            mStopTv.setVisibility(View.GONE);
        }
    }

    /**
     * The reset button shows only when the list has more than two items, for example opening
     * message, question and placeholder; INVISIBLE keeps its space in the layout.
     */
    private void updateResetButton() {
        if (chatList.size() > 2) {
            mResetTv.setVisibility(View.VISIBLE);
        } else {
            mResetTv.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Called for the "SCROLL_BOTTOM" event; it follows new text only while the user is near the
     * bottom.
     */
    public void onScrollBottom() {
        if (autoScroll) {
            scrollDown();
        }
    }

    @OnItemClick(R.id.m_example_lv)
    public void OnItemClick(int position) {
        fromExample = true;
        selectedExample = (String) exampleAdapter.getItem(position);
        sendMessage(selectedExample);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // Builds the example list and chat adapter, wires item, long-press, delete and share
        // handlers and scroll and keyboard listeners, then loads the stored chat, which needs the
        // adapter already in place.
        exampleAdapter = new ExampleAdapter(getActivity());
        exampleAdapter.setItems(examples);
        mExampleLv.setAdapter(exampleAdapter);

        chatAdapter = new ChatAdapter(requireContext());
        // The adapter reports its own stream progress here; only onComplete does work of its own,
        // and the other events go to the defaults.
        chatAdapter.setStreamListener(new StreamListener() {
            @Override
            public void onStart() {
                StreamListenerDefaults.onStart(this);
            }

            @Override
            public void onSuccess(EventSource handle, String eventId, String eventType, String responseJson) {
                StreamListenerDefaults.onSuccess(this, handle, eventId, eventType, responseJson);
            }

            @Override
            public void onError(String e, String string, String from) {
                StreamListenerDefaults.onError(this, e, string, from);
            }

            @Override
            public void onCancel() {
                StreamListenerDefaults.onCancel(this);
            }

            @Override
            public void onComplete() {
                // The chat is saved only when no request is open, so a half-received answer is not
                // written to storage.
                if (!isRequesting) {
                    SPUtils.putChat(chatKey, GsonUtils.beanToJson(chatAdapter.getItems()));
                }
                // The stop button is hidden only once the adapter reports it is no longer
                // answering.
                if (!chatAdapter.isAnswering()) {
                    setLoading(true);
                }
            }

            @Override
            public void onIllegal(String requestType, List<String> illegalTexts, String message) {
                StreamListenerDefaults.onIllegal(this, requestType, illegalTexts, message);
            }
        });
        // chatList is handed over before initChatFromArgs fills it, so restored items appear
        // without another setData.
        chatAdapter.setData(chatList);
        chatAdapter.setActionListener(R.id.del_tv, new BaseRecyclerAdapter.ItemDeleteListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onDelete(RecyclerView recyclerView, View v, int position) {
                // The item is looked up and removed from requestList before the positional remove,
                // since afterwards position would point at a different item.
                requestList.remove(chatList.get(position));
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.putChat(chatKey, GsonUtils.beanToJson(chatAdapter.getItems()));
            }
        });
        chatAdapter.setLongClickListener(new BaseRecyclerAdapter.ItemLongClickListener() {
            @Override
            public boolean onLongClick(RecyclerView recyclerView, View v, int position) {
                if (isRequesting || chatAdapter.isBusy()) {
                    showMessage("思考中，请稍后尝试");
                    return false;
                }

                // Long press opens a menu with delete, copy and clear-all, anchored on the item's
                // head_iv; it is refused while an answer is in progress.
                new MenuPopup.PopupBuilder(requireContext())
                    .setAnimStyle(R.style.IOSAnimStyle)
                    .addAction(R.id.del_tv, (popView, gravity) -> {
                        deleteItem(position, popView, gravity);
                    })
                    .addAction(R.id.copy_tv, (popView, gravity) -> {
                        copyItem(position, popView, gravity);
                    })
                    .addAction(R.id.del_all_tv, (popView, gravity) -> {
                        clearAll(popView, gravity);
                    })
                    .setGravity(Gravity.BOTTOM)
                    .show(v.findViewById(R.id.head_iv));

                // Returns false from both branches, including after showing the menu.
                return false;
            }

            // Same effect as clearChat, plus closing the popup and a success toast.
            private void clearAll(PopupDialog popupView, View gravity) {
                chatAdapter.getItems().clear();
                requestList.clear();
                chatAdapter.notifyDataSetChanged();
                SPUtils.putChat(chatKey, GsonUtils.beanToJson(chatAdapter.getItems()));
                popupView.dismiss();
                showMessage("清空成功");
            }

            // Removes the item from requestList, the list and storage in the same order as the
            // swipe-delete handler.
            private void deleteItem(int position, PopupDialog popupView, View gravity) {
                requestList.remove(chatList.get(position));
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.putChat(chatKey, GsonUtils.beanToJson(chatAdapter.getItems()));
                popupView.dismiss();
                showMessage("删除成功");
            }

            // Copies the item's text through CopyManager and closes the menu.
            private void copyItem(int position, PopupDialog popupView, View gravity) {
                StreamInfo item = (StreamInfo) chatAdapter.getChatItem(position);

                String params = item.getContent();
                CopyManager.getInstance(getContext()).copy(params);
                popupView.dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps a short conversation against the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chatAdapter);

        // The cast picks the NestedScrollView listener type for the lambda; every scroll updates
        // autoScroll.
        mNestedScrollView.setOnScrollChangeListener(
            (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
            });
        KeyboardVisibilityEvent.setEventListener(requireActivity(), isOpen -> {
            onKeyboardChanged(isOpen);
        });

        // Runs after the adapter and layout manager are attached, because restoring calls notify
        // and posts a scroll.
        initChatFromArgs();

        // Tapping an item resends the question behind it: assistant items are walked back to the
        // nearest earlier non-assistant item. With question at 0 and answer at 1, a tap on 1 sends
        // item 0; at position 0 the walk stops even on an assistant item.
        chatAdapter.setItemClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StreamInfo item = (StreamInfo) chatAdapter.getChatItem(position);
                while (item.isAssistant() && position > 0) {
                    position--;
                    item = (StreamInfo) chatAdapter.getChatItem(position);
                }
                sendMessage(item.getContent());
            }
        });

        chatAdapter.setShareListener(new ChatAdapter.OnShareClickListener() {
            @Override
            public void onShare(View view, int position) {
                // Sharing needs storage access; without it the permission screen opens with an
                // explanation and nothing is saved.
                boolean success = PermissionUtils.checkPermission(getContext(),
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                if (!success) {
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    names.add("存储权限用于保存生成的文案，请同意授予权限!");
                    Utils.goPermission(getContext(), names, permissions);
                    return;
                }

                String text = ((StreamInfo) chatAdapter.getChatItem(position)).getContent();
                recordData = new RecordData();
                recordData.setText(text);
                // The text is first written to a time-named .txt file under the works path;
                // recordData keeps that name and length for the export.
                recordData.setTxtFileName(DateUtils.getNowTimeString() + ".txt");
                FileUtil.saveFile(CommonConfig.getWorksPath() + recordData.getTxtFileName(), recordData.getText(), true);
                recordData.setTextLength(recordData.getText().length());
                ShareDialog shareDialog = new ShareDialog(getContext());
                shareDialog.setMode(1);
                shareDialog.setItemsListener(position1 -> {
                    // Option 2 exports as ExportToWX; every other option uses ExportToOther.
                    if (position1 == 2) {
                        ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToWX,
                                recordData);
                    } else {
                        ExportManager.getInstance(getContext()).export(ExportManager.ExportType.ExportToOther,
                                recordData);
                    }
                });
                shareDialog.show();
            }
        });
    }

    /**
     * Removes the placeholder and saves the chat before cancelling, so the stored history holds
     * whatever was received so far; the stop button is then hidden.
     */
    public void stopStream() {
        chatAdapter.removeItem(loadingInfo);
        SPUtils.putChat(chatKey, GsonUtils.beanToJson(chatAdapter.getItems()));
        release();
        chatAdapter.stopStreaming();
        Logger.log("removeEventListener");
        // Cancels the open requests held by ChatApi after the adapter's own streaming has been
        // stopped.
        ChatApi.getInstance().cancelRequests();
        chatAdapter.commitPending();
        setLoading(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, binds the views and registers with RxBus before initViews,
        // since initViews uses the bound views.
        View view = inflater.inflate(R.layout.activity_new_chat_ai2, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's streaming and unregisters from RxBus, pairing the register in
        // onCreateView.
        chatAdapter.stopStreaming();
        RxBus.get().unregister(this);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(RefreshEvent event) {
        switch (event.tag) {
            case "userinfo":
                updateFreeTimes();
                break;
            case "SCROLL_BOTTOM":
                onScrollBottom();
                break;
            case "camera_sysc":
                restoreCropText();
                break;
        }
    }

    @OnClick({R.id.reset_tv, R.id.stop_tv, R.id.m_send_iv, R.id.home_bottom_identify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_send_iv:
                fromExample = false;
                // Input is trimmed, so text of only spaces counts as empty and is rejected.
                inputText = homeBottomEdit.getText().toString().trim();
                if (StringUtil.isEmpty(inputText)) {
                    showMessage("请输入内容");
                    return;
                }
                sendMessage(inputText);
                break;
            case R.id.home_bottom_identify:
                // The disabled input is taken as a sign that a chat turn is still running, so the
                // camera is refused.
                if (!homeBottomEdit.isEnabled()) {
                    showMessage("请等待当前对话完成...");
                    return;
                }
                if (!UserSession.getInstance(getContext()).isLogin()) {
                    Utils.goLogin(getActivity());
                    return;
                }
                boolean success = PermissionUtils.checkPermission(requireActivity(),
                    Manifest.permission.CAMERA);
                if (!success) {
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<String> permissions = new ArrayList<>();
                    names.add("相机权限用于拍照模块打开相机进行拍照");
                    permissions.add(Manifest.permission.CAMERA);
                    Utils.goPermission(requireActivity(), names, permissions);
                    return;
                }
                // Stops quietly when Utils.checkTokenStatus returns false, before opening the
                // camera screen.
                if (!Utils.checkTokenStatus()) {
                    return;
                }
                startActivity(new Intent(getContext(), CameraActivity2.class));
                break;
            case R.id.reset_tv:
                // Resetting is refused while an answer is in progress and otherwise asks for
                // confirmation first.
                if (isRequesting || chatAdapter.isBusy()) {
                    showMessage("思考中，请稍后尝试");
                    return;
                }
                ModelPickerDialog.showConfirm(requireContext(),
                        "温馨提示",
                        "是否要进行重置？",
                        "重置", "取消", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                resetChat();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.stop_tv:
                stopStream();
                break;
        }
    }

    /**
     * clearChat stores "[]", so initChatFromArgs adds the opening message again; then the reset
     * button and stop button are updated.
     */
    public void resetChat() {
        clearChat();
        initChatFromArgs();
        scheduleResetUpdate();
        setLoading(true);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void release() {
        HandlerActionDefaults.release(this);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActionDefaults.hideKeyboard(this, view);
    }

    @Override
    public boolean handleTouch(View view, MotionEvent event) {
        return KeyboardActionDefaults.handleTouch(this, view, event);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HandlerActionDefaults.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public void toggleKeyboard(View view) {
        KeyboardActionDefaults.toggleKeyboard(this, view);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        HandlerActionDefaults.removeCallbacks(this, runnable);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardActionDefaults.showKeyboard(this, view);
    }

    @Override
    public boolean runOnUi(Runnable runnable) {
        return HandlerActionDefaults.runOnUi(this, runnable);
    }

    @Override
    public void hideKeyboard(Activity activity) {
        KeyboardActionDefaults.hideKeyboard(this, activity);
    }

    @Override
    public Handler getHandler() {
        return HandlerActionDefaults.getHandler(this);
    }

    @Override
    public boolean postDelayedSafe(Runnable runnable, long delayMillis) {
        return HandlerActionDefaults.postDelayedSafe(this, runnable, delayMillis);
    }
}
