/*
 * Asks the user for a title and saves the WriteInfo given to setInfo under that title with a
 * timestamp. Callers must call setInfo and setItemsListener before the confirm button is pressed,
 * because onViewClicked uses both without a null check. onCreate inflates the layout, binds the
 * input field and sizes the window. The dialog closes on a successful save. It stays open after an
 * empty title or a failed insert.
 */
package com.mg.aibkzj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aiassistant.R;
import com.mg.app.manager.WriteDataManager;
import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.utils.Utils;
import com.mg.app.network.ApiCallbacks.ItemClickListener;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.utils.ToastUtils;

public class SaveDialog extends Dialog {
    Context context;
    ItemClickListener itemsListener;
    WriteInfo writeInfo;

    @BindView(R.id.m_input_et)
    EditText mInputEt;

    String inputTitle;

    public SaveDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setInfo(WriteInfo writeInfo) {
        this.writeInfo = writeInfo;
    }

    public void setItemsListener(ItemClickListener itemsListener) {
        this.itemsListener = itemsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save);
        ButterKnife.bind(this);
        // The dialog width is the screen width minus 80 dp (converted to pixels). Its height wraps
        // its content.
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 80.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @OnClick({R.id.m_cancle_ll, R.id.m_sure_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancle_ll:
                dismiss();
                break;
            case R.id.m_sure_ll:
                inputTitle = mInputEt.getText().toString();
                // An empty title shows a toast and returns without dismissing, so the user can
                // type one and confirm again.
                if (StringUtil.isEmpty(inputTitle)) {
                    ToastUtils.showToast(context, "请输入标题!");
                    return;
                }
                writeInfo.title = inputTitle;
                // Milliseconds are divided by 1000 because formatTime is given seconds as a
                // string, e.g. 12345678 ms becomes "12345". The pattern has no year.
                writeInfo.time = DateUtils.formatTime(System.currentTimeMillis() / 1000 + "", "MM/dd HH:mm:ss");
                // On failure the dialog stays open, but writeInfo already carries the new title
                // and time.
                if (!WriteDataManager.getInstance().insert(writeInfo)) {
                    ToastUtils.showToast(context, "保存失败!");
                    return;
                }
                ToastUtils.showToast(context, "保存成功!");
                // The refresh event is posted before the listener is called with 0 and before the
                // dialog is dismissed.
                RxBus.get().post("refresh", new EventData("refresh_work"));
                itemsListener.onItemsClick(0);
                dismiss();
                break;
        }
    }
}
