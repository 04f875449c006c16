/*
 * Shows a searchable list of tools; each row has a name, a subtitle and a colored badge holding
 * the first character of the name. setData fills both the displayed data and a private copy called
 * tools. filter rebuilds the displayed data from that copy, so every search starts from the full
 * set. Badge colors come from the array given to setColors and are chosen by row position.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ToolsBean;
import com.mg.aibkzj.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolsAdapter extends BaseListAdapter<ToolsBean> {

    int[] colors;
    /**
     * This is the row layout for every holder. The one-argument constructor uses item_tools, and
     * the other constructor takes any layout that has the three ids looked up in ToolViewHolder.
     */
    private int layoutResId=-1;
    public ToolsAdapter(@NonNull Context context) {
        super(context);
        layoutResId= R.layout.item_tools;
    }

    public ToolsAdapter(@NonNull Context context,int layoutResId) {
        super(context);
        this.layoutResId=layoutResId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolViewHolder();
    }

    List<ToolsBean> tools=new ArrayList<>();
    /**
     * tools is the unfiltered source for filter, and each call replaces its contents with data.
     */
    @Override
    public void setData(@Nullable List<ToolsBean> data) {
        super.setData(data);
        tools.clear();
        if (data != null) {
            tools.addAll(data);
        }
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void filter(String key){
        if(!StringUtil.isEmpty(key)){
            // Backslashes are removed from the key, so a key typed as a\b searches for ab.
            key = key.replaceAll("\\\\", "");
        }
        // Only the displayed list is cleared; tools is a separate list, so the source data
        // survives. An empty key matches every name, which restores every tool whose name is
        // non-empty and whose type is not -1.
        getData().clear();
        // match the search text literally, ignoring case
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(key)));
        for(int i=0;i<tools.size();i++){
            if(!StringUtil.isEmpty(tools.get(i).getName())){
                ToolsBean toolsBean=tools.get(i);
                Matcher m = pattern.matcher(toolsBean.getName());
                if(m.find()&&toolsBean.type!=-1){
                    getData().add(toolsBean);
                }
            }
        }
        notifyDataSetChanged();
    }


    private final class ToolViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView titleView;
        private final TextView textView;
        private final TextView introView;

        private ToolViewHolder() {
            super(layoutResId);
            titleView = findViewById(R.id.title_tv);
            textView = findViewById(R.id.text_tv);
            introView = findViewById(R.id.tv_item_tools_intro);
        }

        @Override
        public void bind(int position) {

            ToolsBean item = getItem(position);

            titleView.setText(item.getName());
            textView.setText(item.getSubName());
            String substringName = item.getName().substring(0,1);
            introView.setText(substringName);
            // Colors repeat by position modulo their count; for example, with 4 colors, row 5 gets
            // colors[1]. setColors must have supplied a non-empty array before any row binds.
            if (colors.length > position){
                introView.setBackgroundResource(colors[position]);
            }else {
                introView.setBackgroundResource(colors[position % colors.length]);
            }
        }
    }
}
