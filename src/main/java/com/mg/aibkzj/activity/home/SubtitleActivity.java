/*
 * Screen that turns the user's text into generated article titles. A tap on the create view runs,
 * in order, an input check, a login check, a membership or coin check and a sensitivity check.
 * Only then does requestSubtitle post the text through ApiClient. Each reply becomes a message
 * code sent to the shared handler, which updates the result area, shows tips and hides the loading
 * view. The fields question and answer carry the current input and the last result between the
 * click handlers, the save dialog and copy.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.RequestCallback;
import com.mg.app.network.ApiCallbacks.SensitivityCallback;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.HomeActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.SaveWorkDialog;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.CoinManager;
import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.app.network.ApiClient;
import com.mg.aibkzj.network.bean.ChatInfo;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.SensitivityCheckUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.widget.InputFilterEditText;
import com.mg.baseutils.utils.ToastUtils;

import java.util.List;

public class SubtitleActivity extends BaseActivity   {

    private View backView;
    private TextView saveTv;
    private
    LinearLayout rootLayout;
    private TextView sizeTv;
    private InputFilterEditText inputEt;
    private LinearLayout createLayout;
    private TextView resultTv;
    private View deleteView;
    private View copyView;
    private View createView;

    /**
     * Holds the input read at the last create or save tap; requestSubtitle reads it, so it must be
     * set before that call.
     */
    String question;
    /**
     * Last result, set by a 1000 message or restored from a saved work; copy reads this field
     * rather than the text view.
     */
    String answer;
    /**
     * Above zero when the screen was opened with a saved WriteInfo to show.
     */
    int type;


    // 1000: result ready, 2000: sensitive input, 2500: server error text,
    // 3000: illegal content, 4000: check generated text, 5000: check failed
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The Handler is built without a Looper, so it binds to the thread that creates the
            // activity, and messages sent from the callbacks are handled on that thread. Once the
            // activity is finishing, messages are dropped so its views are no longer touched.
            if (isFinishing()) return false;
            if (msg.what == 1000) {
                String result = (String) msg.obj;
                dismissLoading();
                if (StringUtil.isEmpty(result)) {
                    Utils.showTip(SubtitleActivity.this, "创作内容违规，请重试!", "取消", "知道了",null);
                } else {
                    createLayout.setVisibility(View.VISIBLE);
                    answer = result;
                    resultTv.setText(result);
                }
                // The counter goes up on every 1000 message, including an empty result that only
                // shows the violation tip.
                int num= CommonSetting.instance().getSubtitleNums()+1;
                CommonSetting.instance().setSubtitleNums(num);
                
            } else if (msg.what == 2000) {
                Utils.showTip(SubtitleActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了",null);
                dismissLoading();
            } else if (msg.what == 2500) {
                String result = (String) msg.obj;
                Utils.showTip(SubtitleActivity.this, result, "取消", "知道了",null);
                dismissLoading();
            } else if (msg.what == 3000) {
                String text = (String) msg.obj;
                // Long flagged text is shortened: a 20-character input shows its first 6
                // characters, "...", then its last 6; text of 15 characters or fewer is quoted
                // whole.
                if (text.length() > 15) {
                    Utils.showTip(SubtitleActivity.this, "'" + text.substring(0, 6) + "..." + text.substring(text.length() - 6, text.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了",null);
                } else {
                    Utils.showTip(SubtitleActivity.this, "'" + text + "'以上内容含有违规，请修改后重试!", "取消", "知道了",null);
                }
            }else if (msg.what == 4000) {
                            String result = (String) msg.obj;
                            // The generated text is checked again; a result of 1 or 2 empties it,
                            // so the 1000 branch shows the violation tip, and any other result
                            // keeps the text.
                            SensitivityCheckUtils.sensitivityCheck(SubtitleActivity.this, result, new SensitivityCallback() {
                                @Override
                                public void checkText(int check, List<String> sensitivity_words_list, String new_text) {
                                    String resultText = result;
                                    if (check == 1) {
                                        resultText = "";
                                    }
                                    if (check == 2) {
                                        resultText = "";
                                    }
                                    Message message = new Message();
                                    message.what = 1000;
                                    message.obj = resultText;
                                    handler.sendMessage(message);
                                }
                            });
            } else if (msg.what == 5000) {
                            ToastUtils.showToast(SubtitleActivity.this, "检测失败,请重试或者联系客服");
                            dismissLoading();
            }
            return false;
        }
    });

    @Override
    protected void initView() {
        initViews();
        Utils.setStatusBar(this,rootLayout);
        titleTv.setText("文章标题");
        saveTv.setText("保存");
        // With no extra the type is 0 and the screen starts empty.
        type = getIntent().getIntExtra("type", 0);
        if (type > 0) {
            // A positive type needs a WriteInfo under "work"; its question fills the input, and
            // its answer is shown and kept in answer.
            WriteInfo info = (WriteInfo) getIntent().getSerializableExtra("work");
            inputEt.setText(info.question);
            createLayout.setVisibility(View.VISIBLE);
            answer = info.answer;
            resultTv.setText(info.answer);
        }
        inputEt.setOnEditListener(new InputFilterEditText.TextLengthListener() {
            @Override
            public void onLengthChanged(int length) {
                // 3000 is shown as the cap beside the current length.
                sizeTv.setText(length + "/" + 3000);
            }
        });
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    // While the input can still scroll, the parent is told not to take the
                    // gesture, so the text scrolls inside the field; the claim is released on
                    // ACTION_UP. Returning false lets the field still handle the touch.
                    if (Utils.canVerticalScroll(inputEt)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subtitle;
    }

    private TextView titleTv;


    private void initViews() {

        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleTv = (TextView) findViewById(R.id.m_title_tv);
        saveTv = (TextView) findViewById(R.id.m_right_tv);
        sizeTv = (TextView) findViewById(R.id.m_size_tv);
        inputEt = (InputFilterEditText) findViewById(R.id.m_input_et);
        createLayout = (LinearLayout) findViewById(R.id.m_create_ll);
        resultTv = (TextView) findViewById(R.id.m_result_tv);
        backView = findViewById(R.id.m_back_iv);
        deleteView = findViewById(R.id.m_delete_ll);
        createView = findViewById(R.id.m_create_tv);
        copyView = findViewById(R.id.m_copy_tv);
        // Each listener goes through a small wrapper into onViewClick, which branches on the view
        // id.
        backView.setOnClickListener(view -> onBackClick(view));
        saveTv.setOnClickListener(view -> onSaveClick(view));
        deleteView.setOnClickListener(view -> onDeleteClick(view));
        createView.setOnClickListener(view -> onCreateClick(view));
        copyView.setOnClickListener(view -> onCopyClick(view));
    }

    private void onDeleteClick(View view) {
        onViewClick(view);
    }

    private void onViewClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_right_tv) {
            // Save needs both the input and the displayed result; the result is read from
            // resultTv, not from answer.
            question = inputEt.getText().toString();
            String answers = resultTv.getText().toString();
            if (StringUtil.isEmpty(question)) {
                ToastUtils.showToast(this, "请输入您的文本内容!");
                return;
            }else if (StringUtil.isEmpty(answers)) {
                ToastUtils.showToast(this, "请先生成文章标题!");
                return;
            }
            // A new record is built for each save from the current screen text, with type 3, size
            // 0 and an empty title.
            WriteInfo info=new WriteInfo();
            info.question_title="";
            info.question=question;
            info.answer=answers;
            info.size=0;
            info.type=3;
            SaveWorkDialog dialog=new SaveWorkDialog(this);
            dialog.setWriteInfo(info);
            // Any item chosen in the dialog opens HomeActivity with index 2 and closes this
            // screen.
            dialog.setItemsListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    Intent intent = new Intent();
                    intent.setClass(SubtitleActivity.this, HomeActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                    finish();
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    // Only index 1 clears the input; the shown result stays.
                    if(index==1){
                        inputEt.setText("");
                    }
                }
            });
        } else if (view.getId() == R.id.m_create_tv) {
            question = inputEt.getText().toString();
            if (StringUtil.isEmpty(question)) {
                ToastUtils.showToast(this, "请输入您的文章需求!");
            } else {
                // Because the checks run in this order, a logged-out user sees only the login tip,
                // even with no coins.
                if (!UserDao.getInstance(this).isLogin()) {
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            if(index==1)Utils.goLogin(SubtitleActivity.this);
                        }
                    });
                    return;
                }

                // Generation is blocked only when canCharge is false and the coin count is zero or
                // less; canCharge true or at least one coin lets it go on.
                if (!ChargeManager.getInstance().canCharge()&& CoinManager.getInstance().getCoin()<=0) {
                    Utils.showTip(this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            if (index == 1)startActivity(new Intent(SubtitleActivity.this, ChargeActivity.class));
                        }
                    });
                } else {
                    // Loading is shown before the check. Check 0 starts the request, while 1 and 2
                    // post 2000 and 5000, whose handler branches hide the loading view.
                    showLoading("创作中...");
                    SensitivityCheckUtils.sensitivityCheck(this, question, new SensitivityCallback() {
                        @Override
                        public void checkText(int check, List<String> sensitivity_words_list, String new_text) {
                            if (check == 0) {
                                requestSubtitle();
                            }
                            if (check == 1) {
                                handler.sendEmptyMessage(2000);
                            }
                            if (check == 2) {
                                handler.sendEmptyMessage(5000);
                            }
                        }
                    });
                }
            }
        } else if (view.getId() == R.id.m_copy_tv) {
                // Copy reads answer, which is filled by a 1000 message or a restored work; an
                // empty answer only shows a toast.
                if (StringUtil.isEmpty(answer)) {
                    ToastUtils.showToast(this, "请输入您的文章需求!");
                } else {
                    ClipboardHelper.getInstance(this).copy(answer);
                }

        }
    }

    private void onCopyClick(View view) {
        onViewClick(view);
    }

    private void onCreateClick(View view) {
        onViewClick(view);
    }

    private void onBackClick(View view) {
        onViewClick(view);
    }

    private void onSaveClick(View view) {
        onViewClick(view);
    }

    private void requestSubtitle() {
        ParamsInfos info = new ParamsInfos();
        // The body is the ParamsInfos object serialized by Gson, carrying the question and a fixed
        // prompt id.
        info.content = question;
        info.promptId = "26";
        String json = new Gson().toJson(info);
        // Both onSuccess and onFailed end by hiding the loading view, either directly or through
        // the 1000 handler branch.
        ApiClient.requestDefault(this, "1009", json, 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                ChatInfo chat = new Gson().fromJson(result, ChatInfo.class);
                // Code 200 goes to the handler as 1000, 400 is sorted by its message, and any
                // other code only shows the message as a toast.
                if (chat.code == 200) {
                    Message message = new Message();
                    message.what = 1000;
                    StringBuilder builder = new StringBuilder();
                    // Results are joined with no separator, and every "\n\n" is removed from the
                    // first item only: ["\n\nA\n\nB", "\nC"] gives "AB\nC".
                    for (int i = 0; i < chat.data.results.size(); i++) {
                        if (i == 0) {
                            builder.append(chat.data.results.get(i).replace("\n\n", ""));
                        } else {
                            builder.append(chat.data.results.get(i));
                        }
                    }
                    message.obj = builder.toString();
                    handler.sendMessage(message);
                } else if (chat.code == 400) {
                    // An empty message gets a default text before the checks below.
                    if (StringUtil.isEmpty(chat.message)) {
                        chat.message = "服务器错误，请修改后重试!";
                    }
                    // An exact match on the illegal-request text sends the question as 3000 so the
                    // tip can quote it. A message containing "timeout" becomes a fixed timeout
                    // tip, and anything else is shown as the server sent it.
                    if (chat.message.equals("请求内容不合法，请修改后重试!")) {
                        Message msg = new Message();
                        msg.what = 3000;
                        msg.obj = info.content;
                        handler.sendMessage(msg);
                    }else if (chat.message.contains("timeout")) {
                        Message msg = new Message();
                        msg.what = 2500;
                        msg.obj = "服务器连接超时，请重试!";
                        handler.sendMessage(msg);
                    }else{
                        Message msg = new Message();
                        msg.what = 2500;
                        msg.obj =chat.message;
                        handler.sendMessage(msg);
                    }
                    dismissLoading();
                } else {
                    ToastUtils.showToast(SubtitleActivity.this, chat.message);
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(String message) {
                // A failure with no message falls back to the default server error text.
                ToastUtils.showToast(SubtitleActivity.this, StringUtil.isEmpty(message) ? "服务器错误，请修改后重试!" : message);
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so that no queued result updates this activity after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
