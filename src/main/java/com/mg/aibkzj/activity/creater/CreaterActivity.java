/*
 * Builds a fill-in form from the list of CreaterInfo passed in the intent and starts a generation
 * request from the answers. Each entry becomes one row in contentLayout: a grid of fixed choices
 * when type is 1, otherwise a free-text input. Every row writes its current value into answers at
 * its own index, so answers always has one slot per entry. The create button requires every slot
 * to be non-empty and the user to be logged in. It then calls Utils.writeRequestHelp, and on
 * success goToResult sends promptId and answers to ResultActivity. The handler shows dialogs for
 * result text, error text and content rejections carried in message objects.
 */
package com.mg.aibkzj.activity.creater;

import com.mg.app.network.ApiCallbacks.SuccessCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.ResultActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.app.adapter.TableAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.CreaterInfo;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.ChineseNumberEditText;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.baseutils.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class CreaterActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleView;
    private LinearLayout contentLayout;
    private View backView;
    private View createButton;
    String title;
    String promptId;
    String result;
    List<CreaterInfo> creaters;
    /**
     * Holds one string per CreaterInfo, in the same order. It is filled with empty strings in
     * initView and updated by the input listeners and table click listeners.
     */
    List<String> answers = new ArrayList<>();

    /**
     * Message codes: 1000 carries a result string (an empty one shows a violation tip, otherwise
     * ResultActivity opens with it); 2500 carries an error shown in a tip; 3000 carries the
     * rejected text to quote.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages arriving after finish() are ignored, so no dialog or activity starts from a
            // closing screen.
            if (isFinishing()) return false;
            switch (msg.what) {
                case 1000:
                    String s = (String) msg.obj;
                    dismissLoading();
                    if (StringUtil.isEmpty(s)) {
                        Utils.showTip(CreaterActivity.this, "创作内容违规，请重试!",
                                "取消", "知道了", null);
                    } else {
                        result = s;
                        Intent intent = new Intent();
                        intent.setClass(CreaterActivity.this, ResultActivity.class);
                        intent.putExtra("result", result);
                        startActivity(intent);
                    }
                    break;
                case 2500:
                    String error = (String) msg.obj;
                    Utils.showTip(CreaterActivity.this, error,
                            "取消", "知道了", null);
                    dismissLoading();
                    break;
                case 3000:
                    String txt = (String) msg.obj;
                    // Long text is shortened to its first and last six characters. For example, a
                    // 20-character string shows characters 0–5, "...", then characters 14–19. Text
                    // of 15 characters or fewer is quoted whole.
                    if (txt.length() > 15) {
                        Utils.showTip(CreaterActivity.this,
                                "'" + txt.substring(0, 6) + "..." + txt.substring(txt.length() - 6, txt.length()) + "'以上内容含有违规，请修改后重试!",
                                "取消", "知道了", null);
                    } else {
                        Utils.showTip(CreaterActivity.this,
                                "'" + txt + "'以上内容含有违规，请修改后重试!",
                                "取消", "知道了", null);
                    }
                    break;
            }
            return false;
        }
    });

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        contentLayout = findViewById(R.id.layout);
        backView = findViewById(R.id.m_back_iv);
        createButton = findViewById(R.id.m_create_tv);
        backView.setOnClickListener(this::onBackClick);
        createButton.setOnClickListener(this::onCreateClick);
    }

    private void onCreateClick(View view) {
        handleClick(view);
    }

    private void onBackClick(View v) {
        handleClick(v);
    }

    @Override
    protected void initView() {
        bindViews();
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16).init();

        title = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        // The intent must carry "creaters"; the loop below calls size() on it with no null check.
        creaters = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        titleView.setText(title);
        // The empty slot is added before the row is built, because addTableItem and addInputItem
        // write to answers.set(i) and would go out of range otherwise.
        for (int i = 0; i < creaters.size(); i++) {
            answers.add("");
            if (creaters.get(i).type == 1) {
                addTableItem(i, creaters.get(i).title, creaters.get(i).isShowStar, creaters.get(i).infos);
            } else {
                addInputItem(i, creaters.get(i).title,
                        creaters.get(i).isShowStar,
                        creaters.get(i).hintStr,
                        creaters.get(i).isLimitNumber,
                        creaters.get(i).limit,
                        creaters.get(i).isNumber,
                        creaters.get(i).inputHeight);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater2;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void handleClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        } else if (v.getId() == R.id.m_create_tv) {
            // 创作
            for (int i = 0; i < answers.size(); i++) {
                if (StringUtil.isEmpty(answers.get(i))) {
                    ToastUtils.showToast(this, "请输入你想输入的内容！");
                    return;
                }
            }
            // Login is checked only after all fields are filled. In the dialog, position 1 is the
            // second button, the login button, and only that button opens the login screen.
            if (!UserDao.getInstance().isLogin()) {
                Utils.showTip(this, "您尚未登录，请先登录!",
                        "取消", "登录", new ItemClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                if (position == 1) {
                                    Utils.goLogin(CreaterActivity.this);
                                }
                            }
                        });
                return;
            }
            // Only onSuccess proceeds to goToResult. On rejection, tag 3 shows one toast, tag 5
            // shows another and opens ChargeActivity, and any other tag only dismisses loading.
            Utils.writeRequestHelp(1, new SuccessCallback() {
                @Override
                public void onSuccess(int tag) {
                    goToResult();
                }

                @Override
                public void onRejected(int tag) {
                    dismissLoading();
                    switch (tag) {
                        case 3:
                            ToastUtils.showToastRes(CreaterActivity.this, R.string.today_trial_procedure);
                            break;
                        case 5:
                            ToastUtils.showToastRes(CreaterActivity.this, R.string.trial_procedure);
                            startActivity(new Intent(CreaterActivity.this, ChargeActivity.class));
                            break;
                    }
                }
            });
        }
    }

    private void addInputItem(int position, String title, boolean isShowStar, String hintStr, boolean isLimitNumber, int limit, boolean isNumber, int height) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        View space = view.findViewById(R.id.space);
        TextView name = view.findViewById(R.id.m_name_tv);
        ImageView star = view.findViewById(R.id.m_star_iv);
        ChineseNumberEditText inputText = view.findViewById(R.id.m_input_et);
        TextView sizeText = view.findViewById(R.id.m_size_tv);
        // Only the first row shows the top spacer, so there is a gap above the form but none
        // between rows.
        if (position == 0)
            space.setVisibility(View.VISIBLE);
        else
            space.setVisibility(View.GONE);
        name.setText(title);

        if (isShowStar) {
            star.setVisibility(View.VISIBLE);
        } else {
            star.setVisibility(View.GONE);
        }
        inputText.setHint(hintStr);
        // The "n/limit" counter appears only when isLimitNumber is set. The length filter below
        // applies whenever limit is positive, even with the counter hidden. For example, limit 50
        // starts the counter at "0/50" and caps input at 50 characters.
        if (isLimitNumber) {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText("0/" + limit);
        } else {
            sizeText.setVisibility(View.GONE);
        }
        if (limit > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(limit)};
            inputText.setFilters(filters);
        }
        // The listener captures position, so each edit overwrites only this row's slot in answers
        // with the full current text.
        inputText.setOnEditListener(new ChineseNumberEditText.TextLengthListener() {
            @Override
            public void onLengthChanged(int length) {
                if (isLimitNumber) {
                    sizeText.setText(length + "/" + limit);
                }
                answers.set(position, inputText.getText().toString());
            }
        });
        if (isNumber) {
            inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // A height of 0 or 100 keeps the layout's own height. Any other value is taken as dp and
        // converted, so 150 becomes Utils.dip2px(this, 150) pixels at full width.
        if (height != 0 && height != 100) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(this, height));
            inputText.setLayoutParams(lp);
        }
        // While the input can scroll vertically, the parent is told not to intercept touches, so
        // the text scrolls instead of the outer scroll view; the lock is released on ACTION_UP.
        // Returning false lets the EditText still handle the touch itself.
        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Utils.canVerticalScroll(inputText)) {
                    //解决与外部scrollview的滑动冲突
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        contentLayout.addView(view);
    }

    private void goToResult() {
        // conditions is given the answers list itself, so the request carries exactly the per-row
        // values in form order, and content is left empty.
        ParamsInfos infos = new ParamsInfos();
        infos.content = "";
        infos.promptId = promptId;
        infos.conditions = answers;

        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", infos);
        startActivity(intent);
        // Loading is dismissed here because the success path goes through goToResult and does not
        // pass through onRejected.
        dismissLoading();
    }

    private void addTableItem(int position, String title, boolean isShowStar, String[] infos) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_table, null);
        View space = view.findViewById(R.id.space);
        TextView name = view.findViewById(R.id.m_name_tv);
        ImageView star = view.findViewById(R.id.m_star_iv);
        GridViewForScrollView tableGv = view.findViewById(R.id.m_table_gv);
        ConstraintLayout customLayout = view.findViewById(R.id.custom_cl);
        ChineseNumberEditText inputText = view.findViewById(R.id.m_input_et);
        TextView sizeText = view.findViewById(R.id.m_size_tv);
        if (position == 0)
            space.setVisibility(View.VISIBLE);
        else
            space.setVisibility(View.GONE);
        name.setText(title);

        if (isShowStar) {
            star.setVisibility(View.VISIBLE);
        } else {
            star.setVisibility(View.GONE);
        }
        // The first option becomes the default answer, so a table row never starts empty; infos
        // must have at least one element or this index fails.
        answers.set(position, infos[0]);
        TableAdapter adapter = new TableAdapter(this);
        adapter.setNames(infos);
        tableGv.setAdapter(adapter);
        tableGv.setOnItemClickListener(new TableItemClickListener(adapter, infos, customLayout, inputText, sizeText, position));
        contentLayout.addView(view);
    }


    /**
     * Remembers the views and answers index of one table row, so a click in any grid updates only
     * its own row.
     */
    class TableItemClickListener implements AdapterView.OnItemClickListener {
        final TableAdapter adapter;
        final String[] infos;
        final ConstraintLayout customLayout;
        final ChineseNumberEditText inputText;
        final TextView sizeText;
        final int index;

        TableItemClickListener(TableAdapter adapter, String[] infos, ConstraintLayout ll, ChineseNumberEditText inputEt, TextView sizeTv, int position) {
            this.adapter = adapter;
            this.infos = infos;
            customLayout = ll;
            inputText = inputEt;
            sizeText = sizeTv;
            index = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter is refreshed only when the selection actually changes, so repeated
            // clicks on the same cell do not redraw the grid.
            if (adapter.selectedPosition != position) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
            // Choosing the option whose text is "自定义" shows the custom text box and stores its
            // current text as the answer. Any other option hides the box and stores the option
            // text itself.
            if ("自定义".equals(infos[position])) {
                customLayout.setVisibility(View.VISIBLE);
                // A new counting listener is installed on each custom selection, replacing the
                // previous one, so typing keeps answers in sync only while the custom box is in
                // use.
                inputText.setOnEditListener(new EditCountListener());
                answers.set(index, inputText.getText().toString());
            } else {
                customLayout.setVisibility(View.GONE);
                answers.set(index, infos[position]);
            }
        }

        class EditCountListener implements ChineseNumberEditText.TextLengthListener {

            @Override
            public void onLengthChanged(int length) {
                // The counter always uses 20 as its maximum; for example, 7 typed characters show
                // "7/20".
                sizeText.setText(length + "/20");
                answers.set(index, inputText.getText().toString());
            }
        }

    }
}
