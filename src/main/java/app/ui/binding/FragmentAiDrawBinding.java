/*
 * Binds the fragment_ai_draw layout, whose root is a LinearLayout, to seventeen typed child
 * references so callers avoid repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind. bind resolves every child by id in a fixed order and builds the holder, whose
 * fields are final, only when all are found. The first absent id stops the search and is reported
 * by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class FragmentAiDrawBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aisleTv;

  @NonNull
  public final TextView aisleTv2;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final GradientView cursesGv;

  @NonNull
  public final ImageView describeIv;

  @NonNull
  public final LinearLayout describeLl;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView pictureScaleRv;

  @NonNull
  public final TextView pictureScaleTv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final GradientView submitGv;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument;
   * the parameter order must match the single call in bind, and two same-typed views swapped there
   * would still compile.
   */
  private FragmentAiDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView aisleTv,
      @NonNull TextView aisleTv2, @NonNull TextView clearTv, @NonNull GradientView cursesGv,
      @NonNull ImageView describeIv, @NonNull LinearLayout describeLl,
      @NonNull TextView describeTv, @NonNull RecyclerView exampleRv, @NonNull TextView exampleTv,
      @NonNull EditText inputEt, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView numberTv, @NonNull RecyclerView pictureScaleRv,
      @NonNull TextView pictureScaleTv, @NonNull RecyclerView styleRv, @NonNull TextView styleTv,
      @NonNull GradientView submitGv) {
    this.rootView = rootView;
    this.aisleTv = aisleTv;
    this.aisleTv2 = aisleTv2;
    this.clearTv = clearTv;
    this.cursesGv = cursesGv;
    this.describeIv = describeIv;
    this.describeLl = describeLl;
    this.describeTv = describeTv;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.inputEt = inputEt;
    this.nestedScrollview = nestedScrollview;
    this.numberTv = numberTv;
    this.pictureScaleRv = pictureScaleRv;
    this.pictureScaleTv = pictureScaleTv;
    this.styleRv = styleRv;
    this.styleTv = styleTv;
    this.submitGv = submitGv;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's layout_ attributes into
    // LayoutParams, and the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.fragment_ai_draw, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDrawBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id that
    // failed, which the code after the block turns into a message.
    int id;
    // Each lookup either assigns the next local or breaks out; only falling through all seventeen
    // reaches the return, so the constructor never receives a null.
    missingId: {
      id = R.id.aisle_tv;
      TextView aisleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aisleTv == null) {
        break missingId;
      }

      id = R.id.aisle_tv2;
      TextView aisleTv2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aisleTv2 == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // Example: if aisle_tv and aisle_tv2 are found but clear_tv is absent, the break here leaves
      // id equal to R.id.clear_tv, the exception names that entry, and no later id is checked.
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.curses_gv;
      // If a view with this id exists but is not a GradientView, the cast throws
      // ClassCastException instead of reaching the missing-id message.
      GradientView cursesGv = (GradientView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cursesGv == null) {
        break missingId;
      }

      id = R.id.describe_iv;
      ImageView describeIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (describeIv == null) {
        break missingId;
      }

      id = R.id.describe_ll;
      LinearLayout describeLl = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (describeLl == null) {
        break missingId;
      }

      id = R.id.describe_tv;
      TextView describeTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.picture_scale_rv;
      RecyclerView pictureScaleRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pictureScaleRv == null) {
        break missingId;
      }

      id = R.id.picture_scale_tv;
      TextView pictureScaleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pictureScaleTv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (styleTv == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = (GradientView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitGv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type fails with
      // ClassCastException even after every child was found.
      return new FragmentAiDrawBinding((LinearLayout) rootView, aisleTv, aisleTv2, clearTv,
          cursesGv, describeIv, describeLl, describeTv, exampleRv, exampleTv, inputEt,
          nestedScrollview, numberTv, pictureScaleRv, pictureScaleTv, styleRv, styleTv, submitGv);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
