/*
 * A ListView adapter for NewSortInfo that keeps a full copy in allItems and a visible list in
 * items, which filter rebuilds from the copy. Favorites are stored as a JSON list under
 * "COLLECT_DATA" in SPUtils. getView reads them to pick the star icon, and a tap on the star
 * toggles the item, writes the list back and posts a "refresh" RxBus event. setData must run
 * before filter or getView is used with data.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiassistant.R;
import com.mg.aibkzj.rxbus.EventData;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.aibkzj.network.bean.NewSortInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SortAdapter extends BaseAdapter {

    List<NewSortInfo> items;
    List<NewSortInfo> allItems = new ArrayList<>();
    Context context;

    public SortAdapter(Context context) {
        this.context = context;
    }

    /**
     * Flips the item's membership in the stored favorites list and writes it back as JSON;
     * notifyDataSetChanged makes getView reread the list and update the star icons.
     */
    private void toggleCollect(NewSortInfo item, View v) {
        List<NewSortInfo> lst = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), NewSortInfo.class);
        // Membership uses List.contains, so it depends on NewSortInfo's equals rather than on
        // identity.
        if (lst.contains(item)) {
            lst.remove(item);
        } else {
            lst.add(item);
        }
        notifyDataSetChanged();
        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(lst));
        RxBus.get().post("refresh", new EventData("COLLECT_DATA"));
    }

    /**
     * The given list becomes the visible one and a separate full copy is kept; filter clears and
     * refills that same list object from the copy.
     */
    public void setData(List<NewSortInfo> items) {
        this.items = items;
        allItems.clear();
        allItems.addAll(items);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class SortViewHolder {
        ImageView picView;
        TextView picText;
        ImageView collectView;
        TextView titleView;
        TextView tipView;

        SortViewHolder(View view) {
            picView = (ImageView) view.findViewById(R.id.m_pic_iv);
            picText = (TextView) view.findViewById(R.id.pic_tv);
            collectView = (ImageView) view.findViewById(R.id.collect_iv);
            titleView = (TextView) view.findViewById(R.id.m_sort_tv);
            tipView = (TextView) view.findViewById(R.id.m_tip_tv);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each inflated row gets its holder once and keeps it in the view's tag for reuse.
        SortViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_sort, null);
            holder = new SortViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SortViewHolder) view.getTag();
        }

        final NewSortInfo item = items.get(i);
        // The listener is replaced on each bind so a reused row toggles the item it currently
        // shows.
        holder.collectView.setOnClickListener(v -> toggleCollect(item, v));

        // Favorites are parsed from storage again for every row bound.
        List<NewSortInfo> lst = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), NewSortInfo.class);
        if (lst.contains(item)) {
            holder.collectView.setImageResource(R.mipmap.ic_collect_checked);
        } else {
            holder.collectView.setImageResource(R.mipmap.ic_collect_unchecked);
        }

        holder.titleView.setText(item.title);
        holder.tipView.setText(item.content);

        // 取标题首字；以A开头时展示前两位，以引号开头时展示第二个字
        String titlePic = item.title.substring(0, 1);
        // Examples: "Abc" shows "Ab", "\"Hi\"" shows "H" and "Hello" shows "H".
        switch (titlePic) {
            case "A":
                titlePic = item.title.substring(0,2);
                break;
            case "\"":
                titlePic = item.title.substring(1,2);
        }
        holder.picText.setText(titlePic);

        // 按照position切换不同背景
        int i1 = i % 4;
        // Example: rows 0 and 4 use bg_creater_purse, rows 1 and 5 green, row 2 orange and row 3
        // blue.
        if (i1 == 3) {
            holder.picView.setImageResource(R.drawable.bg_creater_blue);
        } else if (i1 == 2) {
            holder.picView.setImageResource(R.drawable.bg_creater_orange);
        } else if (i1 == 1) {
            holder.picView.setImageResource(R.drawable.bg_creater_green);
        } else if (i1 == 0) {
            holder.picView.setImageResource(R.drawable.bg_creater_purse);
        }

        return view;
    }

    /**
     * Backslashes are removed from the keyword, which is then matched case-insensitively anywhere
     * in each title, keeping allItems order; an empty keyword matches every title and restores the
     * full list.
     */
    public void filter(String keyword) {
        if (!StringUtil.isEmpty(keyword)) {
            keyword = keyword.replaceAll("\\\\", "");
        }
        items.clear();
        // 关键字按字面匹配，避免特殊字符被当作正则解析
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(keyword)));
        for (int i = 0; i < allItems.size(); i++) {
            NewSortInfo item = allItems.get(i);
            boolean isFind = pattern.matcher(item.title).find();
            if (isFind) {
                items.add(allItems.get(i));
            }
        }
        notifyDataSetChanged();
    }
}
