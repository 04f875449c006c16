/*
 * Lists audio files in a ListView, showing each one's title, its artist or creation time, and its
 * formatted duration, and tracks one selected row. Tapping a row selects it and asks the play
 * listener to play its URL. Tapping the cover of the selected row again passes true and clears the
 * selection, while tapping another row's cover selects that row. Each change calls
 * notifyDataSetChanged, and getView redraws the choice and cover icons from selectedPosition.
 * setOnPlayListener must be called before any tap.
 */
package com.mg.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.Mp3Info;
import com.mg.aibkzj.utils.StringUtil;
import com.mg.baseutils.utils.DateUtils;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.app.network.ApiCallbacks;

import java.util.List;

public class AudioAdapter extends BaseAdapter {
    List<Mp3Info> items;
    Context context;
    ApiCallbacks.AudioItemListener playListener;
    /**
     * Updated only in getView when the selected row is drawn; clearing the selection leaves it at
     * its previous value.
     */
    int playingPosition = -1;
    // 判断是否选中
    int selectedPosition = -1;

    static class AudioViewHolder {
        CircleImageView cover;
        LinearLayout choiceLayout;
        ImageView choiceIcon;
        TextView titleView;
        TextView artistView;
        TextView durationView;
        LinearLayout rootLayout;

        AudioViewHolder(View v) {
            cover = v.findViewById(R.id.m_head_iv);
            titleView = v.findViewById(R.id.m_title_tv);
            artistView = v.findViewById(R.id.m_artist_tv);
            durationView = v.findViewById(R.id.m_duration_tv);
            choiceIcon = v.findViewById(R.id.m_choice_iv);
            choiceLayout = v.findViewById(R.id.m_choice_ll);
            rootLayout = v.findViewById(R.id.m_root_ll);
        }
    }

    public AudioAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list reference without notifying; notifyDataSetChanged must follow for the
     * ListView to redraw.
     */
    public void setItems(List<Mp3Info> items) {
        this.items = items;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AudioViewHolder holder;
        // A new row is inflated only when the ListView has none to reuse, and its holder is kept
        // in the view's tag for later binds.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_audio, null);
            holder = new AudioViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AudioViewHolder) convertView.getTag();
        }
        // Listeners are reattached on every bind, so the captured position matches the row that a
        // recycled view currently shows.
        holder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 2 selected, tapping its cover calls onPlay(url, true) and
                // resets the selection to -1; tapping row 3's cover instead selects row 3 and
                // calls onPlay(url, false).
                if (selectedPosition == position) {
                    playListener.onPlay(items.get(position).getUrl(),true);
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                    playListener.onPlay(items.get(position).getUrl(),false);
                }
                notifyDataSetChanged();
            }
        });
        holder.titleView.setText(items.get(position).getFileName());
        // When the artist is empty, the creation time is shown in its place.
        if (StringUtil.isEmpty(items.get(position).getArtist())) {
            holder.artistView.setText(items.get(position).getCreateTime());
        } else {
            holder.artistView.setText(items.get(position).getArtist());
        }
        holder.durationView.setText(DateUtils.formatDuration(items.get(position).getDuration()));
        // With nothing selected, every row shows the unchosen icon and the play cover; otherwise
        // only the selected row shows the chosen icon and the pause cover.
        if (selectedPosition==-1) {
            holder.choiceIcon.setImageResource(R.mipmap.icon_unchoose);
            holder.cover.setImageResource(R.mipmap.cover_play);
        } else {
            if (position == selectedPosition) {
                holder.choiceIcon.setImageResource(R.mipmap.icon_choose);
                playingPosition = selectedPosition;
                holder.cover.setImageResource(R.mipmap.cover_pause);
            } else {
                holder.choiceIcon.setImageResource(R.mipmap.icon_unchoose);
                holder.cover.setImageResource(R.mipmap.cover_play);
            }
        }
        // A row tap always selects the row and plays with false, even when the row is already
        // selected, unlike a tap on the cover.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                playListener.onPlay(items.get(position).getUrl(), false);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void setOnPlayListener(ApiCallbacks.AudioItemListener listener) {
        this.playListener = listener;
    }
}
