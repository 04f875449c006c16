/*
 * A create tap checks the input, the length, the login and the VIP-or-coin gate, then runs a
 * sensitivity check before the continuation request. Outcomes of both the check and the request
 * reach the views through one Handler keyed by message codes. That handler hides the loading
 * indicator, then shows the text or a tip, and counts successful continuations in CommonSetting.
 * The last successful result stays in resultText for the copy button.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.RequestCallback;
import com.mg.app.network.ApiCallbacks.SensitivityCallback;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.ChatInfo;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.SensitivityCheckUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.ChineseNumberEditText;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.CoinManager;
import com.mg.app.network.ApiClient;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * AI续写: continues the typed text to the length typed under it (1009, the length as its one
 * condition), behind the same login and VIP-or-coin gate as the paragraph screen.
 */
public class AIContinueActivity extends BaseActivity {
    LinearLayout mRootLl;
    TextView mTitleTv;
    TextView mSizeTv;
    ChineseNumberEditText mInputEt;
    LinearLayout mCreateLl;
    TextView mResultTv;
    EditText mSizeEt;

    /**
     * Captured from the fields at each create tap; requestContinue reads these copies, not the
     * views.
     */
    String inputText;
    String sizeText;
    /**
     * Null until a continuation succeeds; the copy button refuses while it is empty.
     */
    String resultText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_continue;
    }

    @Override
    protected void initView() {
        // Binding must come before any of the view fields above are used.
        ButterKnife.bind(this);
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("AI续写");
        // The counter updates on each edit and shows the input length against 2000.
        mInputEt.setOnEditListener(length -> mSizeTv.setText(length + "/2000"));
    }

    /** 1000 shows the continuation, 2000 and 2500 show a tip, 5000 reports a failed check. */
    Handler handler = new Handler(msg -> {
        // Messages that arrive after finishing are ignored, so a closing screen gets no view
        // update or dialog.
        if (isFinishing()) {
            return false;
        }
        // Every code, known or not, first hides the loading shown at the create tap.
        dismissLoading();
        if (msg.what == 1000) {
            resultText = (String) msg.obj;
            mCreateLl.setVisibility(View.VISIBLE);
            mResultTv.setText(resultText);
            // Only successful continuations add one to the stored count.
            CommonSetting.instance().setContinueNums(CommonSetting.instance().getContinueNums() + 1);
        } else if (msg.what == 2000 || msg.what == 2500) {
            Utils.showTip(this, (String) msg.obj, "取消", "知道了", null);
        } else if (msg.what == 5000) {
            ToastUtils.showToast(this, "检测失败,请重试或者联系客服");
        }
        return false;
    });

    private void sendMessage(int what, String text) {
        // Results from network and check callbacks go through the handler, which was built on the
        // activity's thread, so the views are touched on that thread.
        Message message = new Message();
        message.what = what;
        message.obj = text;
        handler.sendMessage(message);
    }

    /**
     * 续写
     */
    private void requestContinue() {
        ParamsInfos params = new ParamsInfos();
        params.promptId = "149";
        params.content = inputText;
        params.conditions = new ArrayList<>();
        // The typed length is sent as the only condition, alongside the raw input text.
        params.conditions.add(sizeText);
        ApiClient.requestDefault(this, "1009", new Gson().toJson(params), 0, new RequestCallback() {
            @Override
            public void onFailed(String message) {
                // A failed request only hides the loading; no tip or toast is shown.
                dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                ChatInfo info = new Gson().fromJson(response, ChatInfo.class);
                // On code 200 all results are joined with no separator: ["ab", "cd"] gives "abcd".
                if (info.code == 200) {
                    StringBuilder builder = new StringBuilder();
                    for (String result : info.data.results) {
                        builder.append(result);
                    }
                    sendMessage(1000, builder.toString());
                } else if (StringUtil.isEmpty(info.message)) {
                    sendMessage(2500, "服务器错误，请修改后重试!");
                } else if (info.message.contains("timeout")) {
                    sendMessage(2500, "服务器连接超时，请重试!");
                } else {
                    sendMessage(2500, info.message);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none reaches the views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the second button, the clearing one; the first only cancels.
                    if (position == 1) {
                        mInputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.m_create_tv) {
            inputText = mInputEt.getText().toString();
            sizeText = mSizeEt.getText().toString();
            // The checks run in order (input, length, login, then the gate), and each stops at the
            // first failure.
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(this, "请输入您要续写的文本!");
                return;
            }
            if (StringUtil.isEmpty(sizeText)) {
                ToastUtils.showToast(this, "请输入续写字数!");
                return;
            }
            if (!UserDao.getInstance(this).isLogin()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(AIContinueActivity.this);
                        }
                    }
                });
                return;
            }
            // The gate passes when canCharge is true or coins are above zero; canCharge false with
            // 0 coins shows the VIP prompt.
            if (!ChargeManager.getInstance().canCharge() && CoinManager.getInstance().getCoin() <= 0) {
                Utils.showTip(this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            startActivity(new Intent(AIContinueActivity.this, ChargeActivity.class));
                        }
                    }
                });
                return;
            }
            showLoading("创作中...");
            // Loading is shown before the check: result 0 goes on to the request, 1 shows a
            // sensitive-word tip, and anything else falls to code 5000.
            SensitivityCheckUtils.sensitivityCheck(this, inputText, new SensitivityCallback() {
                @Override
                public void checkText(int result, List<String> sensitiveWordList, String content) {
                    if (result == 0) {
                        requestContinue();
                    } else if (result == 1) {
                        sendMessage(2000, "检测到敏感词，请重新输入!");
                    } else {
                        handler.sendEmptyMessage(5000);
                    }
                }
            });
        } else if (id == R.id.m_copy_tv) {
            if (StringUtil.isEmpty(resultText)) {
                ToastUtils.showToast(this, "请先续写文章!");
                return;
            }
            // Copies the most recent successful continuation, not the text currently on screen.
            ClipboardHelper.getInstance(this).copy(resultText);
        }
    }
}
