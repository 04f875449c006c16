/*
 * Screen hosting one AiChatFragment, titled from the TITLE extra, with the TextBean from the TEXT
 * extra handed to that fragment. The top-right view asks the fragment to reset the chat, and the
 * back view closes the screen. A result for request code 66 takes the first picked media path and
 * opens CropActivity with it.
 */
package com.mg.aibkzj.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dmcbig.mediapicker.entity.Media;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.CropActivity;
import com.mg.aibkzj.fragment.AiChatFragment;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;

import com.mg.aibkzj.utils.DimenUtils;

public class ToolsAiChatActivity extends BaseActivity   {

    private View backView;
    private TextView resetTv;
    private LinearLayout rootLayout;
    private AiChatFragment chatFragment;
    private TextView titleTv;

    @Override
    protected void initView() {
        initViews();
        // rootLayout is padded as the title bar so the content sits below the status bar.
        ImmersionBar.with(this)
            .titleBar(rootLayout)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .keyboardMode(16)
            .init();
        resetTv.setText("重置");

        Utils.setLeftDrawable(this, resetTv, R.mipmap.ic_reset, DimenUtils.dp2px(this,17), DimenUtils.dp2px(this,17));
        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE");
        TextBean bean = intent.getParcelableExtra("TEXT");

        titleTv.setText(title);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold a fragment under this tag; it is
        // reused so its chat is kept, and a new one is created only when none is found.
        chatFragment = (AiChatFragment) fragmentManager.findFragmentByTag("ChatFragment");
        if (chatFragment == null)chatFragment = AiChatFragment.newInstance(title,bean);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_fl,chatFragment,"ChatFragment");
        transaction.commit();
        resetTv.setOnClickListener(view->onResetClick(view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_ai_chat;
    }

    private void onResetClick(View view) {

        // Reset is left to the fragment's confirmReset; nothing happens if the fragment does not
        // exist yet.
        if (chatFragment != null)chatFragment.confirmReset();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleTv = (TextView) findViewById(R.id.m_title_tv);
        resetTv = (TextView) findViewById(R.id.m_right_tv);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(view -> onBackClick(view));
    }

    private void handleBackClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    private void onBackClick(View view) {
        handleBackClick(view);
    }

    ArrayList<Media> selectedMedia;
    String imagePath;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66) {
            if (data != null) {
                // Only the first selected item is used, and an empty list does nothing; a result
                // with no data shows a file error toast instead.
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else {
                ToastUtils.showToast(this, "视频文件出错，请重新选择文件！");
            }
        }
    }
}
