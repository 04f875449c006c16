/*
 * Shows the consent screen for the app's privacy policy and user agreement and reports the user's
 * choice. initView fills the texts and turns the policy titles into tappable, coloured spans. The
 * shared ClickableSpan fields open HelpActivity with a title and a policy page. The confirm button
 * posts an "agree_xieyi" EventData on the RxBus "refresh" tag, while the cancel button or the back
 * key posts "refuse_xieyi"; every one of these paths then finishes the activity.
 */
package com.mg.aibkzj.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.activity.mine.HelpActivity;

public class StatementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This one span object is attached in both spannable texts below, so tapping the policy title
     * in either TextView opens the same page.
     */
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.startWithTitle(StatementActivity.this, getString(R.string.app_name) + "隐私政策", "https://www.policy-pages.example/newapp/default/#/pages/privacy/xz/privacy?app=AI百科专家&abb=示例&c=示例企业&type=xz&appid=aibkzj");
        }
    };
    /**
     * Attached only to the agreement title in the short notice line.
     */
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.startWithTitle(StatementActivity.this, "用户服务条款", "https://www.policy-pages.example/newapp/default/#/?app=AI百科专家&abb=示例&c=示例企业&type=xz");
        }
    };

    TextView cancelTv;
    TextView nameTv,contentTv,xieyiTv,sureTv;

    @Override
    protected void initView() {
        nameTv = (TextView) findViewById(R.id.m_name_tv);
        xieyiTv = (TextView) findViewById(R.id.m_xieyi_tv);
        cancelTv = (TextView) findViewById(R.id.m_cancle_tv);
        sureTv = (TextView) findViewById(R.id.m_sure_tv);

        contentTv = (TextView) findViewById(R.id.m_content_tv);
        nameTv.setText("感谢您使用"+getString(R.string.app_name));


        // The offsets 9–15 and 16–22 are hard-coded to this sentence. Index 9 is the 《 before
        // 隐私政策, and the exclusive end 15 falls on 及, so the first span covers 《隐私政策》 and the
        // second covers 《用户协议》. Editing the sentence means recounting these offsets.
        String xieyiString = new String("您可通过阅读完整的《隐私政策》及《用户协议》了解详情。");
        SpannableStringBuilder privacyBuilder = new SpannableStringBuilder(xieyiString);
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        privacyBuilder.setSpan(privacySpan, 9, 15, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyBuilder.setSpan(privacyColorSpan, 9, 15, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan userColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        privacyBuilder.setSpan(userAgreementSpan, 16, 22, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyBuilder.setSpan(userColorSpan, 16, 22, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文本可点击
        xieyiTv.setMovementMethod(LinkMovementMethod.getInstance());
        xieyiTv.setText(privacyBuilder);

        String itemString = new String("     1.存储-用于缓存发音人、作品、示例等数据，获取本地音频相关信息用于添加作品背景音乐。\n    2.设备信息-用于获取IP地址、Wi-Fi、MAC地址、国际移动设备识别码(IMEI)、国际移动用户识别码(IMSI)、唯一设备识别码（Android ID/IDFA/OPENUDID/GUID/ICCID）、设备序列号（MEID）、产品序列号（SN码）、SIM卡信息等设备识别符以判断用户身份、用于帮助app统计线上崩溃和机型信息。\n    3.相机-用于作品导出到电脑/U盘，及拍照朗读等功能。\n    4.获取手机软件安装列表-使用第三方登录或进行作品分享，支付时，需识别是否安装相应软件，以调起该软件进行登录授权、分享、支付。\n    5.其它权限请查看隐私政策详情。");
        SpannableStringBuilder builder = new SpannableStringBuilder(itemString);
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // The offsets count from the end, so edits earlier in the list do not move the link.
        // length-7 lands on 隐 in the closing 隐私政策详情。, and the exclusive end length-3 stops before
        // 详, so only the four policy characters are linked. Changing the final sentence breaks
        // this.
        builder.setSpan(privacySpan, itemString.length() - 7, itemString.length() - 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyColor, itemString.length() - 7, itemString.length() - 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置文本可点击
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(builder);

        // Both buttons go to onClick below, which tells them apart by view id.
        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement;
    }


    /**
     * The back key counts as a refusal: it posts the same event as the cancel button instead of
     * leaving without a decision.
     */
    @Override
    public void onBackPressed() {
        EventData eventData = new EventData("refuse_xieyi");
        RxBus.get().post("refresh",eventData);
        StatementActivity.this.finish();
    }

    @Override
    public void onClick(View v) {
        // Any other id matches neither branch, so nothing is posted and the screen stays open.
        if(v.getId()==R.id.m_sure_tv){
            EventData eventData = new EventData("agree_xieyi");
            RxBus.get().post("refresh",eventData);
            StatementActivity.this.finish();


        }else if(v.getId()==R.id.m_cancle_tv){
            EventData eventData = new EventData("refuse_xieyi");
            RxBus.get().post("refresh",eventData);
            StatementActivity.this.finish();


        }
    }
}
