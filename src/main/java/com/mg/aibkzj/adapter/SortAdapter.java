/*
 * Lists NewSortInfo entries, each with a title, content, a short tag text over a background that
 * cycles every four rows, and a collect icon. Collected entries are kept as a JSON array under the
 * SPUtils key "COLLECT_DATA". Every bind reads that array to pick the icon. Tapping the icon flips
 * the entry's membership, saves the array and posts a RefreshEvent on the RxBus tag "refresh".
 * filter narrows the shown rows to titles containing a key, searching a full copy taken in
 * setSortInfos.
 */
package com.mg.aibkzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.mg.aibkzj.event.RefreshEvent;
import com.mg.aibkzj.R;
import com.mg.aibkzj.network.bean.NewSortInfo;
import com.mg.aibkzj.utils.GsonUtils;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.aibkzj.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SortAdapter extends BaseAdapter {

    Context context;
    /**
     * displayList is the very list passed to setSortInfos, so filter changes the caller's list in
     * place. allSorts is this adapter's own copy of the full contents.
     */
    List<NewSortInfo> displayList;
    List<NewSortInfo> allSorts = new ArrayList<>();

    public SortAdapter(Context context) {
        this.context = context;
    }

    /**
     * setSortInfos must run before filter, because filter clears and refills displayList.
     */
    public void setSortInfos(List<NewSortInfo> sortInfos) {
        displayList = sortInfos;
        allSorts.clear();
        allSorts.addAll(sortInfos);
    }

    @Override
    public int getCount() {
        return displayList == null ? 0 : displayList.size();
    }


    @Override
    public Object getItem(int position) {
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_sort, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        NewSortInfo sort = displayList.get(position);
        // The lambda captures this row's entry on every bind, so a recycled view toggles the item
        // it currently shows.
        viewHolder.mCollectIv.setOnClickListener(v -> {
            toggleCollect(sort, v);
        });
        // The saved collection is parsed again on every bind. contains depends on how NewSortInfo
        // defines equality.
        List<NewSortInfo> collectList = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), NewSortInfo.class);
        if (collectList.contains(sort)) {
            viewHolder.mCollectIv.setImageResource(R.mipmap.ic_collect_checked);
        } else {
            viewHolder.mCollectIv.setImageResource(R.mipmap.ic_collect_unchecked);
        }
        viewHolder.mSortTv.setText(sort.title);
        viewHolder.mTipTv.setText(sort.content);
        // The tag is the title's first character, with two special cases. Titles starting with "A"
        // show two characters, e.g. "Abc" gives "Ab". Titles starting with a double quote show the
        // character after the quote, e.g. "\"Poem" gives "P".
        String tagPic = sort.title.substring(0, 1);
        switch (tagPic) {
            case "A":
                tagPic = sort.title.substring(0, 2);
                break;
            case "\"":
                tagPic = sort.title.substring(1, 2);
                break;
        }
        viewHolder.mPicTv.setText(tagPic);
        // Backgrounds cycle by position: row 0 purse, row 1 green, row 2 orange, row 3 blue, then
        // row 4 is purse again.
        switch (position % 4) {
            case 3:
                viewHolder.mPicIv.setImageResource(R.drawable.bg_creater_blue);
                break;
            case 2:
                viewHolder.mPicIv.setImageResource(R.drawable.bg_creater_orange);
                break;
            case 1:
                viewHolder.mPicIv.setImageResource(R.drawable.bg_creater_green);
                break;
            case 0:
                viewHolder.mPicIv.setImageResource(R.drawable.bg_creater_purse);
                break;
        }


        return convertView;
    }

    public void filter(String key) {
        if (!StringUtil.isEmpty(key)) {
            // Backslashes are stripped from a non-empty key, so typed text a\b searches for "ab".
            key = key.replaceAll("\\\\", "");
        }
        displayList.clear();
        // 按字面匹配标题，忽略大小写
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(key)));
        for (int i = 0; i < allSorts.size(); i++) {
            Matcher m = p.matcher(allSorts.get(i).title);
            if (m.find()) {
                displayList.add(allSorts.get(i));
            }
        }
        // The list view re-reads getCount and its rows only after this notification.
        notifyDataSetChanged();
    }


    /**
     * Reads the saved array and removes the entry if an equal one is present, otherwise appends
     * it. It then re-renders, writes the array back, and posts RefreshEvent("COLLECT_DATA") so
     * other listeners on "refresh" can reload.
     */
    private void toggleCollect(NewSortInfo data, View v) {
        String catchString = (String) SPUtils.get("COLLECT_DATA", "[]");
        List<NewSortInfo> collectList = GsonUtils.jsonToList(catchString, NewSortInfo.class);
        if (collectList.contains(data)) {
            collectList.remove(data);
        } else {
            collectList.add(data);
        }
        notifyDataSetChanged();
        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(collectList));
        RxBus.get().post("refresh", new RefreshEvent("COLLECT_DATA"));
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.pic_tv)
        TextView mPicTv;
        @BindView(R.id.collect_iv)
        ImageView mCollectIv;
        @BindView(R.id.m_sort_tv)
        TextView mSortTv;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
