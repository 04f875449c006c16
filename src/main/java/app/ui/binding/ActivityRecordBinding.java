/*
 * Binds the activity_record layout to typed fields; its children include a chronometer, a WaveView
 * and yes/no image buttons. inflate passes the root to bind, which checks nine required
 * descendants in declaration order and stops at the first missing one with a NullPointerException
 * naming its resource ID. When all are found, the private constructor stores them with the
 * LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.WaveView;

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botLayout;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final ImageView noButton;

  @NonNull
  public final ImageView playAnim;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final ImageView recordBtn;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final ImageView yesButton;

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but attaching is left to addView after inflation, so parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each break leaves the labeled block with it
    // unchanged, which is how the error message knows which view was absent.
    int id;
    missingId: {
      id = R.id.bot_layout;
      LinearLayout botLayout = ViewBindings.findChildViewById(rootView, id);
      if (botLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.m_tip_ll;
      LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
      if (tipLl == null) {
        break missingId;
      }

      // Field names need not match IDs: R.id.no is stored as noButton and R.id.yes as yesButton,
      // so renaming an ID in the XML means editing these lookups, not the fields.
      id = R.id.no;
      ImageView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.play_anim;
      ImageView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      // The lookup's return type is inferred from the variable, so if the view with this ID is not
      // a WaveView, the assignment fails with ClassCastException rather than the missing-view
      // error.
      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new ActivityRecordBinding((LinearLayout) rootView, botLayout, chronometer, tipLl,
          noButton, playAnim, playBtn, recordBtn, waveView, yesButton);
    }
    // Reached only via break, so id is the first ID that could not be found below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botLayout, @NonNull Chronometer chronometer,
      @NonNull LinearLayout mTipLl, @NonNull ImageView no, @NonNull ImageView playAnim,
      @NonNull TextView playBtn, @NonNull ImageView recordBtn, @NonNull WaveView waveView,
      @NonNull ImageView yes) {
    this.rootView = rootView;
    this.botLayout = botLayout;
    this.chronometer = chronometer;
    this.tipLl = mTipLl;
    this.noButton = no;
    this.playAnim = playAnim;
    this.playBtn = playBtn;
    this.recordBtn = recordBtn;
    this.waveView = waveView;
    this.yesButton = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
