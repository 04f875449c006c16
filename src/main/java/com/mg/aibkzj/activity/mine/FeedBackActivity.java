/*
 * Collects a report made of free text, a required contact number and up to three pictures, then
 * sends it to the feedback API. Pictures are picked one at a time and uploaded straight away.
 * Their local paths and returned links are kept in two parallel lists, which the grid and the
 * delete callback both index. On commit, when storage access is granted, every file in the folder
 * from CommonConfig.getConfPath() is also uploaded, and the links that come back are appended to
 * the text before sending. The submission result comes back through the handler, which either
 * closes the screen or re-enables the commit button.
 */
package com.mg.aibkzj.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.adapter.PicAdapter;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.FileUploadManager;
import com.mg.app.manager.UploadHelper;
import com.mg.app.network.FeedbackApi;
import com.mg.app.network.ApiCallbacks;
import com.mg.aibkzj.utils.CommonConfig;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.baseutils.widget.GridViewForScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

//反馈
public class FeedBackActivity extends BaseActivity {
    private TextView titleView;
    private LinearLayout rootLayout;
    private EditText contentEdit;
    private EditText mobileEdit;
    private GridViewForScrollView picGridView;
    private ImageView picAddView;
    private TextView commitView;
    ArrayList<Media> selectedMedia;

    private View backView;
    String feedbackType;
    String feedbackContent;
    String mobileNumber;
    String imageUrls;
    /**
     * Local paths of the uploaded pictures, in grid order; index i here pairs with index i in
     * uploadedUrls.
     */
    List<String> selectedPaths = new ArrayList<>();
    PicAdapter picAdapter;

    /**
     * Remote links for the pictures, kept parallel to selectedPaths and joined into imageUrls at
     * commit time.
     */
    List<String> uploadedUrls = new ArrayList<>();//上传后的图片链接
    /**
     * Counts finished upload callbacks, successes and failures alike, for the extra files sent on
     * commit.
     */
    int uploadCount = 0;
    private View firstTagView;
    private View secondTagView;
    private View thirdTagView;
    String unusedText;

    @Override
    protected void initView() {
        bindViews();
        titleView.setText("举报");

        Utils.setStatusBar(this, rootLayout);

        // Sent as the type field of every submission from this screen; no code here changes it.
        feedbackType = "举报";

        picAdapter = new PicAdapter(this);
        picAdapter.setOnCallBackListener(new ApiCallbacks.ItemClickListener() {
            @Override
            public void onItemsClick(int pos) {
                // Removes the same index from both lists so paths and links stay aligned, then
                // shows the add button again because the count is now under three.
                selectedPaths.remove(pos);
                uploadedUrls.remove(pos);
                picAdapter.setUrls(selectedPaths);
                picAdapter.notifyDataSetChanged();
                picAddView.setVisibility(View.VISIBLE);
            }
        });
        picGridView.setAdapter(picAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    private void bindViews() {
        titleView = findViewById(R.id.m_title_tv);
        rootLayout = findViewById(R.id.m_root_ll);
        contentEdit = findViewById(R.id.m_feedback_et);
        mobileEdit = findViewById(R.id.m_mobile_et);
        picGridView = findViewById(R.id.m_pic_gv);
        picAddView = findViewById(R.id.m_pic_iv);
        commitView = findViewById(R.id.m_commit_tv);
        backView = findViewById(R.id.m_back_iv);
        firstTagView = findViewById(R.id.first_tag);
        secondTagView = findViewById(R.id.second_tag);
        thirdTagView = findViewById(R.id.third_tag);

        backView.setOnClickListener(this::onBackClick);
        firstTagView.setOnClickListener(this::onFirstTagClick);
        secondTagView.setOnClickListener(this::onSecondTagClick);
        thirdTagView.setOnClickListener(this::onThirdTagClick);
        picAddView.setOnClickListener(this::onPicClick);
        commitView.setOnClickListener(this::onCommitClick);
    }

    /**
     * Single dispatcher behind the click handlers bound in bindViews, branching on the clicked
     * view's id.
     */
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_pic_iv) {
            // Without storage access the user is sent to a permission screen with an explanation;
            // the picker opens only when access is already present.
            if (!PermissionUtils.checkPermission(FeedBackActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add("存储权限用于举报模块获取手机本地图片，请同意授予权限!");
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(FeedBackActivity.this, permissionList, permission);
            } else {
                openPicker();
            }
        } else if (id == R.id.m_commit_tv) {
            // When not logged in, a two-button tip is shown and only the second button (position
            // 1) leads to login; nothing is submitted.
            if (!UserDao.getInstance().isLogin()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ApiCallbacks.ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(FeedBackActivity.this);
                        }
                    }
                });
            } else {
                feedbackContent = contentEdit.getText().toString();
                mobileNumber = mobileEdit.getText().toString();
                imageUrls = "";
                // Joins the links with CRLF, e.g. [a, b] becomes a, CRLF, b; with no pictures
                // imageUrls stays empty.
                for (int i = 0; i < uploadedUrls.size(); i++) {
                    if (i == 0) {
                        imageUrls = uploadedUrls.get(i);
                    } else {
                        imageUrls = imageUrls + "\r\n" + uploadedUrls.get(i);
                    }
                }
                // The contact number is the only field checked, so the text itself may be empty.
                if (StringUtil.isEmpty(mobileNumber)) {
                    ToastUtils.show(this, "请留下您的联系方式!");
                } else {
                    // Disabled so repeated taps can't send twice; only the failure branch of the
                    // handler enables it again, since success closes the screen.
                    commitView.setClickable(false);
                    if (PermissionUtils.checkPermission(FeedBackActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        try {
                            List<File> files = FileUtil.readfile(CommonConfig.getConfPath());
                            // Reset before the batch starts so the completion check in the
                            // callbacks counts only these files.
                            uploadCount = 0;
                            List<String> fileUrls = new ArrayList<>();
                            // With no files the loop below does not run, so this call is the only
                            // submission on this path.
                            if (files.isEmpty()) {
                                submitFeedback();
                            }
                            for (int i = 0; i < files.size(); i++) {
                                // Backslashes are stripped from path and name before upload. Every
                                // callback counts toward the total: with three files where one
                                // fails, the third callback sees uploadCount 3 and submits with
                                // two links.
                                FileUploadManager.getInstance(FeedBackActivity.this).uploadImage(FeedBackActivity.this, files.get(i).getPath().replace("\\", ""), files.get(i).getName().replace("\\", ""), new ApiCallbacks.ApiCallback() {
                                    @Override
                                    public void onFailed(String msg) {
                                        uploadCount++;
                                        if (uploadCount == files.size()) {
                                            submitWithFileUrls(fileUrls);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String url) {
                                        uploadCount++;
                                        fileUrls.add(FileUtil.getPath(url));
                                        if (uploadCount == files.size()) {
                                            submitWithFileUrls(fileUrls);
                                        }
                                    }
                                });
                            }
                        } catch (IOException e) {
                            // If the folder can't be read, the report is still sent, without any
                            // extra links.
                            e.printStackTrace();
                            submitFeedback();
                        }
                    } else {
                        submitFeedback();
                    }
                }
            }
        }
    }

    /**
     * Appends each link as " | link", e.g. "text" with [u1, u2] becomes "text | u1 | u2", then
     * sends.
     */
    private void submitWithFileUrls(List<String> fileUrls) {
        for (String fileUrl : fileUrls) {
            feedbackContent = feedbackContent + " | " + fileUrl;
        }
        submitFeedback();
    }

    private void openPicker() {
        Intent intent = new Intent();
        intent.setClass(FeedBackActivity.this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);//只可以选择一张图
        // Request code 900 is what onActivityResult matches to read the picked item.
        startActivityForResult(intent, 900);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 900) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                // Only the first item is used, matching the single-selection limit set in
                // openPicker.
                if (selectedMedia.size() > 0) {
                    FileUploadManager.getInstance(FeedBackActivity.this).uploadOpinion(FeedBackActivity.this, selectedMedia.get(0).path, "png", new UploadHelper.SuccessCallback() {
                        @Override
                        public void onSuccess() {
                            // The path is recorded only after the upload reports success. The link
                            // added below is read from CommonSetting's stored feedback URL, not
                            // passed in by the callback.
                            selectedPaths.add(selectedMedia.get(0).path);
                            // Reaching three pictures hides the add button; the delete callback
                            // shows it again.
                            if (selectedPaths.size() == 3) {
                                picAddView.setVisibility(View.GONE);
                            }
                            picAdapter.setUrls(selectedPaths);
                            picAdapter.notifyDataSetChanged();
                            CommonSetting instance = CommonSetting.instance();
                            String feedBackUrl = instance.getFeedBackUrl();
                            uploadedUrls.add(feedBackUrl);
                        }
                    });
                }
            }
        } else if (requestCode == 1000) {
            // For request code 1000, storage access is checked again, then either the picker opens
            // or a toast says the feature needs it.
            if (PermissionUtils.checkPermission(FeedBackActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                openPicker();
            } else {
                ToastUtils.show(FeedBackActivity.this, "本功能需要SD卡写入读取权限");
            }
        }
    }

    // 1000：提交成功，2000：提交失败
    Handler handler = new Handler(new Handler.Callback() {
        // The handler is created while the activity is built on the main thread, so messages from
        // the API callbacks are handled there and views are touched only on that thread.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    dismissLoading();
                    ToastUtils.show(FeedBackActivity.this, "反馈已提交");
                    finish();
                    break;
                case 2000:
                    dismissLoading();
                    String error = (String) msg.obj;
                    ToastUtils.show(FeedBackActivity.this, error);
                    commitView.setClickable(true);
                    break;

            }
            return false;
        }
    });

    private void submitFeedback() {
        // The loading dialog is dismissed by the handler on either outcome; the first argument is
        // a fixed category, and the rest come from fields set at the last commit.
        showLoading("提交举报中...");
        FeedbackApi feedbackApi = new FeedbackApi(this);
        feedbackApi.submitFeedback("意见反馈", feedbackType, feedbackContent, mobileNumber, imageUrls, new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailed(String msg) {
                // The error text travels in obj so the handler can show it as a toast.
                Message msg1 = new Message();
                msg1.what = 2000;
                msg1.obj = msg;
                handler.sendMessage(msg1);
            }

            @Override
            public void onSuccess(String info) {
                handler.sendEmptyMessage(1000);
            }
        });
    }

    private void onFirstTagClick(View v) {
        onClick(v);
    }

    private void onSecondTagClick(View v) {
        onClick(v);
    }

    private void onThirdTagClick(View v) {
        onClick(v);
    }

    private void onPicClick(View v) {
        onClick(v);
    }

    private void onCommitClick(View v) {
        onClick(v);
    }

    private void onBackClick(View v) {
        onClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending result messages so a late reply can't toast or finish an activity that is
        // already destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
