/*
 * Shows a bottom-anchored, full-width dialog listing consultants in a vertical RecyclerView.
 * onCreate inflates and binds the layout and places the window. It then loads the consultant list
 * from ConsultantManager and hands it, with the click listener, to a new ConsultantChooseAdapter.
 * Item child clicks go straight to the listener given through setListener, so the dialog itself
 * handles only its close button.
 */
package com.mg.aibkzj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aibkzj.R;
import com.mg.aibkzj.adapter.ConsultantChooseAdapter;
import com.mg.aibkzj.manager.ConsultantManager;
import com.mg.aibkzj.manager.bean.ConsultantData;
import com.mg.aibkzj.utils.Utils;

import java.util.List;

/**
 * 选择顾问
 */
public class ConsultantChooseDialog extends Dialog {

    private final Context context;
    @BindView(R.id.consultant_choose_recyclerview)
    public RecyclerView consultantChooseRecyclerview;
    /**
     * Read only in initRecyclerView, which runs from onCreate, so setListener must be called
     * before the dialog is first shown or the adapter never receives it.
     */
    private OnItemChildClickListener listener;
    /**
     * Stays null until onCreate calls loadConsultants.
     */
    private List<ConsultantData> consultants = null;

    public ConsultantChooseDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void initRecyclerView() {
        BaseQuickAdapter<ConsultantData, ConsultantChooseAdapter.Holder> adapter = new ConsultantChooseAdapter();
        consultantChooseRecyclerview.setHasFixedSize(true);
        consultantChooseRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The first item gets the margin above and below, later items only below. The list
        // therefore starts with one margin and every gap between rows is one margin: position 0
        // gets (0, m, 0, m) and position 1 gets (0, 0, 0, m), where m is 16dp in pixels.
        consultantChooseRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int vertialMargin = Utils.dip2px(getContext(), 16f);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, vertialMargin, 0, vertialMargin);
                } else {
                    outRect.set(0, 0, 0, vertialMargin);
                }
            }
        });
        adapter.setList(consultants);
        adapter.setOnItemChildClickListener(listener);
        consultantChooseRecyclerview.setAdapter(adapter);
    }

    private void loadConsultants() {
        consultants = ConsultantManager.getInstance().getConsultants();
    }

    @OnClick({ R.id.consultant_choose_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.consultant_choose_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consultant_choose);
        ButterKnife.bind(this);

        Window win = getWindow();
        win.setWindowAnimations(R.style.DialogAnimationBottom);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.BOTTOM);

        // The list must be loaded before initRecyclerView, which passes it to the adapter.
        loadConsultants();
        initRecyclerView();
    }

    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }
}
