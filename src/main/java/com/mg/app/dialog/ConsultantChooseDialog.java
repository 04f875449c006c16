/*
 * Shows a bottom-anchored dialog that lists ConsultantManager's consultants in a vertical
 * RecyclerView and closes when its close view is tapped. onCreate inflates the layout, looks up
 * the views, reads the consultant list and only then builds the adapter, so the list and the item
 * child click listener reach the adapter once, at creation. setItemChildClickListener therefore
 * has to be called before the dialog is first shown; a later call is stored but never passed on to
 * the adapter.
 */
package com.mg.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.mg.aiassistant.R;
import com.mg.app.adapter.ConsultantChooseAdapter;
import com.mg.app.manager.ConsultantManager;
import com.mg.aibkzj.manager.bean.ConsultantData;
import com.mg.aibkzj.utils.Utils;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ConsultantChooseDialog extends Dialog {

    private RecyclerView recyclerView;
    private View closeView;
    /**
     * Stays null until loadConsultants runs in onCreate.
     */
    private List<ConsultantData> consultants = null;
    private OnItemChildClickListener itemChildClickListener;

    private final Context context;

    public ConsultantChooseDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void initViews() {

        recyclerView = findViewById(R.id.consultant_choose_recyclerview);
        closeView = findViewById(R.id.consultant_choose_close);

        closeView.setOnClickListener(this::onCloseViewClick);
    }

    private void onCloseViewClick(View v) {
        dismissOnClose(v);
    }

    /**
     * 点击关闭时的处理
     *
     * @param v view
     */
    private void dismissOnClose(View v) {
        // The id check always passes here, because this handler is registered only on closeView.
        if (v.getId() == R.id.consultant_choose_close) {
            dismiss();
        }
    }

    public void setItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, since findViewById searches the inflated layout.
        setContentView(R.layout.dialog_consultant_choose);

        initViews();

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.DialogAnimationBottom);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // Must come before setupRecyclerView, which hands consultants to the adapter.
        loadConsultants();

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        ConsultantChooseAdapter adapter = new ConsultantChooseAdapter();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets 16dp above and below, and every other item gets 16dp below
                // only. With three items, that leaves equal 16dp gaps at the top, between each
                // pair and at the bottom. dip2px converts the 16dp to pixels for the current
                // screen.
                int dip16 = Utils.dip2px(ConsultantChooseDialog.this.getContext(), 16.0F);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.set(0, dip16, 0, dip16);
                } else {
                    outRect.set(0, 0, 0, dip16);
                }
            }

        });

        adapter.setList(consultants);
        // Set only here, so replacing the dialog's listener afterwards does not reach this
        // adapter.
        adapter.setOnItemChildClickListener(itemChildClickListener);
        recyclerView.setAdapter(adapter);
    }

    private void loadConsultants() {
        consultants = ConsultantManager.getInstance().getConsultants();
    }
}
