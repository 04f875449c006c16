/*
 * Shows the consultant list in a vertical RecyclerView and opens NewChatAiActivity when a child
 * view inside a list row is clicked. initData loads the list from ConsultantManager into the
 * consultants field, and initAdapter hands that field to the adapter, so initData has to run
 * first. The @BindView fields are filled by AssistantFragment_ViewBinding before these methods can
 * use them.
 */
package com.mg.aibkzj.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aibkzj.R;
import com.mg.aibkzj.activity.NewChatAiActivity;
import com.mg.aibkzj.adapter.AssistantAdapter;
import com.mg.aibkzj.BaseFragment;
import com.mg.aibkzj.viewmodel.AssistantViewModel;
import com.mg.aibkzj.manager.ConsultantManager;
import com.mg.aibkzj.manager.bean.ConsultantData;
import com.mg.aibkzj.utils.Utils;

import java.util.List;

public class AssistantFragment extends BaseFragment {
    @BindView(R.id.assistant_root)
    ViewGroup mAssistantRoot;
    @BindView(R.id.assistant_list)
    RecyclerView assistantList;
    private AssistantViewModel viewModel;
    /**
     * Null until initData runs. It is passed to the adapter as is, so the list shows exactly what
     * the manager returned.
     */
    private List<ConsultantData> consultants = null;
    /**
     * Fires for clicks on child views within a row, not on the row itself; which children count is
     * up to AssistantAdapter. The clicked row's position goes in the "position" extra, and the key
     * and value of the other extra are both "AssistantFragment".
     */
    com.chad.library.adapter.base.listener.OnItemChildClickListener itemClickListener = new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), NewChatAiActivity.class);
            intent.putExtra("AssistantFragment","AssistantFragment");
            intent.putExtra("position",position);
            startActivity(intent);
        }
    };

    @Override
    protected void initData() {
        consultants = ConsultantManager.getInstance().getConsultantList();
        // Using requireActivity() as the owner gives this fragment the same AssistantViewModel
        // instance as the host activity and any other fragment that asks with that owner.
        viewModel = new ViewModelProvider(requireActivity()).get(AssistantViewModel.class);
    }

    /**
     * Nothing is set here; the item child click listener is attached in initAdapter.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        BaseQuickAdapter<ConsultantData, AssistantAdapter.Holder> adapter = new AssistantAdapter();
        assistantList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Every row gets a 16dp gap below it, converted to pixels by Utils.dip2px, and no space on
        // its other sides.
        assistantList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 16.0F));
            }
        });
        adapter.setList(consultants);
        adapter.setOnItemChildClickListener(itemClickListener);
        assistantList.setAdapter(adapter);

    }


    @Override
    protected int getLayoutId() {
        // This layout must contain assistant_root and assistant_list, or binding throws.
        return R.layout.fragment_assistant;
    }
}
