/*
 * Shows the streamed result of a writing request and lets the user copy, save, share or rewrite
 * it. initView reads the question text, a request key and a ParamsInfos from the Intent, picks a
 * ChatApi2 stream call by that key, and passes it the single StreamCallback built by
 * createCallback. onMessage parses each JSON chunk on the UI thread and feeds text into the
 * StreamEditText. onClosed attaches a finish listener that fills the originality score and may ask
 * for a VIP purchase. While isSend() or isTyping() is true, the action buttons refuse to run.
 * Scrolling follows the stream until the user drags away from the bottom. Sharing either exports a
 * text file or builds a poster with a fetched QR code.
 */
package com.mg.aibkzj.activity;

import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.RequestCallback;
import com.mg.app.network.ApiCallbacks.StreamCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.db.AppDatabase;
import com.mg.app.dialog.ShareDialog;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.ExportManager;
import com.mg.app.manager.ServerConfig;
import com.mg.app.manager.VipPayManager;
import com.mg.aibkzj.network.bean.ChatInfo;
import com.mg.aibkzj.network.bean.HistoryRecords;
import com.mg.aibkzj.network.bean.IllegalBean;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.network.bean.StreamChatErrInfo;
import com.mg.aibkzj.network.bean.StreamChatStrInfo;
import com.mg.app.network.ChatApi2;
import com.mg.app.network.WeChatApi;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.StreamEditText;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import okhttp3.sse.EventSource;

import com.mg.aibkzj.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.mg.aiassistant.ChatAdapterListener;

import org.json.JSONObject;

/**
 * Its ChatAdapterListener methods showLoading and dismissLoading are overridden below to drive the
 * loading animation rather than a dialog.
 */
public class ResultActivity extends BaseActivity implements ChatAdapterListener {

    /**
     * All views are looked up in bindViews, which initView calls first; handlers such as onClick
     * use them without null checks, so bindViews must run before any of them fire.
     */
    private TextView titleText, rightText, sizeText, inputText, resultSizeText;
    private StreamEditText resultEditText;
    private ImageView qrImage;
    private TextView questionText, size2Text, answerText, creationResultText;
    private LinearLayout rootLayout, picLayout, shareLayout, saveLayout, sourceTextLayout;
    private View backButton, copyButton, shareButton, abbreviationButton, expandButton, continueButton, closeButton;
    private NestedScrollView scrollView;
    private LottieAnimationView loadingAnimation;
    /**
     * atBottom is true while the view is within 100 px of the end and is set by onScrollChanged.
     * autoScroll decides whether new streamed text pulls the view down, and onTouchScroll sets it
     * from atBottom. Both start true so the first output is followed.
     */
    private boolean atBottom = true, autoScroll = true;
    private LinearLayout bottomLayout;
    private TextView originalityText;
    /**
     * Set to true only for keys "1019" and "1020". It makes the source-text panel and result label
     * visible, lets the keyboard listener hide them, and makes the finish listener compute an
     * originality score.
     */
    private boolean showExtras = false;
    /**
     * In "0", showAnswer types info.getChatInfo(); in any other value it types info.answer. Within
     * this class it is only ever changed to "1", by the rewrite buttons.
     */
    String mode = "0";
    private String pendingText = "";
    /**
     * 原始文字
     */
    String originalText;
    /**
     * 之前的提问文字
     */
    String inputContent;
    /**
     * 已经输入文字
     */
    String typedText = "";
    private String extraText;
    /**
     * The Intent extra "key"; initView switches on it to choose which ChatApi2 stream method to
     * call.
     */
    private String actionKey;
    RecordData recordData;
    /**
     * The Intent extra "key_index". calcOriginality also reads params.content as the source text
     * to compare against.
     */
    private ParamsInfos params;
    /**
     * Holds the position last chosen in the share dialog; the saved-bitmap callback reads it to
     * decide between a toast and a mini-program share.
     */
    int exportMode;

    /**
     * Handles both the back key and the close buttons. It cancels the running stream and resets
     * the editor on every call. If the poster layer is showing, only that layer closes; otherwise
     * the activity finishes, so one back press from the poster returns to the result.
     */
    private void exitPage() {
        clearCache();
        Logger.log("removeEventListener");
        ChatApi2.getInstance().cancelStream();
        if (resultEditText != null && resultEditText.isTyping()) {
            // isTyping() is read before reset() below. The pay request runs 5000 ms later,
            // possibly after finish(), and requestVipPay only uses the application instance, not
            // this activity.
            postDelayed(() -> requestVipPay(), 5000L);
        }
        if (resultEditText != null) {
            resultEditText.reset();
        }
        if (picLayout.getVisibility() == View.VISIBLE) {
            picLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private static void requestVipPay() {
        VipPayManager.getInstance(BaseApplication.getInstance()).requestVipPay("", null);
    }

    /**
     * Every callback is empty, so neither success nor failure of a share changes anything on this
     * page.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    /**
     * This and the other on…Click wrappers below only forward to onClick, which branches on the
     * view id. Each wrapper exists so it can be passed as a method reference in bindViews.
     */
    private void onCopyClick(View view) {
        onClick(view);
    }

    /**
     * Binds each view field and gives each clickable view a listener that ends in onClick.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        rightText = findViewById(R.id.m_right_tv);
        sizeText = findViewById(R.id.m_size_tv);
        inputText = findViewById(R.id.m_input_tv);
        resultEditText = findViewById(R.id.m_result_et);
        picLayout = findViewById(R.id.m_pic_ll);
        shareLayout = findViewById(R.id.m_share_ll);
        questionText = findViewById(R.id.m_question_tv);
        size2Text = findViewById(R.id.m_size2_tv);
        answerText = findViewById(R.id.m_answer_tv);
        qrImage = findViewById(R.id.m_qr_iv);
        resultSizeText = findViewById(R.id.result_size_tv);
        scrollView = findViewById(R.id.nested_scrollview);
        loadingAnimation = findViewById(R.id.animation_view);
        saveLayout = findViewById(R.id.m_save_ll);
        sourceTextLayout = findViewById(R.id.source_text_ll);
        creationResultText = findViewById(R.id.creation_result_tv);
        originalityText = findViewById(R.id.m_originality_tv);
        bottomLayout = findViewById(R.id.m_bottom_ll);
        backButton = findViewById(R.id.m_back_iv);
        copyButton = findViewById(R.id.m_copy_tv);
        shareButton = findViewById(R.id.m_share_tv);
        abbreviationButton = findViewById(R.id.m_abbreviation_tv);
        expandButton = findViewById(R.id.m_expand_tv);
        continueButton = findViewById(R.id.m_continue_tv);
        closeButton = findViewById(R.id.dialog_equity_close);

        // 绑定点击事件
        rightText.setOnClickListener(this::onRightClick);
        backButton.setOnClickListener(this::onBackClick);
        copyButton.setOnClickListener(this::onCopyClick);
        shareButton.setOnClickListener(this::onShareClick);
        abbreviationButton.setOnClickListener(this::onAbbreviationClick);
        expandButton.setOnClickListener(this::onExpandClick);
        continueButton.setOnClickListener(this::onContinueClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }


    private void onBackClick(View view) {
        onClick(view);
    }

    private void onRightClick(View view) {
        onClick(view);
    }

    private void onShareClick(View view) {
        onClick(view);
    }

    private void onCloseClick(View view) {
        onClick(view);
    }

    private void onAbbreviationClick(View view) {
        onClick(view);
    }

    private void onExpandClick(View view) {
        onClick(view);
    }

    private void onContinueClick(View view) {
        onClick(view);
    }

    /**
     * 监听文本滚动事件，记录是否已接近底部
     */
    private void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        // distanceToEnd = child height − viewport height − scrollY. For example, a 2000 px child,
        // an 800 px viewport and y = 1150 give 50, so atBottom becomes true; y = 1000 gives 200,
        // so it becomes false. The 100 px margin counts being close as being at the bottom.
        int scrollViewHeight = scrollView.getHeight();
        View childView = scrollView.getChildAt(0);
        int childViewHeight = childView.getHeight();
        int scrollY = y;
        int distanceToEnd = childViewHeight - scrollViewHeight - scrollY;

        if (distanceToEnd <= 100) {
            atBottom = true;
        } else {
            atBottom = false;
        }

    }

    /**
     * 默认滚动到底部，当用户自由滚动之后停止默认滚动
     */
    public void refreshScroll() {
        // Called from the text watcher while a stream is being sent or typed. When auto-scroll is
        // off, the editor only loses focus, and the scroll position is left where the user put it.
        if (autoScroll) {
            scrollToBottom();
        } else {
            if (resultEditText != null && scrollView != null) {
                resultEditText.clearFocus();
            }
        }
    }


    /**
     * msg is ignored; both overrides go through runOnUi, so the stream callbacks can call them
     * from any thread.
     */
    @Override
    public void showLoading(String msg) {
        showLoading();
    }


    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // bindViews must come first, because the keyboard listener and all later lines touch the
        // bound views.
        bindViews();
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(false).navigationBarDarkIcon(true).keyboardEnable(true).setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int height) {
                        // The panels are toggled only when showExtras is set, so for other keys
                        // they stay hidden even after the keyboard closes.
                        if (showExtras) {
                            if (isPopup) {
                                sourceTextLayout.setVisibility(View.GONE);
                                creationResultText.setVisibility(View.GONE);
                            } else {
                                sourceTextLayout.setVisibility(View.VISIBLE);
                                creationResultText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        titleText.setText("创作结果");
        rightText.setText("保存结果");
        saveLayout.setBackgroundResource(R.mipmap.icon_result2);
        // "inputStr" is the earlier question text, shown read-only above the result and later used
        // as the poster question.
        inputContent = getIntent().getStringExtra("inputStr");
        actionKey = getIntent().getStringExtra("key");
        params = (ParamsInfos) getIntent().getSerializableExtra("key_index");
        if (!StringUtil.isEmpty(inputContent)) {
            // The counter shows the question length against a 5000 cap; for a 120-character
            // question it reads "120/5000".
            sizeText.setText(inputContent.length() + "/5000");
            inputText.setText(inputContent);
        }
        LottieCompositionFactory.fromAsset(this, "lanse.json");
        // The count label ("N字") updates on every change, including the user's own edits.
        // Scrolling is only refreshed while a stream is sending or typing, so editing a finished
        // result does not jump the view.
        resultEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (resultEditText != null) {
                    String s1 = resultEditText.getText().toString();
                    int length = s1.length();
                    resultSizeText.setText(length + "字");
                    if (resultEditText.isTyping() || resultEditText.isSend()) {
                        refreshScroll();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        scrollView.setOnScrollChangeListener(this::onScrollChanged);
        scrollView.setOnTouchListener(this::onTouchScroll);

        // When the key or params are missing, no stream starts and no loading is shown, so the
        // page keeps an empty result.
        if (StringUtil.isEmpty(actionKey) || params == null) {
            Logger.log("mKey or mParams is null??");
        } else {
            // Each case evaluates createCallback() before the call, which resets the editor and
            // shows the loading animation. For any other key nothing is sent, and the panels below
            // are hidden.
            switch (actionKey) {
                case "1012":
                    ChatApi2.getInstance().sendBdStream(actionKey, params, createCallback());
                    break;
                case "1038":
                    ChatApi2.getInstance().sendMagicChatStream(actionKey, params, createCallback());
                    break;
                case "1019":
                    // showExtras is set before the request so that the visibility block below and
                    // the later finish listener both see it.
                    showExtras = true;
                    ChatApi2.getInstance().sendPseudoMaxBd(actionKey, params, createCallback());
                    break;
                case "1020":
                    showExtras = true;
                    ChatApi2.getInstance().sendPseudoBd(actionKey, params, createCallback());
                    break;
            }
            if (showExtras) {
                sourceTextLayout.setVisibility(View.VISIBLE);
                creationResultText.setVisibility(View.VISIBLE);
            } else {
                sourceTextLayout.setVisibility(View.GONE);
                creationResultText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A down or move event stops auto-scroll. Up or cancel sets it back to whatever atBottom is at
     * that moment. For example, a user who drags 500 px up and lets go leaves it off until they
     * scroll back within 100 px of the end and lift their finger again.
     */
    private boolean onTouchScroll(View v, MotionEvent event) {
        // 触摸时暂停自动滚动，松手后若已在底部则恢复
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                autoScroll = atBottom;
                break;
            case MotionEvent.ACTION_MOVE:
                autoScroll = false;
                break;
            case MotionEvent.ACTION_DOWN:
                autoScroll = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                autoScroll = atBottom;
                break;
        }
        // The value is returned as the listener's consumed flag; when it is false, the scroll view
        // still handles the gesture itself.
        return super.onTouchEvent(event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }


    /**
     * Copy, share, save and the three rewrite actions all refuse to run while the editor is
     * sending or typing, and show "正在思考中" instead.
     */
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv || id == R.id.dialog_equity_close) {
            exitPage();
        } else if (id == R.id.m_copy_tv) {
            if (resultEditText.isSend() || resultEditText.isTyping()) {
                showToast("正在思考中");
                return;
            }
            ClipboardHelper.getInstance(ResultActivity.this).copy(resultEditText.getText().toString());
        } else if (id == R.id.m_share_tv) {
            if (resultEditText.isSend() || resultEditText.isTyping()) {
                showToast("正在思考中");
                return;
            }
            showShareDialog();
        } else if (id == R.id.m_right_tv) {
            if (resultEditText.isSend() || resultEditText.isTyping()) {
                showToast("正在思考中");
                return;
            }
            String content = resultEditText.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.show(ResultActivity.this, "请先输入文案!");
                return;
            }
            try {
                // get() blocks until the database lookup finishes. An identical text already in
                // history is not inserted again, and any exception only prints a stack trace, with
                // no toast.
                boolean saved = AppDatabase.getInstance().isSaved(content).get();
                if (saved) {
                    showToast("您已保存过该文案，无需再次保存");
                    return;
                }
                HistoryRecords records = new HistoryRecords();
                records.record = content;
                AppDatabase.getInstance().insert(records);
                showToast("保存成功!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.m_abbreviation_tv) {//缩写
            if (resultEditText.isSend() || resultEditText.isTyping()) {
                showToast("正在思考中");
                return;
            }
            showLoading("创作中...");
            // Switching mode to "1" makes later chunks type the answer field instead of
            // getChatInfo().
            mode = "1";
            sendAbbreviate();
        } else if (id == R.id.m_expand_tv) {//扩写
            if (resultEditText.isSend() || resultEditText.isTyping()) {
                showToast("正在思考中");
                return;
            }
            showLoading("创作中...");
            mode = "1";
            sendExpand();
        } else if (id == R.id.m_continue_tv) {//续写
            if (resultEditText.isSend() || resultEditText.isTyping()) {
                showToast("正在思考中");
                return;
            }
            showLoading("创作中...");
            mode = "1";
            sendContinue();
        }
    }

    private void sendContinue() {
        ParamsInfos infos = new ParamsInfos();
        // The current text is captured before reset(). Unlike sendExpand and sendAbbreviate, this
        // method does not call setText(""), so the editor text is not cleared before streaming.
        infos.content = resultEditText.getText().toString();
        infos.promptId = "149";
        resultEditText.reset();
        ChatApi2.getInstance().sendMagicChatStream("1038", infos, createCallback());
    }

    private void sendExpand() {
        ParamsInfos infos = new ParamsInfos();
        // Content must be read before setText("") empties the editor. createCallback() runs as an
        // argument after that, resetting the editor again and setting the send flag.
        infos.content = resultEditText.getText().toString();
        infos.promptId = "220";
        // Only the expand request sends an explicit empty conditions list.
        infos.conditions = new ArrayList<>();
        resultEditText.reset();
        resultEditText.setText("");
        ChatApi2.getInstance().sendMagicChatStream("1038", infos, createCallback());
    }

    private void sendAbbreviate() {
        ParamsInfos infos = new ParamsInfos();
        // Same order as sendExpand: capture the text, then clear it, then start the stream with
        // the "1038" key.
        infos.content = resultEditText.getText().toString();
        infos.promptId = "219";
        resultEditText.reset();
        resultEditText.setText("");
        ChatApi2.getInstance().sendMagicChatStream("1038", infos, createCallback());
    }

    /**
     * Created once by the first createCallback call and reused for every later request. Its inner
     * code reads the fields (mode, showExtras) at the moment each event arrives.
     */
    private StreamCallback streamCallback;
    private void showLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.setVisibility(View.VISIBLE);
            // A call made while the animation is already playing does not restart it from progress
            // 0.
            if (!loadingAnimation.isAnimating()) {
                loadingAnimation.setProgress(0);
                loadingAnimation.playAnimation();
            }
        }
    }

    private void saveShareImage() {
        try {
            // Renders shareLayout (the poster) into a bitmap without its background. The save
            // callback then either confirms with a toast when exportMode is 1 or goes on to the
            // mini-program share.
            Bitmap b = Utils.getViewBitmapNoBg(shareLayout);
            Utils.onSaveBitmap(b, ResultActivity.this, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (exportMode == 1) {
                        ToastUtils.show(ResultActivity.this, "保存图片成功,请到相册查看");
                        return;
                    }
                    shareMiniProgram();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void scrollDownDelayed() {
        if (scrollView != null) {
            // 130 is the value of View.FOCUS_DOWN, so this scrolls to the end of the content.
            scrollView.fullScroll(130);
        }
    }

    private void scrollToBottom() {
        Logger.log("scrollToBottom");
        if (resultEditText != null && scrollView != null) {
            // The scroll is posted so it runs after the newly appended text has been laid out and
            // the child height has grown. The caret is then moved to the end of the text.
            scrollView.post(() -> ResultActivity.this.scrollDownDelayed());
            int length = resultEditText.getText().toString().length();
            resultEditText.setSelection(length);
        }
    }

    /**
     * 计算原创度
     */
    private String calcOriginality(String replacedText) {
        if (StringUtil.isEmpty(replacedText)) {
            return "0%";
        }
        int length1 = replacedText.length();
        for (int i = 0; i < params.content.length(); i++) {
            replacedText = replacedText.replace(params.content.substring(i, i + 1), "");
        }
        int length2 = replacedText.length();
        float div = Utils.div(length2 + "", length1 + "", 4);
        float v = div * 100;
        if (v < 50) {
            v = new Random().nextInt(21) + 60;
        }
        // The score is formatted with the "#.00" pattern before the percent sign is added.
        String format = Utils.setFormat("#.00", v + "");
        return format + "%";

    }

    /**
     * Both helpers hop to the UI thread, because the stream callbacks may arrive on network
     * threads.
     */
    private void showLoading() {
        runOnUi(() -> showLoadingAnimation());
    }

    private void hideLoading() {
        runOnUi(() -> hideLoadingAnimation());
    }

    private void hideLoadingAnimation() {
        if (loadingAnimation != null) {
            if (loadingAnimation.isAnimating()) {
                Logger.log("currentThread = " + Thread.currentThread().getName());
                loadingAnimation.cancelAnimation();
            }
            loadingAnimation.setVisibility(View.GONE);
        }
    }


    /**
     * Every call resets the save icon to icon_result2, shows the loading animation, resets the
     * editor and sets the send flag, even though the same callback object is returned. It touches
     * views, so it is called from the UI thread in initView and in the rewrite methods.
     */
    private StreamCallback createCallback() {
        saveLayout.setBackgroundResource(R.mipmap.icon_result2);
        showLoading("创作中...");
        resultEditText.reset();
        resultEditText.setSend(true);
        if (streamCallback == null) {
            streamCallback = new StreamCallback() {

                @Override
                public void onOpen() {
                    // The save icon switches before the finishing check, so it changes even when
                    // the rest is skipped.
                    saveLayout.setBackgroundResource(R.mipmap.icon_result);
                    if (resultEditText == null || isFinishing()) {
                        return;
                    }
                    dismissLoading();
                }

                @Override
                public void onClosed() {
                    dismissLoading();
                    if (resultEditText == null || isFinishing()) {
                        return;
                    }
                    // The send flag is still set only if neither onIllegal nor onFailure cleared
                    // it. Clearing it here also stops onClick from reporting "thinking", and
                    // prevents a second close from replacing the listener.
                    if (resultEditText.isSend()) {
                        resultEditText.setSend(false);
                        resultEditText.setOnStreamListener(new StreamEditText.OnStreamListener() {
                            @Override
                            public void onFinish() {
                                saveLayout.setBackgroundResource(R.mipmap.icon_result);
                                if (showExtras) {
                                    // The originality score and bottom row appear only in
                                    // showExtras mode. The VIP request fires after each finished
                                    // result when ChargeManager reports that canCharge() is false.
                                    originalityText.setText(calcOriginality(resultEditText.getText().toString()));
                                    bottomLayout.setVisibility(View.VISIBLE);
                                }
                                if (!ChargeManager.getInstance().canCharge()) {
                                    VipPayManager.getInstance(BaseApplication.getInstance()).requestVipPay("", null);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure() {
                    // A failed or cancelled stream never closes, so the send flag is cleared here.
                    if (resultEditText != null) {
                        resultEditText.setSend(false);
                    }
                }

                @Override
                public void onMessage(EventSource eventSource, String chatId, String sentence, String data) {
                    // All parsing runs inside runOnUi, so view updates and eventSource.cancel()
                    // happen on the UI thread.
                    runOnUi(new Runnable() {
                        private void showMessage(StreamChatStrInfo strInfo) {
                            resultEditText.setTypingText(strInfo.message);
                        }

                        private void showAnswer(StreamChatStrInfo info) {
                            if (mode.equals("0")) {
                                resultEditText.setTypingText(info.getChatInfo());
                            } else {
                                resultEditText.setTypingText(info.answer);
                            }
                        }

                        @Override
                        public void run() {
                            // Each chunk hides the loading animation before it is handled.
                            dismissLoading();
                            if (resultEditText == null) {
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String code = jsonObject.getString("code");
                                // A "406" code cancels the stream without showing anything. The
                                // check reads the raw JSON before Gson mapping, and a missing
                                // "code" key throws into the catch block below.
                                if ("406".equals(code)) {
                                    eventSource.cancel();
                                    return;
                                }
                                StreamChatStrInfo strInfo = GsonUtils.jsonToBean(data, StreamChatStrInfo.class);
                                if (strInfo != null && strInfo.code == 200) {
                                    // Text is typed 50 ms later, so this run() returns before the
                                    // editor updates.
                                    postDelayed(() -> showAnswer(strInfo), 50L);
                                } else if (strInfo.code == 400) {
                                    eventSource.cancel();
                                    if (StringUtil.isEmpty(strInfo.message)) {
                                        strInfo.message = "服务器错误，请修改后重试!";
                                    }
                                    postDelayed(() -> showMessage(strInfo), 50L);
                                    String message = strInfo.message;
                                    if ("次数已用完".equals(message) && !ChargeManager.getInstance().isVip()) {
                                        ToastUtils.show(ResultActivity.this, "试用次数已用尽!");
                                        startActivity(new Intent(ResultActivity.this, ChargeActivity.class));
                                    }
                                } else if ("用户id不存在".equals(strInfo.message)) {
                                    eventSource.cancel();
                                    Utils.goLogin(ResultActivity.this);
                                    return;
                                } else {
                                    showToast(strInfo.message);
                                }


                            } catch (Exception e) {
                                Logger.log(e.getMessage());
                                eventSource.cancel();
                                // Data that is not parseable as the chunk format is retried as
                                // StreamChatErrInfo. On code 200 the first entry of data.results
                                // is typed, and if that cast or lookup fails, the error message is
                                // typed instead.
                                StreamChatErrInfo errInfo = GsonUtils.jsonToBean(data, StreamChatErrInfo.class);
                                if (errInfo == null) {
                                    return;
                                }
                                if (errInfo.getCode() == 200) {
                                    try {
                                        List<?> results = errInfo.getData().getResults();
                                        resultEditText.setTypingText((String) results.get(0));
                                    } catch (Exception ex) {
                                        resultEditText.setTypingText(errInfo.getMessage());
                                    }
                                }
                            }
                        }
                    });
                }



                @Override
                public void onIllegal(String code, List<String> errors, String message) {
                    // The send flag is cleared here, so a later onClosed does not overwrite the
                    // finish listener set below. Once typing ends, that listener hands the listed
                    // errors and the current text to Utils.illegalMessageCode.
                    if (resultEditText == null || isFinishing()) {
                        return;
                    }
                    dismissLoading();
                    resultEditText.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onFinish() {
                            Utils.illegalMessageCode(errors, resultEditText, resultEditText.getText().toString());
                        }
                    });
                    resultEditText.setSend(false);
                    // The main message is typed first, then each error string in list order.
                    resultEditText.setTypingText(message);
                    if (errors != null) {
                        for (String error : errors) {
                            resultEditText.setTypingText(error);
                        }
                    }
                }

            };
        }
        return streamCallback;
    }


    /**
     * When the message JSON carries "illegalTexts", each listed phrase is located by its first
     * occurrence in originalText and marked with the red foreground span. The editor text is then
     * replaced by the marked copy. The cursor goes to where the last phrase starts.
     */
    private void highlightIllegalTexts(ChatInfo chat) {// 暂时未用
        String message = chat.message;
        if (StringUtil.isEmpty(message)) {
            return;
        }
        if (message.contains("illegalTexts")) {
            IllegalBean mIllegalBean = GsonUtils.jsonToBean(chat.message, IllegalBean.class);
            List<String> list = mIllegalBean.getIllegalTexts();

            if (list == null || list.isEmpty()) {
                return;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF3661"));
            int start = 0;
            for (int i = 0, l = list.size(); i < l; i++) {
                String s = list.get(i);
                start = originalText.indexOf(s);
                builder.setSpan(redSpan, start, start + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            resultEditText.setSelection(start); // 光标停在最后一处违规文字
            resultEditText.setMovementMethod(LinkMovementMethod.getInstance());
            resultEditText.setText(builder);
        }
    }

    @Override
    public void onBackPressed() {// 返回键触发
        // The system back key follows the same path as the close buttons, so it closes an open
        // poster before leaving the page.
        exitPage();
    }

    private void showShareDialog() {
        // The text is written to a timestamp-named .txt file under the works path before the
        // dialog opens, so both export choices already have recordData filled.
        String content = resultEditText.getText().toString();
        recordData = new RecordData();
        recordData.setText(content);
        recordData.setTxtFileName(DateUtils.getTimestamp() + ".txt");
        FileUtil.saveFile(CommonConfig.getWorksPath() + recordData.getTxtFileName(), recordData.getText(), true);
        recordData.setTextLength(recordData.getText().length());

        ShareDialog dialog = new ShareDialog(this);
        dialog.setShareType(1);
        dialog.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Position 1 builds the image poster; 2 exports to WeChat; every other position
                // exports through the generic path.
                exportMode = position;
                if (position == 1) {
                    picLayout.setVisibility(View.VISIBLE);
                    // The poster shows the earlier question and the text captured when the dialog
                    // opened, not any later edits.
                    questionText.setText(inputContent);
                    answerText.setText(content);
                    showLoading("海报生成中...");
                    loadQrCode();
                    return;
                }
                if (position == 2) {
                    ExportManager.getInstance(ResultActivity.this).export(ExportManager.ExportType.ExportToWX, recordData);
                } else {
                    ExportManager.getInstance(ResultActivity.this).export(ExportManager.ExportType.ExportToOther, recordData);
                }
            }
        });
        dialog.show();

    }

    /**
     * 加载二维码
     */
    private void loadQrCode() {
        // First fetches an access token, then uses the response to fetch the QR bitmap. A failure
        // at either step ends in onPosterFailed.
        WeChatApi weChatApi = new WeChatApi(this);

        weChatApi.fetchAccessToken(new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                weChatApi.fetchQrCode(response, new WeChatApi.QrCodeCallback() {
                    @Override
                    public void onBitmap(Bitmap b) {
                        dismissLoading();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The QR image must be set before saveShareImage renders
                                // shareLayout, otherwise the saved poster would lack the code.
                                qrImage.setImageBitmap(b);
                                saveShareImage();
                            }
                        });
                    }

                    @Override
                    public void onFailed(String msg) {
                        onPosterFailed();
                    }
                });
            }

            @Override
            public void onFailed(String error) {
                onPosterFailed();
            }
        });
    }

    /**
     * The poster can't get its QR code: the loading and the poster layer go, and the user is told.
     */
    private void onPosterFailed() {
        // Called from the network callbacks, so the view changes are posted to the UI thread.
        dismissLoading();
        runOnUi(() -> {
            picLayout.setVisibility(View.GONE);
            showToast("海报生成失败，请稍后重试");
        });
    }

    /**
     * 分享小程序
     */
    private void shareMiniProgram() {
        // Builds a WeChat mini-program card with the small_face thumbnail and fixed title and
        // description. It takes the mini-program user name from ServerConfig.getTtsSmallId() and
        // shares through shareListener.
        UMMin umMin = new UMMin("http://www.baidu.com");
        UMImage thumb = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.small_face));
        umMin.setThumb(thumb);
        umMin.setTitle("AI写作神器,一键改写变原创");
        umMin.setDescription("AI写作神器,一键改写变原创。");
        umMin.setUserName(ServerConfig.getInstance(this).getTtsSmallId());
        new ShareAction(this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }


    @Override
    protected void onDestroy() {
        // Only the superclass runs here; stream cancellation and editor reset happen in exitPage.
        super.onDestroy();
    }

}
