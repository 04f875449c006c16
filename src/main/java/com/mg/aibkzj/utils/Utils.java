/*
 * Static helpers used across the app: unit and screen-size conversions, status bar setup,
 * confirmation dialogs for permission, payment and upgrade prompts, device id and request header
 * building, OCR token setup, directory creation, and image and media saving. The methods are
 * independent calls but share static state: one ConfirmDialog2 reused by showTip and showUpTip,
 * cached display metrics, the OCR token flag and retry count, the last click time, the resolved
 * channel and the lazily filled sort-icon map. Many helpers read or write SPUtils flags under
 * fixed keys, so answers and ids survive restarts. checkTokenStatus only reports true after
 * initAccessToken has succeeded. getBaseInfo reaches getDeviceId and getAppChannel to fill its
 * fields.
 */
package com.mg.aibkzj.utils;

import com.mg.app.network.ApiCallbacks.FocusFinishCallback;
import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.app.network.ApiCallbacks.SuccessCallback;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.annotation.NonNull;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.AppConstants;
import com.mg.aiassistant.BaseApplication;
import com.mg.aiassistant.DeviceInfo;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.LoginActivity;
import com.mg.aibkzj.activity.mine.PreLoginActivity;
import com.mg.aibkzj.activity.personal.PersonalInfoStore;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.dialog.ConfirmDialog2;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ServerConfig;
import com.mg.app.manager.WriteDataManager;
import com.mg.aibkzj.manager.bean.ChargeInfo;
import com.mg.aibkzj.network.bean.BaseInfo;
import com.mg.aibkzj.network.bean.CouponInfos;
import com.mg.aibkzj.network.bean.PersonalInfo;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.permission.PermissionActivity;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.utils.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class Utils {
    /**
     * Display metrics cached by getScreenSize on first use. getScreenH reads heightPixels and
     * widthPixels straight from this field, which works only because its getScreenSize call has
     * filled it first.
     */
    public static DisplayMetrics dm;
    /**
     * Width and height cached by getDeviceInfo. Two zeros mean the cache is not filled yet. The
     * array itself is returned to callers, so a caller writing into it changes the cache.
     */
    private static int[] deviceWidthHeight = new int[2];
    /**
     * Set to true only by the OCR success callback and never cleared. initAccessToken uses it to
     * skip repeat calls, and checkTokenStatus reports it.
     */
    private static boolean hasGotToken = false;
    /**
     * Failed OCR token attempts, counted across all calls and never reset. It limits only the
     * automatic retries started from onError.
     */
    private static int initTokenNums = 0;
    /**
     * The one dialog held by showTip and showUpTip. Each of those calls dismisses the previous
     * dialog before building a new one, so at most one of these tips is kept open.
     */
    private static ConfirmDialog2 confirmDialog;
    /**
     * 62 letters and digits that randomDeviceId picks from.
     */
    private static final char[] legalChars = ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789").toCharArray();
    /**
     * Time of the last isFastDoubleClick call. It is shared by every caller, so taps on different
     * buttons are measured against each other.
     */
    public static long lastClickTime = 0;

    /**
     * Registers static default factories on SmartRefreshLayout rather than configuring one view.
     * The settings therefore apply to any refresh layout that uses the library defaults.
     */
    public static void setRefreshHeaderAndFooter() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Colors are set on the layout each time a header or footer is created: the
                // background color id first, then the refresh text color id.
                layout.setPrimaryColorsId(R.color.background, R.color.txt_refresh_color);
                return new MaterialHeader(context).setShowBezierWave(false);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.background, R.color.txt_refresh_color);
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    /**
     * Only reads the flag and shows a toast when it is false. It does not start initialization, so
     * initAccessToken has to be called earlier.
     */
    public static boolean checkTokenStatus() {
        if (!hasGotToken) {
            ToastUtils.show(BaseApplication.getInstance(), "拍照朗读初始化失败");
        }
        return hasGotToken;
    }

    /**
     * Asynchronous: the call returns before the SDK answers, and hasGotToken turns true later in
     * onResult. Calling it again after success returns at once.
     */
    public static void initAccessToken() {
        if (hasGotToken) {
            return;
        } else {
            OCR.getInstance(BaseApplication.getInstance()).initAccessToken(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken accessToken) {
                    hasGotToken = true;
                }

                @Override
                public void onError(OCRError error) {
                    error.printStackTrace();
                    // Retries recurse through onError. Each failure raises the count, and a new
                    // attempt starts only while the count is below 10. The 10th failure therefore
                    // stops the chain. A later manual call still tries once, but its failure does
                    // not retry again.
                    initTokenNums++;
                    if (initTokenNums < 10 && BaseApplication.getInstance() != null) {
                        initAccessToken();
                    }
                }
            }, BaseApplication.getInstance());
        }
    }

    /**
     * Returns true, after a toast, when the stored daily count has reached the server limit.
     * Example: stored 3 and limit 3 gives 3 >= 3, so it blocks. It never increments the count; the
     * count is kept under "RemoveCopyExtraction" and defaults to 0.
     */
    public static boolean limitToRemoveCopyExtraction(com.mg.aiassistant.ChatAdapterListener toastAction) {
        Integer removeCopyExtraction = (Integer) SPUtils.get("RemoveCopyExtraction", 0);
        // A missing or null stored value counts as zero uses.
        if (removeCopyExtraction == null) {
            removeCopyExtraction = 0;
        }
        if (removeCopyExtraction >= ServerConfig.getInstance(BaseApplication.appContext).getExtractCopyNum()) {
            toastAction.toast("已达到每日文案提取最大次数!");
            return true;
        }
        // Reached only when the limit check above failed, so the logged comparison is false here.
        Logger.log("removeCopyExtraction", "limitToRemoveCopyExtraction: " + (removeCopyExtraction >= ServerConfig.getInstance(BaseApplication.appContext).getExtractCopyNum()));
        return false;
    }

    public static void writeRequestHelp(int puserId, SuccessCallback listener) {
        // Without an active network the method shows a toast and returns without calling the
        // listener. Otherwise the listener, when present, receives 1.
        if (!Utils.isHasNet(BaseApplication.getInstance())) {
            com.hjq.toast.ToastUtils.show("请检查网络");
            return;
        }
        if (listener != null) {
            listener.onSuccess(1);
        }
    }

    /**
     * Replaces each ASCII control character (below 0x20) and DEL (0x7f) with a space, keeping the
     * length. Tabs and line breaks are control characters too, so "a\nb" becomes "a b". Null or
     * empty input gives "".
     */
    public static String filter(String str) {
        if (str==null||str.length()<=0){
            return "";
        }
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c < 0x20 || c == 0x7f) {
                chars[i] = ' ';
            }
        }
        return new String(chars);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example:
        // density 3 and 10.2dp give 30.6 + 0.5 = 31.1, which becomes 31.
        return (int) (dpValue * scale + 0.5f);
    }


    public static void setStatusBar(final Context activity, View view) {
        // Replaces all four paddings: top becomes the status bar height and the other sides become
        // 0. If the height lookup fails, the top padding is -1.
        view.setPadding(0, getStatusBarHeight(activity), 0, 0);
    }

    public static int getStatusBarHeight(Context context) {
        // -1 is returned when the platform resource "status_bar_height" cannot be found
        // (getIdentifier gives 0).
        int height = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static void createDirectory() {
        // The root path is initialized before any of the path getters below is read.
        CommonConfig.initRootPath();
        File voiceChatHistoryDir = new File(CommonConfig.getVoiceDataPath());
        if (!voiceChatHistoryDir.exists()) {
            // mkdirs also creates missing parent folders. Its boolean result is ignored, so a
            // folder that cannot be created goes unreported.
            voiceChatHistoryDir.mkdirs();
        }
        File musicChatHistoryDir = new File(CommonConfig.getMusicPath());
        if (!musicChatHistoryDir.exists()) {
            musicChatHistoryDir.mkdirs();
        }
        File confChatHistoryDir = new File(CommonConfig.getConfPath());
        if (!confChatHistoryDir.exists()) {
            confChatHistoryDir.mkdirs();
        }
        File logChatHistoryDir = new File(CommonConfig.getLogPath());
        if (!logChatHistoryDir.exists()) {
            logChatHistoryDir.mkdirs();
        }
        File tmpHistoryDir = new File(CommonConfig.getTmpPath());
        if (!tmpHistoryDir.exists()) {
            tmpHistoryDir.mkdirs();
        }
        File worksDir = new File(CommonConfig.getWorksPath());
        if (!worksDir.exists()) {
            worksDir.mkdirs();
        }

        File imageDir = new File(CommonConfig.getImagePath());
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        File signDir = new File(CommonConfig.getSignPath());
        if (!signDir.exists()) {
            signDir.mkdirs();
        }

        File delayDir = new File(CommonConfig.getDelayPath());
        if (!delayDir.exists()) {
            delayDir.mkdirs();
        }
    }

    /**
     * Creates only the image folder and the second temp folder. Unlike createDirectory, it does
     * not call CommonConfig.initRootPath first.
     */
    public static void createCacheDirectory() {
        File imageDir = new File(CommonConfig.getImagePath());
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        File tmpFile = new File(CommonConfig.getTmpPath2());
        if (!tmpFile.exists()) {
            tmpFile.mkdirs();
        }
    }

    /**
     * Starts PermissionActivity with two parallel string lists: explanation texts under "tips" and
     * permission names under "permissions".
     */
    public static void goPermission(Context context, ArrayList<String> permissionExplain, ArrayList<String> permissions) {
        Intent intent = new Intent();
        intent.setClass(context, PermissionActivity.class);
        intent.putStringArrayListExtra("tips", permissionExplain);
        intent.putStringArrayListExtra("permissions", permissions);
        context.startActivity(intent);
    }

    public static void showRequestPermission(final Context context, FocusFinishCallback onCallBackListener) {
        // The refusal flag is stored before the dialog is shown, and "同意" does not clear it. After
        // this call the flag is therefore true whichever button the user presses.
        SPUtils.put("refuse_sdcard", true);
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(context);
        confirmDialog.setTitleText("使用提示");
        confirmDialog.setMessage("读写权限用于读取、保存用户信息等数据，请同意授予权限!");
        confirmDialog.setNegative("不同意", v -> {
            SPUtils.put("refuse_sdcard", true);
        });
        confirmDialog.setPositive("同意", 0, 0, v -> {
            onCallBackListener.onCallBack();
        });
        confirmDialog.show();
    }
    /**
     * Unlike the overload above, the given key is written only when the user declines. Accepting
     * only runs the callback.
     */
    public static void showRequestPermission(final Context context, String tip, String key, FocusFinishCallback onCallBackListener) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(context);
        confirmDialog.setTitleText("使用提示");
        confirmDialog.setMessage(tip);
        confirmDialog.setNegative("不同意", v -> {
            SPUtils.put(key, true);
        });
        confirmDialog.setPositive("同意", 0, 0, v -> {
            onCallBackListener.onCallBack();
        });
        confirmDialog.show();
    }

    public static void showTip(Context context, String msg, String cancle, String sure, ItemClickListener onItemsClickListener) {
        // The context must be an Activity, since it is cast directly. If that activity is
        // finishing, nothing is shown and the listener is not called.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // Closes any earlier tip still held in the shared field, so a newer tip replaces an older
        // one instead of stacking on it.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new ConfirmDialog2(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage(msg);
        confirmDialog.setNegative(cancle, v -> {
            // The lambda reads the static field, not a local variable, so it dismisses whichever
            // dialog the field holds when the button is clicked. The listener then receives 0 for
            // the negative button and 1 for the positive one.
            confirmDialog.dismiss();
            if (onItemsClickListener != null) {
                onItemsClickListener.onItemsClick(0);
            }
        });
        confirmDialog.setPositive(sure, R.drawable.bg_tip_left, R.color.white, v -> {
            confirmDialog.dismiss();
            if (onItemsClickListener != null) {
                onItemsClickListener.onItemsClick(1);
            }
        });
        confirmDialog.show();
    }
    /**
     * Same as the overload above, but with a caller-supplied title instead of the fixed one.
     */
    public static void showTip(Context context, String title, String msg, String cancle, String sure, ItemClickListener onItemsClickListener) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new ConfirmDialog2(context);
        confirmDialog.setTitleText(title);
        confirmDialog.setMessage(msg);
        confirmDialog.setNegative(cancle, v -> {
            confirmDialog.dismiss();
            if (onItemsClickListener != null) {
                onItemsClickListener.onItemsClick(0);
            }
        });
        confirmDialog.setPositive(sure, R.drawable.bg_tip_left, R.color.white, v -> {
            confirmDialog.dismiss();
            if (onItemsClickListener != null) {
                onItemsClickListener.onItemsClick(1);
            }
        });
        confirmDialog.show();
    }

    /**
     * lastClickTime is updated on every call, even fast ones, so a run of taps each within the
     * interval keeps returning true. Example with 500 ms: calls at t and t+300 give 300, which is
     * true. The first call measures from 0 and returns false. Two calls in the same millisecond
     * give 0, which is false.
     */
    public static boolean isFastDoubleClick(int intervalTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return 0 < timeD && timeD < intervalTime;
    }

    public static boolean isHasNet(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // No active network (null info) means offline. Otherwise the platform's availability flag
        // decides.
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * The steps run in this order: clear the translucent flag, let the layout extend under the
     * status bar, then add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor needs to
     * take effect. Content then draws beneath a transparent bar, and setStatusBar can pad a view
     * back down.
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void initSDCard() {
        // The WriteDataManager instance is reset before the events go out. Subscribers on the
        // "refresh" tag then receive three events in order: init_sdcard, refresh_work and
        // userinfo.
        WriteDataManager.getInstance().clearInstance();
        RxBus.get().post("refresh", new EventData("init_sdcard"));
        RxBus.get().post("refresh", new EventData("refresh_work"));
        RxBus.get().post("refresh", new EventData("userinfo"));
    }

    /**
     * Reads the screen size only on the first call, through an Activity cast of the context, and
     * returns the cached pair after that. The values are not refreshed later, for example after a
     * rotation.
     */
    public static int[] getDeviceInfo(Context mContext) {
        //初始化宽度和高度信息
        if (deviceWidthHeight[0] == 0 && deviceWidthHeight[1] == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            deviceWidthHeight[0] = dm.widthPixels;
            deviceWidthHeight[1] = dm.heightPixels;
        }
        return deviceWidthHeight;
    }

    public static float sp2px(Context mContext, float spValues) {

        float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;

        // Adds 0.5 but returns a float without truncating, so the offset stays in the result.
        // Example: 14sp at scaledDensity 2 gives 28.5.
        return spValues * fontScale + 0.5f;

    }

    public static int px2dip(Context mContext, float pxValues) {
        //DisplayMetrics类中属性density
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Example: 45px at density 3 gives 15 + 0.5 = 15.5, which the cast turns into 15.
        return (int) (pxValues / scale + 0.5f);//四舍五入取整
    }

    public static float px2sp(Context mContext, float pxValues) {
        float fontScale =  mContext.getResources().getDisplayMetrics().scaledDensity;

        // Like sp2px, the 0.5 stays in the float. Example: 28px at scaledDensity 2 gives 14.5.
        return (pxValues / fontScale + 0.5f);
    }


    /**
     * Maps text length to a count by bands: below 1000 gives 10, below 5000 gives 20, below 10000
     * gives 30, below 15000 gives 40, and anything longer gives 15. Example: 12000 gives 40, while
     * 20000 gives 15.
     */
    public static int getMaxNums(int textlength) {
        if (textlength < 1000) {
            return 10;
        } else if (textlength < 5000) {
            return 20;

        } else if (textlength < 10000) {
            return 30;

        } else if (textlength < 15000) {
            return 40;

        } else {
            return 15;
        }
    }


    /**
     * Bands by text length: below 1000 gives 70, below 5000 gives 80, below 10000 gives 85, and
     * anything longer gives 90.
     */
    public static int getMaxProgress(int textlength) {
        if (textlength < 1000) {
            return 70;
        } else if (textlength < 5000) {
            return 80;

        } else if (textlength < 10000) {
            return 85;

        } else {
            return 90;
        }
    }

    /**
     * Writes JPEG at quality 100 whatever extension filePath has. I/O errors are printed and not
     * rethrown, so the caller cannot tell whether the file was written.
     */
    public static void saveBitmapFile(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @NonNull
    public static BaseInfo getBaseInfo() {
        String deviceid = UserDao.getInstance().deviceId;
        // A device id of "1" is treated like an empty one, and a fresh id is fetched through
        // getDeviceId.
        if (StringUtil.isEmpty(deviceid)||deviceid.equals("1")) {
            deviceid = getDeviceId(BaseApplication.getInstance());
        }
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.sha1 = "YOUR_APP_SHA1";
        baseInfo.sign = "YOUR_APP_SIGN";
        baseInfo.userid = UserDao.getInstance().userId;
        baseInfo.deviceid = deviceid;
        baseInfo.sid = "";
        baseInfo.osid = "android";
        baseInfo.lg = "zh_hans";
        baseInfo.df = getAppChannel();
        baseInfo.version = "1.0";
        // "1" stands in for the device model when DeviceInfo has none.
        baseInfo.ua = !StringUtil.isEmpty(DeviceInfo.getInstance().deviceModelInfo) ? DeviceInfo.getInstance().deviceModelInfo : "1";
        baseInfo.ap = "wifi";
        baseInfo.apiVersion = "4";
        baseInfo.appId = "aibkzj";
        // The access token comes from SPUtils and is "" when none is stored.
        baseInfo.token = (String) SPUtils.get("access_token", "");
        return baseInfo;
    }

    /**
     * Serializes the same fields as getBaseInfo to JSON with Gson.
     */
    public static String getBaseInfoStr() {
        BaseInfo baseInfo = getBaseInfo();
        return new Gson().toJson(baseInfo);
    }

    /**
     * "umeng" marks the channel as not yet read. getAppChannel replaces it with the manifest
     * value.
     */
    private static String APP_CHANNEL = "umeng";

    public static String getAppChannel() {
        if ("umeng".equals(APP_CHANNEL)) {
            try {
                PackageManager pm = BaseApplication.getInstance().getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                // If the manifest has no UMENG_CHANNEL entry, getString returns null. The null is
                // kept, and since "umeng".equals(null) is false, later calls return null without
                // looking again. A manifest value of exactly "umeng" is re-read on every call.
                APP_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return APP_CHANNEL;
    }


    /**
     * Rounds half up using the DecimalFormat pattern. Example: pattern "0.0" with "1.25" gives
     * "1.3". A non-numeric str makes parseDouble throw NumberFormatException.
     */
    public static String setFormat(String format, String str) {
        DecimalFormat decimalFormat = new DecimalFormat(format);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);//setRoundingMode设置四舍五入模式
        String p = decimalFormat.format(Double.parseDouble(str));//format 格式化
        return p;
    }

    public static void goLogin(Activity activity) {
        // The stored isWeixinInstalled flag (default false) chooses PreLoginActivity; otherwise
        // LoginActivity is opened.
        boolean isWeixinInstalled=(boolean) SPUtils.get("isWeixinInstalled",false);
        if (isWeixinInstalled) {
            PreLoginActivity.start(activity);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }


    /**
     * 合成循环次数
     *
     * @param max_len_ms    单次合成语音文本的最大长度毫秒
     * @param target_len_ms 目标语音长度毫秒数
     * @param begin_pos_sec 起始位置秒数
     * @param loop_intvl    循环间隔
     */
    public static int getLoopTimes(long max_len_ms, long target_len_ms, float begin_pos_sec, float loop_intvl, float duration) throws IOException {
        // duration is in seconds like begin_pos_sec, and 0 is replaced by 1 second. A target
        // shorter than max_len_ms needs one pass. Otherwise the count is the usable length divided
        // by one pass plus its gap. Example: max 10000, target 60000, begin 2, interval 1,
        // duration 5 gives (60000 - 2000 - 5000 + 1000) / 11000 = 4.9, which becomes 4.
        if (duration == 0f) {
            duration = 1;
        }
        int loop_cnt;
        if (target_len_ms < max_len_ms) {
            loop_cnt = 1;
        } else {
            loop_cnt = (int) ((target_len_ms - 1000f * begin_pos_sec - duration * 1000f + 1000f * loop_intvl) / (max_len_ms + 1000f * loop_intvl));
        }
        return loop_cnt;
    }

    /**
     * The drawing cache is enabled, built and turned off again around the createBitmap call. The
     * view is left with caching off whatever its earlier setting was.
     */
    public static Bitmap getViewBitmapNoBg(View v) {

        // 允许当前视图缓存
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        // 获取缓存的Bitmap
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * The tag is visible only while ChargeManager reports SVip, and hidden with GONE otherwise. A
     * null view is ignored.
     */
    public static void showModel(View vipTag) {
        if (vipTag == null) {
            return;
        }
        ChargeManager chargeManager = ChargeManager.getInstance();
        if (chargeManager.isSVip()) {
            vipTag.setVisibility(View.VISIBLE);
        } else {
            vipTag.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a fixed number; it is not read from the package manager.
     */
    public static int getVersionCode() {
        int Version_Code = 29;
        return Version_Code;
    }

    public static String getVersionName() {
        String VersionName = "1.2.29";// 版本名
        return VersionName;
    }

    public static String getPricacyUrl() {
        return "https://www.app-docs.example/newapp/default/#/pages/privacy/xz/privacy?app=AI百科专家&abb=Sample&c=SampleStudio&type=xz&appid=aibkzj";
    }

    public static String getUserStatementUrl() {
        return "https://www.app-docs.example/newapp/default/#/?app=AI百科专家&abb=Sample&c=SampleStudio&type=xz";
    }

    /**
     * UMConfigure.isInit guards the whole block, so repeat calls do nothing. IMSI and IMEI
     * collection are disabled and the policy grant is submitted before init. init uses the channel
     * from getAppChannel.
     */
    public static void UMInit(Context context) {
        if (!UMConfigure.isInit) {
            UMConfigure.enableImsiCollection(false);
            UMConfigure.enableImeiCollection(false);
            UMConfigure.submitPolicyGrantResult(context, true);
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
            PlatformConfig.setWXFileProvider("com.mg.aibkzj.fileprovider");
            UMConfigure.setLogEnabled(true);
        }
    }

    public static String getAndroidId() {
        // The value is fetched from DeviceConfig only while the field is empty and cached there
        // afterwards. Anything already stored in AppConstants.currentOaid is returned as is.
        if (StringUtil.isEmpty(AppConstants.currentOaid)) {
            AppConstants.currentOaid = DeviceConfig.getAndroidID(BaseApplication.getInstance());
        }
        return AppConstants.currentOaid;
    }

    /**
     * Looks for an id in this order: the application's OAID hash (also saved to prefs), then the
     * "device_id" pref, then a file at CommonConfig.getDevicePath(), then a new random id. Only
     * the first, third and fourth steps write the pref.
     */
    public static String getDeviceId(Context mContext) {
        String oaidMd5 = BaseApplication.getInstance().getOaidMd5();
        if (!StringUtil.isEmpty(oaidMd5)) {
            SPUtils.put("device_id", oaidMd5);
            return oaidMd5;
        } else {
            String deviceId = (String) SPUtils.get("device_id", "");
            if (StringUtil.isEmpty(deviceId)) {
                // The device file is read only when MANAGE_EXTERNAL_STORAGE is granted and the
                // file exists. Whatever it holds is saved as the pref and returned.
                if (PermissionUtils.checkPermission(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    if (FileUtil.isExist(CommonConfig.getDevicePath())) {
                        String deviceFileId = FileUtil.readFileData(CommonConfig.getDevicePath());
                        SPUtils.put("device_id", deviceFileId);
                        return deviceFileId;
                    } else {
                        deviceId = randomDeviceId(mContext);
                    }
                } else {
                    deviceId = randomDeviceId(mContext);
                }
                return deviceId;
            } else {
                return deviceId;
            }
        }
    }

    /**
     * Builds 32 characters drawn from the 62 in legalChars and stores them under "device_id".
     * Later getDeviceId calls then find the same id in prefs.
     */
    private static String randomDeviceId(Context mContext) {
        Random r = new Random();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(legalChars[r.nextInt(legalChars.length)]);
        }
        SPUtils.put("device_id", sb.toString());
        return sb.toString();
    }

    /**
     * Metrics are read through WindowManager on the first call and cached in dm. Later calls
     * return the cached values even after a rotation.
     */
    private static int getScreenSize(Context context, boolean isWidth) {
        if (dm == null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return isWidth ? dm.widthPixels : dm.heightPixels;
    }

    public static int getScreenW(Context context) {
        return getScreenSize(context, true);
    }

    /**
     * Besides returning the height, every call appends a record to the PersonalInfoStore list
     * under screenDisplayKey and saves it again. Frequent calls therefore grow that list.
     */
    public static int getScreenH(Context context) {
        int h = getScreenSize(context, false);
        List<PersonalInfo> list = PersonalInfoStore.getInstance().getList(PersonalInfoStore.screenDisplayKey);
        PersonalInfo info = new PersonalInfo();
        // The timestamp is passed to DateUtils as epoch seconds in a string.
        info.time = DateUtils.format("" + System.currentTimeMillis() / 1000, "yyyy年MM月dd日  HH:mm:ss");
        // Stored as height*width, for example "2400*1080".
        info.content = dm.heightPixels + "*" + dm.widthPixels;
        info.timestamp = System.currentTimeMillis() + "";
        list.add(info);
        PersonalInfoStore.getInstance().saveList(PersonalInfoStore.screenDisplayKey, list);
        return h;
    }

    /**
     * Differs from getBaseInfo: it uses the device id exactly as given, runs UserDao.init with the
     * context first, and sets no token field.
     */
    public static String getBaseInfos(Context mContext, String deviceid) {
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.sha1 = "YOUR_APP_SHA1";
        baseInfo.sign = "YOUR_APP_SIGN";
        UserDao.init(mContext);
        baseInfo.userid = UserDao.getInstance().userId;
        baseInfo.deviceid = deviceid;
        baseInfo.sid = "";
        baseInfo.osid = "android";
        baseInfo.lg = "zh_hans";
        baseInfo.df = getAppChannel();
        baseInfo.version = "1.0";
        baseInfo.ua = !StringUtil.isEmpty(DeviceInfo.getInstance().deviceModelInfo) ? DeviceInfo.getInstance().deviceModelInfo : "1";
        baseInfo.ap = "wifi";
        baseInfo.apiVersion = "4";
        baseInfo.appId = "aibkzj";
        return new Gson().toJson(baseInfo);
    }

    /**
     * Returns the first coupon whose product_name equals the charge's productId. It returns null
     * if either argument is null or nothing matches.
     */
    public static CouponInfos getCouponInfos(ChargeInfo payInfo, List<CouponInfos> couponInfosList) {
        if (payInfo == null) return null;
        if (couponInfosList == null) return null;
        for (int i = 0; i < couponInfosList.size(); i++) {
            CouponInfos couponInfos = couponInfosList.get(i);
            if (payInfo.productId.equals(couponInfos.product_name)) {
                return couponInfos;
            }
        }
        return null;
    }

    /**
     * Divides at the given scale with half-up rounding, then converts to float. Example: div("10",
     * "3", 2) gives 3.33. A divisor of "0" makes BigDecimal throw ArithmeticException, and a
     * non-numeric string throws NumberFormatException.
     */
    public static float div(String div, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(div);
        BigDecimal b2 = new BigDecimal(divisor);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static boolean setLeftDrawable(Context context, TextView textView, int R_drawable_id, int drawable_width, int drawable_height) {
        if (textView == null) return false;
        Drawable drawable = AppCompatResources.getDrawable(context, R_drawable_id);
        if (drawable == null) return false;
        // A width or height of -1 means the drawable's intrinsic size. Bounds must be set here
        // because setCompoundDrawables draws with the drawable's own bounds.
        drawable.setBounds(0, 0, drawable_width == -1 ? drawable.getIntrinsicWidth() : drawable_width, drawable_height == -1 ? drawable.getIntrinsicHeight() : drawable_height);
        textView.setCompoundDrawables(drawable, null, null, null);
        return true;
    }

    /**
     * Reads and parses "sort_year_end.data" on every call, then scans the sorts in order and
     * returns the first exact promptId match, or null.
     */
    public static SortInfo findByPromptId(Context context, String promptId) {
        String json = FileUtil.readJson(context, "sort_year_end.data");
        SortInfo sortInfo = new Gson().fromJson(json, SortInfo.class);
        for (int i = 0; i < sortInfo.sorts.size(); i++) {
            if (promptId.equals(sortInfo.sorts.get(i).promptId)) {
                return sortInfo.sorts.get(i);
            }
        }
        return null;
    }

    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the content exactly fills the view, so no scrolling is
        // reported.
        if (scrollDifference == 0) {
            return false;
        }

        // True when the text can move up or down. Example: range 500 and extent 300 give 200, so
        // scrollY 0 passes as 0 < 199. When the content is shorter (difference -100) and scrollY
        // is 0, the result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Positions 2 to 15 select their own image. Any other position, including 1, 0 and negatives,
     * keeps create_1.
     */
    public static int getCreateRecourse(int position) {
        int resourse = R.mipmap.create_1;
        switch (position) {
            case 2:
                resourse = R.mipmap.create_2;
                break;
            case 3:
                resourse = R.mipmap.create_3;
                break;
            case 4:
                resourse = R.mipmap.create_4;
                break;
            case 5:
                resourse = R.mipmap.create_5;
                break;
            case 6:
                resourse = R.mipmap.create_6;
                break;
            case 7:
                resourse = R.mipmap.create_7;
                break;
            case 8:
                resourse = R.mipmap.create_8;
                break;
            case 9:
                resourse = R.mipmap.create_9;
                break;
            case 10:
                resourse = R.mipmap.create_10;
                break;
            case 11:
                resourse = R.mipmap.create_doctor;

                break;
            case 12:
                resourse = R.mipmap.create_protry;

                break;
            case 13:
                resourse = R.mipmap.create_video;

                break;
            case 14:
                resourse = R.mipmap.create_wen;

                break;
            case 15:
                resourse = R.mipmap.create_xinli;

                break;
            default:
                break;
        }
        return resourse;
    }

    public static int getCreationResource(Context context, int ctid) {
        if (ctid < 0) {
            return -1;
        }
        // A non-negative id always has at least one digit, so one of the branches below replaces
        // this default. The fallback comes from the lookup on the return line. Ids are zero-padded
        // to three digits: 7 gives icon_creation_007, and 36 gives icon_creation_036.
        int img_id = R.drawable.icon_creation_000;
        String ctid_str = String.valueOf(ctid);
        int id_len = ctid_str.length();
        if (id_len == 1) {
            img_id = context.getResources().getIdentifier("icon_creation_00" + ctid_str, "drawable", context.getPackageName());
        } else if (id_len > 1) {
            img_id = context.getResources().getIdentifier((id_len == 2 ? "icon_creation_0" : "icon_creation_") + ctid_str, "drawable", context.getPackageName());
        }

        // getIdentifier returns 0 for a name with no drawable, and then the 000 icon is used. Ids
        // of three or more digits are used as they are, so 143 looks up icon_creation_143.
        return img_id == 0 ? (context.getResources().getIdentifier("icon_creation_000", "drawable", context.getPackageName())) : img_id;
    }

    public static void showRequestCameraPermission(final Context context, FocusFinishCallback onCallBackListener) {
        // Follows the showRequestPermission pattern with key "refuse_camera": the flag is set
        // before showing, set again on decline, and accepting only runs the callback.
        SPUtils.put("refuse_camera", true);
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(context);
        confirmDialog.setTitleText("使用提示");
        confirmDialog.setMessage("相机权限用于打开相机进行文字识别");
        confirmDialog.setNegative("不同意", v -> {
            SPUtils.put("refuse_camera", true);
        });
        confirmDialog.setPositive("同意", 0, 0, v -> {
            onCallBackListener.onCallBack();
        });
        confirmDialog.show();
    }

    public static void showRequestRecordPermission(final Context context, FocusFinishCallback onCallBackListener) {
        // Same pattern with key "refuse_record".
        SPUtils.put("refuse_record", true);
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(context);
        confirmDialog.setTitleText("使用提示");
        confirmDialog.setMessage("录音权限用于记录声音,生成您的作品");
        confirmDialog.setNegative("不同意", v -> {
            SPUtils.put("refuse_record", true);
        });
        confirmDialog.setPositive("同意", 0, 0, v -> {
            onCallBackListener.onCallBack();
        });
        confirmDialog.show();
    }

    public static void showRequestPermission2(final Context context, FocusFinishCallback onCallBackListener) {
        // Same pattern with key "refuse_old_sdcard".
        SPUtils.put("refuse_old_sdcard", true);
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(context);
        confirmDialog.setTitleText("使用提示");
        confirmDialog.setMessage("存储权限用于获取SD卡音频文件,保存用户信息");
        confirmDialog.setNegative("不同意", v -> {
            SPUtils.put("refuse_old_sdcard", true);
        });
        confirmDialog.setPositive("同意", 0, 0, v -> {
            onCallBackListener.onCallBack();
        });
        confirmDialog.show();
    }

    public static void showUpTip(Context context) {
        // The previous tip is dismissed before the null and finishing checks. It is therefore
        // closed even when no new dialog is shown.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (context == null) return;
        if (((Activity) context).isFinishing()) {
            return;
        }
        confirmDialog = new ConfirmDialog2(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage("请升级版本");
        // There is only a positive button, and it just dismisses the dialog. Nothing is reported
        // back to the caller.
        confirmDialog.setPositive("当前版本不可用,请升级版本", R.drawable.bg_tip, R.color.white, v -> {
            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

    public static void onSaveBitmap(final Bitmap mBitmap, Activity activity, ItemClickListener listener) {
        //以当前时间设置文件名称
        File file = new File(Environment.getExternalStorageDirectory(), "aibkzj" + "/" + "img" + "/");
        if (!file.exists()) {
            file.mkdirs();//如果不存在此文件夹，创建一个
        }
        // Named by epoch seconds, for example invite_1700000000.jpg. Two saves within the same
        // second write to the same file.
        String fileName = "invite_" + (System.currentTimeMillis() / 1000) + ".jpg";
        File imageFile = new File(file, fileName);
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fout = new FileOutputStream(imageFile)) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The listener gets 0 only when the file was written, because every failure returns
        // above.
        listener.onItemsClick(0);
        //通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile)));
    }

    /**
     * 增加非法内容的标识
     *
     * @param content 输入的文字
     * @param tip     显示非法的tip文字
     */
    public static void illegalMessageCode(List<String> contentTxt, TextView tip, String content) {
        // contentTxt holds the phrases to mark. Each phrase is colored at its first occurrence in
        // content only, so repeated phrases color the same span. A null or empty list returns
        // before any text is set.
        if (contentTxt == null || contentTxt.isEmpty()) {
            return;
        }
        SpannableStringBuilder sp = new SpannableStringBuilder(content);//输入的文字
        int selection = 0;
        for (int k = 0, size = contentTxt.size(); k < size; k++) {
            String textToHighlight = contentTxt.get(k);
            selection = content.indexOf(textToHighlight);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#FF3661"));//设置字体颜色
            sp.setSpan(fcs, selection, selection + textToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // selection holds the start of the last phrase's match, so for an EditText the cursor
        // lands there.
        if (tip instanceof EditText)
            ((EditText) tip).setSelection(selection);
        // Sets LinkMovementMethod before the spanned text is applied.
        tip.setMovementMethod(LinkMovementMethod.getInstance());
        tip.setText(sp);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token, so the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * i equal to 1 picks the notice stored under "wechat_pay_tip", and any other value picks the
     * one under "alipay_pay_tip". Agreeing saves the flag and reports 1, so later calls skip the
     * dialog and report 1 at once. Declining reports 0 without saving, so the notice comes back
     * next time.
     */
    public static void showPayTip(Activity activity, int i, ItemClickListener itemClickListener) {
        if (i == 1) {
            boolean wechat_pay_tip = (boolean) SPUtils.get("wechat_pay_tip", false);
            if (!wechat_pay_tip) {
                showTip(activity, "为实现让用户在" + activity.getString(R.string.app_name) + "应用中使用微信支付功能，微信会收集用户发起支付时" + activity.getString(R.string.app_name) + "应用生成的微信支付订单标识并向微信APP传输，并在用户进行支付操作后向" + activity.getString(R.string.app_name) + "应用传输本次支付是否成功的状态信息。请注意，微信支付功能由财付通支付科技有限公司（下称“财付通公司”）提供服务。如需进一步了解微信支付功能的隐私政策，请在浏览器打开以下链接进行查看：\n https://posts.tenpay.com/posts/18ed0968618e3db204d4931651708953.html ", "不同意", "同意", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int view) {
                        if (view == 1) {
                            SPUtils.put("wechat_pay_tip", true);
                            itemClickListener.onItemsClick(1);
                        } else {
                            itemClickListener.onItemsClick(0);
                        }
                    }
                });
            } else {
                itemClickListener.onItemsClick(1);
            }
        } else {
            boolean alipay_pay_tip = (boolean) SPUtils.get("alipay_pay_tip", false);
            if (!alipay_pay_tip) {
                showTip(activity, activity.getString(R.string.app_name) + "应用中使用支付宝支付功能，为了保障您的账户和资金安全以及支付服务的安全稳定运行，同时为了履行反洗钱、反恐怖融资、反电信网络诈骗等法定义务，支付宝需要收集和使用您的下列个人信息：不可变更设备唯一标识、可变更设备唯一标识、基本设备信息、软件安装列表以及网络信息。为实现网络链路的选择和优化，以提升用户体验，支付宝需要收集和使用网络信息。如需进一步了解支付宝支付功能的隐私政策，请在浏览器打开以下链接进行查看：\n https://opendocs.alipay.com/common/02kiq3", "不同意", "同意", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int view) {
                        if (view == 1) {
                            SPUtils.put("alipay_pay_tip", true);
                            itemClickListener.onItemsClick(1);
                        } else {
                            itemClickListener.onItemsClick(0);
                        }
                    }
                });
            } else {
                itemClickListener.onItemsClick(1);
            }
        }
    }

    /**
     * Public and mutable map from creation title to icon id, filled by getSortMap. Several titles
     * share the same icon id.
     */
    public static HashMap<String, Integer> map = new HashMap<>();

    public static HashMap<String, Integer> getSortMap() {
        // Filled only when empty. If a caller clears the map, the next call fills it again.
        if (map.size() == 0) {
            map.put("文章扩写", R.drawable.icon_creation_000);
            map.put("新年贺词", R.drawable.icon_creation_036);
            map.put("公文助手", R.drawable.icon_creation_029);
            map.put("PPT助手", R.drawable.icon_creation_023);
            map.put("新闻稿", R.drawable.icon_creation_047);
            map.put("演讲稿", R.drawable.icon_creation_049);
            map.put("工作报告", R.drawable.icon_creation_026);
            map.put("述职稿", R.drawable.icon_creation_043);
            map.put("行政通知", R.drawable.icon_creation_048);
            map.put("面试书", R.drawable.icon_creation_038);
            map.put("求职函", R.drawable.icon_creation_040);
            map.put("庆贺函", R.drawable.icon_creation_051);
            map.put("慰问函", R.drawable.icon_creation_046);
            map.put("引荐信", R.drawable.icon_creation_045);
            map.put("OKR规划", R.drawable.icon_creation_022);
            map.put("规划书", R.drawable.icon_creation_034);
            map.put("详情介绍", R.drawable.icon_creation_039);
            map.put("通知函", R.drawable.icon_creation_044);
            map.put("竞选陈词", R.drawable.icon_creation_037);
            map.put("申请说明", R.drawable.icon_creation_042);
            map.put("会议摘要", R.drawable.icon_creation_032);
            map.put("问卷调查", R.drawable.icon_creation_024);
            map.put("求职简历", R.drawable.icon_creation_035);
            map.put("工作规划", R.drawable.icon_creation_027);
            map.put("AI绘画提示词", R.drawable.icon_creation_006);
            map.put("全文写作", R.drawable.icon_creation_001);
            map.put("公司背景", R.drawable.icon_creation_002);
            map.put("小说撰写", R.drawable.icon_creation_003);
            map.put("新媒体创作", R.drawable.icon_creation_004);
            map.put("学习规划", R.drawable.icon_creation_005);
            map.put("工作回顾", R.drawable.icon_creation_028);
            map.put("现代诗歌撰写", R.drawable.icon_creation_008);
            map.put("日报/周报/月报", R.drawable.icon_creation_041);
            map.put("短视频爆款文案", R.drawable.icon_creation_011);
            map.put("探店文案", R.drawable.icon_creation_012);
            map.put("名厨秘制菜肴", R.drawable.icon_creation_013);
            map.put("口播文案撰写", R.drawable.icon_creation_014);
            map.put("对联高手", R.drawable.icon_creation_015);
            map.put("空洞言辞", R.drawable.icon_creation_016);
            map.put("疯狂星期四", R.drawable.icon_creation_017);
            map.put("剧情编剧", R.drawable.icon_creation_018);
            map.put("个人签名", R.drawable.icon_creation_019);
            map.put("广告创意专家", R.drawable.icon_creation_020);
            map.put("合同模板", R.drawable.icon_creation_030);
            map.put("标题小达人", R.drawable.icon_creation_001);
            map.put("旅游朋友圈助手", R.drawable.icon_creation_002);
            map.put("考研试题", R.drawable.icon_creation_003);
            map.put("旅行指南", R.drawable.icon_creation_004);
            map.put("公司起名", R.drawable.icon_creation_005);
            map.put("广告标语", R.drawable.icon_creation_016);
            map.put("行程安排", R.drawable.icon_creation_007);
            map.put("散文", R.drawable.icon_creation_008);
            map.put("诗词恋歌", R.drawable.icon_creation_009);
            map.put("广告描述", R.drawable.icon_creation_010);
            map.put("视频介绍", R.drawable.icon_creation_011);
            map.put("视频灵感", R.drawable.icon_creation_012);
            map.put("短视频分镜灵感", R.drawable.icon_creation_013);
            map.put("\"泰裤辣\"", R.drawable.icon_creation_014);
            map.put("文章引言", R.drawable.icon_creation_015);
            map.put("笔记标题", R.drawable.icon_creation_016);
            map.put("种草文案", R.drawable.icon_creation_017);
            map.put("考题生成器", R.drawable.icon_creation_018);
            map.put("雅思大作文", R.drawable.icon_creation_019);
            map.put("发言函", R.drawable.icon_creation_025);
            map.put("故事创意助手", R.drawable.icon_creation_021);
            map.put("短视频文案", R.drawable.icon_creation_001);
            map.put("学生文章", R.drawable.icon_creation_002);
            map.put("口碑提升助手", R.drawable.icon_creation_003);
            map.put("活动策划大师", R.drawable.icon_creation_033);
            map.put("翻译助手", R.drawable.icon_creation_005);
            map.put("电商推广语", R.drawable.icon_creation_017);
            map.put("产品特性描述", R.drawable.icon_creation_007);
            map.put("文章主题及大纲", R.drawable.icon_creation_008);
            map.put("网站首页SEO优化", R.drawable.icon_creation_009);
            map.put("产品说明", R.drawable.icon_creation_010);
            map.put("短视频带货标题", R.drawable.icon_creation_011);
            map.put("新媒体文章标题", R.drawable.icon_creation_012);
            map.put("回复领导", R.drawable.icon_creation_031);
            map.put("邮件编写", R.drawable.icon_creation_014);
            map.put("SWOT分析法", R.drawable.icon_creation_015);
            map.put("文章SEO优化", R.drawable.icon_creation_016);
            map.put("按章节写作", R.drawable.icon_creation_017);
            map.put("营销文案-戳痛点", R.drawable.icon_creation_019);
            map.put("视频激情开头", R.drawable.icon_creation_020);
            map.put("视频标题", R.drawable.icon_creation_021);
            map.put("营销文案-引导下单", R.drawable.icon_creation_001);
            map.put("短视频脚本大纲", R.drawable.icon_creation_002);
            map.put("\"离婚式\"广告", R.drawable.icon_creation_003);
            map.put("产品卖点FFAB话术", R.drawable.icon_creation_004);
            map.put("商品高质量好评", R.drawable.icon_creation_005);
            map.put("Slogan广告语", R.drawable.icon_creation_007);
            map.put("Facebook广告标题", R.drawable.icon_creation_008);
            map.put("Facebook广告描述", R.drawable.icon_creation_009);
            map.put("恐怖故事", R.drawable.icon_creation_010);
            map.put("产品核心要点", R.drawable.icon_creation_011);
            map.put("产品核心价值", R.drawable.icon_creation_012);
            map.put("教学计划制定", R.drawable.icon_creation_013);
            map.put("影片解读", R.drawable.icon_creation_014);
            map.put("网站推文文案", R.drawable.icon_creation_015);
            map.put("AI创作", R.drawable.icon_creation_016);
            map.put("文案提取", R.drawable.icon_creation_017);
            map.put("宝宝起名", R.drawable.icon_creation_020);
            map.put("邀请函", R.drawable.icon_creation_050);
            map.put("述职报告", R.drawable.icon_creation_143);
            map.put("年终总结", R.drawable.icon_creation_126);
            map.put("工作计划", R.drawable.icon_creation_111);
            map.put("年度致辞", R.drawable.icon_creation_127);
            map.put("跨年文案", R.drawable.icon_creation_117);
            map.put("年终评语", R.drawable.icon_creation_129);
            map.put("年会策划方案", R.drawable.icon_creation_133);
            map.put("年终旅游规划", R.drawable.icon_creation_102);
            map.put("新年大厨食谱", R.drawable.icon_creation_113);
        }
        return map;
    }

    /**
     * Builds MediaStore columns for an MP4 file. The same dateTaken value goes into the taken,
     * modified and added columns unchanged. SIZE comes from File.length, which is 0 for a missing
     * file.
     */
    public static ContentValues getVideoContentValues(Context context, File videoFile, long dateTaken,long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, dateTaken);
        values.put(MediaStore.Video.Media.DATE_ADDED, dateTaken);
        values.put(MediaStore.Video.VideoColumns.DATA, videoFile.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, videoFile.length());
        values.put(MediaStore.Video.Media.DURATION, duration);
        return values;
    }
}
