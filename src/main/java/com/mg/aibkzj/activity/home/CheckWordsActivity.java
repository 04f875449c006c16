/*
 * Checks user-entered text for banned words and highlights any that are found. The text starts
 * from the "input" intent extra and a live character count follows every edit. Tapping check
 * captures the current text and passes it to SensitivityCheckUtils, with this activity as the
 * callback. checkText turns the result code into a handler message, and the handler shows a toast
 * or colours the keywords. inputText and keywords are shared between the click path, the callback
 * and the handler, so the callback must store keywords before posting its message.
 */
package com.mg.aibkzj.activity.home;

import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.SensitivityCallback;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.SensitivityCheckUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//违禁词检测界面
public class CheckWordsActivity extends BaseActivity implements SensitivityCallback {
    private LinearLayout m_root_ll;
    private TextView m_title_tv,m_size_tv;
    private EditText m_input_et;
    private View m_back_iv,m_delete_ll,m_check_tv;
    /**
     * Replaced with the callback's list only when the result code is 1, then read by the handler
     * to place spans.
     */
    List<String> keywords = new ArrayList<>();
    /**
     * Overwritten with the editor's contents at each check, so the handler builds spans against
     * the text that was checked.
     */
    String inputText;
    /**
     * Built on the thread that creates the activity, so the toasts and span updates below run on
     * that thread's looper, whatever thread delivers checkText. Codes: 1000 means clean, 2000
     * means keywords were found, 3000 means failure.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Drops late results once the activity is closing, so no toast or view update happens.
            if (CheckWordsActivity.this.isFinishing()) {
                return false;
            }
            if (message.what == 1000) {
                ToastUtils.showToast(CheckWordsActivity.this,"未检测到敏感词汇!");
            } else if (message.what == 2000) {
                SpannableStringBuilder spannable = new SpannableStringBuilder(inputText);

                for(int i=0;i<keywords.size();i++){
                    // Each keyword is searched with every "&" removed, and only its first
                    // occurrence is found. For example, "a&b" in "xxab" gives start 2 and len 2,
                    // so chars 2 to 4 are marked. A keyword that is not found returns -1 and is
                    // skipped.
                    int start = inputText.indexOf(keywords.get(i).replaceAll("&",""));
                    int len = keywords.get(i).replaceAll("&","").length();
                    //处理关键词颜色
                    if(start>=0) {
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F4496D"));
                        spannable.setSpan(span, start , start + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //增加下划线
                        UnderlineSpan underlineSpan = new UnderlineSpan();
                        spannable.setSpan(underlineSpan, start , start + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                m_input_et.setMovementMethod(LinkMovementMethod.getInstance());
                // Replacing the text fires the TextWatcher, so the count is refreshed too.
                m_input_et.setText(spannable);
                ToastUtils.showToast(CheckWordsActivity.this,"检测到敏感词汇!");
            } else if (message.what == 3000) {
                ToastUtils.showToast(CheckWordsActivity.this,"检测失败,请重试或者联系客服");
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_words;
    }

    @Override
    protected void initView() {
        initViews();
        Utils.setStatusBar(this,m_root_ll);
        m_title_tv.setText("违禁词检测");

        inputText =  getIntent().getStringExtra("input");
        if(!StringUtil.isEmpty(inputText)){
            m_input_et.setText(inputText);
            // The count is the String length in UTF-16 units, not a count of words.
            m_size_tv.setText("字数 "+m_input_et.getText().toString().length());
        }
        m_input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                m_size_tv.setText("字数 "+m_input_et.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    private void initViews(){
        m_root_ll = findViewById(R.id.m_root_ll);
        m_title_tv = findViewById(R.id.m_title_tv);
        m_size_tv = findViewById(R.id.m_size_tv);
        m_input_et = findViewById(R.id.m_input_et);
        m_back_iv = findViewById(R.id.m_back_iv);
        m_delete_ll = findViewById(R.id.m_delete_ll);
        m_check_tv = findViewById(R.id.m_check_tv);

        // All three buttons route to onViewClick, which branches on the view id.
        m_back_iv.setOnClickListener(view -> onBackClick(view));
        m_delete_ll.setOnClickListener(view -> onDeleteClick(view));
        m_check_tv.setOnClickListener(view -> onCheckClick(view));
    }
    private void onViewClick(View v){
        int id = v.getId();
        if (id == R.id.m_back_iv) finish();
        else if (id == R.id.m_delete_ll) Utils.showTip(this,"是否要清空文本？","取消","清空",new ItemClickListener() {
            @Override
            public void onItemsClick(int pos) {
                // Only pos 1 clears the text, and the other choice leaves it unchanged.
                if (pos==1) m_input_et.setText("");
            }
        });
        else if (id == R.id.m_check_tv) {
            inputText = m_input_et.getText().toString();
            if(StringUtil.isEmpty(inputText)){
                ToastUtils.showToast(this,"请输入文案!");
            }else{
                // The loading indicator stays up until checkText calls dismissLoading.
                showLoading("检测中...");
                SensitivityCheckUtils.sensitivityCheck(this,inputText,this);
            }
        }
    }
    private void onBackClick(View view){
        onViewClick(view);
    }
    private void onDeleteClick(View view){
        onViewClick(view);
    }
    private void onCheckClick(View view){
        onViewClick(view);
    }
    @Override
    public void checkText(int code, List<String> keyWords, String detail) {
        if(0==code){
            handler.sendEmptyMessage(1000);
        }else if (1==code){
            keywords = keyWords;
            handler.sendEmptyMessage(2000);
        } else {
            handler.sendEmptyMessage(3000);
        }
        dismissLoading();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued result messages so none are handled after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
