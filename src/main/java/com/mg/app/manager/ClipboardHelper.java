/*
 * Singleton over the system ClipboardManager that copies text behind a consent prompt, keeps a
 * persisted history of copies, and reads the current clip back. copy uses two stored flags to
 * decide whether to show the prompt before copyToClipboard writes the clip, shows a toast and
 * appends a history entry.
 */
package com.mg.app.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.mg.aiassistant.BaseApplication;
import com.mg.aibkzj.activity.personal.PersonalInfoStore;
import com.mg.app.network.ApiCallbacks.FocusFinishCallback;
import com.mg.aibkzj.network.bean.PersonalInfo;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.DateUtils;

import java.util.List;

public class ClipboardHelper {
    private static volatile ClipboardHelper instance;
    private Context context;
    ClipboardManager clipboard ;
    /**
     * Holds the context of the first caller for the singleton's whole life.
     */
    private ClipboardHelper(Context mContext) {
        this.context = mContext;
        clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    // 复制文本到剪贴板
    private void copyToClipboard(String content) {


        // The clip has no label, only the plain text.
        ClipData clip = ClipData.newPlainText(null, content);
        clipboard.setPrimaryClip(clip);

        ToastUtils.show("复制成功");
        // Loads the stored list, appends the new entry at the end and saves the whole list back,
        // so history stays in copy order.
        List<PersonalInfo> personalInfos = PersonalInfoStore.getInstance().getList(PersonalInfoStore.clipboardKey);
        PersonalInfo info = new PersonalInfo();
        // time is formatted from the current epoch seconds, while timestamp below keeps
        // milliseconds.
        info.time = DateUtils.format(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");

        info.content = content;
        info.timestamp = System.currentTimeMillis() +"";

        personalInfos.add(info);
        PersonalInfoStore.getInstance().saveList(PersonalInfoStore.clipboardKey,personalInfos);


    }

    /**
     * Double-checked locking on a volatile field creates one instance; a context passed after the
     * first call is ignored.
     */
    public static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper(context);
                }
            }
        }
        return instance;
    }
    /**
     * Uses the application instance so the singleton does not hold an Activity.
     */
    public static ClipboardHelper getDefault() {
        return getInstance(BaseApplication.getInstance());
    }

    /**
     * 请求权限然后复制数据到剪切板
     */
    public void copy(String text) {


        // The first-request flag is cleared before the prompt shows, so later calls go to the
        // refuse_clipboard branch whatever the user answered.
        boolean firstRequest = (boolean) SPUtils.get("first_request_clipboard", true);
        if (firstRequest) {
            SPUtils.put("first_request_clipboard", false);
            //第一次
            Utils.showRequestPermission(
                    context,
                    "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。",
                    "refuse_clipboard",
                    new FocusFinishCallback() {
                        @Override
                        public void onFinish() {
                            // Accepting the prompt clears the refusal flag and copies; if onFinish
                            // is not called, nothing is copied.
                            SPUtils.put("refuse_clipboard", false);
                            copyToClipboard(text);
                        }
                    }
            );
        } else {

            boolean refuseClipboard = (boolean) SPUtils.get("refuse_clipboard", false);
            // A stored refusal brings the prompt back on every copy until it is accepted.
            if (refuseClipboard){
                //拒绝过
                Utils.showRequestPermission(
                        context,
                        "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。",
                        "refuse_clipboard",
                        new FocusFinishCallback() {
                            @Override
                            public void onFinish() {
                                SPUtils.put("refuse_clipboard", false);
                                copyToClipboard(text);
                            }
                        }
                );
            }else {
                //同意过
                copyToClipboard(text);
            }
        }
    }


    public void copyText(String text) {
        copy(text);
    }

    // 获取剪贴板内容
    public String readClipboard() {

        // Returns null when there is no clip or when the first item has no text.
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }

        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item of the clip is returned.
        ClipData.Item item = clip.getItemAt(0);
        for (int i = 0; i < clip.getItemCount(); i++) {

            ClipData.Item item2 = clip.getItemAt(i);

        }
        CharSequence charSequence = item.getText();
        String content = null;
        if (charSequence != null) {
            content = charSequence.toString();
        }
        return content;
    }


}
