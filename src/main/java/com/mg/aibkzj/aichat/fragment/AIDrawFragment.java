/*
 * Screen for composing an image-generation request: the user types a prompt or picks an example,
 * chooses a style and an output size, and submits it through ChatApi.generateImage, and a success
 * opens AIDrawResultActivity. onCreateView inflates and binds the views, registers on RxBus and
 * builds the three horizontal lists and the input watcher, and onDestroy unregisters. The
 * free-count labels are shown only while ChargeManager.canCharge() is true; their value is fetched
 * one second later and fetched again after a "userinfo" refresh event and after each successful
 * generation. A prompt-picker screen started with request code 1 returns text through
 * onActivityResult.
 */
package com.mg.aibkzj.aichat.fragment;

import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.RequestCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.home.AIDrawCursesActivity;
import com.mg.aibkzj.activity.home.AIDrawResultActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aichat.adapter.aiadapter.ExampleTextAdapter2;
import com.mg.aichat.adapter.aiadapter.StyleAdapter;
import com.mg.aichat.adapter.aiadapter.StyleImgRatioAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.manager.BanManager;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.CoinManager;
import com.mg.app.network.ChatApi;
import com.mg.app.network.ConsumeRepository;
import com.mg.aibkzj.network.bean.AIDrawBean;
import com.mg.aibkzj.network.bean.FreeNumBean;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.CharUtils;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.baseutils.widget.GradientView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.mg.aiassistant.ActivityCallback;
import com.mg.aiassistant.ChatAdapterListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.mg.aibkzj.utils.Logger;

/**
 * View fields are filled once by bindViews(View) inside onCreateView, so every handler below
 * assumes onCreateView has already run.
 */
public class AIDrawFragment extends BaseFragment implements ActivityCallback, ChatAdapterListener {

    private EditText inputEditText;
    private RecyclerView exampleRecycler, styleRecycler, scaleRecycler;
    private LinearLayout describeLayout;
    private TextView numberTv, aisleTv;
    private StyleImgRatioAdapter scaleAdapter;
    private StyleAdapter styleAdapter;
    private TextView freeNumTv;
    private ExampleTextAdapter2 exampleAdapter;
    private GradientView cursesView;
    private NestedScrollView scrollView;
    private View submitView;
    private View clearView;
    /**
     * The prompt cap used by the text watcher for truncation, for the "n/255" counter and for the
     * warning dialog text.
     */
    private final int maxInputLength = 255;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_draw;
    }

    /**
     * Inflates the same layout that getLayoutId names, with a null parent, so the container's
     * layout params are not applied. bindViews must run before initViews because initViews reads
     * the bound fields. The RxBus registration here is balanced by the unregister in onDestroy.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_ai_draw, null);
        bindViews(layout);
        RxBus.get().register(this);
        initViews();
        return layout;
    }

    /**
     * All binding happens in the private bindViews(View) overload, because it needs the inflated
     * layout.
     */
    @Override
    protected void bindViews() {
    }

    /**
     * The submit, clear and prompt-picker views all route to handleClick, which tells them apart
     * by view id.
     */
    private void bindViews(View layout) {
        scrollView = layout.findViewById(R.id.nested_scrollview);
        inputEditText = layout.findViewById(R.id.input_et);
        exampleRecycler = layout.findViewById(R.id.example_rv);
        styleRecycler = layout.findViewById(R.id.style_rv);
        scaleRecycler = layout.findViewById(R.id.picture_scale_rv);
        describeLayout = layout.findViewById(R.id.describe_ll);
        numberTv = layout.findViewById(R.id.number_tv);
        aisleTv = layout.findViewById(R.id.aisle_tv);
        freeNumTv = layout.findViewById(R.id.aisle_tv2);
        cursesView = layout.findViewById(R.id.curses_gv);
        submitView = layout.findViewById(R.id.submit_gv);
        clearView = layout.findViewById(R.id.clear_tv);
        submitView.setOnClickListener(this::onSubmitClick);
        clearView.setOnClickListener(this::onClearClick);
        cursesView.setOnClickListener(this::onCursesClick);
    }
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Example prompts come from a string array resource; Arrays.asList gives the adapter a
        // fixed-size list backed by that array.
        String[] legacyExample1 = getResources().getStringArray(R.array.ai_draw_example);

        exampleAdapter = new ExampleTextAdapter2(requireContext());
        exampleAdapter.setData(Arrays.asList(legacyExample1));
        exampleAdapter.setOnItemClickListener(this::onExampleSelected);
        exampleRecycler.setAdapter(exampleAdapter);
        exampleRecycler.setLayoutManager(
                new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));

        styleAdapter = new StyleAdapter(requireContext());
        styleAdapter.setData(buildStyleList());
        // Each style cell shows two entries, a primary one and its nested second one; the ll child
        // selects slot 1 and ll2 selects slot 2 of the same row.
        styleAdapter.setOnChildClickListener(R.id.ll, this::onStyleSelected);
        styleAdapter.setOnChildClickListener(R.id.ll2, this::onStyleSecondSelected);
        styleRecycler.setAdapter(styleAdapter);
        styleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        scaleAdapter = new StyleImgRatioAdapter(getContext());
        scaleAdapter.setData(buildScaleList());
        scaleAdapter.setOnItemClickListener(this::onScaleSelected);
        scaleRecycler.setAdapter(scaleAdapter);
        scaleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        inputEditText.setOnTouchListener(this::onMInputTouch);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span. setText inside this callback
                // re-enters the watcher, but the second pass sees exactly 255 characters and
                // stops. For example, pasting 300 characters keeps the first 255, shows the dialog
                // once, and leaves the counter at "255/255".
                String text = inputEditText.getText().toString();
                if (text.length() > maxInputLength) {
                    text = text.substring(0, maxInputLength);
                    inputEditText.setText(text);
                    AppDialogs.showConfirmDialog(requireActivity(),
                            null,
                            "您输入的字数超过最大支持字数"+maxInputLength+"字，已经为您截短！");
                }
                // Runs on every change, including the re-entrant call from the truncation, so the
                // counter always matches the field.
                numberTv.setText(text.length() + "/" + maxInputLength);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputEditText.setOnTouchListener(this::onInputTouch);
        updateAisleVisibility();
    }

    /**
     * When the prompt has more text than fits, the scrolling parents are asked not to intercept,
     * so a vertical drag scrolls the text instead of the page; ACTION_UP hands interception back.
     * Returning false lets the EditText still handle focus and cursor placement.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.input_et) {
                if (Utils.canVerticalScroll(inputEditText)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
        }
        return false;
    }

    private boolean onMInputTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.m_input_et) {
                if (Utils.canVerticalScroll(inputEditText)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
        }
        return false;
    }

    /**
     * The adapter keeps the single selected ratio that submitPrompt later reads with
     * findSelectedItem.
     */
    private void onScaleSelected(RecyclerView parent, View itemView, int position) {
        scaleAdapter.selectScale(position);
    }

    /**
     * The second argument tells the adapter which slot of the row was tapped: 1 is the primary
     * entry.
     */
    private void onStyleSelected(RecyclerView parent, View itemView, int position) {
        styleAdapter.selectStyle(position, 1);
    }

    /**
     * Slot 2 picks the nested second entry of the same row.
     */
    private void onStyleSecondSelected(RecyclerView parent, View itemView, int position) {
        styleAdapter.selectStyle(position, 2);
    }

    /**
     * The example passes through the text watcher, so an over-long one is truncated too;
     * setSelection then moves the cursor to the end of whatever text remains.
     */
    private void onExampleSelected(RecyclerView parent, View itemView, int position) {
        if (exampleAdapter.getData() != null) {
            inputEditText.setText(exampleAdapter.getData().get(position));
            int length = inputEditText.getText().toString().length();
            inputEditText.setSelection(length);
        }
    }

    private void onSubmitClick(View view) {
        handleClick(view);
    }

    private void onClearClick(View view) {
        handleClick(view);
    }

    private void onCursesClick(View view) {
        handleClick(view);
    }

    /**
     * Builds rows of a primary style plus a nested second style; the last row's second entry is
     * null. The numeric ids are what submitPrompt sends as "styles", taken from whichever item the
     * adapter reports as selected. The first row is the only one built with the extra boolean
     * argument.
     */
    private List<TextBean> buildStyleList() {
        List<TextBean> list = new ArrayList<>();
        list.add(
                new TextBean(401, "不限定",  R.mipmap.ic_ai_draw_example,
                        true,
                        new TextBean(202, "怪兽风格", R.mipmap.ic_ai_draw_example_gsfg)));
        list.add(
                new TextBean(201, "日系动漫", R.mipmap.ic_ai_draw_example_rxdm,
                        new TextBean(301, "游戏卡通手绘", R.mipmap.ic_ai_draw_example_yxktsh)));
        list.add(
                new TextBean(101, "水墨", R.mipmap.ic_ai_draw_example_sm,
                        new TextBean(102, "概念艺术", R.mipmap.ic_ai_draw_example_gnys)));
        list.add(
                new TextBean(103, "油画", R.mipmap.ic_ai_draw_example_yh,
                        new TextBean(104, "水彩画", R.mipmap.ic_ai_draw_example_sch)));
        list.add(
                new TextBean(106, "厚涂", R.mipmap.ic_ai_draw_example_ht,
                        new TextBean(107, "插图", R.mipmap.ic_ai_draw_example_ct)));
        list.add(
                new TextBean(108, "剪纸风格", R.mipmap.ic_ai_draw_example_jzfg,
                        new TextBean(109, "印象派", R.mipmap.ic_ai_draw_example_yxp)));
        list.add(
                new TextBean(110, "2.5D人物", R.mipmap.ic_ai_draw_example_rw,
                        new TextBean(111, "肖像画", R.mipmap.ic_ai_draw_example_xxh)));
        list.add(
                new TextBean(112, "黑白素描", R.mipmap.ic_ai_draw_example_hbsm,
                        new TextBean(113, "赛博朋克", R.mipmap.ic_ai_draw_example_sbpk)));
        list.add(
                new TextBean(114, "科幻风格", R.mipmap.ic_ai_draw_example_khfg, null));

        return list;
    }

    /**
     * The text field holds the pixel size that submitPrompt turns into the "resolution" parameter;
     * for example, "768x1024" is sent as "768:1024". The square entry starts out selected, so a
     * ratio is chosen even if the user never taps one.
     */
    private List<TextBean> buildScaleList() {
        List<TextBean> list = new ArrayList<>();
        TextBean itemBean = new TextBean(0, "方图", "768" + "x" + "768", R.drawable.selector_ai_draw_img_ratio_1);
        itemBean.selected = true;
        list.add(itemBean);
        TextBean itemBean1 = new TextBean(0, "竖图", "768" + "x" + "1024", R.drawable.selector_ai_draw_img_ratio_2);
        list.add(itemBean1);
        TextBean itemBean2 = new TextBean(0, "横图", "1024" + "x" + "768", R.drawable.selector_ai_draw_img_ratio_3);
        list.add(itemBean2);
        return list;
    }

    /**
     * Called from initViews, onRefresh and after a successful generation, and each visible case
     * schedules another fetch 1000 ms later. When canCharge() is false, both labels are hidden and
     * nothing is fetched.
     */
    private void updateAisleVisibility() {
        if (ChargeManager.getInstance().canCharge()) {
            aisleTv.setVisibility(View.VISIBLE);
            freeNumTv.setVisibility(View.VISIBLE);
            postDelayed(this::fetchFreeNum, 1000);
        } else {
            aisleTv.setVisibility(View.GONE);
            freeNumTv.setVisibility(View.GONE);
        }
    }
    @Override
    protected void initListener() {

    }



    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    /**
     * Unregisters from RxBus to balance onCreateView, so refresh events stop reaching this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        release();
    }

    /**
     * Delivered on the main thread, so it may touch views directly; only events whose type is
     * "userinfo" re-evaluate the free-count labels.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData refresh) {

        if (refresh.type.equals("userinfo")) {
            updateAisleVisibility();
        }
    }
    /**
     * Request code 1 matches the startActivityForResult call in handleClick. The returned "TEXT"
     * replaces the current prompt and goes through the same 255-character truncation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode = " + requestCode + ";resultCode = " + resultCode);
        if (requestCode == 1 && resultCode == AIDrawCursesActivity.RESULT_TEXT_CODE) {
            if (data != null) {
                String s = data.getStringExtra("TEXT");
                inputEditText.setText(s);
            }
        }
    }

    /**
     * Submit needs a logged-in user and then either canCharge() or a coin balance above zero;
     * failing the second check shows a toast and opens ChargeActivity. Clear asks first and
     * empties the field only when the dialog reports position 1.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_gv) {
            if (UserDao.getInstance().isLogin()) {
                if (ChargeManager.getInstance().canCharge() || CoinManager.getInstance().getCoin() > 0) {
                    submitPrompt();
                } else {
                    showToast("你还不是会员，请开通会员再使用");
                    startActivity(new Intent(requireActivity(), ChargeActivity.class));
                }
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (id == R.id.clear_tv) {
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        inputEditText.setText("");
                    }
                }
            });
        } else if (id == R.id.curses_gv) {
            startActivityForResult(new Intent(requireActivity(), AIDrawCursesActivity.class), 1);
        }
    }

    /**
     * Runs 1000 ms after being posted, so it bails out if the fragment is no longer visible; the
     * callback checks again because the response arrives later still. Both outcomes post their
     * label update to the UI thread.
     */
    private void fetchFreeNum() {
        if (!isVisible()) {
            return;
        }

        ChatApi chatApi = new ChatApi(requireContext());
        chatApi.getFreeTimes(new RequestCallback() {

            @Override
            public void onFailed(String result) {
                if (!isVisible()) {
                    return;
                }
                runOnUiThread(this::showDefaultFreeNum);
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(String result) {
                if (!isVisible()) {
                    return;
                }
                runOnUiThread(() -> setFreeNum(result));
            }

            private void showDefaultFreeNum() {
                freeNumTv.setText(getString(R.string._60s_0, "0"));
            }

            private void setFreeNum(String result) {
                // A response without data shows "0", the same value the failure path shows.
                FreeNumBean aiChatBean = GsonUtils.jsonToBean(result, FreeNumBean.class);
                if (aiChatBean.getData() == null) {
                    freeNumTv.setText(getString(R.string._60s_0, "0"));
                } else {
                    freeNumTv.setText(getString(R.string._60s_0, aiChatBean.getData().getResults()));
                }
            }
        });
    }

    private void submitPrompt() {
        String text = inputEditText.getText().toString();

        if (StringUtil.isEmpty(text)) {
            ToastUtils.show(getContext(), "请输入具体描述");
            return;
        }

        if (!CharUtils.isValidText(text)) {
            ToastUtils.show(getContext(), "请输入具体描述");
            return;
        }

        // While the fragment is still attached, every path in the callback below dismisses this
        // loading indicator before returning.
        showLoading("生成中");

        // Example: a prompt with the first style and the portrait ratio selected sends
        // prompt=text, styles="401" and resolution="768:1024".
        HashMap<String, Object> params = new HashMap<>();
        params.put("prompt", text);
        params.put("styles", "" + styleAdapter.findSelectedItem().id);
        params.put("resolution", scaleAdapter.findSelectedItem().text.replace("x", ":"));

        ChatApi chatApi = new ChatApi(requireContext());
        chatApi.generateImage(params, new RequestCallback() {

            @Override
            public void onFailed(String result) {
                // After detach, requireActivity and toasts would fail, so a late callback is
                // dropped.
                if (!isAdded()) {
                    return;
                }
                dismissLoading();
                showToast(result);
            }

            @Override
            public void onSuccess(String result) {
                if (!isAdded()) {
                    return;
                }
                // A raw substring check runs before any JSON parsing: any response containing
                // "illegalTexts" counts as a rejected prompt and goes no further.
                if (result.contains("illegalTexts")) {
                    dismissLoading();
                    showToast("您输入的内容包含敏感词，请重新输入");
                    return;
                }
                dismissLoading();
                AIDrawBean aiDrawBean = GsonUtils.jsonToBean(result, AIDrawBean.class);
                // On 200 the balance is refreshed with argument 4, and the result screen gets the
                // returned results value as "TITLE" and the submitted prompt as "TEXT"; the labels
                // are then updated, which fetches the free count again. On 406
                // BanManager.punishUser is called with the current user id, and any other code
                // shows the server message.
                if (aiDrawBean.getCode() == 200) {
                    ConsumeRepository consumeRepository = new ConsumeRepository(requireActivity());
                    consumeRepository.refreshBalance(4);
                    Intent intent = new Intent(requireActivity(), AIDrawResultActivity.class);
                    intent.putExtra("TITLE", aiDrawBean.getData().getResults());
                    intent.putExtra("TEXT", text);
                    startActivity(intent);
                    runOnUiThread(this::refreshAisle);
                } else if (aiDrawBean.getCode() == 406) {
                    BanManager.getInstance().punishUser(requireActivity(), UserDao.getInstance().userId);
                } else {
                    showToast(aiDrawBean.getMessage());
                }
            }

            private void refreshAisle() {
                updateAisleVisibility();
            }
        });
    }

}
