/*
 * Binds the controls of the try_play layout: a play button, a seek bar, and duration and position
 * text views. Unlike the other bindings, its only inflate method adds the layout's views into a
 * required parent and then binds that parent. As a result, the binding's root is the caller's
 * container rather than a view from the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind accepts any view without casting it.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView positionText;

  private PlayerControlBinding(@NonNull View rootView, @NonNull ImageView playBtn,
      @NonNull SeekBar seekbar1, @NonNull TextView tvDuration1, @NonNull TextView tvPosition1) {
    this.root = rootView;
    this.playButton = playBtn;
    this.seekBar = seekbar1;
    this.durationText = tvDuration1;
    this.positionText = tvPosition1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PlayerControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      SeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.tv_duration1;
      TextView tvDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration1 == null) {
        break missingId;
      }

      id = R.id.tv_position1;
      TextView tvPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition1 == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any view containing the four ids can serve as root.
      return new PlayerControlBinding(rootView, playBtn, seekbar1, tvDuration1, tvPosition1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
      // parent is checked explicitly despite the NonNull annotation, giving a NullPointerException
      // with message parent before inflation starts.
      if(parent ==null){
        throw new NullPointerException("parent");
      }
    // inflate(int, ViewGroup) attaches the inflated views to parent, which is why bind is handed
    // parent rather than the returned view.
    inflater.inflate(R.layout.try_play, parent);
    return bind(parent);
  }
}
