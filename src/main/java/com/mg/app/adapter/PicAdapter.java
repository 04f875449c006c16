/*
 * Backs an adapter view that shows images from the URL strings in urls. Each image has a close
 * button that reports its row position through the ItemClickListener. Views are recycled through
 * PicViewHolder stored in the view tag, and every getView reloads the image and rebinds the close
 * listener. A reused view therefore shows its current URL and reports its current position.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mg.aiassistant.R;
import com.mg.baseutils.glide.ImageLoader;
import com.mg.app.network.ApiCallbacks;

import java.util.List;

public class PicAdapter extends BaseAdapter {
    List<String> urls;
    Context context;
    ApiCallbacks.ItemClickListener callback;

    public PicAdapter(Context context) {
        this.context = context;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setOnCallBackListener(ApiCallbacks.ItemClickListener callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PicViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the root's XML layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic, null);
            viewHolder = new PicViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder =(PicViewHolder) convertView.getTag();
        }
        // The close button is shown on every row.
        viewHolder.closeView.setVisibility(View.VISIBLE);
        ImageLoader.with(context).asBitmap().load(urls.get(position)).into(viewHolder.picView);
        // The listener is replaced on each bind and captures the final position. callback is
        // called without a null check, so setOnCallBackListener must run before any close tap.
        viewHolder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemsClick(position);
            }
        });
        return convertView;
    }

    static class PicViewHolder {
        ImageView picView;
        ImageView closeView;
        PicViewHolder(View view) {
            picView = view.findViewById(R.id.m_pic_iv);
            closeView = view.findViewById(R.id.m_close_iv);
        }
    }
}
