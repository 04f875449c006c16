/*
 * Contact screen that shows a title and the contact number taken from ServerConfig, with a back
 * icon that closes it.
 */
package com.mg.aibkzj.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.manager.ServerConfig;

public class ContactActivity extends BaseActivity {

    private TextView m_title_iv;
    private LinearLayout m_root_ll;
    private TextView tv_phone;
    private View m_back_iv;

    @Override
    protected void initView() {
        find();
        m_title_iv.setText("联系我们");
        applyImmersionBarTo(this, m_root_ll);
        // The number shown comes from the default ServerConfig instance rather than from the
        // layout.
        tv_phone.setText(ServerConfig.getDefaultInstance().getContactNumber());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    private void find() {
        m_root_ll = findViewById(R.id.m_root_ll);
        m_title_iv = findViewById(R.id.m_title_tv);
        tv_phone = findViewById(R.id.tv_phone);
        m_back_iv = findViewById(R.id.m_back_iv);
        m_back_iv.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        handler(id, view);
    }

    /**
     * Clicks reach this method through onViewClicked, and only the back icon is acted on.
     */
    private void handler(int id, View view) {
        if (id == R.id.m_back_iv) {
            finish();
        }
    }
}
