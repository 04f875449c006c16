/*
 * Runs a chat screen hosting AiChatFragment, which is built from the intent's TITLE and TEXT
 * extras. It also shows the current model's name in a header row. Tapping that row loads the model
 * list asynchronously and offers it in a dialog. The back button closes the screen, and both click
 * wrappers route through handleClick.
 */
package com.mg.aibkzj.activity;

import com.mg.app.network.ApiCallbacks.ModelListCallback;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.app.dialog.ConfirmDialog;
import com.mg.app.dialog.AppDialogs;
import com.mg.aibkzj.aichat.fragment.AiChatFragment;
import com.mg.app.manager.ModelStyleManager;
import com.mg.aibkzj.network.bean.ModelBean;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;

import java.util.List;

public class NewChatAiActivity2 extends BaseActivity {

    private TextView modelNameText;
    private View backView;
    private LinearLayout rootLayout;
    private LinearLayout modelLayout;
    AiChatFragment chatFragment;

    /**
     * The back id finishes the screen. The model row starts an asynchronous load whose callbacks
     * either open the picker or show an error toast.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv){
            finish();
        } else if (id == R.id.model_ll) {
            ModelStyleManager.getInstance().loadModels(new ModelListCallback<ModelBean>() {
                @Override
                public void onSuccess(List<ModelBean> list) {
                    // A null or empty list is treated like a failed load and shows the same
                    // data_exception message as onError.
                    if (list != null && list.size() > 0) {
                        AppDialogs.showModelDialog(NewChatAiActivity2.this, list,
                                new ConfirmDialog.ItemClickListener() {
                            @Override
                            public void onItemClick(ConfirmDialog dialog, View view, int position) {
                                // Picking an entry only changes the label text; nothing in this
                                // method stores the chosen model.
                                modelNameText.setText(list.get(position).getModelName());
                            }
                        });
                    } else {
                        showToastRes(R.string.data_exception);
                    }
                }

                @Override
                public void onError(String errmsg) {
                    showToastRes(R.string.data_exception);
                }
            });
        }
    }

    private void onBackClick(View view) {
        handleClick(view);
    }

    private void onModelClick(View view) {
        handleClick(view);
    }

    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        modelNameText = findViewById(R.id.model_tv);
        modelLayout = findViewById(R.id.model_ll);
        backView = findViewById(R.id.m_back_iv);
        backView.setOnClickListener(this::onBackClick);
        modelLayout.setOnClickListener(this::onModelClick);
    }

    @Override
    protected void initView() {
        bindViews();
        applyImmersionBarWithTitle(rootLayout, false);
        // Pans the window instead of resizing it for the keyboard, and keeps the keyboard hidden
        // when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE");
        String text = intent.getStringExtra("TEXT");
        bindBackButton();
        setTitleText(title);

        String CHAT2 = "ChatFragment2";
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager may already hold a fragment under
        // this tag, and it is reused instead of adding a second one. Only a newly built fragment
        // receives the TITLE and TEXT extras.
        chatFragment = (AiChatFragment) fm.findFragmentByTag(CHAT2);
        if (chatFragment == null){
            chatFragment = AiChatFragment.newInstance(title, text);
        }

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_fl, chatFragment, CHAT2);
        transaction.commit();

        // 模型选择
        String modelName = ModelStyleManager.getInstance().getCurrentModel().getModelName();
        // An empty name leaves the label as the layout defines it.
        if (!StringUtil.isEmpty(modelName)) {
            modelNameText.setText(modelName);
        }
        Utils.showModel(modelLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }
}
