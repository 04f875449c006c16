/*
 * Binds one item of the online_music_tab_adapter layout: a LinearLayout root with three TextViews,
 * a play ImageView, a RelativeLayout and a ProgressWheel, all exposed as final fields. The inflate
 * overloads produce the view tree and delegate to bind. bind finds the six children one after
 * another and passes them to the private constructor. Because bind is the only caller of that
 * constructor, an instance exists only when all six views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.ProgressWheel;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OnlineMusicTabItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView musicTime;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public static OnlineMusicTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineMusicTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params but not attached here. When
    // attachToParent is true it is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.online_music_tab_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private OnlineMusicTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadBtn,
      @NonNull TextView musicName, @NonNull TextView musicTime, @NonNull ImageView playBtn,
      @NonNull RelativeLayout playLayout, @NonNull ProgressWheel progressWheel) {
    this.root = rootView;
    this.downloadButton = downloadBtn;
    this.musicName = musicName;
    this.musicTime = musicTime;
    this.playButton = playBtn;
    this.playLayout = playLayout;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineMusicTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The six lookups run in declaration order and stop at the first miss. For example, with
      // music_time absent, download_btn and music_name are found, id is left at R.id.music_time,
      // and the last three views are never searched.
      id = R.id.download_btn;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_time;
      TextView musicTime = ViewBindings.findChildViewById(rootView, id);
      if (musicTime == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new OnlineMusicTabItemBinding((LinearLayout) rootView, downloadButton, musicName,
          musicTime, playButton, playLayout, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
