/*
 * Lists six fixed feedback categories and opens the feedback form for the tapped one, passing its
 * title under the "key_2" extra. A separate submit button opens the same form with no category.
 * The contact button opens the WeChat service screen for logged-in users, or the login flow
 * otherwise. initView binds the views before setupTypeList and bindClickListeners, both of which
 * use them.
 */
package com.mg.aibkzj.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.adapter.MineOptionAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//反馈类型
public class FeedBackTypeActivity extends BaseActivity {
    TextView titleView;
    ImageView backView;
    RecyclerView typeList;
    TextView contactView;
    TextView submitView;
    LinearLayout titleBar;
    MineOptionAdapter typeAdapter;
    List<TextBean> types = new ArrayList<>();

    @Override
    protected void initView() {
        //绑定视图
        titleBar = findViewById(R.id.include_title);
        titleView = findViewById(R.id.m_title_tv);
        backView = findViewById(R.id.m_back_iv);
        typeList = findViewById(R.id.rv);

        contactView = findViewById(R.id.contact_tv);
        submitView = findViewById(R.id.submit_tv);
        //沉浸式状态栏
        Utils.setStatusBar(this, titleBar);

        setupTypeList();
        bindClickListeners();
    }

    private void setupTypeList() {
        // The third argument runs from 0 to 5 in display order, and each entry carries an icon
        // resource; only the title is read when an item is tapped.
        types.add(new TextBean("重复扣款", null, 0, R.mipmap.ic_feed_type_1));
        types.add(new TextBean("支付成功会员未到账", null, 1, R.mipmap.ic_feed_type_2));
        types.add(new TextBean("设备登录限制冲突", null, 2, R.mipmap.ic_feed_type_3));
        types.add(new TextBean("购买了会员但功能无法使用", null, 3, R.mipmap.ic_feed_type_4));
        types.add(new TextBean("发票开具问题", null, 4, R.mipmap.ic_feed_type_5));
        types.add(new TextBean("其他问题", null, 5, R.mipmap.ic_feed_type_6));
        typeAdapter = new MineOptionAdapter();
        typeAdapter.setList(types);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent feedIntent = new Intent(FeedBackTypeActivity.this, FeedBackActivity2.class);
                // The position comes from the adapter, so it indexes the same list passed to
                // setList.
                TextBean textBean = typeAdapter.getItem(position);
                feedIntent.putExtra("key_2", textBean.title);
                startActivity(feedIntent);
            }
        });
        typeList.setAdapter(typeAdapter);
        // Vertical and not reversed, so items appear top to bottom in the order they were added.
        typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_type;
    }

    public void bindClickListeners() {
        backView.setOnClickListener(this::onBackClick);
        contactView.setOnClickListener(this::onContactClick);
        submitView.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        // No "key_2" extra is put here, so the form receives no category.
        startActivity(new Intent(FeedBackTypeActivity.this, FeedBackActivity2.class));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onContactClick(View v) {
        // Logged-out users go to login instead, and this code does not open the service screen
        // afterwards.
        if (!UserDao.getInstance().isLogin()) {
            Utils.goLogin(this);
        } else {
            startActivity(new Intent(FeedBackTypeActivity.this, WeChatServiceActivity.class));
        }
    }
}
