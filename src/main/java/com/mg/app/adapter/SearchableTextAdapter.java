/*
 * Shows text entries with a title, body, an icon looked up by resource name and up to two tag
 * labels, and filters them by title. setData passes the list to the base class and also appends it
 * to allItems, the unfiltered source that filterByTitle matches against before refilling the base
 * class's data list and refreshing the view.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.baseutils.widget.GradientView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 描    述：文本及图片适配器
 */
public class SearchableTextAdapter extends BaseListAdapter<TextBean> {

    /**
     * Layout inflated by every holder; the one-argument constructor picks the default item layout.
     */
    private int layoutResId = -1;

    public SearchableTextAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_private_sort;
    }

    public SearchableTextAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    /**
     * Grows with every list passed to setData and is not cleared in this class, so repeated
     * setData calls accumulate entries, duplicates included.
     */
    List<TextBean> allItems = new ArrayList<>();

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder();
    }

    @Override
    public void setData(@Nullable List<TextBean> data) {
        super.setData(data);
        if (data != null) {
            allItems.addAll(data);
        }
    }

    // 根据标题搜索文本
    public void filterByTitle(String filter) {
        // Backslashes are stripped and the rest is quoted, so the text is matched literally with
        // case ignored; an empty filter matches every title, and a null filter becomes the text
        // "null" through String.valueOf.
        String intent = filter;
        if (!StringUtil.isEmpty(intent)) {
            intent = intent.replaceAll("\\\\", "");
        }
        // Clears the list returned by getData in place and refills it from allItems in allItems'
        // order.
        getData().clear();
        // 按普通文本匹配，忽略大小写
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(intent)));
        for (int j = 0; j < allItems.size(); j++) {
            if (p.matcher(allItems.get(j).title).find()) {
                getData().add(allItems.get(j));
            }
        }
        notifyDataSetChanged();
    }

    private final class TextViewHolder extends ItemViewHolder {

        private final TextView titleView;
        private final TextView textView;
        private final ImageView headView;
        private final GradientView tipView1;
        private final GradientView tipView2;

        private TextViewHolder() {
            // Inflates layoutResId through the base holder constructor, which also wires any
            // registered click listeners.
            super(layoutResId);
            titleView = findViewById(R.id.title_tv);
            textView = findViewById(R.id.text_tv);
            headView = findViewById(R.id.head_iv);
            tipView1 = findViewById(R.id.tip_gv1);
            tipView2 = findViewById(R.id.tip_gv2);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            titleView.setText(bean.title);
            textView.setText(bean.text);
            // Looks up a mipmap by the name in imgIdKey; getIdentifier returns 0 when no such
            // resource exists.
            int resId = getContext().getResources().getIdentifier(bean.imgIdKey, "mipmap", getContext().getPackageName());
            headView.setImageResource(resId);

            if (StringUtil.isEmpty(bean.title2)) {
                tipView1.setVisibility(View.GONE);
                tipView2.setVisibility(View.GONE);
            } else {
                tipView1.setVisibility(View.VISIBLE);
                // title2 is split on a literal bar: "A|B" shows A and B, "A" shows only the first
                // tag, and parts after the second are ignored.
                String[] arr = bean.title2.split("\\|");
                if (arr.length > 1) {
                    tipView2.setVisibility(View.VISIBLE);
                    tipView2.setText(arr[1]);
                } else {
                    tipView2.setVisibility(View.GONE);
                }
                tipView1.setText(arr[0]);
            }
        }
    }
}
