/*
 * Lists Mp3Info files with their name and size and marks at most one row as chosen. The row at
 * selectedIndex shows the chosen icon and every other row the unchosen icon. selectedIndex is
 * public and is set from outside; its start value of -1 matches no row, so nothing is chosen at
 * first.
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

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.Mp3Info;

import java.util.List;

public class TextWordAdapter extends BaseAdapter {

    Context context;
    List<Mp3Info> fileList;
    public int selectedIndex = -1;

    public TextWordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only; callers refresh the list after setting or changing it.
     */
    public void setFileList(List<Mp3Info> fileList) {
        this.fileList = fileList;
    }

    @Override
    public int getCount() {
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_txt_word, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both icons are set explicitly, so a recycled row never shows a stale mark.
        if (selectedIndex == position) {
            viewHolder.mChoiceIv.setImageResource(R.mipmap.icon_login_choice);
        } else {
            viewHolder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
        }
        // Name and size are read from the Mp3Info at this position on every bind.
        viewHolder.mNameTv.setText(fileList.get(position).getFileName());
        viewHolder.mSizeTv.setText(fileList.get(position).getFileSize());
        return convertView;
    }


    /**
     * Holds one row's three views. ButterKnife.bind fills the annotated fields from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.m_choice_iv)
        ImageView mChoiceIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_size_tv)
        TextView mSizeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
