/*
 * Binds the media_info layout, whose views are inflated directly into a caller's parent rather
 * than under a root of their own. inflate attaches the layout to parent and then binds parent
 * itself, so getRoot returns that parent as a plain View. bind resolves six views in a fixed
 * order, a CircleImageView, a RelativeLayout and four TextViews, and throws naming the first one
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;

public final class MediaInfoBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as View because the root is whatever parent was passed in, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView anchorImg;

  @NonNull
  public final TextView changeAudio;

  @NonNull
  public final RelativeLayout mediaInfo;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private MediaInfoBinding(@NonNull View rootView, @NonNull CircleImageView anchorImg,
      @NonNull TextView changeAudio, @NonNull RelativeLayout mediaInfo,
      @NonNull TextView tvArtist, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anchorImg = anchorImg;
    this.changeAudio = changeAudio;
    this.mediaInfo = mediaInfo;
    this.tvArtist = tvArtist;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no attach flag and no parent-less overload: parent is
   * required and always receives the inflated views.
   */
  @NonNull
  public static MediaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its return value, parent itself, is not
    // needed because bind searches parent next.
    inflater.inflate(R.layout.media_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anchor_img;
      CircleImageView anchorImg = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (anchorImg == null) {
        break missingId;
      }

      id = R.id.change_audio;
      TextView changeAudio = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (changeAudio == null) {
        break missingId;
      }

      id = R.id.media_info;
      RelativeLayout mediaInfo = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaInfo == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MediaInfoBinding(rootView, anchorImg, changeAudio, mediaInfo, tvArtist,
          tvDuration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
