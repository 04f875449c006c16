/*
 * Turns a pasted short-video share link into narration text in a result box and lets the user copy
 * that text. A click on extract checks login, then VIP status or remaining times. It then looks
 * for the link in a JSON history kept by SPUtils, and if the link is not there it calls LinkApi. A
 * parsed play address goes to RecordTrans, whose listener counts the use, saves the link and text
 * to history, and posts the text to the result box through a Handler. The hasExtracted flag stops
 * repeat requests until the link changes or a request ends.
 */
package com.mg.aibkzj.aichat.fragment;

import com.mg.aibkzj.utils.Logger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.mg.app.network.ApiCallbacks.RequestCallback;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aiassistant.BaseFragment;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ServerConfig;
import com.mg.app.network.LinkApi;
import com.mg.aibkzj.network.bean.VideoParseInfo2;
import com.mg.aibkzj.utils.RecordTrans;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.UmengUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;

import com.mg.app.network.ApiCallbacks.OnTransListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtractCopyLinkFragment extends BaseFragment {

    private EditText linkEditText;
    private EditText resultEditText;
    private TextView tipTextView;

    private View clearLinkView;
    private View clearTextView;

    private View extractView;
    private View sureView;

    private boolean isLoading = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initListener must run after bindViews, because it reads linkEditText and tipTextView.
        View view = inflater.inflate(R.layout.fragment_extract_copy_link, null);
        RxBus.get().register(this);
        bindViews(view);
        initListener();
        return view;
    }

    /**
     * Left empty; the real binding needs the inflated view and lives in the bindViews(View)
     * overload.
     */
    @Override
    protected void bindViews() {
    }

    private void bindViews(View view) {
        linkEditText = view.findViewById(R.id.m_link_et);
        resultEditText = view.findViewById(R.id.m_result_et);
        tipTextView = view.findViewById(R.id.m_tip_tv);

        clearLinkView = view.findViewById(R.id.m_clear_link_ll);
        clearTextView = view.findViewById(R.id.m_clear_txt_ll);

        extractView = view.findViewById(R.id.m_extract_tv);
        sureView = view.findViewById(R.id.m_sure_tv);

        clearLinkView.setOnClickListener(this::onClearLinkClick);
        clearTextView.setOnClickListener(this::onClearTextClick);
        extractView.setOnClickListener(this::onExtractClick);
        sureView.setOnClickListener(this::onSureClick);
    }

    /**
     * Set once the current link has been served from history or a request has started; the extract
     * branch then does nothing until an edit, a clear or an API callback resets it.
     */
    boolean hasExtracted = false;
    /**
     * JSON array of {link, content} objects, reloaded from SPUtils on every extract click;
     * saveHistory appends to this copy before writing it back.
     */
    String historyJson = "[]";
    private String historyKey = "linkData";
    boolean hasError = false;

    private void onClearLinkClick(View view) {
        handleClick(view);
    }

    private void onClearTextClick(View view) {
        handleClick(view);
    }
    /**
     * Captured at click time; the RecordTrans listener later uses it as the history key for the
     * returned text.
     */
    String linkUrl;
    private void onExtractClick(View view) {
        handleClick(view);
    }


    private void onSureClick(View view) {
        handleClick(view);
    }

    /**
     * All four buttons share this handler and branch on the view id.
     */
    private void handleClick(View view) {
        if (view.getId() == R.id.m_clear_link_ll) {
            hasExtracted = false;
            linkEditText.setText("");
        } else if (view.getId() == R.id.m_clear_txt_ll) {
            resultEditText.setText("");
        } else if (view.getId() == R.id.m_extract_tv) {
            // Stored untrimmed, but the history match below trims both sides, so a link with extra
            // spaces still hits its cached entry.
            linkUrl = linkEditText.getText().toString();
            historyJson = (String) SPUtils.getLink(historyKey, "[]");
            if (StringUtil.isEmpty(linkUrl)) {
                ToastUtils.show(getActivity(), "请粘贴短平台的视频分享链接");
            } else {
                if (!UserDao.getInstance().isLogin()) {
                    Utils.showTip(requireContext(), "您尚未登录，请先登录!", "取消", "登录", index -> {
                        if (index == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    });
                    return;
                }
                // Users without VIP and with zero remaining times get a charge prompt instead, at
                // most once per 500 ms.
                if (ChargeManager.getInstance().isVip() || CoinManager.getInstance().getRemainingTimes() > 0) {
                    if (!hasExtracted) {
                        // Bad history JSON, or an entry without "link" or "content", is caught and
                        // printed; if it throws before the flag is set, hasExtracted stays false.
                        try {
                            //先从历史记录中查找该链接已提取的文案
                            String content;
                            Logger.debug("linkJsonData", "content: " + historyJson);
                            JSONArray jsonArray = new JSONArray(historyJson);
                            JSONObject valueJson = null;
                            // Linear scan where the first match wins; saveHistory appends at the
                            // end, so index 0 is the oldest entry.
                            for (int index = 0; index < jsonArray.length(); index++) {
                                JSONObject temp = jsonArray.getJSONObject(index);
                                String url = temp.getString("link");
                                if (linkEditText.getText().toString().trim().equals(url.trim())) {
                                    valueJson = temp;
                                    break;
                                }
                            }
                            if (valueJson != null) {
                                hasExtracted = true;
                                content = valueJson.getString("content");
                                resultEditText.setText(content);
                            } else {
                                if (!hasExtracted) {
                                    hasExtracted = true;
                                    UmengUtil.event(getActivity(), "文案提取,短视频链接-提取文案");
                                    requestCopyExtraction();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (!Utils.isFastDoubleClick(500)) {
                        Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", index ->
                        {
                            if (index == 1) {
                                startActivity(new Intent(getActivity(), ChargeActivity.class));
                            }
                        });
                    }
                }
            }
        } else if (view.getId() == R.id.m_sure_tv) {
            // Copies whatever is in the result box, including text the user edited by hand.
            copyText = resultEditText.getText().toString();
            if (StringUtil.isEmpty(copyText)) {
                ToastUtils.show(getActivity(), "无效文案");
            } else {
                ClipboardHelper.getInstance(getActivity()).copy(copyText);
            }
        }
    }

    private void requestCopyExtraction() {
        // Returns with no request and no loading dialog when Utils.limitToRemoveCopyExtraction
        // reports true for this fragment.
        if (Utils.limitToRemoveCopyExtraction(this)) {
            return;
        }
        // This dialog is closed by onFailed, by the failure paths in onSuccess, or by the
        // RecordTrans listener on any result code.
        showLoading("解析中...");
        new LinkApi(getActivity()).getLink(linkEditText.getText().toString(), new RequestCallback() {
            @Override
            public void onFailed(String error) {
                dismissLoading();
                // Cleared so that the user can press extract again and retry.
                hasExtracted = false;
                // On a quota error, non-members are sent to ChargeActivity, while members only see
                // the server message.
                if (error.contains("今日权益已用尽") || error.contains("次数已用完")) {
                    if (!ChargeManager.getInstance().isMember()) {
                        showMessage("你还不是会员，请开通会员再使用");
                        startActivity(new Intent(getActivity(), ChargeActivity.class));
                    } else {
                        showMessage(error);
                    }
                } else {
                    showMessage(error);
                }
            }

            @Override
            public void onSuccess(String videoInfo) {
                Logger.log(videoInfo);
                // Cleared even on success, so a later click runs the lookup again and hits the
                // history once the listener has saved it.
                hasExtracted = false;
                try {
                    VideoParseInfo2 info = new Gson().fromJson(videoInfo, VideoParseInfo2.class);
                    if (info != null && info.getData() != null && !StringUtil.isEmpty(info.getData().getPlayAddr())) {
                        // The loading dialog stays up here; the RecordTrans listener dismisses it
                        // when transcription reports back.
                        recordTrans.startRecordTrans(info.getData().getPlayAddr(), false);
                    } else {
                        dismissLoading();
                        showMessage("去水印失败");
                    }
                } catch (Exception e) {
                    dismissLoading();
                    showMessage("去水印失败");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extract_copy_link;
    }

    //在主线程显示提取结果
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            resultEditText.setText(resultText);
            return false;
        }
    });

    private void saveHistory(String link, String content) {
        // The cap is read from ServerConfig on every save, replacing the static default of 10.
        maxHistorySize = ServerConfig.getDefaultInstance().getRecognizerNumbers();
        try {
            JSONArray jsonArray = new JSONArray(historyJson);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("link", link);
            jsonObject.put("content", content);
            jsonArray.put(jsonObject);

            // Trims the oldest entries from the front; for example, a cap of 10 with 11 entries
            // removes index 0 once, and a cap of zero or less empties the array.
            while (jsonArray.length() > maxHistorySize) {
                jsonArray.remove(0);
            }
            String jsonString = jsonArray.toString();
            SPUtils.putLink(historyKey, jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int maxHistorySize = 10;
    RecordTrans recordTrans;
    String copyText;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        // Result codes: 2 means success, 3 and 4 show content as a toast, and any other code only
        // closes the loading dialog.
        recordTrans = new RecordTrans(getActivity(), new OnTransListener() {
            @Override
            public void onTransResult(int what, String content) {
                dismissLoading();
                if (what == 3) {
                    ToastUtils.show(getActivity(), content);
                } else if (what == 2) {
                    //去水印次数+1
                    int num = (int) SPUtils.get("RemoveCopyExtraction", 0);
                    SPUtils.put("RemoveCopyExtraction", ++num);
                    CoinManager.getInstance().consume(true);
                    saveHistory(linkUrl, content);
                    resultText = content;
                    messageHandler.sendEmptyMessage(1000);
                } else if (what == 4) {
                    hasError = true;
                    ToastUtils.show(getActivity(), content);
                }
            }
        });
        linkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the link makes extraction possible again.
                hasExtracted = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Converts bytes to megabytes with integer division, so 52428800 shows as 50 and 1572864
        // is cut down to 1.
        long extractCopyFileSize = ServerConfig.getDefaultInstance().getExtractCopyFileSize() / (1024 * 1024);
        ServerConfig.getDefaultInstance().getExtractCopyFileTime();
        tipTextView.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n" +
                "2.提取文案的音视频大小需小于" + extractCopyFileSize + "M");
    }

    String resultText;
}
