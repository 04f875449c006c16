/*
 * Runs the About screen: it binds a title, a version line and rows that open other screens, a help
 * page for the ICP filing link or a toast, and onItemClick dispatches all of them by view id.
 * Tapping the logo three times within one second shows the app channel in a toast, using a sliding
 * window of tap times kept in clickTimes. The publicity row is shown only for one fixed value of
 * AppConstants.defaultChannel. Static helpers check whether a package is installed and open an
 * app's store page through a market link, and openAppStore tries a fixed list of store packages in
 * order.
 */
package com.mg.aibkzj.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.PublicityActivity;
import com.mg.aibkzj.activity.personal.PersonalActivity;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private LinearLayout publicityLayout;
    private View logoView;
    private View backButton;
    private View contactItem;
    private View evaItem;
    private View personalItem;
    private View feedbackItem;
    private View icpText;
    private TextView titleText;
    private TextView versionText;
    private LinearLayout versionLayout;
    /**
     * Number of taps needed inside the time window; it also sizes clickTimes.
     */
    final int clickThreshold =3;
    /**
     * Uptime stamps of the most recent logo taps, oldest at index 0 and newest at the end.
     */
    long[] clickTimes = new long[clickThreshold];

    private void onBackClick(View view){
        onItemClick(view);
    }
    private void onEvaClick(View view){
        onItemClick(view);
    }
    private void onContactClick(View view){
        onItemClick(view);
    }

    private void onFeedbackClick(View view){
        onItemClick(view);
    }
    private void onLogoClick(View view){
        onItemClick(view);
    }
    private void onIcpClick(View view){
        onItemClick(view);
    }
    /**
     * Sliding-window tap detector: it shifts the stamps left, stores the newest at the end and
     * fires when the oldest stamp lies within ms of now. Example with count 3 and ms 1000: taps at
     * 50000, 50300 and 50800 leave [50000, 50300, 50800]; on the last tap 50000 >= 50800 - 1000,
     * so the toast shows. After it fires, the array is replaced by a fresh one of size count, so
     * the next trigger needs three new taps.
     */
    private void countLogoClicks(int count, long ms) {
        // 将点击时间前移一位
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        //用当前时间更新数组中最后一个元素。
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        //检查最早的点击时间是否在指定的时间范围内，如果是，说明用户进行了三次点击，可以执行相应的处理。
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - ms)) {
            clickTimes = new long[count];
            Toast.makeText(this, Utils.getAppChannel(), Toast.LENGTH_SHORT).show();
        }
    }

    private void onPublicityClick(View view){
        onItemClick(view);
    }
    /**
     * initView calls this first; each listener goes through a wrapper into onItemClick.
     */
    private void initViews(){
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        versionText = findViewById(R.id.m_version_num_tv);
        versionLayout = findViewById(R.id.m_version_ll);
        publicityLayout = findViewById(R.id.m_publicity_ll);
        logoView = findViewById(R.id.logo);
        backButton = findViewById(R.id.m_back_iv);
        contactItem = findViewById(R.id.m_contact_ll);
        evaItem = findViewById(R.id.m_eva_ll);
        personalItem = findViewById(R.id.m_personal_ll);
        feedbackItem = findViewById(R.id.m_feedback_ll);
        icpText = findViewById(R.id.m_icp_tv);
        publicityLayout.setOnClickListener(v->onPublicityClick(v));
        logoView.setOnClickListener(v->onLogoClick(v));

        backButton.setOnClickListener(v->onBackClick(v));
        versionLayout.setOnClickListener(v->onVersionClick(v));
        contactItem.setOnClickListener(v->onContactClick(v));
        evaItem.setOnClickListener(v->onEvaClick(v));
        personalItem.setOnClickListener(v->onPersonalClick(v));
        feedbackItem.setOnClickListener(v->onFeedbackClick(v));
        icpText.setOnClickListener(v->onIcpClick(v));
    }

    // 打开应用商店并跳转到该应用的页面
    public static void openMarket(Context mContext, String appPkg, String marketPkg) {
        try {
            // 使用app的包名在应用市场中查找该应用
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVersionClick(View view) {
        onItemClick(view);
    }
    private void onPersonalClick(View view){
        onItemClick(view);
    }

    /**
     * The version row only shows a toast asking the user to update from an app market. An id not
     * listed here does nothing.
     */
    private void onItemClick(View view){
        int id= view.getId();
        if (id == R.id.m_publicity_ll) {
            startActivity(new Intent(this, PublicityActivity.class));
        } else if (id == R.id.logo) {
            // Logo taps feed the tap detector with a three-tap, 1000 ms window.
            countLogoClicks(clickThreshold, 1000);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_contact_ll) {
            startActivity(new Intent(this, ContactActivity.class));
        } else if (id == R.id.m_eva_ll) {
            startActivity(new Intent(this, EvaActivity.class));
        } else if (id == R.id.m_personal_ll) {
            startActivity(new Intent(this, PersonalActivity.class));
        } else if (id == R.id.m_feedback_ll) {
            startActivity(new Intent(this, FeedBackActivity.class));
        } else if (id == R.id.m_icp_tv) {
            // Opens the ICP filing lookup page in HelpActivity under a fixed title.
            HelpActivity.startWithTitle(this, "ICP备案", "https://beian.miit.gov.cn/#");
        } else if (id == R.id.m_version_ll) {
            ToastUtils.showToast(this, "请到应用市场下载最新版!");

        }
    }

    /**
     * Tries the store packages in a fixed order and opens this app's page in the first one
     * installed; if none is installed, nothing happens. Each check rescans the full
     * installed-package list, so in the worst case the list is read once per store.
     */
    private void openAppStore(){
        if (isPackageInstalled(AboutActivity.this, "com.tencent.android.qqdownloader")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.tencent.android.qqdownloader");
        } else if (isPackageInstalled(AboutActivity.this, "com.huawei.appmarket")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.huawei.appmarket");
        } else if (isPackageInstalled(AboutActivity.this, "com.bbk.appstore")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.bbk.appstore");
        }else if (isPackageInstalled(AboutActivity.this,"com.oppo.market")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.oppo.market");
        } else if (isPackageInstalled(AboutActivity.this,"com.sec.android.app.samsungapps")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.sec.android.app.samsungapps");
        } else if (isPackageInstalled(AboutActivity.this,"com.xiaomi.market")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.xiaomi.market");
        } else if (isPackageInstalled(AboutActivity.this,"com.qihoo.appstore")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.qihoo.appstore");
        } else if (isPackageInstalled(AboutActivity.this,"com.wandoujia.phoenix2")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.wandoujia.phoenix2");
        } else if (isPackageInstalled(AboutActivity.this,"com.taobao.appcenter")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.taobao.appcenter");
        } else if (isPackageInstalled(AboutActivity.this,"com.hiapk.marketpho")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.hiapk.marketpho");
        } else if (isPackageInstalled(AboutActivity.this,"cn.goapk.market")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","cn.goapk.market");
        } else if (isPackageInstalled(AboutActivity.this,"com.baidu.appsearch")) {
            openMarket(AboutActivity.this,"com.mg.aibkzj","com.baidu.appsearch");
        }
    }

    /**
     * Copies the package name of every installed package into a list and checks membership. A null
     * list from the package manager yields false. Newer Android package-visibility rules can leave
     * packages out of getInstalledPackages, which also gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    @Override
    protected void initView() {
        initViews();
        // Needs rootLayout, so it must run after initViews.
        applyImmersionBarTo(this,rootLayout);
        titleText.setText("关于");
        // Utils.getVersionName supplies the version shown after the label.
        versionText.setText("版本号："+ Utils.getVersionName());
        // 根据渠道判断是否显示宣传入口
        if (AppConstants.defaultChannel.equals("oppo")){
            publicityLayout.setVisibility(View.VISIBLE);
        }else {
            publicityLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
