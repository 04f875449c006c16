/*
 * Drives a ListView whose row names come from infos. Unless type is 1, a row can expand into a
 * detail panel filled from the PersonalInfo at the same index in items. Expansion is tracked in
 * expandedStates by position, and at most one row is expanded because opening a row clears the map
 * first. Each tap updates the map and calls notifyDataSetChanged, which reruns getView to redraw.
 * items needs an entry for every row that gets expanded.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.network.bean.PersonalInfo;
import com.mg.aibkzj.activity.HomeActivity;
import com.mg.aibkzj.activity.mine.BillsActivity;
import com.mg.aibkzj.activity.mine.UserInfoActivity;
import com.mg.aibkzj.activity.home.HistoryRecordsActivity;

import java.util.HashMap;
import java.util.List;

public class PersonalAdapter extends BaseAdapter {
    String[] infos;
    List<PersonalInfo> items;
    Context context;
    /**
     * Maps position to expanded; a missing key means collapsed.
     */
    HashMap<Integer, Boolean> expandedStates = new HashMap<Integer,Boolean>();
    /**
     * When 1, rows show only their titles and get no expand handling.
     */
    int type;

    public PersonalAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PersonalInfo> items) {
        this.items = items;
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.length;
    }

    @Override
    public Object getItem(int position) {
        return infos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PersonalViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the root's XML layout params are not applied. The
            // holder is cached in the tag so recycled rows skip the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal, null);
            viewHolder = new PersonalViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder =(PersonalViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(infos[position]);
        if (type == 1) {
            viewHolder.contentLayout.setVisibility(View.GONE);
        } else{
            // 判断当前项目的展开折叠状态
            if (expandedStates.get(position) != null && expandedStates.get(position)) {
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
                viewHolder.arrowView.setImageResource(R.mipmap.icon_arrow_down_gray);
                viewHolder.objectiveView.setText(items.get(position).objective);
                viewHolder.sceneView.setText(items.get(position).scene);
                // Rows whose look is "peiyin" or "consume" hide the collect count; all others show
                // collectNum. look must be non-null because equals is called on it.
                if (items.get(position).look.equals("peiyin") || items.get(position).look.equals("consume")) {
                    viewHolder.collectNumView.setVisibility(View.GONE);
                } else {
                    viewHolder.collectNumView.setVisibility(View.VISIBLE);
                    viewHolder.collectNumView.setText(items.get(position).collectNum);
                }
                // Picks the screen by look. "userinfo_phone" and "userinfo_third" open
                // UserInfoActivity, "consume" opens BillsActivity, and "history" opens
                // HistoryRecordsActivity with the item's key. Any other value does nothing.
                viewHolder.lookView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        if (items.get(position).look.equals("userinfo_phone") || items.get(position).look.equals("userinfo_third")) {
                            intent.setClass(context, UserInfoActivity.class);
                            context.startActivity(intent);
                        } else if (items.get(position).look.equals("peiyin")) {
                            intent.setClass(context, HomeActivity.class);
                            intent.putExtra("index",0);
                            // The "cache" preference is emptied and the "refresh" event posted
                            // before HomeActivity opens at index 0.
                            SPUtils.put("cache","");
                            RxBus.get().post("refresh", new EventData("txtInput"));
                            context.startActivity(intent);
                        } else if (items.get(position).look.equals("consume")) {
                            intent.setClass(context, BillsActivity.class);
                            context.startActivity(intent);
                        } else if (items.get(position).look.equals("history")) {
                            intent.setClass(context, HistoryRecordsActivity.class);
                            intent.putExtra("key",items.get(position).key);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                viewHolder.contentLayout.setVisibility(View.GONE);
                viewHolder.arrowView.setImageResource(R.mipmap.icon_arrow_right_gray);
            }
            viewHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the open row collapses it, while tapping another row clears the map
                    // first. For example, with row 2 open, tapping row 5 leaves {5: true}, and row
                    // 2 redraws collapsed.
                    if (expandedStates.get(position) != null && expandedStates.get(position)) {
                        // 折叠
                        expandedStates.put(position, false);
                    } else {
                        expandedStates.clear();
                        // 展开
                        expandedStates.put(position, true);
                    }

                    // A full refresh is needed because two rows may change and getView reads the
                    // map.
                    notifyDataSetChanged(); // 刷新 ListView
                }
            });
        }

        return convertView;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Looks up each row's views once, when the row is inflated.
     */
    static class PersonalViewHolder {
        TextView nameView;
        ImageView arrowView;
        LinearLayout infoLayout;
        LinearLayout contentLayout;
        TextView objectiveView;
        TextView sceneView;
        TextView collectNumView;
        TextView lookView;
        PersonalViewHolder(View view) {
            nameView = view.findViewById(R.id.m_name_tv);
            arrowView = view.findViewById(R.id.m_arrow_iv);
            infoLayout = view.findViewById(R.id.m_info_ll);
            contentLayout = view.findViewById(R.id.layout);
            objectiveView = view.findViewById(R.id.m_objective_tv);
            sceneView = view.findViewById(R.id.m_scene_tv);
            collectNumView = view.findViewById(R.id.m_collect_num_tv);
            lookView = view.findViewById(R.id.m_look_tv);
        }
    }
}
