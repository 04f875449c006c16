/*
 * Shows a text-extraction screen where a logged-in, permitted and paying user picks a file through
 * TextWordActivity; the chosen file's text then fills an editable box that can be cleared or
 * copied to the clipboard. All four click listeners funnel into handleClick, which branches on the
 * clicked view's id. The picked file comes back as an RxBus event on the "refresh" tag. onRefresh
 * fills in the name, size and icon, swaps the add area for the choice area and loads the text
 * according to the file extension. Events arrive only between registration in onCreateView and
 * unregistration in onDestroyView.
 */
package com.mg.aibkzj.aichat.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.TextWordActivity;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.aiassistant.BaseFragment;
import com.mg.aibkzj.db.UserDao;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ClipboardHelper;
import com.mg.app.manager.CoinManager;
import com.mg.aibkzj.network.bean.Mp3Info;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.FileUtil;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.utils.WordUtil;
import com.mg.baseutils.utils.ToastUtils;
import com.mg.app.network.ApiCallbacks;

import java.util.ArrayList;

/**
 * 文字提取
 */
public class ExtractCopyTxtFragment extends BaseFragment {
    private LinearLayout choiceLayout,addLayout;
    private ImageView choiceIcon;
    private TextView nameText,timeText;
    private View clearTextLayout,sureView;
    private EditText resultEdit;
    /**
     * Holds the text last read from resultEdit when the confirm view is clicked; each click
     * overwrites it.
     */
    String inputText;

    @Override
    protected void bindViews() {

    }

    /**
     * Looks up every widget in the inflated root and attaches the click listeners. It must run
     * before any event reaches onRefresh, since onRefresh writes to these fields. It is called
     * from onCreateView, unlike the empty no-argument bindViews override.
     */
    private void bindViews(View rootView) {
        resultEdit = (EditText) rootView.findViewById(R.id.m_result_et);
        addLayout = (LinearLayout) rootView.findViewById(R.id.m_add_ll);
        choiceLayout = (LinearLayout) rootView.findViewById(R.id.m_choice_ll);
        choiceIcon=(ImageView) rootView.findViewById(R.id.m_choice_iv);
        nameText = (TextView) rootView.findViewById(R.id.m_name_tv);
        timeText = (TextView) rootView.findViewById(R.id.m_time_tv);
        clearTextLayout=rootView.findViewById(R.id.m_clear_txt_ll);
        sureView=rootView.findViewById(R.id.m_sure_tv);

        addLayout.setOnClickListener(view->this.onAddClick(view));

        choiceLayout.setOnClickListener(view->this.onChoiceClick(view));
        clearTextLayout.setOnClickListener(view->this.onClearClick(view));
        sureView.setOnClickListener(view->this.onSureClick(view));
    }
    /**
     * The add and choice areas open the same picker. Three checks run in a fixed order, and each
     * shows its own prompt and returns, so a user who is not logged in never sees the permission
     * or VIP prompt.
     */
    private void handleClick(View view){
        int id=view.getId();
        if(id==R.id.m_add_ll||id==R.id.m_choice_ll) {
            //添加或选择文件
            if (!UserDao.getInstance().isLogin()){
                Utils.showTip(requireContext(), "您尚未登录，请先登录!", "取消", "登录", new ApiCallbacks.ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 is the tip's second button, the login one; any other position
                        // only closes the tip.
                        if(position == 1){
                            Utils.goLogin(requireActivity());
                        }
                    }
                });
                return;
            }

            // Without MANAGE_EXTERNAL_STORAGE the picker is not opened. Utils.goPermission
            // receives the reason text and the permission as parallel lists, matched by index.
            if(!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
                ArrayList<String> titles= new ArrayList<>();
                titles.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> permissions=new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(),titles,permissions);
                return;
            }
            // Access is blocked only when charging is unavailable and the coin count is zero or
            // below. For example, canCharge false with 3 coins still opens the picker.
            if(!ChargeManager.getInstance().canCharge()&&CoinManager.getInstance().getCoin()<=0){
                // The VIP tip appears only when Utils.isFastDoubleClick(500) returns false;
                // otherwise the click returns without a dialog.
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通",
                            new ApiCallbacks.ItemClickListener() {
                                @Override
                                public void onItemsClick(int position) {
                                    if (position == 1) {
                                        startActivity(new Intent(getActivity(), ChargeActivity.class));
                                    }
                                }
                            });
                }
                return;
            }
            startActivity(new Intent(getActivity(), TextWordActivity.class));

        }else if(id==R.id.m_clear_txt_ll){
            resultEdit.setText("");
        }
        else if(id==R.id.m_sure_tv){
            inputText=resultEdit.getText().toString();
            // An empty box shows a toast instead of copying, so the clipboard keeps its previous
            // content.
            if(StringUtil.isEmpty(inputText)){
                ToastUtils.show(getActivity(), "无效文案");
            }else{
                ClipboardHelper.getInstance(getActivity()).copyText(inputText);
            }
        }
    }
    private void onChoiceClick(View view){
        handleClick(view);
    }
    private void onClearClick(View view){
        handleClick(view);
    }
    private void onAddClick(View view){
        handleClick(view);
    }
    private void onSureClick(View view){
        handleClick(view);
    }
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied against the container.
        View root=inflater.inflate(R.layout.fragment_extract_copy_txt,null);
        bindViews(root);
        // Registration here is paired with unregister in onDestroyView. Move both together.
        RxBus.get().register(this);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("refresh")}
    )
    public void onRefresh(EventData refresh) {
        // Only "update_audio" events whose trade number is "txt" are handled; other events on the
        // same tag are ignored. Both type and tradeNo must be non-null, since equals is called on
        // them.
        if(refresh.type.equals("update_audio")){
            Mp3Info mp3Info=refresh.getMp3Info();
            String tradeNo=refresh.getTradeNo();
            if(tradeNo.equals("txt")){
                nameText.setText(mp3Info.getFileName());
                timeText.setText(mp3Info.getFileSize());
                choiceLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
                String info="";
                // The extension check is case-sensitive and ordered. ".txt" is read as plain text
                // and ".doc" with the older Word reader; any other ending, ".docx" included, goes
                // to the .docx reader. For example, "notes.TXT" falls through to the last branch.
                if(mp3Info.getUrl().endsWith(".txt")){
                    info= FileUtil.readTxt(mp3Info.getUrl());
                    choiceIcon.setImageResource(R.mipmap.icon_txt);
                }else if(mp3Info.getUrl().endsWith(".doc")){
                    choiceIcon.setImageResource(R.mipmap.icon_word);
                    info= WordUtil.readWordDoc(mp3Info.getUrl());
                }else{
                    choiceIcon.setImageResource(R.mipmap.icon_word);
                    info= WordUtil.readWordDocx(mp3Info.getUrl());
                }
                // Replaces whatever the user had typed with the file's text.
                resultEdit.setText(info);
            }
        }
    }
}
