/*
 * Wraps the activity_personal2 layout, exposing its name TextView and ListView as final fields.
 * Both inflate overloads lead into bind. bind looks up each child in a fixed order and either
 * returns a binding holding the root and both views or throws, naming the first ID it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityPersonal2Binding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final ListView mPersonalLv;

  private ActivityPersonal2Binding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv,
      @NonNull ListView mPersonalLv) {
    this.rootView = rootView;
    this.mNameTv = mNameTv;
    this.mPersonalLv = mPersonalLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonal2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it names the view that failed. For
    // example, if m_name_tv is present but m_personal_lv is absent, id is R.id.m_personal_lv when
    // the exception is built.
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView mPersonalLv = ViewBindings.findChildViewById(rootView, id);
      if (mPersonalLv == null) {
        break missingId;
      }

      return new ActivityPersonal2Binding((LinearLayout) rootView, mNameTv, mPersonalLv);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
