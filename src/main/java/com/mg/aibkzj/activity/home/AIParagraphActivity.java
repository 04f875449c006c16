/*
 * Runs the paragraph-generation screen: the user enters context text and an optional title, and
 * the app requests a generated paragraph. bindViews routes every click to handleClick, which
 * branches on the view id. The create branch checks login and membership or coins, runs
 * sensitivity checks on the title (if present) and then the input, and only then calls
 * requestParagraph. Network and check callbacks post numbered messages to the handler, which
 * updates the views, shows tips and closes the loading dialog. The inputText, titleText and
 * resultText fields are shared state, written on clicks and in the handler and read when building
 * the request, copying or saving.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 段落生成
 */
public class AIParagraphActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView saveView;
    private TextView sizeView;
    private InputFilterEditText keyEdit;
    private InputFilterEditText inputEdit;
    private LinearLayout createLayout;
    private TextView resultView;

    /**
     * These are snapshots, not live views of the widgets. The create and save clicks refresh
     * inputText and titleText, and requestParagraph reads them later from inside the callback
     * chain, so edits made after tapping create don't change the request that is sent.
     */
    String inputText;
    String resultText;
    String titleText;
    /**
     * Read from the intent extra "type", defaulting to 0. Any positive value means a saved
     * WriteInfo is expected under the extra "work", and the screen is pre-filled from it.
     */
    int entryType;
    private View backView;
    private View deleteView;
    private View createView;
    private View copyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_paragraph;
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(AIParagraphActivity.this, rootLayout);
        titleView.setText("段落生成");
        saveView.setText("保存");
        entryType = getIntent().getIntExtra("type", 0);
        // In edit mode the saved question, title and answer are restored and the result area is
        // shown, so copy and save work at once without generating again.
        if (entryType > 0) {
            WriteInfo info = (WriteInfo) getIntent().getSerializableExtra("work");
            inputEdit.setText(info.question);
            keyEdit.setText(info.question_title);
            createLayout.setVisibility(View.VISIBLE);
            resultText = info.answer;
            resultView.setText(resultText);
        }
        // Refreshes the counter each time the input length changes, for example 120 characters
        // shows "120/2000".
        inputEdit.setOnEditListener(new InputFilterEditText.TextLengthListener() {
            @Override
            public void onLengthChanged(int length) {
                sizeView.setText(length + "/2000");
            }
        });
        // While the input can scroll vertically, the parent is told not to intercept touches, so
        // the text scrolls instead of the outer ScrollView. Interception is allowed again on
        // ACTION_UP.
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(inputEdit)) {
                        //解决EditText与ScrollView冲突的关键代码
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // touch itself for cursor placement and scrolling.
                return false;
            }
        });
    }

    /**
     * 生成段落
     */
    private void requestParagraph() {
        // The prompt id depends only on whether a title was given: "29" when titleText is empty,
        // otherwise "30" with the title added as the single entry in conditions. content is the
        // input text in both cases.
        ParamsInfos params = new ParamsInfos();
        if (StringUtil.isEmpty(titleText)) {
            params.promptId = "29";
            params.content = inputText;
        } else {
            params.promptId = "30";
            params.content = inputText;
            params.conditions = new ArrayList<>();
            params.conditions.add(titleText);
        }
        String paramsString = new Gson().toJson(params);

        // Sends the JSON as a string to ApiClient.requestDefault with id "1009". Both callbacks
        // below report back through handler messages, or through direct toasts for unexpected
        // codes.
        ApiClient.requestDefault(this, "1009", paramsString, 0, new RequestCallback() {
            @Override
            public void onFailed(String message) {
                // A transport failure becomes a 2500 tip. An empty message is replaced with the
                // generic server-error text, so the dialog never shows blank.
                handler.sendMessage(handler.obtainMessage(2500, StringUtil.isEmpty(message) ? "服务器错误，请修改后重试!" : message));
            }

            @Override
            public void onSuccess(String response) {
                ChatInfo info = new Gson().fromJson(response, ChatInfo.class);
                // Code 200 is the only success path. Only then is a 1000 message sent, carrying
                // the joined result text.
                if (info.code == 200) {
                    Message message = new Message();
                    message.what = 1000;
                    StringBuilder builder = new StringBuilder();
                    // Joins all result pieces in order. The first piece has every "\n\n" removed
                    // and later pieces are kept as they are, so ["\n\nHello", " world"] becomes
                    // "Hello world".
                    for (int i = 0; i < info.data.results.size(); i++) {
                        if (i == 0) {
                            builder.append(info.data.results.get(i).replace("\n\n", ""));
                        } else {
                            builder.append(info.data.results.get(i));
                        }
                    }
                    String content = builder.toString();
                    message.obj = content;
                    handler.sendMessage(message);
                } else if (info.code == 400) {
                    if (StringUtil.isEmpty(info.message)) {
                        info.message = "服务器错误，请修改后重试!";
                    }
                    if (info.message.equals("请求内容不合法，请修改后重试!")) {
                        Message message = new Message();
                        message.what = 3000;
                        // The 3000 payload is the submitted input text, not the server message, so
                        // the tip can quote the user's own text.
                        message.obj = params.content;
                        handler.sendMessage(message);
                    } else if (info.message.contains("timeout")) {
                        Message message = new Message();
                        message.what = 2500;
                        message.obj = "服务器连接超时，请重试!";
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 2500;
                        message.obj = info.message;
                        handler.sendMessage(message);
                    }
                    // The 3000 handler branch never closes the loading dialog, so this call is
                    // what ends loading on every 400 outcome.
                    dismissLoading();
                } else {
                    // Any code other than 200 or 400 only shows a toast and closes loading, with
                    // no handler message.
                    ToastUtils.showToast(AIParagraphActivity.this, info.message);
                    dismissLoading();
                }
            }
        });
    }

    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        saveView = (TextView) findViewById(R.id.m_right_tv);
        sizeView = (TextView) findViewById(R.id.m_size_tv);
        keyEdit = (InputFilterEditText) findViewById(R.id.m_key_et);
        inputEdit = (InputFilterEditText) findViewById(R.id.m_input_et);
        createLayout = (LinearLayout) findViewById(R.id.m_create_ll);
        resultView = (TextView) findViewById(R.id.m_result_tv);
        backView = findViewById(R.id.m_back_iv);
        deleteView = findViewById(R.id.m_delete_ll);
        createView = findViewById(R.id.m_create_tv);
        copyView = findViewById(R.id.m_copy_tv);

        // Each listener forwards to a wrapper that calls handleClick, so the real behaviour
        // depends only on the clicked view's id.
        backView.setOnClickListener(v -> handleBackClick(v));
        saveView.setOnClickListener(v -> handleSaveClick(v));
        deleteView.setOnClickListener(v -> handleDeleteClick(v));
        createView.setOnClickListener(v -> handleCreateClick(v));
        copyView.setOnClickListener(v -> handleCopyClick(v));
    }


    /**
     * Created with the one-argument Callback constructor, so messages are handled on the Looper of
     * the thread that builds the activity. This lets the network and check callbacks send messages
     * that update views safely.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once the activity is finishing, messages are dropped so no views are touched and no
            // dialogs are shown.
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000) {
                String content = (String) msg.obj;
                dismissLoading();
                // Empty content means the 4000 re-check flagged the result. A violation tip is
                // shown instead of the text, and the previous result stays on screen.
                if (StringUtil.isEmpty(content)) {
                    Utils.showTip(AIParagraphActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    createLayout.setVisibility(View.VISIBLE);
                    resultText = content;
                    resultView.setText(content);
                }
                // The stored paragraph count goes up on every 1000 message, including empty ones
                // that only show the violation tip.
                int num = CommonSetting.instance().getParagraphNums();
                num++;
                CommonSetting.instance().setParagraphNums(num);
            } else if (msg.what == 2000) {
                String errorText = (String) msg.obj;
                Utils.showTip(AIParagraphActivity.this, errorText, "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 2500) {
                String errorText = (String) msg.obj;
                Utils.showTip(AIParagraphActivity.this, errorText, "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 3000) {
                String string = (String) msg.obj;
                // Inputs longer than 15 characters are shortened to their first and last six. For
                // example, "abcdefghijklmnopqrst" (20 characters) is quoted as 'abcdef...opqrst',
                // while a 15-character input is quoted in full.
                if (string.length() > 15) {
                    Utils.showTip(AIParagraphActivity.this, "'" + string.substring(0, 6) + "..." + string.substring(string.length() - 6, string.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(AIParagraphActivity.this, "'" + string + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) {
                // Runs a sensitivity check on the generated text and forwards the outcome as a
                // 1000 message. Results 1 and 2 replace the text with "", which the 1000 branch
                // shows as a violation.
                String text = (String) msg.obj;
                SensitivityCheckUtils.sensitivityCheck(AIParagraphActivity.this, text, new SensitivityCallback() {
                    @Override
                    public void checkText(int result, List<String> sensitiveWordList, String content) {
                        String sendText;
                        if (result == 1 || result == 2) {
                            sendText = "";
                        } else {
                            sendText = text;
                        }
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = sendText;
                        handler.sendMessage(message);
                    }
                });
            } else if (msg.what == 5000) {
                ToastUtils.showToast(AIParagraphActivity.this, "检测失败,请重试或者联系客服");
                dismissLoading();
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending messages so none arrive after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * One dispatcher for all five clickable views, keyed by resource id. Ids that match no branch
     * do nothing.
     */
    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_right_tv) {
            inputText = inputEdit.getText().toString();
            resultText = resultView.getText().toString();
            titleText = keyEdit.getText().toString();

            // Save requires both an input and a result. resultText is re-read from the result view
            // here, so a restored or generated result counts.
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(AIParagraphActivity.this, "请输入您的文本内容!");
                return;
            }

            if (StringUtil.isEmpty(resultText)) {
                ToastUtils.showToast(AIParagraphActivity.this, "请先创作段落!");
                return;
            }

            WriteInfo info = new WriteInfo();
            info.question_title = titleText;
            info.question = inputText;
            info.answer = resultText;
            // The saved record uses type 4 and size 0. The text fields come from the snapshots
            // taken just above.
            info.size = 0;
            info.type = 4;

            SaveWorkDialog dialog = new SaveWorkDialog(AIParagraphActivity.this);
            dialog.setWriteInfo(info);
            // Any item picked in the save dialog opens HomeActivity with index 2 and finishes this
            // screen, whatever position is passed.
            dialog.setItemsListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    Intent intent = new Intent();
                    intent.setClass(AIParagraphActivity.this, HomeActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                    finish();
                }
            });
            dialog.show();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(AIParagraphActivity.this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only position 1 clears the input. The title field and the current result are
                    // left as they are.
                    if (position == 1) {
                        inputEdit.setText("");
                    }
                }
            });
        } else if (id == R.id.m_create_tv) {
            inputText = inputEdit.getText().toString();
            titleText = keyEdit.getText().toString();

            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(AIParagraphActivity.this, "请输入段落上下文!");
                return;
            }

            // The order of checks is: empty input, then login, then membership or coins. Each one
            // returns or branches before loading starts.
            if (!UserDao.getInstance(this).isLogin()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(AIParagraphActivity.this);
                        }
                    }
                });
                return;
            }

            // Generation is blocked only when canCharge() is false and the coin balance is zero or
            // below. Either a true canCharge or a positive balance lets it go ahead.
            if (!ChargeManager.getInstance().canCharge() && CoinManager.getInstance().getCoin() <= 0) {
                Utils.showTip(this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            startActivity(new Intent(AIParagraphActivity.this, ChargeActivity.class));
                        }
                    }
                });
            } else {
                // Loading is shown before the checks start. Every later path must close it, either
                // through a handler branch that calls dismissLoading or directly in the network
                // callback.
                showLoading("创作中...");
                // Without a title, only the input is checked. With a title, the title is checked
                // first and the input only if the title passes, so a flagged title stops the flow
                // with its own message.
                if (StringUtil.isEmpty(titleText)) {
                    SensitivityCheckUtils.sensitivityCheck(AIParagraphActivity.this, inputText, new SensitivityCallback() {
                        @Override
                        public void checkText(int result, List<String> sensitiveWordList, String content) {
                            if (result == 0) {
                                requestParagraph();
                            } else if (result == 1) {
                                Message message = new Message();
                                message.what = 2000;
                                message.obj = "检测到敏感词，请重新输入!";
                                handler.sendMessage(message);
                            } else {
                                handler.sendEmptyMessage(5000);
                            }
                        }
                    });
                } else {
                    SensitivityCheckUtils.sensitivityCheck(AIParagraphActivity.this, titleText, new SensitivityCallback() {
                        @Override
                        public void checkText(int result, List<String> sensitiveWordList, String content) {
                            if (result == 0) {
                                // The input check is nested in the title callback, so both checks
                                // pass before requestParagraph runs, and they run one after the
                                // other.
                                SensitivityCheckUtils.sensitivityCheck(AIParagraphActivity.this, inputText, new SensitivityCallback() {
                                    @Override
                                    public void checkText(int result, List<String> sensitiveWordList, String content) {
                                        if (result == 0) {
                                            requestParagraph();
                                        } else if (result == 1) {
                                            Message message = new Message();
                                            message.what = 2000;
                                            message.obj = "检测到敏感词，请重新输入!";
                                            handler.sendMessage(message);
                                        } else {
                                            handler.sendEmptyMessage(5000);
                                        }
                                    }
                                });
                            } else if (result == 1) {
                                Message message = new Message();
                                message.what = 2000;
                                message.obj = "标题检测到敏感词，请重新输入!";
                                handler.sendMessage(message);
                            } else {
                                handler.sendEmptyMessage(5000);
                            }
                        }
                    });
                }
            }
        } else if (id == R.id.m_copy_tv) {
            // Copy uses resultText, which is set when a saved work is restored, when a 1000
            // message brings content, or when save is clicked. It refuses to copy when the text is
            // empty.
            if (StringUtil.isEmpty(resultText)) {
                ToastUtils.showToast(AIParagraphActivity.this, "请输入您的文章需求!");
                return;
            }
            ClipboardHelper.getInstance(this).copy(resultText);
        }
    }

    /**
     * The five handle*Click wrappers only forward to handleClick, which tells the views apart by
     * their ids.
     */
    private void handleBackClick(View v) {
        handleClick(v);
    }


    private void handleCopyClick(View v) {
        handleClick(v);
    }


    private void handleCreateClick(View v) {
        handleClick(v);
    }


    private void handleDeleteClick(View v) {
        handleClick(v);
    }


    private void handleSaveClick(View v) {
        handleClick(v);
    }

}
