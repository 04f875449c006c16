/*
 * Lets a logged-in user pick a video or audio file, turns its speech into text through
 * RecordTrans, and shows the text in an editable box that can be cleared or copied to the
 * clipboard. Taps on the add and choice areas must pass login, storage-permission and VIP/coin
 * checks before AddMediaActivity opens. A "refresh" bus event of type "update_audio" then delivers
 * the chosen file, whose URL goes through the Handler as message 1000. That message reuses text
 * saved for the same link in the stored history, or else starts a parse. A successful parse is
 * added to the history and shown through message 2000.
 */
package com.mg.aibkzj.aichat.fragment;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.app.network.ApiCallbacks.OnTransListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.AddMediaActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.CoinManager;
import com.mg.app.manager.ServerConfig;
import com.mg.aibkzj.manager.bean.LocalMusic;
import com.mg.aibkzj.network.bean.Mp3Info;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.RecordTrans;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.app.network.ApiCallbacks;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtractCopyVideoFragment extends BaseFragment {

    private LinearLayout choiceLayout;
    private LinearLayout addLayout;
    private TextView nameText;
    private TextView timeText;
    private TextView tipText;
    private EditText resultEditText;
    private View clearTextLayout;
    private View sureButton;
    String inputText;
    RecordTrans recordTrans;
    /**
     * Path or URL of the file being processed. Message 1000 sets it, and the transcription
     * callback reads it when saving history.
     */
    String currentLink;
    /**
     * Cleaned transcription passed from the callback to message 2000, which writes it into the
     * box.
     */
    String resultContent;
    /**
     * Cap on stored history entries. It starts at 10, and saveHistory replaces it with the
     * server-configured count on every save.
     */
    private static int maxHistoryCount = 10;
    private String historyKey = "audioLinkData";
    /**
     * JSON array text of the history. Message 1000 reads it from storage and saveHistory appends
     * to it; the default "[]" parses as an empty array.
     */
    String historyJson = "[]";


    /**
     * Creates the transcriber, whose callback receives a result code and text, and fills the tip
     * line. It writes tipText, so it must run after bindViews(View).
     */
    private void setupRecordTrans() {
        recordTrans = new RecordTrans(getActivity(), new OnTransListener() {
            @Override
            public void onTransResult(int what, String content) {
                // Closes the loading dialog opened in startParse for every result code, including
                // codes not handled below.
                dismissLoading();
                if (what == 3) {
                    ToastUtils.show(getActivity(), content);
                } else if (what == 2) {
                    String result = content;
                    if (!TextUtils.isEmpty(result)) {
                        // Strips each bracketed segment that holds at least one character, e.g.
                        // "[00:01]hello[x]" becomes "hello"; an empty pair "[]" is kept.
                        result = result.replaceAll("\\[[^\\]]+\\]","");
                    }
                    // 记录消除文案处理次数
                    int z = (int) SPUtils.get("RemoveCopyExtraction", 0);
                    SPUtils.put("RemoveCopyExtraction", z + 1);
                    // Only a fresh transcription reaches this consume call; results served from
                    // history skip it.
                    CoinManager.getInstance().consume(true);

                    // Saved before display so that a later pick of the same link is answered from
                    // history.
                    saveHistory(currentLink, result);

                    resultContent = result;
                    // The text reaches the box through the Handler rather than being set here.
                    handler.sendEmptyMessage(2000);
                } else if (what == 4) {
                    // Code 4 sets errorShown as well as showing its message, unlike code 3.
                    errorShown = true;
                    ToastUtils.show(getActivity(), content);
                }
            }
        });
        // Divides the size limit from ServerConfig by 1024*1024 to print megabytes, e.g. 20971520
        // bytes shows as 20M.
        tipText.setText("1." + "本工具均可用于短视频链接/音视频等文件，提取解说旁白" + "\n" + "2.提取文案的音视频大小需小于" + ServerConfig.getDefaultInstance().getExtractCopyFileSize() / (1024 * 1024) + "M");
    }

    /**
     * Appends a {link, content} object to historyJson, drops entries from the front (oldest first)
     * until no more than the server count remain, then stores the array under historyKey. Example:
     * with a count of 10 and 10 entries, the 11th is added and index 0 is removed; a count of 0 or
     * less leaves an empty array. Any JSON error is printed and nothing is stored.
     */
    private void saveHistory(String currentLink, String resultContent) {
        maxHistoryCount = ServerConfig.getInstance(getActivity()).getRecognizerNumbers();
        try {
            JSONArray historyArray = new JSONArray(historyJson);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("link", currentLink);
            jsonObject.put("content", resultContent);
            historyArray.put(jsonObject);
            while (historyArray.length() > maxHistoryCount) {
                historyArray.remove(0);
            }
            SPUtils.putLink(historyKey, historyArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean errorShown = false;
    /**
     * Handles two message codes. Message 1000 carries a chosen file's URL in obj and leads to a
     * history lookup or a parse; message 2000 shows resultContent. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1000) {
                currentLink = (String) message.obj;
                // History is reread before each lookup, so a following saveHistory appends to the
                // list currently in storage.
                historyJson = (String) SPUtils.getLink(historyKey, "[]");

                try {
                    JSONArray historyArray = new JSONArray(historyJson);
                    JSONObject jsonObject = null;
                    for (int i = 0; i < historyArray.length(); i++) {
                        JSONObject item = historyArray.getJSONObject(i);
                        String link = item.getString("link");
                        // 判断历史记录是否有此条数据
                        if (currentLink.trim().equals(link.trim())) {
                            jsonObject = item;
                            break;
                        }
                    }
                    if (jsonObject != null) {
                        String content = jsonObject.getString("content");
                        resultEditText.setText(content);
                    } else {
                        startParse(currentLink);
                    }
                } catch (Exception e) {
                    // A malformed history string, or an entry lacking "link" or "content", ends up
                    // here, so neither cached text nor a parse follows.
                    e.printStackTrace();
                }
            } else if (message.what == 2000) {
                resultEditText.setText(resultContent);
            }
            return false;
        }
    });

    private void onClearClick(View view) {
        onActionClick(view);
    }

    /**
     * Shared handler for all four buttons, dispatched by view id. Add and choice pass three gates
     * in order, each returning early on failure: login, storage permission, then VIP or coin
     * balance. The media picker opens only after all three pass.
     */
    private void onActionClick(View view) {
        int id = view.getId();
        if (id == R.id.m_add_ll || id == R.id.m_choice_ll) {
            if (!UserDao.getInstance().isLogin()) {
                Utils.showTip(requireContext(), "您尚未登录，请先登录!", "取消", "登录", new ApiCallbacks.ItemClickListener() {
                    @Override
                    public void onItemsClick(int p) {
                        if (p == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    }
                });
                return;
            }
            // 添加audio
            if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                ArrayList<String> desc = new ArrayList<>();
                desc.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> permission = new ArrayList<>();
                permission.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                Utils.goPermission(getActivity(), desc, permission);
                return;
            }
            // Blocks the tap only when canCharge is false and the coin count is zero or below. The
            // 500 ms double-click guard keeps repeated taps from stacking prompts.
            if (!ChargeManager.getInstance().canCharge() && CoinManager.getInstance().getCoinCount() <= 0) {
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ApiCallbacks.ItemClickListener() {
                        @Override
                        public void onItemsClick(int p) {
                            if (p == 1) {
                                startActivity(new Intent(getActivity(), ChargeActivity.class));
                            }
                        }
                    });
                }
            } else {
                Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                // The "video" extra is the same string that onRefresh requires as tradeNo.
                intent.putExtra("type", "video");
                startActivity(intent);
            }
        } else if (id == R.id.m_clear_txt_ll) {
            resultEditText.setText("");
        } else if (id == R.id.m_sure_tv) {
            // Copies whatever is in the box, including the user's edits; StringUtil.isEmpty
            // rejects empty text with a toast.
            inputText = resultEditText.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(getActivity(), "无效文案");
                return;
            }
            ClipboardHelper.getInstance(getActivity()).copy(inputText);
        }
    }

    /**
     * 开始解析
     */
    private void startParse(String filePath) {
        // Checks that the path exists before the quota check or transcription runs.
        if (!FileUtil.isExist(filePath)) {
            showToast("文件不存在，或不支持");
            return;
        }
        // A true result from the limit check stops here, before any loading dialog appears.
        if (Utils.limitToRemoveCopyExtraction(this)) return;
        showLoading("解析中...");
        recordTrans.startRecordTrans(filePath, true);
    }


    private void onChoiceClick(View view) {
        onActionClick(view);
    }

    private void onAddClick(View view) {
        onActionClick(view);
    }

    private void onSureClick(View view) {
        onActionClick(view);
    }

    @Override
    protected void bindViews() {
    }

    private void bindViews(View rootView) {
        resultEditText = rootView.findViewById(R.id.m_result_et);
        addLayout = rootView.findViewById(R.id.m_add_ll);
        choiceLayout = rootView.findViewById(R.id.m_choice_ll);
        nameText = rootView.findViewById(R.id.m_name_tv);
        timeText = rootView.findViewById(R.id.m_time_tv);
        tipText = rootView.findViewById(R.id.m_tip_tv);
        clearTextLayout = rootView.findViewById(R.id.m_clear_txt_ll);
        sureButton = rootView.findViewById(R.id.m_sure_tv);

        addLayout.setOnClickListener(view -> onAddClick(view));
        choiceLayout.setOnClickListener(view -> onChoiceClick(view));
        clearTextLayout.setOnClickListener(view -> onClearClick(view));
        sureButton.setOnClickListener(view -> onSureClick(view));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_extract_copy_video, null);
        RxBus.get().register(this);
        // bindViews must come before setupRecordTrans, which sets tipText.
        bindViews(rootView);
        setupRecordTrans();
        return rootView;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extract_copy_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the bus stops delivering events to this
        // fragment.
        RxBus.get().unregister(this);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")}
    )
    public void onRefresh(EventData event) {
        // Acts only on "update_audio" events whose tradeNo is "video". It shows the file's title
        // and formatted duration, swaps the add area for the choice area, and queues the URL as
        // message 1000.
        if (event.type.equals("update_audio")) {
            Mp3Info mp3Info = event.getMp3Info();
            if (event.getTradeNo().equals("video")) {
                nameText.setText(mp3Info.getTitle());
                timeText.setText("时长：" + LocalMusic.formatTime((int) mp3Info.getDuration()));

                choiceLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);

                Message msg = new Message();
                msg.what = 1000;
                msg.obj = mp3Info.getUrl();
                handler.sendMessage(msg);
            }
        }
    }
}
