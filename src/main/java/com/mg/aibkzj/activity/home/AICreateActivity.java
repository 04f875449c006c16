/*
 * Hosts a writing-assistant screen where the user types a request (the counter shows length
 * against 500), fills it from an example, or brings in text from a cropped image, then opens a
 * result screen. `initView` binds the views through `initViews`, registers with RxBus and fills
 * the model label and example list. Every click handler forwards to `handleClick`, which picks an
 * action by view id. The create action checks the text and the login state, then asks
 * `Utils.writeRequestHelp` before `openResultActivity` runs. For image text, the picker result
 * reaches `onActivityResult` and goes to `CropActivity`; a later "camera_sysc" refresh event lets
 * `restoreCropText` read the saved text. `onDestroy` unregisters from RxBus and clears pending
 * handler messages.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.network.ApiCallbacks.SuccessCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.SensitivityCallback;
import com.mg.app.network.ApiCallbacks.ModelListCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.SensitivityCheckUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.app.manager.ModelStyleManager;
import com.mg.aibkzj.network.bean.ChatInfo;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.IllegalBean;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.activity.CropActivity;
import com.mg.aibkzj.activity.ResultActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aichat.adapter.aiadapter.ExampleTextAdapter;
import com.mg.aibkzj.widget.ChineseNumberEditText;
import com.mg.baseutils.utils.CharUtils;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AI写作
 */
public class AICreateActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private ImageView tipIcon;
    private TextView titleTextView;
    private TextView historyButton;
    private View backButton;
    private TextView sizeTextView;
    private ScrollView scrollView;
    private ChineseNumberEditText inputEditText;
    private TextView modelTextView;
    private TextView tipTextView;
    private View ocrLayout;
    private ConstraintLayout modelLayout;
    private View createButton;
    private View deleteLayout;
    private RecyclerView exampleRecyclerView;
    ExampleTextAdapter exampleAdapter;
    /**
     * Replaced in `initView` by the manager's list; the adapter and the item-click lookup both
     * read this same list object, so positions match.
     */
    List<ExampleBean> exampleList = new ArrayList<>();
    /**
     * `inputText` is captured on the create click and read again later by `openResultActivity` and
     * `highlightIllegalTexts`, after asynchronous callbacks.
     */
    String cachedText, inputText;
    /**
     * Filled from the picker result; `imagePath` takes the path of the first selected item only.
     */
    ArrayList<Media> selectedMedia;
    String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_create;
    }

    /**
     * Looks up the views by id and routes six click listeners to thin handlers that all call
     * `handleClick`, so the ids bound here must match the ids `handleClick` tests.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        historyButton = findViewById(R.id.m_right_tv);
        sizeTextView = findViewById(R.id.m_size_tv);
        inputEditText = findViewById(R.id.m_input_et);
        scrollView = findViewById(R.id.scrollview);
        modelTextView = findViewById(R.id.model_tv);
        tipIcon = findViewById(R.id.tip_iv);
        exampleRecyclerView = findViewById(R.id.m_example_rv);
        modelLayout = findViewById(R.id.model_cl);
        tipTextView = findViewById(R.id.m_tip_tv);
        backButton = findViewById(R.id.m_back_iv);
        deleteLayout = findViewById(R.id.m_delete_ll);
        createButton = findViewById(R.id.m_create_tv);
        ocrLayout = findViewById(R.id.ll_ai_create_ocr);

        modelLayout.setOnClickListener(this::onModelClick);
        historyButton.setOnClickListener(this::onHistoryClick);
        backButton.setOnClickListener(this::onBackClick);
        deleteLayout.setOnClickListener(this::onDeleteClick);
        createButton.setOnClickListener(this::onCreateClick);
        ocrLayout.setOnClickListener(this::onOcrClick);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {

        // Must run first, because every later step in this method dereferences the fields it
        // assigns.
        initViews();

        // Registration lets `onRefresh` receive "refresh" tag events; it is paired with the
        // unregister in `onDestroy`.
        RxBus.get().register(this);
        Utils.setStatusBar(this, rootLayout);

        titleTextView.setText("写作助手");
        historyButton.setText("历史记录");

        Utils.showModel(modelLayout);

        //处理传入的文本
        String inputStr = getIntent().getStringExtra("key");
        // The counter starts from the raw length of the passed text, e.g. 120 characters gives
        // "120/500"; later updates come from the length listener below.
        if (!StringUtil.isEmpty(inputStr)) {
            inputEditText.setText(inputStr);
            sizeTextView.setText(inputStr.length() + "/500");
        }

        // The tip is shown only when the app's default channel constant equals this one value;
        // otherwise it is removed from layout.
        if (AppConstants.defaultChannel.equals("oppo")) {
            tipTextView.setVisibility(View.VISIBLE);
        } else {
            tipTextView.setVisibility(View.GONE);
        }

        // Keeps the counter in step with the length reported by the custom edit text on each edit.
        inputEditText.setOnEditListener(new ChineseNumberEditText.TextLengthListener() {
            @Override
            public void onLengthChanged(int length) {
                sizeTextView.setText(length + "/500");
            }
        });
        // Lets the multi-line input scroll its own content while it sits inside the outer
        // ScrollView.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getY();
                        // On press, the parent is stopped from stealing the gesture, so the first
                        // move reaches the field.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getY();
                        float deltaY = currentY - lastY;

                        // When dragging up, the field keeps the gesture only while it can still
                        // scroll further down its content; otherwise the parent ScrollView takes
                        // over. Dragging down mirrors this with `canScrollVertically(-1)`, and a
                        // zero delta keeps the previous choice.
                        if (deltaY < 0) {
                            // 手指向上滑动
                            v.getParent().requestDisallowInterceptTouchEvent(inputEditText.canScrollVertically(1));
                        } else if (deltaY > 0) {
                            // 手指向下滑动
                            v.getParent().requestDisallowInterceptTouchEvent(inputEditText.canScrollVertically(-1));
                        }

                        lastY = currentY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, control goes back to the parent for the next gesture.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false lets the EditText still handle the touch itself, for cursor
                // placement and selection.
                return false;
            }
        });


        // The label and icon are set only when the current model has a non-empty name; VIP models
        // get `ic_vip2` and the others `ic_svip2`, the same rule the model dialog applies.
        ModelBean modelBean = ModelStyleManager.getInstance().getCurrentModel();//获取当前模型
        String modelStr = modelBean.getModelName();
        if (!StringUtil.isEmpty(modelStr)) {
            modelTextView.setText(modelStr);
            if (modelBean.isVip()) {
                tipIcon.setBackgroundResource(R.mipmap.ic_vip2);
            } else {
                tipIcon.setBackgroundResource(R.mipmap.ic_svip2);
            }
        }

        exampleList = ModelStyleManager.getInstance().getExampleList();

        LinearLayoutManager exampleLayoutManager = new LinearLayoutManager(this);
        exampleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        exampleRecyclerView.setLayoutManager(exampleLayoutManager);
        exampleAdapter = new ExampleTextAdapter(exampleList);
        exampleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
                // Fills the input with the first entry of the tapped item's examples list, so each
                // item needs at least one example or `get(0)` throws.
                inputEditText.setText(exampleList.get(position).examples.get(0).content);//设置样例
            }
        });
        exampleRecyclerView.setAdapter(exampleAdapter);
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        handleClick(view);
    }

    /**
     * 清空输入文本
     */
    private void onDeleteClick(View view) {
        handleClick(view);
    }

    /**
     * 生成内容
     */
    private void onCreateClick(View view) {
        handleClick(view);
    }

    /**
     * 图片裁剪处理后回调
     */
    private void restoreCropText() {
        // Reads the "crop_txt" preference, defaulting to "", and replaces the input only when it
        // is non-empty; it is called from `onRefresh` on a "camera_sysc" event.
        String cropText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropText)) {
            inputEditText.setText(cropText);
        }
    }

    /**
     * orc图像识别
     */
    private void onOcrClick(View view) {
        handleClick(view);
    }

    /**
     * 历史记录
     */
    private void onHistoryClick(View view) {
        handleClick(view);
    }

    /**
     * 模型选择
     */
    private void onModelClick(View view) {
        handleClick(view);
    }

    /**
     * Central dispatcher for all six click handlers; it branches on the clicked view's id.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.model_cl) {
            // Models load asynchronously; the picker dialog opens only for a non-null, non-empty
            // list, and an empty list or an error both show the data-exception message.
            ModelStyleManager.getInstance().loadModels(new ModelListCallback<ModelBean>() {
                @Override
                public void onSuccess(List<ModelBean> list) {
                    if (list != null && list.size() > 0) {
                        AppDialogs.showModelDialog(AICreateActivity.this, list, new ConfirmDialog.ItemClickListener() {
                            @Override
                            public void onItemClick(ConfirmDialog dialog, View view, int position) {
                                // The chosen model updates the label and icon with the same VIP
                                // rule used in `initView`.
                                ModelBean modelBean = list.get(position);
                                String modelStr = modelBean.getModelName();//点击模型选择更新
                                modelTextView.setText(modelStr);
                                if (modelBean.isVip()) {
                                    tipIcon.setBackgroundResource(R.mipmap.ic_vip2);
                                } else {
                                    tipIcon.setBackgroundResource(R.mipmap.ic_svip2);
                                }
                            }
                        });
                    } else {
                        showMessageRes(R.string.data_exception);
                    }
                }

                @Override
                public void onError(String s) {
                    showMessageRes(R.string.data_exception);
                }
            });

        } else if (id == R.id.m_right_tv) {
            startActivity(new Intent(AICreateActivity.this, HistoryRecordsActivity.class));
        } else if (id == R.id.ll_ai_create_ocr) {
            // The chosen image comes back through `onActivityResult`.
            AppDialogs.showSelectImageDialog(AICreateActivity.this);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(AICreateActivity.this, "是否要清空文本？",
                    "取消", "清空", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int which) {
                            // Only `which == 1` clears the text; any other value leaves the input
                            // as it is.
                            if (which == 1) {
                                inputEditText.setText("");
                            }
                        }
                    });
        } else if (id == R.id.m_create_tv) {
            // Stored in the field so the asynchronous success callback opens the result screen
            // with exactly this text.
            inputText = inputEditText.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(AICreateActivity.this, "请输入您的文章需求!");
                return;
            }
            // Checks run in order: empty text, content validity, login, then the usage request;
            // each failure shows a message and stops.
            if (!CharUtils.isValidContent(inputText)) {
                ToastUtils.showToast(AICreateActivity.this, "请输入正确的内容!");
                return;
            }

            //判断用户是否登录
            if (!UserDao.getInstance().isLogin()) {
                Utils.showTip(AICreateActivity.this, "您尚未登录，请先登录!",
                        "取消", "登录", new ItemClickListener() {
                            @Override
                            public void onItemsClick(int which) {
                                if (which == 1) {
                                    Utils.goLogin(AICreateActivity.this);
                                }
                            }
                        });
                return;
            }
            // `onSuccess` opens the result screen. `onRejected` always dismisses loading, toasts
            // for type 3, and for type 5 toasts and opens `ChargeActivity`; any other type only
            // dismisses loading.
            Utils.writeRequestHelp(1, new SuccessCallback() {

                @Override
                public void onSuccess(int type) {
                    openResultActivity();
                }

                @Override
                public void onRejected(int type) {
                    dismissLoading();
                    switch (type) {
                        case 3:
                            ToastUtils.showToastRes(AICreateActivity.this, R.string.today_trial_procedure);
                            break;
                        case 5:
                            ToastUtils.showToastRes(AICreateActivity.this, R.string.trial_procedure);
                            startActivity(new Intent(AICreateActivity.this, ChargeActivity.class));
                            break;
                    }
                }
            });
        }
    }

    /**
     * Sends the input twice, as the raw "inputStr" extra and as the content of a `ParamsInfos`
     * under "key_index", with "1012" under "key"; loading is dismissed after the start call.
     */
    private void openResultActivity() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = inputText;

        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("inputStr", inputText);
        intent.putExtra("key", "1012");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 66 is handled. The picker list arrives under "select_result"; an empty
        // list does nothing, and otherwise the first item's path is handed to `CropActivity`.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else {
                // A null result intent shows an error message instead of opening the crop screen.
                showMessage("视频文件出错，请重新选择文件！");
            }
        }
    }

    /**
     * Drops every message once the activity is finishing, then branches on `what`.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (isFinishing()) {
                return false;
            }
            if (message.what == 4000) {
                String sensitivityContent = (String) message.obj;
                // For `what` 4000, the string in `obj` is checked. The callback then posts a
                // `what` 1000 message carrying that string, or "" when the code is 1 or 2.
                SensitivityCheckUtils.sensitivityCheck(AICreateActivity.this, sensitivityContent, new SensitivityCallback() {
                    @Override
                    public void checkText(int code, List<String> sensitivityWords, String content) {
                        String sendMsg = sensitivityContent;
                        if (code == 1 || code == 2) {
                            sendMsg = "";
                        }
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = sendMsg;
                        messageHandler.sendMessage(message);
                    }
                });
            } else if (message.what == 2000) {
                Utils.showTip(AICreateActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoading();
            } else if (message.what == 2500) {
                String showMsg = (String) message.obj;
                Utils.showTip(AICreateActivity.this, showMsg, "取消", "知道了", null);
                dismissLoading();
            } else if (message.what == 3000) {
                String sensitivityWord = (String) message.obj;
                // Long words are shortened: a 20-character word shows its first 6 and last 6
                // characters around "...". Words of 15 or fewer characters appear whole, and
                // because of the 15 limit the two parts never overlap.
                if (sensitivityWord.length() > 15) {
                    String showTip = "'" + sensitivityWord.substring(0, 6) + "..." + sensitivityWord.substring(sensitivityWord.length() - 6, sensitivityWord.length()) + "'以上内容含有违规，请修改后重试!";
                    Utils.showTip(AICreateActivity.this, showTip, "取消", "知道了", null);
                } else {
                    String showTip = "'" + sensitivityWord + "'以上内容含有违规，请修改后重试!";
                    Utils.showTip(AICreateActivity.this, showTip, "取消", "知道了", null);
                }

            } else if (message.what == 5000) {
                ToastUtils.showToast(AICreateActivity.this, "检测失败,请重试或者联系客服");
            }
            // Returning false also lets the Handler's own `handleMessage` run, which does nothing
            // here.
            return false;
        }
    });


    //高亮
    private void highlightIllegalTexts(ChatInfo returnData) {
        // Acts only on a non-empty message that contains "illegalTexts"; that message is parsed as
        // an `IllegalBean`, and an empty or null list changes nothing.
        if (!StringUtil.isEmpty(returnData.message) && returnData.message.contains("illegalTexts")) {
            IllegalBean illegalBean = GsonUtils.jsonToBean(returnData.message, IllegalBean.class);
            List<String> illegalTexts = illegalBean.getIllegalTexts();
            if (illegalTexts != null && !illegalTexts.isEmpty()) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(inputText);
                // 定义要设置的颜色
                int redColor = Color.parseColor("#FF3661");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(redColor);

                int start = 0;
                // 遍历 illegalTexts，逐个进行高亮
                for (int i = 0, size = illegalTexts.size(); i < size; i++) {
                    String issue = illegalTexts.get(i);
                    // Only the first occurrence of each text is coloured; in "abcab", "ab" colours
                    // positions 0 to 2 only. Texts that are not found are skipped.
                    int found = inputText.indexOf(issue);
                    if (found < 0) {
                        continue;
                    }
                    // After the loop, `start` holds the index of the last found text, or 0 when
                    // none were found.
                    start = found;
                    int end = start + issue.length();
                    // A fresh span is needed for each match, because setting the same span object
                    // again on a Spannable moves it instead of adding a second one.
                    foregroundColorSpan = new ForegroundColorSpan(redColor);
                    stringBuilder.setSpan(foregroundColorSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // 设置 TextView 的文本
                inputEditText.setSelection(start);
                inputEditText.setMovementMethod(LinkMovementMethod.getInstance());
                inputEditText.setText(stringBuilder);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further bus events, and removing all messages and callbacks keeps
        // queued handler work from running after destroy.
        super.onDestroy();
        RxBus.get().unregister(this);
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the main thread for "refresh" events: "login" refreshes the model area,
     * "camera_sysc" loads cropped text, and any other type is ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData refresh) {
        switch (refresh.type) {
            case "login":
                Utils.showModel(modelLayout);
                break;
            case "camera_sysc":
                restoreCropText();
                break;
        }
    }
}
