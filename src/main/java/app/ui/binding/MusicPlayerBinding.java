/*
 * Gives typed access to the fifteen required views of the activity_music_player layout, including
 * the seek bar, the two duration labels, the play button, the lyric view and the download labels.
 * inflate builds the layout and passes its root to bind, or a caller binds a root it already
 * holds. bind looks the children up one by one and fills the final fields only if all fifteen are
 * present. The first absent id aborts the search and is reported by resource name in a
 * NullPointerException. getRoot returns the outer LinearLayout, which is distinct from the mRootLl
 * child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.LrcView;
import com.mg.baseutils.widget.CircleImageView;

public final class MusicPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkDownloadTv;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final CircleImageView mAnchorIv;

  @NonNull
  public final TextView mAnchorNameTv;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final ImageView mPlayBtn;

  @NonNull
  public final TextView mRightTv;

  /**
   * mRootLl is found as a descendant of the root, never the root itself, so it is a second
   * LinearLayout inside the one getRoot returns.
   */
  @NonNull
  public final LinearLayout mRootLl;

  @NonNull
  public final TextView mTitleTv;

  @NonNull
  public final TextView mp3DownloadTv;

  @NonNull
  public final TextView mp4DownloadTv;

  @NonNull
  public final TextView playedDur;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView totalDur;

  /**
   * Here the parameter order matches the field order and the argument order in bind. Inserting a
   * view means changing all three in step, because several neighbouring parameters share the type
   * TextView and a swap would still compile.
   */
  private MusicPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView linkDownloadTv,
      @NonNull LrcView lrcView, @NonNull CircleImageView mAnchorIv,
      @NonNull TextView mAnchorNameTv, @NonNull ImageView mBackIv, @NonNull ImageView mPlayBtn,
      @NonNull TextView mRightTv, @NonNull LinearLayout mRootLl, @NonNull TextView mTitleTv,
      @NonNull TextView mp3DownloadTv, @NonNull TextView mp4DownloadTv,
      @NonNull TextView playedDur, @NonNull SeekBar seekbar, @NonNull RelativeLayout titleLayout,
      @NonNull TextView totalDur) {
    this.rootView = rootView;
    this.linkDownloadTv = linkDownloadTv;
    this.lrcView = lrcView;
    this.mAnchorIv = mAnchorIv;
    this.mAnchorNameTv = mAnchorNameTv;
    this.mBackIv = mBackIv;
    this.mPlayBtn = mPlayBtn;
    this.mRightTv = mRightTv;
    this.mRootLl = mRootLl;
    this.mTitleTv = mTitleTv;
    this.mp3DownloadTv = mp3DownloadTv;
    this.mp4DownloadTv = mp4DownloadTv;
    this.playedDur = playedDur;
    this.seekbar = seekbar;
    this.titleLayout = titleLayout;
    this.totalDur = totalDur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout params come from the layout file alone, without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root instead of the parent. The
    // parent still supplies layout params. If attachToParent is true with a null parent, the next
    // call throws.
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves id set to that view's id, and the break skips the construction
    // below. With lrc_view and seekbar both missing, for example, lrc_view is reported because it
    // is checked first.
    missingId: {
      id = R.id.link_download_tv;
      TextView linkDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (linkDownloadTv == null) {
        break missingId;
      }

      id = R.id.lrc_view;
      LrcView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.m_anchor_iv;
      CircleImageView mAnchorIv = ViewBindings.findChildViewById(rootView, id);
      if (mAnchorIv == null) {
        break missingId;
      }

      id = R.id.m_anchor_name_tv;
      TextView mAnchorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mAnchorNameTv == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_play_btn;
      ImageView mPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPlayBtn == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView mRightTv = ViewBindings.findChildViewById(rootView, id);
      if (mRightTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      // The search covers every level below rootView, so nesting mRootLl or the title views deeper
      // in the layout does not affect the lookup.
      LinearLayout mRootLl = ViewBindings.findChildViewById(rootView, id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.mp3_download_tv;
      TextView mp3DownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (mp3DownloadTv == null) {
        break missingId;
      }

      id = R.id.mp4_download_tv;
      TextView mp4DownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (mp4DownloadTv == null) {
        break missingId;
      }

      id = R.id.played_dur;
      TextView playedDur = ViewBindings.findChildViewById(rootView, id);
      if (playedDur == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The type on the left is where each view's class is fixed. If the layout declares a
      // different view class under one of these ids, the generic return fails at this assignment
      // with ClassCastException rather than returning null.
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.total_dur;
      TextView totalDur = ViewBindings.findChildViewById(rootView, id);
      if (totalDur == null) {
        break missingId;
      }

      // The outer cast requires the layout root to be a LinearLayout; a root of any other type
      // throws ClassCastException.
      return new MusicPlayerBinding((LinearLayout) rootView, linkDownloadTv, lrcView, mAnchorIv,
          mAnchorNameTv, mBackIv, mPlayBtn, mRightTv, mRootLl, mTitleTv, mp3DownloadTv,
          mp4DownloadTv, playedDur, seekbar, titleLayout, totalDur);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
