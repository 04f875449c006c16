/*
 * Feeds a list of picture URL strings to a list view. Each row loads its URL into an image through
 * ImageLoader and shows a close icon. Tapping the icon passes the row position to an
 * OnItemsClickListener. setPicUrls only stores the reference, so callers refresh the list
 * themselves after changing it.
 */
package com.mg.aibkzj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mg.aibkzj.R;
import com.mg.aibkzj.listener.OnItemsClickListener;
import com.mg.baseutils.glide.ImageLoader;

import java.util.List;

public class PicAdapter extends BaseAdapter {


    Context context;
    List<String> picUrls;
    OnItemsClickListener itemClickListener;


    public PicAdapter(Context context) {
        this.context = context;
    }


    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public void setItemClickListener(OnItemsClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter can be attached before setPicUrls is
        // called.
        return picUrls == null ? 0 : picUrls.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public Object getItem(int position) {
        return picUrls.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are recycled. A new row is inflated and its holder is stored as the view tag; a
        // reused row gets its holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mCloseIv.setVisibility(View.VISIBLE);
        ImageLoader.with(context)
                .newRequest()
                .load(picUrls.get(position))
                .into(viewHolder.mPicIv);
        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        viewHolder.mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setItemClickListener must have been called before any close icon is tapped,
                // since the listener is used here without a check.
                itemClickListener.onItemsClick(position);
            }
        });
        return convertView;
    }


    /**
     * Holds the two ImageViews of one row. ButterKnife.bind fills the annotated fields from the
     * given view.
     */
    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_close_iv)
        ImageView mCloseIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
