package com.mg.aibkzj.activity.mine;

import com.mg.aiassistant.R;

/**
 * A report about the type picked in FeedBackTypeActivity (extra "key_2"), written and sent as in
 * FeedBackActivity (text, contact, pictures, 1112) with that type.
 */
public class FeedBackActivity2 extends FeedBackActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback2;
    }

    @Override
    protected void initView() {
        super.initView();
        String type = getIntent().getStringExtra("key_2");
        if (type != null) {
            feedbackType = type;
            setTitleText(type);
        }
    }
}
