/*
 * Binds the layout_input layout to five typed child views (an input field, name and size text
 * views, a star image and a spacer) plus the root LinearLayout. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind; bind looks each child up in a fixed order
 * and throws at the first one missing, so the private constructor only ever receives non-null
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.ChineseNumberEditText;

public final class InputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final View space;

  private InputBinding(@NonNull LinearLayout rootView, @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView nameTv, @NonNull TextView sizeTv, @NonNull ImageView starIv,
      @NonNull View space) {
    this.root = rootView;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.starIv = starIv;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from it
    // while still returning the inflated root, which bind needs; attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // A single id variable is reused for every lookup; checks run in the order input field, name,
    // size, star, space, so if both m_name_tv and m_star_iv were absent the exception would name
    // only m_name_tv.
    int id = R.id.m_input_et;
    ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
    if (inputEt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.m_name_tv;
    TextView nameTv = ViewBindings.findChildViewById(rootView, id);
    if (nameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.m_size_tv;
    TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
    if (sizeTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.m_star_iv;
    ImageView starIv = ViewBindings.findChildViewById(rootView, id);
    if (starIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.space;
    View space = ViewBindings.findChildViewById(rootView, id);
    if (space == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast without a check, so the layout's root element must be a LinearLayout or a
    // ClassCastException follows.
    return new InputBinding((LinearLayout) rootView, inputEt, nameTv, sizeTv, starIv, space);
  }
}
