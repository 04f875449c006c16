/*
 * Lets a logged-in user pick a text or Word file and shows its contents in an editable box for
 * copying. The file is chosen in TextWordActivity, opened after login and storage-permission
 * checks. The choice comes back as a RefreshEvent on the RxBus "refresh" tag, which onRefresh
 * handles on the main thread by reading the file and filling the name, size, icon and text. Events
 * arrive only between registration in onCreateView and unregistration in onDestroy.
 */
package com.mg.aibkzj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aibkzj.event.RefreshEvent;
import com.mg.aibkzj.BaseFragment;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.TextWordActivity;
import com.mg.aibkzj.db.UserSession;
import com.mg.aibkzj.manager.CopyManager;
import com.mg.aibkzj.network.bean.Mp3Info;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.utils.WordUtil;
import com.mg.baseutils.utils.ToastUtils;

import java.util.ArrayList;

public class ExtractCopyTxtFragment extends BaseFragment {
    @BindView(R.id.m_choice_ll)
    LinearLayout mChoiceLl;
    @BindView(R.id.m_add_ll)
    LinearLayout mAddLl;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_result_et)
    EditText mResultEt;
    @BindView(R.id.m_choice_iv)
    ImageView mChoiceIv;

    /**
     * Snapshot of the result box taken when the copy button is pressed.
     */
    String currentText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extract_copy_txt;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(){

    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extract_copy_txt, null);
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(RefreshEvent event) {
        // Only "update_audio" events of type "txt" are handled; other types on the same tag are
        // ignored.
        if (event.action.equals("update_audio")) {
            Mp3Info bean = event.getMp3Info();
            if (event.getType().equals("txt")) {
                mNameTv.setText(bean.getFileName());
                // The size string is shown in the time view.
                mTimeTv.setText(bean.getFileSize());
                // Switches from the empty "add" panel to the panel describing the chosen file.
                mChoiceLl.setVisibility(View.VISIBLE);
                mAddLl.setVisibility(View.GONE);
                String txtContent;
                // Matching is by suffix and case-sensitive: ".txt" goes to readTxt, ".doc" to
                // readWordDoc, and anything else, including ".docx" or ".TXT", to readWordDocx.
                if (bean.getUrl().endsWith(".txt")) {
                    txtContent = FileUtil.readTxt(bean.getUrl());
                    mChoiceIv.setImageResource(R.mipmap.icon_txt);
                } else if (bean.getUrl().endsWith(".doc")) {
                    mChoiceIv.setImageResource(R.mipmap.icon_word);
                    txtContent = WordUtil.readWordDoc(bean.getUrl());
                } else {
                    mChoiceIv.setImageResource(R.mipmap.icon_word);
                    txtContent = WordUtil.readWordDocx(bean.getUrl());
                }
                // Replaces any text the user had edited in the result box.
                mResultEt.setText(txtContent);
            }
        }
    }

    @OnClick({R.id.m_choice_ll, R.id.m_add_ll, R.id.m_clear_txt_ll, R.id.m_sure_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both panels lead to the same flow, so tapping a chosen file opens the picker again.
            case R.id.m_add_ll:
            case R.id.m_choice_ll:
                if (!UserSession.getInstance().isLogin()){
                    Utils.showTip(requireContext(),"您尚未登录，请先登录!","取消","登录", id -> {
                        if (id == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    });
                }else {
                    // Without MANAGE_EXTERNAL_STORAGE the user is sent to a permission request
                    // with a tip list and a permission list in matching order; the picker opens
                    // only on a later tap.
                    if (!PermissionUtils.checkPermission(getActivity(), android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        ArrayList<String> tipTxtList = new ArrayList<>();
                        tipTxtList.add("存储权限用于获取SD卡中的文件,视频等!");
                        ArrayList<String> permissionList = new ArrayList<>();
                        permissionList.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(getActivity(), tipTxtList, permissionList);
                    } else {
                        startActivity(new Intent(getActivity(), TextWordActivity.class));
                    }
                }
                break;
            case R.id.m_clear_txt_ll:
                // Clears only the text; the chosen-file panel stays as it was.
                mResultEt.setText("");
                break;
            case R.id.m_sure_tv:
                currentText = mResultEt.getText().toString();
                // An empty box gives a toast; otherwise the text goes to CopyManager.
                if (StringUtil.isEmpty(currentText)) {
                    ToastUtils.show(getActivity(), "无效文案");
                } else {
                    CopyManager.getInstance(getActivity()).copy(currentText);
                }
                break;
        }
    }
}
