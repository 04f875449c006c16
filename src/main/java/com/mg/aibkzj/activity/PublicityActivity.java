/*
 * Shows a fixed screen with the title "算法备案公示" (algorithm filing disclosure), styled through
 * Utils.setStatusBar, with a back button that closes it.
 */
package com.mg.aibkzj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.Utils;

public class PublicityActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleText;
    private View backView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publicity;
    }

    private void onBackClick(View view) {
        handleClick(view);
    }
    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleText = (TextView) findViewById(R.id.m_title_tv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(this::onBackClick);
    }

    /**
     * Only the back id is handled; any other view id is ignored.
     */
    private void handleClick(View view) {
        if (view.getId() == R.id.m_back_iv){
            finish();
        }
    }
    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        titleText.setText("算法备案公示");
    }
}
