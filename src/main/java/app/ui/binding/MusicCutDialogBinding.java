/*
 * Binds the dialog_music_cut layout, a RelativeLayout root holding a seek bar, a BlueCutView, play
 * and loading views, and duration and info texts. inflate builds the tree and calls bind, which
 * resolves ten child views by id and passes them, with the root, to the private constructor. The
 * root appears twice in the result, as rootView behind getRoot and as the public rootLayout field,
 * so both name the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.BlueCutView;

public final class MusicCutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar durBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout loadLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final BlueCutView cutView;

  @NonNull
  public final ImageView playImage;

  /**
   * Not a child view: bind assigns the root itself here, so changes made through rootLayout affect
   * the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView playDurText;

  @NonNull
  public final TextView totalDurText;

  @NonNull
  public final TextView txtInfoText;

  @NonNull
  public static MusicCutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicCutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params while
    // still returning the inflated view for bind. Setting attachToParent to true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_music_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private MusicCutDialogBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar durBar,
      @NonNull ImageView imageView, @NonNull RelativeLayout loadLayout,
      @NonNull FrameLayout bottomLayout, @NonNull BlueCutView cutView,
      @NonNull ImageView playImage, @NonNull RelativeLayout rootLayout,
      @NonNull TextView okText, @NonNull TextView playDurText, @NonNull TextView totalDurText,
      @NonNull TextView txtInfoText) {
    this.rootView = rootView;
    this.durBar = durBar;
    this.imageView = imageView;
    this.loadLayout = loadLayout;
    this.bottomLayout = bottomLayout;
    this.cutView = cutView;
    this.playImage = playImage;
    this.rootLayout = rootLayout;
    this.okText = okText;
    this.playDurText = playDurText;
    this.totalDurText = totalDurText;
    this.txtInfoText = txtInfoText;
  }

  @NonNull
  public static MusicCutDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with "id" was not found.
    int id;
    missingId: {
      id = R.id.dur_bar;
      SeekBar durBar = ViewBindings.findChildViewById(rootView, id);
      if (durBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.load;
      RelativeLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.m_cut_view;
      BlueCutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.m_play_iv;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException before the ok, play_dur, total_dur and txt_info lookups run,
      // even if one of those views is missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.play_dur;
      TextView playDurText = ViewBindings.findChildViewById(rootView, id);
      if (playDurText == null) {
        break missingId;
      }

      id = R.id.total_dur;
      TextView totalDurText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurText == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfoText = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoText == null) {
        break missingId;
      }

      return new MusicCutDialogBinding(rootLayout, durBar, imageView, loadLayout, bottomLayout,
          cutView, playImage, rootLayout, okText, playDurText, totalDurText, txtInfoText);
    }
    // id still holds the last id tried. For example, if dur_bar through m_play_iv and ok were all
    // found, a missing play_dur reports the play_dur resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as the public rootLayout field.
    return rootView;
  }
}
