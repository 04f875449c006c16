/*
 * Gives typed access to the three ListView children of the activity_personal layout. inflate
 * builds the layout with an optional parent and forwards its root to bind. bind resolves
 * m_device_lv, m_personal_lv and m_use_lv in that order and returns a holder only when all three
 * exist; otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class PersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView deviceLv;

  @NonNull
  public final ListView personalLv;

  @NonNull
  public final ListView useLv;

  private PersonalBinding(@NonNull LinearLayout rootView, @NonNull ListView mDeviceLv,
      @NonNull ListView mPersonalLv, @NonNull ListView mUseLv) {
    this.rootView = rootView;
    this.deviceLv = mDeviceLv;
    this.personalLv = mPersonalLv;
    this.useLv = mUseLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller must attach getRoot itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params while still returning
    // the root itself for bind.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If m_device_lv and m_personal_lv are found but m_use_lv is not, the break leaves id equal to
    // R.id.m_use_lv, which the message below reports by resource name.
    missingId: {
      id = R.id.m_device_lv;
      ListView deviceLv = ViewBindings.findChildViewById(rootView, id);
      if (deviceLv == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView personalLv = ViewBindings.findChildViewById(rootView, id);
      if (personalLv == null) {
        break missingId;
      }

      id = R.id.m_use_lv;
      ListView useLv = ViewBindings.findChildViewById(rootView, id);
      if (useLv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another view type makes this cast throw
      // ClassCastException.
      return new PersonalBinding((LinearLayout) rootView, deviceLv, personalLv, useLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
