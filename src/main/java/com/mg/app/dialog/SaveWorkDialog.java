/*
 * Asks for a title, stores it with a timestamp in the WriteInfo passed to setWriteInfo, and
 * inserts it through WriteDataManager. On success it shows a toast, posts a refresh event on
 * RxBus, notifies the listener and closes; an empty title or a failed insert leaves it open.
 * setWriteInfo and setItemsListener must both be called before save is tapped, because both fields
 * are used without null checks.
 */
package com.mg.app.dialog;

import com.mg.app.network.ApiCallbacks.ItemClickListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.app.manager.WriteDataManager;
import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.utils.ToastUtils;

public class SaveWorkDialog extends Dialog {

    private EditText titleEdit;
    private View saveView, cancelView;
    Context context;
    ItemClickListener itemsListener;
    String title;
    WriteInfo writeInfo;

    public SaveWorkDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void onCancelClick(View view) {
        handleClick(view);
    }

    private void onSaveClick(View view) {
        handleClick(view);
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.m_sure_ll) {
            title = titleEdit.getText().toString();
            if (StringUtil.isEmpty(title)) {
                ToastUtils.show(context, "请输入标题!");
            } else {
                writeInfo.title = title;
                // The clock is turned into whole seconds and passed as a string to DateUtils with
                // the pattern MM/dd HH:mm:ss. For example, 12,345 ms becomes "12".
                writeInfo.time = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 + "", "MM/dd HH:mm:ss");
                // Returning here keeps the dialog open with the typed title, so the user can try
                // again.
                if (!WriteDataManager.getInstance().insert(writeInfo)) {
                    ToastUtils.show(context, "保存失败!");
                    return;
                }
                ToastUtils.show(context, "保存成功!");
                // The event is posted under the tag "refresh" with the payload "refresh_work", and
                // the listener then receives index 0.
                RxBus.get().post("refresh", new EventData("refresh_work"));
                itemsListener.onItemsClick(0);
                dismiss();
            }
        } else if (id == R.id.m_cancle_ll) {
            dismiss();
        }
    }

    private void bindClickListeners() {
        titleEdit = findViewById(R.id.m_input_et);
        saveView = findViewById(R.id.m_sure_ll);
        cancelView = findViewById(R.id.m_cancle_ll);

        saveView.setOnClickListener(view -> onSaveClick(view));
        cancelView.setOnClickListener(view -> onCancelClick(view));
    }

    public void setItemsListener(ItemClickListener itemsClickListener) {
        this.itemsListener = itemsClickListener;
    }

    public void setWriteInfo(WriteInfo writeInfo) {
        this.writeInfo = writeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save);

        bindClickListeners();

        Window dialogWindow = getWindow();
        dialogWindow.setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 80), LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
