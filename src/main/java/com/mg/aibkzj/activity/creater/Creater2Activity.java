/*
 * Builds a form screen from a list of CreaterInfo entries passed in the launching Intent, then
 * sends the collected values on to ResultActivity. Entries of type 1 become option grids, type 2
 * become text inputs and type 3 become collapsible groups of text inputs, all added to container
 * in list order. The first entry sets the storage mode for the whole screen: a non-null key stores
 * each value in conditionsMap under its key, otherwise values go to inputValues at the entry's
 * promptIndex. Field listeners, the example filler and TableItemClickListener all write into that
 * shared storage. The create button validates it, checks login and a usage quota, and only then
 * calls goToResult to read it.
 */
package com.mg.aibkzj.activity.creater;

import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.ModelListCallback;
import com.mg.app.network.ApiCallbacks.SuccessCallback;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.ResultActivity;
import com.mg.aibkzj.activity.home.HistoryRecordsActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.app.adapter.TableAdapter;
import com.mg.aichat.adapter.aiadapter.ExampleTextAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.app.dialog.AppDialogs;
import com.mg.app.manager.ModelStyleManager;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.network.bean.CreaterInfo;
import com.mg.aibkzj.network.bean.ExampleBean;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.DimenUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.ChineseNumberEditText;
import com.mg.baseutils.utils.CharUtils;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.baseutils.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Creater2Activity extends BaseActivity {
    String title;
    /**
     * Sent with the request in ParamsInfos, and also used as the single key written in
     * expandedStates.
     */
    String promptId;
    /**
     * Form description from the Intent. It must be non-null and non-empty, because initView and
     * the create check both read creaters.get(0).key to pick the storage mode.
     */
    List<CreaterInfo> creaters;

    List<ExampleBean> examples;
    /**
     * Positional storage. initView fills it with one null slot per entry, and values are then
     * written only with set(promptIndex, ...). Each promptIndex must therefore lie between 0 and
     * creaters.size() - 1, or set throws IndexOutOfBoundsException.
     */
    List<String> inputValues = new ArrayList<>();
    /**
     * Option-grid adapters keyed by promptIndex, so fillExample can highlight an example's option
     * in the right grid.
     */
    Map<Integer, TableAdapter> tableAdapters = new HashMap<>();

    private View createButton;
    private TextView modelText;
    private ConstraintLayout modelLayout;
    private ImageView vipIcon;
    private LinearLayout rootLayout;
    private TextView historyText;
    private TextView titleText;
    private View backButton;
    private ConstraintLayout exampleLayout;

    private RecyclerView recyclerView;

    private LinearLayout container;
    /**
     * Read once when the activity is constructed. addInputItem compares it with "3" to decide
     * whether to swap in the server's text limit.
     */
    private String modelType = ModelStyleManager.getInstance().getModelId2();

    ExampleTextAdapter exampleAdapter;

    /**
     * Key-mode storage. initView seeds every key with an empty string, including the child keys of
     * non-1/2 entries, so goToResult sends every key even when the user leaves it untouched.
     */
    HashMap<String, String> conditionsMap = new HashMap<>();

    /**
     * Written only under promptId, so all optional groups on this screen share one entry, which
     * holds the most recent toggle.
     */
    HashMap<String, Boolean> expandedStates = new HashMap<>();

    String unusedText;

    /**
     * Keys checked on create in key mode: every table and every starred text input. Children of
     * type-3 groups are never added here.
     */
    List<String> requiredKeys = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater3;
    }

    /**
     * Asks before wiping a tall optional input. The field's own watcher then stores the emptied
     * text.
     */
    private void showClearTextDialog(CreaterInfo createrInfo, ChineseNumberEditText inputEt, View view) {
        String message = "是否要清空\"" + createrInfo.title + "\"文本？";
        String leftBtnText = "取消";
        String rightBtnText = "清空";
        Utils.showTip(this, message, leftBtnText, rightBtnText, new ClearConfirmListener(this, inputEt));
    }

    private void onBackClick(View v) {
        handleClick(v);
    }

    private void onModelClick(View v) {
        handleClick(v);
    }

    private void onCreateClick(View v) {
        handleClick(v);
    }

    /**
     * Runs first in initView because every later step reads these fields. Each click listener
     * forwards to handleClick, which branches on the view id.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        historyText = findViewById(R.id.m_right_tv);
        container = findViewById(R.id.layout);
        recyclerView = findViewById(R.id.m_example_rv);
        exampleLayout = findViewById(R.id.example_cl);
        modelText = findViewById(R.id.model_tv);
        vipIcon = findViewById(R.id.tip_iv);
        modelLayout = findViewById(R.id.model_cl);
        backButton = findViewById(R.id.m_back_iv);
        createButton = findViewById(R.id.m_create_tv);

        modelLayout.setOnClickListener(v -> onModelClick(v));
        backButton.setOnClickListener(v -> onBackClick(v));
        historyText.setOnClickListener(v -> onHistoryClick(v));
        createButton.setOnClickListener(v -> onCreateClick(v));
    }

    private void handleClick(View v) {
        int id = v.getId();
        // Loads the model list asynchronously. A non-empty list opens a picker whose choice
        // updates the label and VIP icon. An empty or null list, or an error, shows the
        // data_exception toast instead.
        if (id == R.id.model_cl) {
                ModelStyleManager.getInstance().loadModels(new ModelListCallback<ModelBean>() {
                    @Override
                    public void onSuccess(List<ModelBean> models) {
                        if (models != null && models.size() > 0) {
                            AppDialogs.showModelDialog(Creater2Activity.this, models, new ConfirmDialog.ItemClickListener() {

                                @Override
                                public void onItemClick(ConfirmDialog dialog, View view, int position) {
                                    // position indexes models, the same list that was handed to
                                    // the dialog.
                                    ModelBean modelBean = models.get(position);
                                    modelText.setText(modelBean.getModelName());
                                    if (modelBean.isVip()) {
                                        vipIcon.setBackgroundResource(R.mipmap.ic_vip2);
                                    } else {
                                        vipIcon.setBackgroundResource(R.mipmap.ic_svip2);
                                    }
                                }
                            });
                        } else {
                            showToastRes(R.string.data_exception);
                        }
                    }

                    @Override
                    public void onError(String httpMessage) {
                        showToastRes(R.string.data_exception);
                    }
                });
        } else if (id == R.id.m_back_iv) {
                finish();
        } else if (id == R.id.m_right_tv) {
                //历史记录
                Intent intent = new Intent(this, HistoryRecordsActivity.class);
                startActivity(intent);
        } else if (id == R.id.m_create_tv) {
                // In key mode only requiredKeys are checked. In positional mode tables and starred
                // text inputs must be filled, and every filled slot must be valid.
                if (creaters.get(0).key != null) {
                    // Stops at the first required key whose value is empty or fails
                    // CharUtils.isValidContent, so each tap shows only one toast. Keys outside
                    // requiredKeys are not validated in this mode.
                    for (int i = 0; i < requiredKeys.size(); i++) {
                        if (StringUtil.isEmpty(conditionsMap.get(requiredKeys.get(i)))) {
                            ToastUtils.showText(this, "请输入你想输入的内容！");
                            return;
                        } else if (!CharUtils.isValidContent(conditionsMap.get(requiredKeys.get(i)))) {
                            ToastUtils.showText(this, "请输入正确内容！");
                            return;
                        }
                    }
                } else {
                    // Type-3 entries are skipped here, so inputs inside optional groups are only
                    // checked by the loop below, and only when they are filled.
                    for (CreaterInfo createrInfo : creaters) {
                        if ((createrInfo.type == 1 || (createrInfo.type == 2 && createrInfo.isShowStar))
                                && StringUtil.isEmpty(inputValues.get(createrInfo.promptIndex))) {
                            ToastUtils.showText(this, "请输入你想输入的内容！");
                            return;
                        }
                    }
                    // Empty slots are skipped so optional fields may stay blank, but every filled
                    // slot must pass isValidContent.
                    for (int i = 0; i < inputValues.size(); i++) {
                        if (StringUtil.isEmpty(inputValues.get(i))) {
                            continue;
                        } else if (!CharUtils.isValidContent(inputValues.get(i))) {
                            ToastUtils.showText(this, "请输入正确内容！");
                            return;
                        }
                    }
                }
                //检查登录
                boolean login = UserDao.getInstance().isLogin();
                if (!login) {
                    String message = "您尚未登录，请先登录!";
                    String leftBtnText = "取消";
                    String rightBtnText = "登录";
                    Utils.showTip(this, message, leftBtnText, rightBtnText, new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // Only index 1 leads to the login screen. Either way the return below
                            // means no request is sent.
                            if (position == 1) {
                                Utils.goLogin(Creater2Activity.this);
                            }
                        }
                    });
                    return;
                }

                // goToResult runs only when Utils.writeRequestHelp answers onSuccess. onRejected
                // reports a limit type instead.
                Utils.writeRequestHelp(1, new SuccessCallback() {
                    @Override
                    public void onSuccess(int type) {
                        goToResult();
                    }

                    @Override
                    public void onRejected(int limittype) {
                        // Limit types other than 3 and 5 fall through without any message or
                        // navigation.
                        switch (limittype) {
                            case 3://免费试用每日检查
                                ToastUtils.showRes(Creater2Activity.this, R.string.today_trial_procedure);
                                break;
                            case 5://试用完毕
                                ToastUtils.showRes(Creater2Activity.this, R.string.trial_procedure);
                                Intent buy = new Intent(Creater2Activity.this, ChargeActivity.class);
                                startActivity(buy);
                                break;
                        }

                    }
                });
        }
    }

    /**
     * Builds one type-2 row. Its watcher keeps the stored value in step with the text on every
     * change.
     */
    private void addInputItem(CreaterInfo createrInfo) {
        if ("3".equals(modelType)) {
            // Overwrites limit on the shared CreaterInfo object before the counter and length
            // filter below read it, so both use the server value.
            createrInfo.limit = ServerConfig.getDefaultInstance().getSvipTextLimit();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View itemView = inflater.inflate(R.layout.layout_input, null);
        TextView nameTv = itemView.findViewById(R.id.m_name_tv);
        ImageView startIv = itemView.findViewById(R.id.m_star_iv);
        EditText inputEt = itemView.findViewById(R.id.m_input_et);
        TextView sizeTv = itemView.findViewById(R.id.m_size_tv);

        nameTv.setText(createrInfo.title);
        if (createrInfo.isShowStar) {
            startIv.setVisibility(View.VISIBLE);
        } else {
            startIv.setVisibility(View.GONE);
        }

        if (createrInfo.isLimitNumber) {
            sizeTv.setVisibility(View.VISIBLE);
            // The counter starts at zero, for example "0/500" for a limit of 500, and the watcher
            // rewrites it as the text changes.
            sizeTv.setText("0/" + createrInfo.limit);
            // A limit of zero or less installs no length filter. The length is then unbounded
            // while the counter still shows the limit.
            if (createrInfo.limit > 0) {
                inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(createrInfo.limit)});
            }
        } else {
            sizeTv.setVisibility(View.GONE);
        }

        inputEt.setHint(createrInfo.hintStr);
        inputEt.setTypeface(null, Typeface.NORMAL);
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamps numbers above the limit. With limit 100, typing 150 replaces the text
                // with "100" and moves the cursor to the end. That setText re-enters this watcher,
                // which parses 100, finds it within the limit and stops, so there is no loop.
                if (createrInfo.isNumber && createrInfo.limit > 0) {
                    //如果是数字输入框
                    try {
                        int number = Integer.parseInt(s.toString());
                        if (number > createrInfo.limit) {
                            inputEt.setText("" + createrInfo.limit);
                            inputEt.setSelection(inputEt.getText().length());
                        }
                        inputEt.setTypeface(null, Typeface.BOLD);
                    } catch (Exception e) {
                        inputEt.setTypeface(null, Typeface.NORMAL);
                        e.printStackTrace();
                    }
                } else if (StringUtil.isEmpty(s)) {
                    inputEt.setTypeface(null, Typeface.NORMAL);
                } else {
                    inputEt.setTypeface(null, Typeface.BOLD);
                }
                if (createrInfo.isLimitNumber) {
                    sizeTv.setText(s.length() + "/" + createrInfo.limit);
                }
                // The entry's own key picks the storage: conditionsMap when the key is set,
                // otherwise its inputValues slot.
                if (createrInfo.key != null) {
                    conditionsMap.put(createrInfo.key, inputEt.getText().toString());
                } else {
                    inputValues.set(createrInfo.promptIndex, inputEt.getText().toString());
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This limits the keyboard only. Text set in code, such as by fillExample, still goes
        // through the parse in the watcher.
        if (createrInfo.isNumber) {
            inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        inputEt.setMinHeight(Utils.dip2px(this, createrInfo.inputHeight));

        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (Utils.canVerticalScroll(inputEt)) {
                    //禁用父类，得以scrollview的所有触控事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    //手指抬起时，恢复父布局的拦截
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the EditText still receive and handle the touch itself.
                return false;
            }
        });

        // The tag is promptIndex as a string. fillExample looks rows up with the same promptIndex
        // + "" form, so the two must stay in the same format.
        itemView.setTag("" + createrInfo.promptIndex);
        container.addView(itemView);
    }

    /**
     * Builds a type-1 option grid together with the custom-text box that TableItemClickListener
     * shows or hides.
     */
    private void addTableItem(CreaterInfo createrInfo) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View itemView = inflater.inflate(R.layout.layout_table, null);
        TextView nameTv = itemView.findViewById(R.id.m_name_tv);
        ImageView startIv = itemView.findViewById(R.id.m_star_iv);
        GridViewForScrollView tableGridView = itemView.findViewById(R.id.m_table_gv);
        ConstraintLayout customLayout = itemView.findViewById(R.id.custom_cl);
        ChineseNumberEditText inputEditText = itemView.findViewById(R.id.m_input_et);
        TextView sizeTv = itemView.findViewById(R.id.m_size_tv);
        nameTv.setText(createrInfo.title);
        if (createrInfo.isShowStar) {
            startIv.setVisibility(View.VISIBLE);
        } else {
            startIv.setVisibility(View.GONE);
        }
        // Stores the first option as the default choice, so infos must hold at least one element.
        // initView seeds conditionsMap with an empty string before any row is built, and this
        // write replaces it.
        if (createrInfo.key != null) {
            conditionsMap.put(createrInfo.key, createrInfo.infos[0]);
        } else {
            inputValues.set(createrInfo.promptIndex, createrInfo.infos[0]);
        }
        TableAdapter tableAdapter = new TableAdapter(this);
        tableAdapter.setNames(createrInfo.infos);
        tableGridView.setAdapter(tableAdapter);
        tableGridView.setOnItemClickListener(new TableItemClickListener(this, tableAdapter, createrInfo, customLayout, inputEditText, sizeTv));

        // Table rows get no view tag, so fillExample reaches them only through this map.
        tableAdapters.put(createrInfo.promptIndex, tableAdapter);
        container.addView(itemView);
    }

    private void goToResult() {
        ParamsInfos paramsBean = new ParamsInfos();
        // content is always an empty string here. The form values travel only in conditions or
        // conditionsMap.
        paramsBean.content = "";
        paramsBean.promptId = promptId;
        paramsBean.conditions = new ArrayList<>();
        // In key mode, conditions stays the empty list created above and conditionsMap is assigned
        // as is.
        if (creaters.get(0).key != null) {
            paramsBean.conditionsMap = conditionsMap;
        } else {
            List<String> quoted = new ArrayList<>();
            for (int i = 0; i < inputValues.size(); i++) {
                String s = inputValues.get(i);
                // Quotes each value into a separate list, so abc becomes "abc" in the request
                // while the list the fields write to stays unquoted.
                quoted.add("\"" + (s == null ? "" : s) + "\"");
            }
            // Null slots become a pair of quotes, so ["abc", null] is sent as ["\"abc\"", "\"\""],
            // keeping one element per entry.
            paramsBean.conditions = quoted;
        }
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("key", "1038");
        // putExtra accepts ParamsInfos only as a Serializable or Parcelable. title is passed on
        // under "from".
        intent.putExtra("key_index", paramsBean);
        intent.putExtra("from", title);
        startActivity(intent);

    }

    /**
     * Touch rule for optional-group inputs, identical to the inline listener in addInputItem.
     */
    private static boolean handleEditTouch(ChineseNumberEditText inputEt, View view, MotionEvent motionEvent) {
        if (Utils.canVerticalScroll(inputEt)) {
            //禁用父类，得以scrollview的所有触控事件
            view.getParent().requestDisallowInterceptTouchEvent(true);
            //手指抬起时，恢复父布局的拦截
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private void onHistoryClick(View v) {
        handleClick(v);
    }

    @Override
    protected void initView() {
        bindViews();
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true).keyboardMode(16).init();

        // title is shown in the header and later sent to ResultActivity as "from".
        title = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        //传递的组件
        creaters = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        //传递的案例
        examples = (List<ExampleBean>) getIntent().getSerializableExtra("examples");
        // The example panel is shown only when at least one example arrived.
        if (examples != null && examples.size() > 0) {
            exampleLayout.setVisibility(View.VISIBLE);
        } else {
            exampleLayout.setVisibility(View.GONE);
        }
        titleText.setText(title);
        historyText.setText("历史记录");

        // Adds creaters.size() null slots. Arrays.asList alone would be fixed-size, so the slots
        // are copied into the ArrayList. After this only set is used, and the size never changes.
        inputValues.addAll(Arrays.asList(new String[creaters.size()]));

        // Key mode collects required keys and seeds every key with an empty string. Entries of any
        // type other than 1 or 2 must carry a non-null createrInfos list, whose child keys are
        // seeded too.
        if (creaters.get(0).key != null) {
            for (CreaterInfo createrInfo : creaters) {
                if (createrInfo.type == 1 || (createrInfo.type == 2 && createrInfo.isShowStar)) {
                    requiredKeys.add(createrInfo.key);
                }

                if (createrInfo.type == 1 || createrInfo.type == 2) {
                    conditionsMap.put(createrInfo.key, "");
                } else {
                    for (CreaterInfo createrInfo2 : createrInfo.createrInfos) {
                        conditionsMap.put(createrInfo2.key, "");
                    }
                }
            }
        }

        // Initialize expanded state
        expandedStates.put(promptId, false);

        // Rows are added in list order. Entries whose type is not 1, 2 or 3 get no row.
        for (int i = 0; i < creaters.size(); i++) {
            if (creaters.get(i).type == 1) {
                addTableItem(creaters.get(i));
            } else if (creaters.get(i).type == 2) {
                addInputItem(creaters.get(i));
            } else if (creaters.get(i).type == 3) {
                addOptionalGroup(creaters.get(i));
            }
        }

        //适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        exampleAdapter = new ExampleTextAdapter(examples);
        // Tapping an example fills the form from that example's own nested examples list.
        exampleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //填充
                fillExample(examples.get(position).examples);

            }
        });
        recyclerView.setAdapter(exampleAdapter);

        // getCurrentModel must return non-null. The label changes only for a non-empty name, and
        // the icon choice matches the one in the model dialog.
        ModelBean modelBean = ModelStyleManager.getInstance().getCurrentModel();
        String modelName = modelBean.getModelName();
        if (!StringUtil.isEmpty(modelName)) {
            modelText.setText(modelName);
            if (modelBean.isVip()) {
                vipIcon.setBackgroundResource(R.mipmap.ic_vip2);
            } else {
                vipIcon.setBackgroundResource(R.mipmap.ic_svip2);
            }
        }
        Utils.showModel(modelLayout);

    }

    /**
     * Type 1 entries update the stored value and the table's highlighted option. Other entries need a
     * row tagged with their promptIndex and set its text, which also fires that field's watcher.
     */
    private void fillExample(List<ExampleBean> examples) {
        for (ExampleBean example : examples) {
            if (example.type == 1) {
                //表格项
                TableAdapter tableAdapter = tableAdapters.get(example.promptIndex);
                // Every type-1 example writes its inputValues slot. Keyed entries with the same
                // promptIndex also get the value in conditionsMap below.
                inputValues.set(example.promptIndex, example.content);
                if (tableAdapter != null) {
                    // Highlights by matching the option text, so content must equal one of the
                    // table's infos for anything to be selected.
                    tableAdapter.selectItem(example.content);
                }
                // Examples carry an index but no key, so keyed entries are matched by promptIndex
                // and every match is updated.
                for (CreaterInfo createrInfo : creaters) {
                    if (createrInfo.key != null && createrInfo.promptIndex == example.promptIndex) {
                        conditionsMap.put(createrInfo.key, example.content);
                    }
                }

            } else {
                // findViewWithTag also searches nested views, so inputs inside optional groups are
                // reached by the same tag.
                View item = container.findViewWithTag(example.promptIndex + "");
                EditText editText = item.findViewById(R.id.m_input_et);
                // setText fires the row's watcher, which stores the text under its key or in its
                // slot. The next line also writes the slot directly.
                editText.setText(example.content);
                inputValues.set(example.promptIndex, example.content);
            }
        }
        // The toast appears once, after all entries have been applied.
        showToast("已填充相关参数");

    }

    /**
     * Builds one input row inside a type-3 group. Unlike addInputItem, it leaves the typeface
     * unchanged and does not apply the svip limit.
     */
    private View createOptionalInput(int index, final CreaterInfo createrInfo) {
        // 创建并填充输入框布局
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_input_2, null);
        TextView nameTv = itemView.findViewById(R.id.m_name_tv);
        ImageView startIv = itemView.findViewById(R.id.m_star_iv);
        ChineseNumberEditText inputEt = itemView.findViewById(R.id.m_input_et);
        TextView sizeTv = itemView.findViewById(R.id.m_size_tv);
        LinearLayout deleteLl = itemView.findViewById(R.id.m_delete_ll);
        nameTv.setText(createrInfo.title);
        if (createrInfo.isShowStar) {
            startIv.setVisibility(View.VISIBLE);
        } else {
            startIv.setVisibility(View.GONE);
        }
        inputEt.setHint(createrInfo.hintStr);
        inputEt.setHintTextColor(Color.parseColor("#999999"));

        if (createrInfo.isLimitNumber) {
            sizeTv.setVisibility(View.VISIBLE);
            sizeTv.setText("0/" + createrInfo.limit);
            if (createrInfo.limit > 0) {
                inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(createrInfo.limit)});
            }
        } else {
            sizeTv.setVisibility(View.GONE);
        }

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clamp as in addInputItem: with limit 100, 150 becomes "100", and the
                // re-entered watcher leaves that value alone.
                if (createrInfo.isNumber && createrInfo.limit > 0) {
                    //如果是数字输入框
                    try {
                        int number = Integer.parseInt(s.toString());
                        if (number > createrInfo.limit) {
                            inputEt.setText("" + createrInfo.limit);
                            inputEt.setSelection(inputEt.getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (createrInfo.isLimitNumber) {
                    sizeTv.setText(s.length() + "/" + createrInfo.limit);
                }
                if (createrInfo.key != null) {
                    conditionsMap.put(createrInfo.key, inputEt.getText().toString());
                } else {
                    inputValues.set(createrInfo.promptIndex, inputEt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This length listener refreshes the counter and the stored value the same way the watcher
        // does, so both paths leave identical state.
        inputEt.setOnEditListener(new ChineseNumberEditText.TextLengthListener() {
            @Override
            public void onLengthChanged(int length) {
                if (createrInfo.isLimitNumber) {
                    sizeTv.setText(length + "/" + createrInfo.limit);
                }
                if (createrInfo.key != null) {
                    conditionsMap.put(createrInfo.key, inputEt.getText().toString());
                } else {
                    inputValues.set(createrInfo.promptIndex, inputEt.getText().toString());
                }

            }
        });
        if (createrInfo.isNumber) {
            inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Numeric inputs hide the clear button. A height above 140 below turns it back on,
            // because that step runs later.
            deleteLl.setVisibility(View.GONE);
        }

        // Heights 0 and 100 keep the layout's own minimum height and button visibility. Any other
        // value sets a minimum height, and only values above 140 also show and wire the clear
        // button.
        if (createrInfo.inputHeight == 0 || createrInfo.inputHeight == 100) {

        } else {
            inputEt.setMinHeight(DimenUtils.dp2px(this, createrInfo.inputHeight));
            if (createrInfo.inputHeight > 140) {
                deleteLl.setVisibility(View.VISIBLE);
                deleteLl.setOnClickListener(view -> showClearTextDialog(createrInfo, inputEt, view));
            }

        }

        inputEt.setOnTouchListener((view, motionEvent) -> handleEditTouch(inputEt, view, motionEvent));

        // Tagged like addInputItem rows, so fillExample can find this child by promptIndex.
        itemView.setTag(createrInfo.promptIndex + "");

        return itemView;
    }


    private void addOptionalGroup(CreaterInfo optionalItem) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_optional_info, null);
        LinearLayout titleLl = itemView.findViewById(R.id.m_title_ll);
        ImageView arrowIv = itemView.findViewById(R.id.m_optional_arrow_iv);
        LinearLayout optionalLl = itemView.findViewById(R.id.m_optional_ll);

        ViewGroup optionalLayout = itemView.findViewById(R.id.m_optional_layout);

        // Only type-2 children get rows; other child types are skipped.
        for (int i = 0; i < optionalItem.createrInfos.size(); i++) {
            if (optionalItem.createrInfos.get(i).type == 2) {
                View childView = createOptionalInput(i, optionalItem.createrInfos.get(i));
                optionalLayout.addView(childView);
            }

        }


        // Toggles between expanded (arrow down, content visible) and collapsed (arrow right,
        // content gone). The first tap starts from whatever visibility the layout gives the
        // content.
        titleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each group reads its own visibility, so toggling one group does not affect the
                // others.
                Boolean expanded = optionalLl.getVisibility() == View.VISIBLE;
                if (!expanded) {
                    expandedStates.put(promptId, true);
                    arrowIv.setImageResource(R.mipmap.icon_arrow_down_gray);
                    optionalLl.setVisibility(View.VISIBLE);
                } else {
                    expandedStates.put(promptId, false);
                    arrowIv.setImageResource(R.mipmap.icon_arrow_right_gray);
                    optionalLl.setVisibility(View.GONE);
                }
            }
        });
        container.addView(itemView);
    }
}
