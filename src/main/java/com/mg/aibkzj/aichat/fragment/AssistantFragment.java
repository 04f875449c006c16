/*
 * Shows the consultants from ConsultantManager in a vertical RecyclerView and opens
 * NewChatAiActivity when a row's child view is clicked. onCreateView runs the setup in a fixed
 * order. First the private bindViews(View) finds the views. Then the inherited no-argument
 * bindViews() loads the consultant list and the activity-scoped ChatViewModel. Last,
 * initListener() builds the adapter from that list, so both consultants and recyclerView must
 * already be set when it runs.
 */
package com.mg.aibkzj.aichat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.BaseFragment;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.NewChatAiActivity;
import com.mg.app.adapter.AssistantAdapter;
import com.mg.app.manager.ConsultantManager;
import com.mg.aibkzj.manager.bean.ConsultantData;
import com.mg.aibkzj.utils.Utils;
import com.mg.aibkzj.viewmodel.ChatViewModel;

import java.util.List;

public class AssistantFragment extends BaseFragment {
    private ViewGroup rootLayout;
    private RecyclerView recyclerView;
    /**
     * Stays null until bindViews() runs; initListener hands this list straight to the adapter.
     */
    private List<ConsultantData> consultants = null;
    private ChatViewModel viewModel;

    @Override
    protected void bindViews() {
        consultants = ConsultantManager.getInstance().getConsultants();

        // Scoped to the hosting activity, so every fragment of that activity asking for
        // ChatViewModel gets this same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(ChatViewModel.class);
    }

    @Override
    protected void initData() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        BaseQuickAdapter<ConsultantData, AssistantAdapter.Holder> adapter = new AssistantAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds a 16dp gap below every row, converted to pixels for the screen density, and
                // no space on the other three sides.
                outRect.set(0,0,0, Utils.dip2px(requireContext(), 16.0f));
            }
        });
        adapter.setList(consultants);
        // A BaseQuickAdapter child-click listener fires for child views the adapter registers for
        // child clicks, not for taps on the row as a whole.
        adapter.setOnItemChildClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), NewChatAiActivity.class);

            // Key and value are the same string, sent alongside the tapped row's position so the
            // launched activity can see where the request came from.
            intent.putExtra("AssistantFragment", "AssistantFragment");
            intent.putExtra("position", position);
            startActivity(intent);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_assistant, null);
        bindViews(rootView);
        RxBus.get().register(this);
        bindViews();
        // Must run last, because it uses both recyclerView from the view lookup and consultants
        // from bindViews().
        initListener();
        return rootView;
    }

    private void bindViews(View rootView) {
        rootLayout = rootView.findViewById(R.id.assistant_root);
        recyclerView = rootView.findViewById(R.id.assistant_list);
    }
}
