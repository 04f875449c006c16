/*
 * Satisfaction survey screen where the user picks a star rating and may type a comment, then
 * submits both through FeedbackApi. The two listeners keep rating and content as strings. The
 * submit button checks for a rating and a login before sending. The screen closes only after a
 * successful submission; on failure it stays open.
 */
package com.mg.aibkzj.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.network.FeedbackApi;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

public class EvaActivity extends BaseActivity {

    String rating;
    String content;
    private TextView limitView;
    private TextView m_title_iv;
    private EditText editText2;
    private SimpleRatingBar simpleRatingBar;
    private View m_eva_tv;
    private LinearLayout m_root_ll;
    private View m_back_iv;

    @Override
    protected void initView() {
        find();
        m_title_iv.setText("满意度测评");
        Utils.setStatusBar(this, m_root_ll);
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = editText2.getText().toString();
                // The counter shows the typed length over 200, e.g. 12 characters give "12/200".
                limitView.setText(content.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        simpleRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Stores the float as text, e.g. 3.5 becomes "3.5".
                EvaActivity.this.rating = rating + "";
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eva;
    }

    private void find() {
        m_root_ll = findViewById(R.id.m_root_ll);
        m_title_iv = findViewById(R.id.m_title_tv);
        simpleRatingBar = findViewById(R.id.m_eva_star);
        editText2 = findViewById(R.id.m_input_et);
        limitView = findViewById(R.id.m_limit_tv);
        m_back_iv = findViewById(R.id.m_back_iv);
        m_back_iv.setOnClickListener(this::onViewClicked);
        m_eva_tv = findViewById(R.id.m_eva_tv);
        m_eva_tv.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        handler(id, view);
    }

    private void handler(int id, View view) {
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_eva_tv) {
            // rating stays null until the star bar first changes, so an untouched bar blocks
            // submission.
            if (StringUtil.isEmpty(rating)) {
                ToastUtils.show(this, "请给满意度打分!");
                return;
            }
            // Logged-out users are sent to PreLoginActivity and nothing is submitted.
            boolean isLogin = UserDao.getInstance(EvaActivity.this).isLogin();
            if (!isLogin) {
                PreLoginActivity.start(EvaActivity.this);
                return;
            }
            // The loading indicator is dismissed in both callbacks below.
            showLoading("提交中...");
            submit();
        }
    }

    private void submit() {
        FeedbackApi feedbackApi = new FeedbackApi(this);
        // Rating and text are joined by "|", e.g. "4.0|good". content stays null until the text
        // changes, so it is sent as empty, giving "4.0|" when the box was never edited.
        feedbackApi.submitFeedback("满意度测评", "满意度", rating + "|" + (content == null ? "" : content), "", "", new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                ToastUtils.show(EvaActivity.this, "满意度测评已提交!");
                finish();
            }

            @Override
            public void onFailed(String error) {
                // On failure the screen stays open with the entered rating and text, so the user
                // can retry.
                ToastUtils.show(EvaActivity.this, "满意度提交失败!");
                dismissLoading();
            }
        });
    }


}
