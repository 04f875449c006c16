/*
 * Turns a pasted short-video share link into its narration text. An extract click checks login and
 * VIP or free-use status, then either shows text saved earlier for the same link, or parses the
 * link with VideoParser and passes the media URL to RecordTrans, whose listener delivers the text.
 * The click stores currentLink and a historyJson snapshot that saveHistory later appends to.
 * resultShown blocks repeat extract clicks until editing, clearing or a parse outcome resets it.
 * Extracted text reaches the editor through resultHandler, and the copy button sends the result
 * box to CopyManager.
 */
package com.mg.aibkzj.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mg.aibkzj.utils.Logger;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aibkzj.BaseFragment;
import com.mg.aibkzj.engine.listener.RecordTransListener;
import com.mg.aibkzj.engine.VideoParser;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.db.UserSession;
import com.mg.aibkzj.manager.ConfigManager;
import com.mg.aibkzj.manager.CopyManager;
import com.mg.aibkzj.manager.FreeTimesManager;
import com.mg.aibkzj.manager.VipManager;
import com.mg.aibkzj.network.bean.VideoParseInfo;
import com.mg.aibkzj.utils.RecordTrans;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.UmengUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.callback.ParseCallback;
import com.mg.baseutils.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtractCopyLinkFragment extends BaseFragment {

    @BindView(R.id.m_link_et)
    EditText mLinkEt;
    @BindView(R.id.m_result_et)
    EditText mResultEt;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;

    /**
     * Static, so shared by every instance; saveHistory reassigns it from ConfigManager before each
     * use.
     */
    private static int maxHistory = 10;

    String resultText;
    RecordTrans recordTrans;
    private boolean extracting = false;
    /**
     * While true, extract clicks do nothing. It is set when a history hit is shown or parsing
     * starts, and cleared by any edit of the link, the clear-link button, or either parse
     * callback.
     */
    boolean resultShown = false;

    /**
     * Captured at click time and used as the history key in saveHistory, so edits made while
     * waiting do not change where the text is stored.
     */
    String currentLink;
    /**
     * Snapshot read on each extract click; saveHistory appends to this snapshot rather than
     * re-reading preferences.
     */
    String historyJson = "[]";
    private String HISTORY_KEY = "linkData";
    boolean recordFailed = false;

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_extract_copy_link;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extract_copy_link, null);
        RxBus.get().register(this);
        // Binding must come before setupViews, which dereferences mLinkEt and mTipTv.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {

        // Every result type hides the loading view first. Type 2 carries the extracted text; types
        // 3 and 4 carry a message shown as a toast, and type 4 also sets recordFailed.
        recordTrans = new RecordTrans(getActivity(), new RecordTransListener() {
            @Override
            public void onResult(int resultType, String content) {
                ExtractCopyLinkFragment.this.hideLoading();
                if (resultType == 3) {
                    ToastUtils.show(getActivity(), content);
                } else if (resultType == 2) {
                    // Counts extractions in preferences, once each text arrives.
                    int RemoveCopyExtractionTimes = (int) SPUtils.get("RemoveCopyExtraction", 0);
                    SPUtils.put("RemoveCopyExtraction", RemoveCopyExtractionTimes + 1);
                    FreeTimesManager.getInstance().setConsumed(true);
                    // History is written before the text is displayed, and saveHistory catches its
                    // own errors, so a failed save still lets the text appear.
                    saveHistory(currentLink, content);
                    // The text is parked in a field and only a bare message is sent; the handler
                    // reads pendingContent, so if two results arrive before handling, both
                    // messages show the latest one.
                    pendingContent = content;
                    resultHandler.sendEmptyMessage(1000);

                } else if (resultType == 4) {
                    recordFailed = true;
                    ToastUtils.show(getActivity(), content);
                }
            }
        });


        mLinkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the link text re-enables extraction, so an edited link is looked
                // up again.
                resultShown = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //文件大小  单位：M
        long fileMaxSize = ConfigManager.getInstance().getMaxFileSize() / (1024 * 1024);
        //音频时长 单位：分钟
        long audioTime = ConfigManager.getInstance().getMaxDuration() / (60 * 1000);

        mTipTv.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n" +
                "2.提取文案的音视频大小需小于" + fileMaxSize + "M,时长需小于" + audioTime + "分钟");
    }

    @OnClick({R.id.m_clear_link_ll, R.id.m_clear_txt_ll, R.id.m_sure_tv, R.id.m_extract_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_clear_link_ll:
                resultShown = false;
                mLinkEt.setText("");
                break;
            case R.id.m_clear_txt_ll:
                mResultEt.setText("");
                break;
            case R.id.m_extract_tv:
                currentLink = mLinkEt.getText().toString();
                // Re-read on every click, so a later saveHistory appends to the latest stored
                // list.
                historyJson = (String) SPUtils.getLink(HISTORY_KEY, "[]"); // 读取历史记录
                if (StringUtil.isEmpty(currentLink)) {
                    ToastUtils.show(getActivity(), "请粘贴短平台的视频分享链接");
                } else if (!UserSession.getInstance().isLogin()) {
                    Utils.showTip(requireContext(),"您尚未登录，请先登录!","取消","登录", id -> {
                        if (id == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    });
                } else {
                    // Non-VIP users with zero or fewer free uses are blocked.
                    // isFastDoubleClick(500) stops repeated taps within 500 ms from opening
                    // stacked dialogs.
                    if (!VipManager.getInstance().isVip() && FreeTimesManager.getInstance().getFreeTimes() <= 0) {
                        if (!Utils.isFastDoubleClick(500)) {
                            Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", id -> {
                                if (id == 1) {
                                    startActivity(new Intent(getActivity(), ChargeActivity.class));
                                }
                            });
                        }
                    } else {

                        // 已提取过的链接直接显示历史结果
                        if (!resultShown) {
                            try {
                                JSONObject targetObject = null;
                                Logger.d("linkJsonData", "content: " + historyJson);
                                JSONArray jsonArray = new JSONArray(historyJson);
                                // 遍历JSON数组
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                                    // Compares the trimmed editor text with each trimmed stored
                                    // link, and the first match wins; e.g. " abc " matches a
                                    // stored "abc".
                                    if (mLinkEt.getText().toString().trim().equals(jsonObject2.getString("link").trim())) {
                                        targetObject = jsonObject2;
                                        break;
                                    }
                                }
                                // A history hit fills the result box directly, with no network
                                // call and no use of free times.
                                if (targetObject != null) {
                                    resultShown = true;
                                    String content2 = targetObject.getString("content");
                                    mResultEt.setText(content2);
                                } else {
                                    if (!resultShown) {
                                        // Set before parseLink so further clicks are ignored until
                                        // a parse callback clears the flag.
                                        resultShown = true;
                                        UmengUtil.event(getActivity(), "文案提取,短视频链接-提取文案");
                                        parseLink();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case R.id.m_sure_tv:
                resultText = mResultEt.getText().toString();
                // An empty result box gives a toast; otherwise the text goes to CopyManager.
                if (StringUtil.isEmpty(resultText)) {
                    ToastUtils.show(getActivity(), "无效文案");
                } else {
                    CopyManager.getInstance(getActivity()).copy(resultText);
                }
                break;
        }
    }

    private void parseLink() {
        // When the limit check returns true, nothing is shown or parsed, but resultShown stays
        // true, so another extract click is ignored until the link text changes.
        if (Utils.limitToRemoveCopyExtraction(this)) return;

        showLoading("解析中...");

        VideoParser videoParser = new VideoParser(getActivity());
        // Parses the editor's current text, not currentLink.
        videoParser.parse(mLinkEt.getText().toString(), new ParseCallback() {
            @Override
            public void onSuccess(String result) {
                // Cleared once parsing succeeds, before transcription ends, so extraction can be
                // clicked again while RecordTrans is still working.
                resultShown = false;
                try {
                    VideoParseInfo info = new Gson().fromJson(result, VideoParseInfo.class);
                    if (info != null) {
                        // The loading view stays up here; the RecordTrans listener hides it. A
                        // null data object throws and lands in the catch below.
                        recordTrans.startRecordTrans(info.getData().getUrl(), false);
                    } else {
                        // Gson returns null for empty input, so an empty result only hides
                        // loading, with no message.
                        ExtractCopyLinkFragment.this.hideLoading();
                    }

                } catch (Exception e) {
                    ExtractCopyLinkFragment.this.hideLoading();
                    ToastUtils.show(getActivity(), "去水印失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                ExtractCopyLinkFragment.this.hideLoading();
                resultShown = false;
                ToastUtils.show(getActivity(), errorMsg);
            }
        });
    }

    String pendingContent;
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            mResultEt.setText(pendingContent);
            // Returning false lets Handler's own handleMessage run as well after the callback.
            return false;
        }
    });

    private void saveHistory(String link, String content) {
        // The limit is re-read from ConfigManager on every save.
        maxHistory = ConfigManager.getInstance().getMaxHistoryCount();
        try {
            JSONArray jsonArray = new JSONArray(historyJson);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("link", link);
            jsonObject.put("content", content);
            jsonArray.put(jsonObject);
            // Entries are appended, so index 0 is the oldest. With a limit of 10 and 10 stored,
            // the append makes 11 and one removal trims back to 10; repeat links are not merged.
            while (jsonArray.length() > maxHistory) {
                jsonArray.remove(0); // 删除最旧的记录
            }
            SPUtils.putLink(HISTORY_KEY, jsonArray.toString()); // 保存历史记录
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
