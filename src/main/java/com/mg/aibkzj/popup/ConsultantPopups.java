/*
 * Builds a popup that shows ConsultantManager's consultants in a three-column grid, with the
 * manager's currently selected entry marked before the adapter is attached. The constructor does
 * all the setup. Callers then pass a click listener through setItemClickListener, which works only
 * on a built popup because the adapter is created in the constructor.
 */
package com.mg.aibkzj.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.mg.aiassistant.R;
import com.mg.app.adapter.ConsultantPopupAdapter;
import com.mg.app.manager.ConsultantManager;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final
class ConsultantPopups {

    public final static class ConsultantPopup extends BasePopup.Builder<PopupHolder.CopyClearPopup> {

        private ConsultantPopupAdapter adapter;

        public
        ConsultantPopup(Context context) {
            super(context);

            setContentView(R.layout.popup_consultant);

            GridLayoutManager layoutManager =new GridLayoutManager(getContext(), 3);

            RecyclerView recyclerView = findViewById(R.id.popup_consultant_recyclerview);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public
                void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every cell gets a 20dp top gap, converted to pixels for the current screen
                    // density, and no side or bottom gap.
                    outRect.set(0, Utils.dip2px(getContext(), 20), 0, 0);
                }
            });

            // addAll copies only the references into a new list, so the adapter owns the list but
            // shares the consultant objects, and setSelected below changes the manager's own
            // items.
            List datas = new ArrayList<>();
            datas.addAll(ConsultantManager.getInstance().getConsultants());

            adapter = new ConsultantPopupAdapter();
            adapter.setNewInstance(datas);
            // The manager's select position must be a valid index into this list. With an empty
            // consultant list there is nothing to mark.
            adapter.getItem(ConsultantManager.getInstance().getSelectPosition()).setSelected(true);
            recyclerView.setAdapter(adapter);
        }

        public
        void setItemClickListener(OnItemClickListener itemClickListener){
            // A null listener is ignored, so any listener set earlier stays in place.
            if(null != itemClickListener){
                adapter.setOnItemClickListener(itemClickListener);
            }
        }

    }
}
