/*
 * Shows either a fixed notice or an account-violation warning, chosen by type in onCreate. Callers
 * set type and, for warnings, violationTimes before the dialog is first shown, since both are read
 * only when onCreate fills the views. The confirm row dismisses the dialog and, for type 2, first
 * opens HelpActivity for customer service.
 */
package com.mg.aibkzj.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.HelpActivity;
import com.mg.app.manager.ServerConfig;

public class NoticeDialog extends Dialog {

    @BindView(R.id.m_speak_iv)
    ImageView mSpeakIv;
    @BindView(R.id.m_notice_iv)
    ImageView mNoticeIv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.m_sure_tv)
    TextView mSureTv;
    /**
     * Left at 0 unless set, and 0 takes the warning branch like any value other than 1.
     */
    int type;
    Context context;
    int violationTimes;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * 1-公告
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setViolationTimes(int times) {
        this.violationTimes = times;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);
        if (type == 1) {
            mSpeakIv.setVisibility(View.GONE);
            mNoticeIv.setImageResource(R.mipmap.icon_notice);
            mTipTv.setText("本平台始终拥护中国共产党的领导，坚持一个中国原则，坚决抵制任何反动言论，立志建设一个美好的网络环境，您如果在使用中出现不合规发言，平台将在提醒后采取强制封号措施，为了您能正常使用本平台对话，请您在使用中理智文明发言。");
            mSureTv.setText("确定");
        } else {
            mSpeakIv.setVisibility(View.VISIBLE);
            mNoticeIv.setImageResource(R.mipmap.icon_speak_tip);
            // The ban threshold from ServerConfig decides the text. With a threshold of 3, 2
            // violations show the warning naming 3, while 3 or more show the contact message.
            if (violationTimes < ServerConfig.getInstance(context).getBanNum()) {
                mTipTv.setText("您的账号存在违规，请注意违规" + ServerConfig.getInstance(context).getBanNum() + "次后账号即将封禁。");
            } else {
                mTipTv.setText("您的账号存在违规，请联系客服解封");
            }
            mSureTv.setText("联系客服");
        }
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_ll:
                // Only type 2 launches HelpActivity, and the cast needs the constructor's context
                // to be an Activity.
                if (type == 2) {
                    HelpActivity.startWithTitle((Activity) context, "联系客服", "http://www.service.example/kefu/");
                }
                dismiss();
                break;
        }
    }
}
