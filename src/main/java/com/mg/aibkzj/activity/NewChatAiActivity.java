/*
 * Runs a chat screen where the user picks a consultant and sends messages into a hosted
 * ChatFragment2. initView binds the views and runs initData, which registers on RxBus, loads the
 * consultant list, gets the ChatViewModel and applies any position passed in the intent. It then
 * hosts the fragment, wires the send listener, shows the current consultant and finally observes
 * the view model. Its positions stream drives selectConsultant and its sendOpen stream drives
 * setInputEnabled. The selected index is kept in ConsultantManager and mirrored into the view
 * model, and every lookup into consultants uses it. RxBus "refresh" events update the member icon
 * or the input text, and the activity unregisters from RxBus in onDestroy.
 */
package com.mg.aibkzj.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.ChargeActivity;
import com.mg.app.adapter.ConsultantPopupAdapter;
import com.mg.app.dialog.ConsultantChooseDialog;
import com.mg.app.dialog.OpenChargeDialog;
import com.mg.aibkzj.aichat.fragment.ChatFragment2;
import com.mg.app.manager.ChargeManager;
import com.mg.app.manager.ConsultantManager;
import com.mg.aibkzj.manager.bean.ConsultantData;
import com.mg.aibkzj.popup.ConsultantPopups;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.utils.Logger;
import com.mg.aibkzj.utils.PermissionUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.viewmodel.ChatViewModel;
import com.mg.aibkzj.widget.SendEditText;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import com.mg.aiassistant.ChatAdapterListener;

public class NewChatAiActivity extends BaseActivity implements ChatAdapterListener{

    private ImageView memberIcon;
    private ImageView consultantHeadImage;
    private TextView consultantTypeText;
    private SendEditText inputEdit;
    private ImageView identifyButton;
    private View consultantCollapseView;
    private View backView;
    ChatFragment2 chatFragment;
    private ChatViewModel chatViewModel = null;

    /**
     * Replaced in initData by the manager's list; it is indexed by the selected position, so that
     * position must stay within its size.
     */
    private List<ConsultantData> consultants = new ArrayList<>();
    /**
     * Created on the first collapse click and reused after that, so each later click only
     * reconfigures and reshows it.
     */
    private ConsultantPopups.ConsultantPopup consultantPopup;
    private ConsultantChooseDialog tipDialog;

    /**
     * Called by the sendOpen observer. true enables the edit and marks the fragment as answering;
     * false only disables the edit and leaves the fragment untouched.
     */
    private void setInputEnabled(Boolean isOpen){
        Logger.d("isOpen = " + isOpen);
        inputEdit.setEnabled(isOpen);
        if (isOpen){
            chatFragment.setAnsweringState(true);
        }
    }

    /**
     * Entry point for every consultant change: the popup listener, the positions observer and the
     * intent path in initData. It persists the index, pushes it to the view model and redraws the
     * header.
     */
    private void selectConsultant(int position) {
        Logger.d("position = " + position);
        ConsultantManager.getInstance().saveSelectPosition(position);
        chatViewModel.setSelectPosition(position);
        // position must be a valid index into consultants, since nothing here checks the range.
        ConsultantData consultant = consultants.get(position);
        consultantHeadImage.setImageResource(consultant.getHeadPortrait());
        consultantTypeText.setText(consultant.getConsultantType());
    }


    /**
     * Sends with the index stored in ConsultantManager, not a passed value. Setting sendOpen to
     * false disables the edit through the observer until the view model opens it again.
     */
    private void sendMessage(String sendMsg) {
        chatViewModel.sendMessage(ConsultantManager.getInstance().getSelectPosition(), sendMsg);
        inputEdit.getEditableText().clear();
        chatViewModel.setSendOpen(false);
    }

    private void showRechargeDialog(){
        OpenChargeDialog dialog = new OpenChargeDialog(this);
        dialog.show();
    }

    /**
     * The icon follows canCharge alone; the "userinfo" refresh event calls this again after the
     * member level changes.
     */
    private void refreshMemberState() {
        if (ChargeManager.getInstance().canCharge()) {
            memberIcon.setImageResource(R.mipmap.icon_member);
        } else {
            memberIcon.setImageResource(R.mipmap.icon_non_member);
        }
        UserDao.getInstance().isLogin();
    }

    /**
     * Reads the "crop_txt" preference with an empty default; an empty value keeps the current
     * input instead of clearing it. It runs on the "camera_sysc" event.
     */
    private void fillCropText() {
        String cropTxt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropTxt)) {
            inputEdit.setText(cropTxt);
        }
    }

    /**
     * Order matters here. bindViews comes first because initData's selectConsultant writes to the
     * header views. initData comes before the header setup below, which indexes the consultants
     * list it loads. bindViewModel runs last, once every view exists.
     */
    @Override
    protected void initView() {
        bindViews();
        initData();
        ImmersionBar.with(this)
                .statusBarColor(R.color.chat_black)
                .init();

        FragmentManager fragmentManager = getSupportFragmentManager();
        chatFragment = new ChatFragment2();
        // The fragment goes into chat_container under the tag "chat". commit only schedules the
        // transaction, so the fragment is not attached yet when this method returns.
        fragmentManager.beginTransaction().replace(R.id.chat_container, chatFragment, "chat").commit();

        inputEdit.shake();

        inputEdit.setOnSendEditListener(new SendEditText.SendListener() {
            @Override
            public void onTextAreaTapped() {
                // A tap on a disabled field does nothing but tell the user to wait for the current
                // answer.
                if (!inputEdit.isEnabled()) {
                    showToast("请等待当前对话完成...");
                }
            }

            @Override
            public void onSend(String str) {
                if (!inputEdit.isEnabled()) {
                    showToast("请等待当前对话完成...");
                    return;
                }

                // Checks are made in order. A user who is not logged in goes to login first. A
                // user with canCharge true sends. Otherwise a user with consultant history still
                // sends, and only a user with neither sees the recharge dialog.
                if (!UserDao.from(NewChatAiActivity.this).isLogin()) {
                    Utils.goLogin(NewChatAiActivity.this);
                } else if (ChargeManager.getInstance().canCharge()) {
                    sendMessage(str);
                } else if (ConsultantManager.getInstance().hasHistory()) {
                    sendMessage(str);
                } else {
                    showRechargeDialog();
                }
            }
        });

        // Uses the index held in ConsultantManager, which initData may already have overwritten
        // from the intent's "position" extra.
        ConsultantData consultant =
                consultants.get(ConsultantManager.getInstance().getSelectPosition());
        consultantHeadImage.setImageResource(consultant.getHeadPortrait());
        consultantTypeText.setText(consultant.getConsultantType());

        refreshMemberState();
        bindViewModel();
    }

    protected void bindViewModel() {
        // Both observers use the activity as lifecycle owner, so they only deliver while it is
        // started and are removed when it is destroyed.
        chatViewModel.positions.observe(this, this::selectConsultant);
        chatViewModel.sendOpen.observe(this, this::setInputEnabled);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_chat_ai;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData; without it the bus would keep delivering to a
        // destroyed activity.
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
            @Tag("refresh")
    },
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventData data) {
        // Runs on the main thread because both branches touch views; event types other than these
        // two are ignored.
        switch (data.type) {
            case "userinfo":
                // 刷新用户会员等级信息
                refreshMemberState();
                break;

            case "camera_sysc":
                fillCropText();
                break;
        }
    }

    private void bindViews() {

        memberIcon = findViewById(R.id.show_member);
        consultantHeadImage = findViewById(R.id.home_consultant_head);
        consultantTypeText = findViewById(R.id.home_consultant_type);
        inputEdit = findViewById(R.id.home_bottom_edit);
        identifyButton = findViewById(R.id.home_bottom_identify);
        consultantCollapseView = findViewById(R.id.home_consultant_change_collapse);
        backView = findViewById(R.id.m_back_iv);
        // All four click listeners pass through small wrappers into the single onClick switch
        // below.
        consultantCollapseView.setOnClickListener(this::onCollapseClick);
        identifyButton.setOnClickListener(this::onIdentifyClick);
        memberIcon.setOnClickListener(this::onMemberClick);
        backView.setOnClickListener(this::onBackClick);
    }

    ///////////////////////////////////////////////////////
    // BEGIN: EventHandler
    ///////////////////////////////////////////////////////
    private void onBackClick(View view) {
        onClick(view);

    }
    private void onCollapseClick(View view) {
        onClick(view);

    }

    private void onIdentifyClick(View view) {
        onClick(view);
    }

    private void onMemberClick(View view) {
        onClick(view);
    }

    /**
     * Dispatches on the view id. The back button finishes and the member icon opens
     * ChargeActivity. The identify and consultant buttons first refuse while the input is
     * disabled, that is, while an answer is in progress.
     */
    private void onClick(View v){
        int id = v.getId();

        if (id == R.id.m_back_iv){
            finish();
        } else if (id == R.id.show_member) {
            Intent intent = new Intent(this, ChargeActivity.class);
            startActivity(intent);

        } else if (id == R.id.home_bottom_identify){

            if (!inputEdit.isEnabled()) {
                showToast( "请等待当前对话完成...");
                return;
            }

            // The camera screen opens only after login, the CAMERA permission and checkTokenStatus
            // all pass. A missing permission hands a rationale text and the permission, as two
            // lists, to goPermission and stops.
            if (!UserDao.from(this).isLogin()){
                Utils.goLogin(this);
                return;
            }

            if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)){
                ArrayList<String> perinfos = new ArrayList<>();
                perinfos.add("相机权限用于拍照模块打开相机进行拍照");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
                Utils.goPermission(this, perinfos, permissions);
                return;
            }

            if (Utils.checkTokenStatus()){
                Intent intent = new Intent(this, CameraActivity2.class);
                startActivity(intent);
            }

        } else if (id == R.id.home_consultant_change_collapse){

            if (!inputEdit.isEnabled()) {
                showToast( "请等待当前对话完成...");
                return;
            }

            if (consultantPopup == null){
                consultantPopup = new ConsultantPopups.ConsultantPopup(this);
            }
            // Animation, listener and gravity are reapplied on every show, and the popup is
            // anchored below the consultant head image.
            consultantPopup.setAnimStyle(R.style.IOSAnimStyle);
            consultantPopup.setItemClickListener(consultantSelectListener);
            consultantPopup.setGravity(Gravity.CENTER);
            consultantPopup.showAsDropDown(consultantHeadImage);

        }
    }


    /**
     * Clears the selected flag on the old row, sets it on the new one and refreshes both, then
     * commits the choice and closes the popup. The old index is read before selectConsultant
     * overwrites it. If the same row is tapped, for example 2 to 2, it is first cleared and then
     * set again, so it stays selected.
     */
    OnItemClickListener consultantSelectListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
            ConsultantPopupAdapter adapter = (ConsultantPopupAdapter) baseQuickAdapter;
            int oldPosition = ConsultantManager.getInstance().getSelectPosition();
            adapter.getItem(oldPosition).setSelected(false);
            adapter.getItem(position).setSelected(true);
            adapter.notifyItemChanged(position);
            adapter.notifyItemChanged(oldPosition);
            selectConsultant(position);
            if (consultantPopup != null){
                consultantPopup.dismiss();
            }
        }
    };



    ///////////////////////////////////////////////////////
    // END: EventHandler
    ///////////////////////////////////////////////////////

    protected void initData(){

        // Registered here so "refresh" events reach onRefresh; onDestroy undoes it.
        RxBus.get().register(this);

        consultants = ConsultantManager.getInstance().getConsultants();

        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // Seeds the view model with the stored index before anything observes it.
        chatViewModel.setSelectPosition(ConsultantManager.getInstance().getSelectPosition());

        Intent intent = getIntent();
        String flagName = intent.getStringExtra("AssistantFragment") ;
        int position = intent.getIntExtra("position", 0);
        // The consultant is switched only when the "AssistantFragment" extra holds that same
        // string. The "position" extra defaults to 0 and is then persisted like any other
        // selection.
        if (TextUtils.equals("AssistantFragment", flagName)) {
            selectConsultant(position);
        }
    }
}
