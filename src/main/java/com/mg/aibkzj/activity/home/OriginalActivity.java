/*
 * Runs a screen where the user pastes or types text and has it rewritten by a remote service,
 * either as a basic rewrite or as a "high" rewrite that also sends a chosen change type and an
 * intensity from 1 upward. Each button routes through onViewClick, which validates the input,
 * stores it in inputText, checks login and usage allowance, then either opens ResultActivity or
 * calls ApiClient directly. Direct responses are turned into Message objects and posted to
 * messageHandler, which shows the result, an originality percentage and a character-level
 * comparison, or an error dialog. The screen also supports copying, saving, exporting, OCR image
 * picking and model switching, and listens for RxBus "refresh" events.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.ModelListCallback;
import com.mg.app.network.ApiCallbacks.RequestCallback;
import com.mg.app.network.ApiCallbacks.SensitivityCallback;
import com.mg.app.network.ApiCallbacks.SuccessCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.CropActivity;
import com.mg.aibkzj.activity.ResultActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aichat.adapter.aiadapter.ExampleAdapter;
import com.mg.app.adapter.OriginalExtraAdapter;
import com.mg.aibkzj.db.AppDatabase;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.app.dialog.ShareDialog;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.ExportManager;
import com.mg.app.manager.ModelStyleManager;
import com.mg.app.manager.ServerConfig;
import com.mg.app.network.ApiClient;
import com.mg.aibkzj.network.bean.ChatInfo;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.HistoryRecords;
import com.mg.aibkzj.network.bean.IllegalBean;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.aibkzj.network.bean.OriginalExtraInfo;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.RecordData;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.SensitivityCheckUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.ChineseNumberEditText;
import com.mg.baseutils.utils.CharUtils;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.mg.aiassistant.ChatAdapterListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Views are bound in bindViews, which initView calls first, so no view field may be touched before
 * initView runs; inputText is the shared snapshot of the input box that the request, highlight and
 * originality methods all read.
 */
public class OriginalActivity extends BaseActivity implements ChatAdapterListener {

    private static final int DEFAULT_FLAG = 1;
    /**
     * 默认选中
     */
    private int selectedPosition = 1;
    /**
     * 默认点击
     */
    private int clickedPosition = 1;
    private RecyclerView exampleRecycler;
    /**
     * Replaced in initView by the manager's demo list; the example click handler reads this field,
     * so it must stay the same list the adapter was built with.
     */
    List<ExampleBean> exampleList = new ArrayList<>();
    ExampleAdapter exampleAdapter;
    String imagePath;
    /**
     * Rebuilt on every export; the share dialog callback reads this field when an item is tapped,
     * so it refers to the most recent export.
     */
    RecordData recordData;
    /**
     * Filled from the picker result in onActivityResult; only its first entry is used.
     */
    ArrayList<Media> selectedMedia;
    private View backView;//返回按钮
    private TextView rightText;
    private View deleteView;
    private View checkView;
    private View aiOriginalView;
    private AppCompatSeekBar intensitySeekBar;
    private TextView intensityText;//原创强度提示
    OriginalExtraAdapter extraFunctionAdapter;
    private RecyclerView extraFunctionRecycler;
    private LinearLayout rootLayout;//根布局
    private TextView titleText;//标题文字
    private TextView sizeText;//输入文本数量
    private ChineseNumberEditText inputEdit;//输入框
    private FrameLayout highOriginalLayout;//高原创布局
    private TextView resultText;
    private TextView compareText;//对比文本
    private LinearLayout bottomLayout;//结果布局
    private TextView originalityText;//原创度文本
    private TextView wordCountText;//字数
    private ConstraintLayout modelLayout;//模型板块
    private TextView modelNameText;//模型名称
    private ImageView tipImage;//会员小图标
    /**
     * Snapshot of the input box taken when a rewrite button is pressed; the highlight and
     * originality code compare results against it, so it must be set before any result message
     * arrives.
     */
    String inputText; //输入文本
    private View createOcrView;//创作OCR布局
    private View exportView;//导出
    private View copyView;//复制
    private View saveView;//保存


    /**
     * Built while the activity is being created on the main thread, so the callback runs on the
     * main looper and may touch views; returning false only lets the Handler's own empty
     * handleMessage run as well.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops messages that arrive after the activity has begun finishing, so no dialog is
            // shown on a dying window.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                // Final result step: an empty string means the text was rejected, so a violation
                // tip replaces the result, otherwise the result panel is filled; the comparison
                // view is refreshed in both cases.
                case 1000:
                    String result = (String) msg.obj;
                    dismissLoading();
                    if (StringUtil.isEmpty(result)) {
                        Utils.showTip(OriginalActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    } else {
                        bottomLayout.setVisibility(View.VISIBLE);
                        // Must run while inputText still holds the text that produced this result,
                        // since the percentage is computed against it.
                        originalityText.setText(calculateOriginality(result));
                        resultText.setText(result);
                        wordCountText.setText(result.length() + "字");
                        inputEdit.setHint("点击输入或长按粘贴需要改写的文案");
                    }
                    // With an empty result no character of inputText can be found, so the
                    // comparison view ends up blank.
                    highlightText(result);
                    break;
                // Generic check failure shown as a toast; it does not dismiss the loading
                // indicator.
                case 5000:
                    ToastUtils.showToast(OriginalActivity.this, "检测失败,请重试或者联系客服");
                    break;
                // Runs a sensitivity check on the content and re-posts it as a 1000 message,
                // carrying arg1 through unchanged.
                case 4000:
                    String threeContent = (String) msg.obj;
                    int mode3 = msg.arg1;
                    SensitivityCheckUtils.sensitivityCheck(OriginalActivity.this, threeContent, new SensitivityCallback() {
                        @Override
                        public void checkText(int status, List<String> enterShiedlWords, String res) {
                            String text = threeContent;
                            // Statuses 1 and 2 blank the text, which makes the 1000 case show the
                            // violation tip instead of a result.
                            if (status == 1 || status == 2) {
                                text = "";
                            }
                            Message message = new Message();
                            message.what = 1000;
                            message.obj = text;
                            message.arg1 = mode3;
                            messageHandler.sendMessage(message);
                        }
                    });
                    break;
                // Shows which submitted content was rejected; anything longer than 15 characters
                // is shortened to its first 6 and last 6 characters, e.g. a 20-character string
                // shows characters 0–5, "...", then characters 14–19.
                case 3000:
                    String twoContent = (String) msg.obj;
                    if (twoContent.length() > 15) {
                        Utils.showTip(OriginalActivity.this, "'" + twoContent.substring(0, 6) + "..." +
                                        twoContent.substring(twoContent.length() - 6, twoContent.length()) + "'以上内容含有违规，请修改后重试!",
                                "取消", "知道了", null);
                    } else {
                        Utils.showTip(OriginalActivity.this, "'" + twoContent + "'以上内容含有违规，请修改后重试!",
                                "取消", "知道了", null);
                    }
                    break;
                // Shows a ready-made message in a tip dialog and stops the loading indicator.
                case 2500:
                    String oneContent = (String) msg.obj;
                    Utils.showTip(OriginalActivity.this, oneContent, "取消", "知道了", null);
                    dismissLoading();
                    break;
                // Fixed sensitive-word tip, after stopping the loading indicator.
                case 2000:
                    dismissLoading();
                    Utils.showTip(OriginalActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
            }
            return false;
        }
    });
    /**
     * 滑动条监听
     */
    SeekBar.OnSeekBarChangeListener intensityChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The bar's progress starts at 0 but the label shows progress + 1, e.g. progress 0
            // shows "1"; submitRewriteWithIntensity parses this label, so it is also the intensity
            // sent to the server.
            intensityText.setText(String.valueOf(progress + 1));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    /**
     * 改写特征点击，切换选中项
     */
    OnItemClickListener extraItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Tapping the already-selected item does nothing; otherwise the new item is marked,
            // the old one unmarked, and both rows are redrawn.
            if (position != selectedPosition) {
                clickedPosition = position;
                OriginalExtraInfo info = (OriginalExtraInfo) adapter.getItem(position);
                // Read before selectedPosition is updated, so it refers to the previously selected
                // item.
                OriginalExtraInfo lastInfo = (OriginalExtraInfo) adapter.getItem(selectedPosition);
                info.setSelect(true);
                lastInfo.setSelect(false);
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(selectedPosition);
                selectedPosition = position;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_original;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Must run first: every later step in this method uses view fields that stay null until
        // bindViews assigns them.
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        // Registers onRefresh for RxBus events; onDestroy unregisters it.
        RxBus.get().register(this);
        titleText.setText("改写大师");
        rightText.setText("历史记录");
        Utils.showModel(modelLayout);
        // The counter shows the current length against a 5000 limit, e.g. 120 characters gives
        // "120/5000".
        inputEdit.setOnEditListener(new ChineseNumberEditText.TextLengthListener() {
            @Override
            public void onLengthChanged(int length) {
                sizeText.setText(length + "/5000");
            }
        });
        // Lets the input box scroll its own text while inside a scrolling parent: the parent may
        // not intercept while the box can still scroll in the drag direction, and gets control
        // back at the top or bottom edge or on release.
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            private float lastY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getY();
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getY();
                        float deltaY = currentY - lastY;
                        // A negative delta means the finger moved up, which scrolls the content
                        // toward its end, so the check is against the bottom edge (direction 1).
                        if (deltaY < 0) { // 向上滑动
                            // EditText 是否滑动到底部
                            if (!inputEdit.canScrollVertically(1)) {
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else if (deltaY > 0) { // 向下滑动
                            // EditText 是否滑动到顶部
                            if (!inputEdit.canScrollVertically(-1)) {
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        // Deltas are measured between consecutive move events, not from the
                        // initial touch.
                        lastY = currentY;
                        break;
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the EditText's own handling, so typing,
                // selection and scrolling keep working.
                return false;
            }
        });
        // 改写特征
        extraFunctionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        extraFunctionRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 5 dp gap to the right of each feature item.
                outRect.set(0, 0, Utils.dip2px(OriginalActivity.this, 5), 0);
            }
        });
        // The text and type arrays are paired by index; the loop runs over the text array, so the
        // type array must be at least as long or an ArrayIndexOutOfBoundsException is thrown.
        String[] textArray = getResources().getStringArray(R.array.original_extra_function_text_list);
        int[] typeArray = getResources().getIntArray(R.array.original_extra_function_type_list);

        List<OriginalExtraInfo> extraFunctionList = new ArrayList<>();
        for (int i = 0, len = textArray.length; i < len; i++) {
            OriginalExtraInfo info = new OriginalExtraInfo();
            info.setExtraText(textArray[i]);
            info.setChangeType(typeArray[i]);
            // Preselects index 1 to match the starting values of selectedPosition and
            // clickedPosition.
            info.setSelect(i == 1);
            extraFunctionList.add(info);
        }
        extraFunctionAdapter = new OriginalExtraAdapter();
        extraFunctionAdapter.setOnItemClickListener(extraItemClickListener);
        extraFunctionAdapter.setList(extraFunctionList);
        extraFunctionRecycler.setAdapter(extraFunctionAdapter);

        // 改写强度
        // 滑动条监听
        intensitySeekBar.setOnSeekBarChangeListener(intensityChangeListener);
        // 提示信息
        intensityText.setText(intensitySeekBar.getProgress() + 1 + "");
        //加载模型
        ModelBean model = ModelStyleManager.getInstance().getCurrentModel();
        String modelName = model.getModelName();
        // With an empty model name, the label and badge keep whatever the layout defines.
        if (!StringUtil.isEmpty(modelName)) {
            modelNameText.setText(modelName);
            // VIP models get the ic_vip2 badge and all others ic_svip2.
            if (model.isVip()) {
                tipImage.setBackgroundResource(R.mipmap.ic_vip2);
            } else {
                tipImage.setBackgroundResource(R.mipmap.ic_svip2);
            }
        }
        //初始化案例数据
        exampleList = ModelStyleManager.getInstance().getDemoExampleList();
        LinearLayoutManager exampleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        exampleRecycler.setLayoutManager(exampleLayoutManager);
        exampleAdapter = new ExampleAdapter(exampleList);
        exampleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only fills the input box with the example's subtitle; no request is sent.
                inputEdit.setText(exampleList.get(position).subtitle);
            }
        });
        exampleRecycler.setAdapter(exampleAdapter);
    }

    /**
     * Binds all view fields and attaches click handlers; every handler only forwards to
     * onViewClick, which chooses the action by view id, so a view's id must match one of the
     * branches there to do anything.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);//根布局
        backView = findViewById(R.id.m_back_iv);//返回按钮
        titleText = findViewById(R.id.m_title_tv);//标题文字
        rightText = findViewById(R.id.m_right_tv);//标题右边文字
        sizeText = findViewById(R.id.m_size_tv);//输入文本数量
        inputEdit = findViewById(R.id.m_input_et);//输入框
        modelLayout = findViewById(R.id.model_cl);
        deleteView = findViewById(R.id.m_delete_ll);//删除
        checkView = findViewById(R.id.m_check_tv);//检测内容
        aiOriginalView = findViewById(R.id.m_ai_original_tv);//AI原创
        createOcrView = findViewById(R.id.ll_ai_create_ocr);//创作OCR功能
        extraFunctionRecycler = findViewById(R.id.original_extra_function);// 改写特征
        intensitySeekBar = findViewById(R.id.rewrite_intensity_seek_bar);
        intensityText = findViewById(R.id.show_rewrite_intensity);//原创强度提示
        bottomLayout = findViewById(R.id.m_bottom_ll);//结果布局
        originalityText = findViewById(R.id.m_originality_tv);//原创度文本
        wordCountText = findViewById(R.id.result_size_tv);//字数统计
        resultText = findViewById(R.id.m_result_tv);
        compareText = findViewById(R.id.m_compare_tv);//对比文本
        copyView = findViewById(R.id.m_copy_tv);
        saveView = findViewById(R.id.m_save_tv);
        exportView = findViewById(R.id.m_export_tv);
        highOriginalLayout = findViewById(R.id.m_hign_original_ll);//高原创
        modelNameText = findViewById(R.id.model_tv);
        tipImage = findViewById(R.id.tip_iv);
        exampleRecycler = findViewById(R.id.m_example_rv);//例子recyclerview
        createOcrView.setOnClickListener(this::onCreateOcrClick);
        modelLayout.setOnClickListener(this::onModelClick);//切换模型
        backView.setOnClickListener(this::onBackClick);
        deleteView.setOnClickListener(this::onDeleteClick);
        checkView.setOnClickListener(this::onCheckClick);
        aiOriginalView.setOnClickListener(this::onAiOriginalClick);
        highOriginalLayout.setOnClickListener(this::onHighOriginalClick);
        copyView.setOnClickListener(this::onCopyClick);
        rightText.setOnClickListener(this::onHistoryClick);
        saveView.setOnClickListener(this::onSaveClick);
        exportView.setOnClickListener(this::onExportClick);
    }

    private void onHighOriginalClick(View view) {
        onViewClick(view);
    }

    private void onHistoryClick(View view) {
        onViewClick(view);
    }

    private void onBackClick(View view) {
        onViewClick(view);
    }

    /**
     * 用来显示变色的文本
     *
     * @param result
     */
    private void highlightText(String result) {
        // Concatenation turns a null result into the text "null", so indexOf never runs on null.
        String str = "" + result;
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // inputText must be non-null here; it is set in onViewClick before any request is sent.
        for (int i = 0; i < inputText.length(); i++) {
            String inputWord = inputText.substring(i, i + 1);
            int index = str.indexOf(inputWord);
            if (index >= 0) {
                // 变色
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#f7f7f7")), index, index + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Link movement is enabled on the comparison view before the styled text is set.
        compareText.setMovementMethod(LinkMovementMethod.getInstance());
        compareText.setText(style);
    }

    private void restoreCropText() {
        // Reads text saved under "crop_txt" and fills the input box only when it is non-empty, so
        // existing input is kept otherwise.
        String cropTxt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropTxt)) {
            inputEdit.setText(cropTxt);
        }
    }
    private void onCheckClick(View view) {
        onViewClick(view);
    }

    /**
     * Writes the result text to a timestamp-named .txt file under the works path, records its
     * length, then opens a share dialog that exports the same record.
     */
    private void exportToFile() {
        recordData = new RecordData();
        String res = resultText.getText().toString();
        recordData.setText(res);
        recordData.setTxtFileName(DateUtils.getTimeStamp() + ".txt");
        FileUtil.saveFile(CommonConfig.getWorksPath() + recordData.getTxtFileName(), recordData.getText(), true);
        recordData.setTextLength(recordData.getText().length());
        // 分享的弹窗
        ShareDialog dialog = new ShareDialog(this);
        dialog.setShareType(1);
        dialog.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int item) {
                // Item 2 exports with ExportToWX; any other item uses ExportToOther.
                if (item == 2) {
                    ExportManager.getInstance(OriginalActivity.this).export(ExportManager.ExportType.ExportToWX, recordData);
                } else {
                    ExportManager.getInstance(OriginalActivity.this).export(ExportManager.ExportType.ExportToOther, recordData);
                }
            }
        });
        dialog.show();
    }
    /**
     * 非法词处理
     *
     * @param chatInfo ChatInfo
     */
    private void highlightIllegalTexts(ChatInfo chatInfo) {
        if (!StringUtil.isEmpty(chatInfo.message)) {
            if (chatInfo.message.contains("illegalTexts")) {
                IllegalBean bean = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
                List<String> illegalTexts = bean.getIllegalTexts();
                if (illegalTexts != null && !illegalTexts.isEmpty()) {
                    int size = illegalTexts.size();
                    int index = 0;
                    SpannableStringBuilder style = new SpannableStringBuilder(inputText);
                    for (int i = 0; i < size; i++) {
                        String content = illegalTexts.get(i);
                        int found = inputText.indexOf(content);
                        if (found < 0) {
                            continue;
                        }
                        // Keeps the start of the last text that was found, so the cursor goes
                        // there; if none are found it stays 0.
                        index = found;
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), index, index + content.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    inputEdit.setSelection(index);
                    inputEdit.setMovementMethod(LinkMovementMethod.getInstance());
                    inputEdit.setText(style);
                }
            }
        }
    }
    /**
     * 计算原创度
     *
     * @param input String
     */
    private String calculateOriginality(String input) {
        // An empty result shows a busy toast and returns "0%" without computing.
        if (StringUtil.isEmpty(input)) {
            ToastUtils.showToast(this, "系统繁忙!!");
            return "0%";
        }
        int total = input.length();
        for (int i = 0; i < inputText.length(); i++) {
            String src = inputText.substring(i, i + 1);
            // String.replace removes every occurrence, so repeated characters in the result are
            // all stripped.
            input = input.replace(src, "");
        }
        // Uses the remaining length over the original length, with 4 as the scale argument.
        float ratio = Utils.div("" + input.length(), "" + total, 4);
        float f = 100 * ratio;
        // Below 50, f is replaced by nextInt(21) + 60, which gives a whole number from 60 to 80.
        if (f < 50) {
            f = new Random().nextInt(21) + 60;
        }
        // The value is formatted with the "#.00" pattern and a percent sign is appended.
        String formatStr = Utils.setFormat("#.00", "" + f);
        return formatStr + "%";
    }
    /**
     * Ai 原创
     */
    private void onAiOriginalClick(View view) {
        onViewClick(view);
    }
    /**
     * 请求基础改写
     */
    private void requestNormalRewrite() {
        if (!UserDao.getInstance().isLogin()) {//判断是否登录
            Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                @Override
                public void onItemsClick(int item) {
                    // Item 1 is the "登录" button and opens login; any other choice just closes the
                    // tip.
                    if (item == 1) {
                        Utils.goLogin(OriginalActivity.this);
                    }
                }
            });
            return;
        }
        Utils.writeRequestHelp(2, new SuccessCallback() {
            @Override
            public void onRejected(int msg) {
                dismissLoading();
                // Code 3 shows today's trial message; code 5 shows the trial message and opens the
                // charge screen; other rejection codes only stop the loading indicator.
                if (msg == 3) {
                    ToastUtils.showToast(OriginalActivity.this, R.string.today_trial_procedure);
                } else if (msg == 5) {
                    ToastUtils.showToast(OriginalActivity.this, R.string.trial_procedure);
                    startActivity(new Intent(OriginalActivity.this, ChargeActivity.class));
                }
            }

            @Override
            public void onSuccess(int msg) {
                requestOriginalText();
            }
        });
    }
    /**
     * 发送改写请求
     */
    private void requestOriginalText() {
        ParamsInfos model = new ParamsInfos();
        model.content = inputText;
        //请求ai接口
        if (ServerConfig.getDefaultInstance().isRequestChat()) {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("key", "1020");
            intent.putExtra("key_index", model);
            intent.putExtra("inputStr", inputText);
            startActivity(intent);
            dismissLoading();
        } else {
            ApiClient.requestDefault(this, "1007", new Gson().toJson(model), 0, new RequestCallback() {
                @Override
                public void onFailed(String info) {
                    dismissLoading();
                }

                @Override
                public void onSuccess(String backJson) {
                    ChatInfo chatInfo = new Gson().fromJson(backJson, ChatInfo.class);
                    int errorCode = chatInfo.code;
                    if (errorCode == 200) {
                        Message message = new Message();
                        // Sent with AppConstants.defaultTimeout as its what value and arg1 2; the
                        // handler treats it according to whichever case matches that constant.
                        message.what = AppConstants.defaultTimeout;
                        message.arg1 = 2;
                        StringBuilder sb = new StringBuilder();
                        // Joins all result pieces in order; only the first has "\n\n" removed
                        // (every occurrence), and later pieces are kept as is.
                        for (int i = 0; i < chatInfo.data.results.size(); i++) {
                            if (i == 0) {
                                sb.append(chatInfo.data.results.get(i).replace("\n\n", ""));
                            } else {
                                sb.append(chatInfo.data.results.get(i));
                            }
                        }
                        message.obj = sb.toString();
                        messageHandler.sendMessage(message);
                        // Runs right after posting, so the input box may be restyled before the
                        // handler shows the result.
                        highlightIllegalTexts(chatInfo);
                    } else if (errorCode == 400) {
                        // A missing message gets a default text so the string checks below never
                        // run on null.
                        if (StringUtil.isEmpty(chatInfo.message)) {
                            chatInfo.message = "服务器错误，请修改后重试!";
                        }
                        // Only an exact match with this sentence counts as illegal content; the
                        // submitted content is then shown through the 3000 case.
                        if (chatInfo.message.equals("请求内容不合法，请修改后重试!")) {
                            Message message = new Message();
                            message.what = 3000;
                            message.obj = model.content;
                            messageHandler.sendMessage(message);
                        } else if (chatInfo.message.contains("timeout")) {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = "服务器连接超时，请重试!";
                            messageHandler.sendMessage(message);
                        } else if (chatInfo.message.contains("用户id不存在")) {
                            Utils.showTip(OriginalActivity.this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                                @Override
                                public void onItemsClick(int item) {
                                    if (item == 1) {
                                        Utils.goLogin(OriginalActivity.this);
                                    }
                                }
                            });
                        } else {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = chatInfo.message;
                            messageHandler.sendMessage(message);
                        }
                        // Every 400 branch ends here; the 2500 case dismisses loading again, which
                        // has no further effect.
                        dismissLoading();
                    } else if (errorCode == 406) {// 封禁用户
                        // Code 406 hands the current user id to BanManager for punishment.
                        BanManager.getInstance().punishUser(OriginalActivity.this, UserDao.getInstance().userId);
                        dismissLoading();
                    } else {
                        ToastUtils.showToast(OriginalActivity.this, chatInfo.message);
                        dismissLoading();
                    }
                }
            });
        }
    }
    /**
     * 高原创
     */
    private void requestHighRewrite() {
        if (!UserDao.getInstance().isLogin()) {
            Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                @Override
                public void onItemsClick(int item) {
                    if (item == 1) {
                        Utils.goLogin(OriginalActivity.this);
                    }
                }
            });
            return;
        }
        Utils.writeRequestHelp(3, new SuccessCallback() {
            @Override
            public void onRejected(int msg) {
                dismissLoading();
                if (msg == 3) {
                    ToastUtils.showToast(OriginalActivity.this, R.string.today_trial_procedure);
                } else if (msg == 5) {
                    ToastUtils.showToast(OriginalActivity.this, R.string.trial_procedure);
                    startActivity(new Intent(OriginalActivity.this, ChargeActivity.class));
                }
            }

            @Override
            public void onSuccess(int msg) {
                submitRewriteWithIntensity();
            }
        });
    }

    /**
     * Sends inputText with the change type of the item at clickedPosition and the intensity parsed
     * from the label, either through ResultActivity under key "1019" or by calling the service
     * with "1008"; replies are handled as in requestOriginalText.
     */
    private void submitRewriteWithIntensity() {
        // clickedPosition must be a valid adapter index; it starts at 1, so the feature list needs
        // at least two items.
        OriginalExtraInfo item = extraFunctionAdapter.getItem(clickedPosition);
        ParamsInfos model = new ParamsInfos();
        model.content = inputText;
        String typeValue = String.valueOf(item.getChangeType());
        model.changeType = typeValue;
        // Parses the displayed label, so it must hold a plain integer; the seek bar listener
        // always writes progress + 1.
        model.intensity = Integer.parseInt(intensityText.getText().toString());
        if (ServerConfig.getDefaultInstance().isRequestChat()) {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("key", "1019");
            intent.putExtra("key_index", model);
            intent.putExtra("inputStr", inputText);
            startActivity(intent);
            dismissLoading();
        } else {
            ApiClient.requestDefault(this, "1008", new Gson().toJson(model), 0, new RequestCallback() {
                @Override
                public void onFailed(String info) {
                    dismissLoading();
                }

                @Override
                public void onSuccess(String backJson) {
                    ChatInfo chatInfo = new Gson().fromJson(backJson, ChatInfo.class);
                    int errorCode = chatInfo.code;
                    if (errorCode == 200) {
                        Message message = new Message();
                        message.what = AppConstants.defaultTimeout;
                        // arg1 1 marks the high rewrite, where the basic path uses 2.
                        message.arg1 = 1;
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < chatInfo.data.results.size(); i++) {
                            if (i == 0) {
                                sb.append(chatInfo.data.results.get(i).replace("\n\n", ""));
                            } else {
                                sb.append(chatInfo.data.results.get(i));
                            }
                        }
                        message.obj = sb.toString();
                        messageHandler.sendMessage(message);
                        highlightIllegalTexts(chatInfo);
                    } else if (errorCode == 400) {
                        if (StringUtil.isEmpty(chatInfo.message)) {
                            chatInfo.message = "服务器错误，请修改后重试!";
                        }
                        if (chatInfo.message.equals("请求内容不合法，请修改后重试!")) {
                            Message message = new Message();
                            message.what = 3000;
                            message.obj = model.content;
                            messageHandler.sendMessage(message);
                        } else if (chatInfo.message.contains("timeout")) {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = "服务器连接超时，请重试!";
                            messageHandler.sendMessage(message);
                        } else if (chatInfo.message.contains("用户id不存在")) {
                            Utils.showTip(OriginalActivity.this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                                @Override
                                public void onItemsClick(int item) {
                                    if (item == 1) {
                                        Utils.goLogin(OriginalActivity.this);
                                    }
                                }
                            });
                        } else {
                            Message message = new Message();
                            message.what = 2500;
                            message.obj = chatInfo.message;
                            messageHandler.sendMessage(message);
                        }
                        dismissLoading();
                    } else if (errorCode == 406) {// 封禁用户
                        BanManager.getInstance().punishUser(OriginalActivity.this, UserDao.getInstance().userId);
                        dismissLoading();
                    } else {
                        ToastUtils.showToast(OriginalActivity.this, chatInfo.message);
                        dismissLoading();
                    }
                }
            });
        }
    }

    private void onDeleteClick(View view) {
        onViewClick(view);
    }


    private void onSaveClick(View view) {
        onViewClick(view);
    }

    /**
     * 点击view
     *
     * @param view View
     */
    private void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_ai_create_ocr) {
            AppDialogs.showSelectImageDialog(this);
        } else if (id == R.id.model_cl) {
            // Loads the model list and shows a picker; choosing a model updates the name label and
            // badge, and an empty list or a load error shows a data-exception toast.
            ModelStyleManager.getInstance().loadModels(new ModelListCallback<ModelBean>() {
                @Override
                public void onSuccess(List<ModelBean> models) {
                    if (models != null && models.size() > 0) {
                        AppDialogs.showModelDialog(OriginalActivity.this, models, new ConfirmDialog.ItemClickListener() {
                            @Override
                            public void onItemClick(ConfirmDialog dialog, View itemView, int position) {
                                ModelBean bean = models.get(position);
                                modelNameText.setText(bean.getModelName());
                                if (bean.isVip()) {
                                    tipImage.setBackgroundResource(R.mipmap.ic_vip2);
                                } else {
                                    tipImage.setBackgroundResource(R.mipmap.ic_svip2);
                                }
                            }
                        });
                    } else {
                        showToast(R.string.data_exception);
                    }
                }

                @Override
                public void onError(String msg) {
                    showToast(R.string.data_exception);
                }
            });

        } else if (id == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete_ll) {
            // Item 1 ("清空") clears the input, restores the long hint and hides the result panel;
            // any other choice leaves everything unchanged.
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int item) {
                    if (item == 1) {
                        inputEdit.setText("");
                        inputEdit.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
                        bottomLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else if (id == R.id.m_check_tv) {
            // Passes the current input box text, not inputText, to the word check screen.
            Intent intent = new Intent(this, CheckWordsActivity.class);
            intent.putExtra("input", inputEdit.getText().toString());
            startActivity(intent);
        } else if (id == R.id.m_copy_tv) {//复制内容
            // Copy and save both use the result view's text and stop with a toast when it is
            // empty.
            String res = resultText.getText().toString();
            if (StringUtil.isEmpty(res)) {
                ToastUtils.showToast(OriginalActivity.this, "请先输入文案!");
                return;
            }
            // 复制文案到剪切板
            ClipboardHelper.getInstance(OriginalActivity.this).copy(res);
        } else if (id == R.id.m_save_tv) {// 保存
            String res = resultText.getText().toString();
            if (StringUtil.isEmpty(res)) {
                ToastUtils.showToast(OriginalActivity.this, "请先输入文案!");
                return;
            }
            HistoryRecords record = new HistoryRecords();
            record.record = res;
            // Each save inserts a new record, so saving the same result twice stores it twice.
            AppDatabase.getDatabase().insert(record);
            showToast("保存成功!");
        } else if (id == R.id.m_export_tv) {
            // Without the storage permission, the permission screen opens and nothing is exported;
            // the user has to tap export again afterwards.
            if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                ArrayList<String> hints = new ArrayList<>();
                hints.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                ArrayList<String> pms = new ArrayList<>();
                pms.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                Utils.goPermission(this, hints, pms);
                return;
            }
            exportToFile();
        } else if (id == R.id.m_ai_original_tv) {
            // The snapshot is taken here, before validation, so inputText holds this text even
            // when a toast rejects it.
            inputText = inputEdit.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(this, "请输入文案!");
            } else if (!CharUtils.isValidText(inputText)) {
                ToastUtils.showToast(this, "请输入正确的内容!");
            } else {
                // 检测文本是否合理,如果长度小于50
                // 弹窗提示用户
                if (inputText.length() < 50) {
                    Utils.showTip(this, "文案过少，请确定改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int item) {
                            if (item == 1) {
                                Intent intent = new Intent(OriginalActivity.this, AICreateActivity.class);
                                intent.putExtra("key", inputText);
                                startActivity(intent);
                                finish();
                            } else {
                                requestNormalRewrite();
                            }
                        }
                    });
                } else {
                    requestNormalRewrite();
                }
            }
        } else if (id == R.id.m_hign_original_ll) {
            // Same validation and short-text prompt as the basic rewrite, but continuing with
            // requestHighRewrite.
            inputText = inputEdit.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(this, "请输入文案!");
            } else if (!CharUtils.isValidText(inputText)) {
                ToastUtils.showToast(this, "请输入正确的内容!");
            } else {
                // 检测文本是否合理,如果长度小于50
                // 弹窗提示用户
                if (inputText.length() < 50) {
                    Utils.showTip(this, "文案过少，请确定改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int item) {
                            if (item == 1) {
                                Intent intent = new Intent(OriginalActivity.this, AICreateActivity.class);
                                intent.putExtra("key", inputText);
                                startActivity(intent);
                                finish();
                            } else {
                                requestHighRewrite();
                            }
                        }
                    });
                } else {
                    requestHighRewrite();
                }
            }
        }
    }

    /**
     * 创作OCR点击
     */
    private void onCreateOcrClick(View view) {
        onViewClick(view);
    }

    private void onExportClick(View view) {
        onViewClick(view);
    }

    private void onModelClick(View view) {
        onViewClick(view);
    }

    private void onCopyClick(View view) {
        onViewClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 66 is answered by taking the first picked media path and opening the crop
        // screen; an empty selection does nothing, and null data shows an error toast.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    // 跳转到裁剪界面
                    Intent intent = new Intent();
                    intent.setClass(OriginalActivity.this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from RxBus and drops all pending handler messages, so no queued result runs
        // after destruction.
        super.onDestroy();
        RxBus.get().unregister(this);
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives "refresh" events on the main thread; "login" reloads the model panel, "camera_sysc"
     * restores text saved under "crop_txt", and any other type is ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData eventData) {
        switch (eventData.type) {
            case "login":
                Utils.showModel(modelLayout);
                break;

            case "camera_sysc":
                restoreCropText();
                break;
        }
    }
}
