/*
 * Shows one of four categories of collected personal data, chosen by the int extra "type": it sets
 * the title, builds two parallel lists (row names and PersonalInfo details) and hands both to a
 * PersonalAdapter on the ListView. Counts come either from an integer read through SPUtils or from
 * the size of a list kept by PersonalInfoStore, while the usage-record rows carry no count at all.
 */
package com.mg.aibkzj.activity.personal;

import android.widget.ListView;
import android.widget.TextView;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.PersonalInfo;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.app.adapter.PersonalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of the personal-info list (int extra "type": 0 用户基本信息, 1 使用记录, 2 设备内容读取,
 * 3 设备属性信息): what is collected, why, where, and how often, from the counts the app keeps.
 */
public class Personal2Activity extends BaseActivity {
    private static final String[] TITLES = {"用户基本信息", "使用记录", "设备内容读取", "设备属性信息"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal2;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0; the value indexes TITLES, so it must lie from 0 to 3, and 3 is
        // served by the final else branch.
        int type = getIntent().getIntExtra("type", 0);
        TextView nameTv = findViewById(R.id.m_name_tv);
        ListView listView = findViewById(R.id.m_personal_lv);
        nameTv.setText(TITLES[type]);

        // names and items grow in step, one add each per row, so index i of the name array always
        // labels items.get(i).
        List<String> names = new ArrayList<>();
        List<PersonalInfo> items = new ArrayList<>();
        if (type == 0) {
            names.add(PersonalInfoStore.phoneLoginKey);
            // The stored count is read with 0 passed as the default and cast to int, then wrapped
            // by count(); the same key also goes into look.
            items.add(info("用于手机号登录与账号安全", "手机号验证码登录、一键登录、绑定手机号",
                    count((int) SPUtils.get(PersonalInfoStore.userinfoPhoneKey, 0)), PersonalInfoStore.userinfoPhoneKey));
            names.add(PersonalInfoStore.thirdPartyLoginKey);
            items.add(info("用于微信、QQ登录（昵称、头像）", "微信登录、QQ登录",
                    count((int) SPUtils.get(PersonalInfoStore.userinfoThirdKey, 0)), PersonalInfoStore.userinfoThirdKey));
        } else if (type == 1) {
            names.add("消费记录");
            // Usage-record rows pass an empty collectNum, so no count line is shown, and look gets
            // a fixed tag rather than a store key.
            items.add(info("用于查看会员充值记录与申请发票", "我的-消费记录", "", "consume"));
            names.add("创作记录");
            items.add(info("用于保存您的创作内容", "历史记录", "仅保存在本机", "history"));
        } else if (type == 2) {
            names.add(PersonalInfoStore.clipboardLabelKey);
            // Here the count is the number of entries PersonalInfoStore holds under clipboardKey,
            // not a stored integer.
            items.add(info("用于复制生成的内容", "复制文本、复制用户ID",
                    count(PersonalInfoStore.getInstance().getList(PersonalInfoStore.clipboardKey).size()), PersonalInfoStore.clipboardKey));
        } else {
            names.add(PersonalInfoStore.resolutionKey);
            items.add(info("用于界面适配", "页面显示",
                    count(PersonalInfoStore.getInstance().getList(PersonalInfoStore.screenDisplayKey).size()), PersonalInfoStore.screenDisplayKey));
        }

        PersonalAdapter adapter = new PersonalAdapter(this);
        // Names go to the adapter as an array and details as a list; both have the same length
        // because of the paired adds above.
        adapter.setInfos(names.toArray(new String[0]));
        adapter.setItems(items);
        listView.setAdapter(adapter);
    }

    /**
     * For example 3 gives "收集次数：3次".
     */
    private static String count(int times) {
        return "收集次数：" + times + "次";
    }

    /**
     * Prefixes "使用目的：" and "使用场景：" to the first two arguments; collectNum and look are stored
     * unchanged.
     */
    private static PersonalInfo info(String objective, String scene, String collectNum, String look) {
        PersonalInfo info = new PersonalInfo();
        info.objective = "使用目的：" + objective;
        info.scene = "使用场景：" + scene;
        info.collectNum = collectNum;
        info.look = look;
        return info;
    }
}
