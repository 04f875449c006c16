/*
 * Hosts `AIDrawFragment` inside a container after setting up the immersive bars, the back button
 * and the title. `initView` reuses the fragment instance registered under the tag "AiDrawFragment"
 * when the fragment manager has one, or creates a new one, and then replaces the contents of
 * `content_fl` with it.
 */
package com.mg.aibkzj.activity.home;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.aichat.fragment.AIDrawFragment;

/**
 * AI绘画
 */
public class AIDrawActivity extends BaseActivity {

    private AIDrawFragment aiDrawFragment;
    private LinearLayout rootLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw;
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
    }

    @Override
    protected void initView() {

        initViews();

        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();

        bindBackButton();

        setTitleText("智能绘画");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking up by tag reuses an instance the fragment manager kept across recreation; the
        // tag must match the one passed to `replace`.
        aiDrawFragment = (AIDrawFragment) fragmentManager.findFragmentByTag("AiDrawFragment");
        if (aiDrawFragment == null) {
            aiDrawFragment = new AIDrawFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_fl, aiDrawFragment, "AiDrawFragment");
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drops this activity's reference; the fragment's lifecycle belongs to the fragment
        // manager.
        aiDrawFragment = null;
    }
}
