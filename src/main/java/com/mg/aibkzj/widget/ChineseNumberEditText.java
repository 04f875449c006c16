/*
 * An AppCompatEditText that reports the current text length to a TextLengthListener after every
 * change, through a TextWatcher that each constructor installs. It also has a private helper that
 * keeps only characters classified as Chinese, numeric or letters.
 */
package com.mg.aibkzj.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.github.stuxuhai.jpinyin.ChineseHelper;
import com.mg.baseutils.utils.CharUtils;

/**
 * 自定义EditText,输入内容变化时回调当前文本长度
 */
public class ChineseNumberEditText extends AppCompatEditText {

    public ChineseNumberEditText(Context context) {
        super(context);
        initListener();
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    /**
     * onTextChanged reads getText() rather than s; the length is String.length(), so a character
     * outside the Basic Multilingual Plane, such as many emoji, counts as two. Changes made before
     * a listener is set are not reported.
     */
    private void initListener(){
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editListener != null) {
                    editListener.onLengthChanged(getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * @param newChar 文本内容
     * @return 只保留汉字、数字和字母后的文本
     */
    private String filterValidChars(String newChar) {
        /**
         * 判断并且迭代字符中的每个字符
         */
        StringBuilder stringBuilder = new StringBuilder();

        // Each char is tested on its own, so a surrogate pair is checked as two separate halves;
        // characters that fail all three checks are dropped and the kept ones stay in order.
        for (int i = 0; i < newChar.length(); i++) {
            char c = newChar.charAt(i);
            //检查是否是汉字
            boolean ischinese = ChineseHelper.isChinese(c);
            //检查是否是数字
            boolean isNumeric = CharUtils.isNumeric(String.valueOf(c));
            //检查是否是英文字母
            boolean isLetter = CharUtils.isLetter(c);

            if (ischinese || isNumeric || isLetter) {
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Set through setOnEditListener; while it is null, length changes are not reported.
     */
    TextLengthListener editListener;

    public void setOnEditListener(TextLengthListener editListener) {
        this.editListener = editListener;
    }

    public interface TextLengthListener {
        void onLengthChanged(int length);
    }

}
