/*
 * Binds the activity_compare layout to typed fields. inflate builds the view tree, bind resolves
 * each of the eleven child views by id, and the private constructor stores them with the root.
 * Every field is final and set once, so a binding either holds the full set of views or is never
 * created. The two input fields are InputFilterEditText; the other children are LinearLayouts and
 * TextViews.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.InputFilterEditText;

public final class CompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout compareLayout;

  @NonNull
  public final TextView compareText;

  @NonNull
  public final LinearLayout delete1Layout;

  @NonNull
  public final LinearLayout delete2Layout;

  @NonNull
  public final InputFilterEditText input1Edit;

  @NonNull
  public final InputFilterEditText input2Edit;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView similarityText;

  @NonNull
  public final TextView size1Text;

  @NonNull
  public final TextView size2Text;

  @NonNull
  public final TextView txtText;

  @NonNull
  public static CompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflater only borrows parent for layout params. The
    // addView below does the attaching and would throw if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private CompareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout compareLayout,
      @NonNull TextView compareText, @NonNull LinearLayout delete1Layout,
      @NonNull LinearLayout delete2Layout, @NonNull InputFilterEditText input1Edit,
      @NonNull InputFilterEditText input2Edit, @NonNull TextView retryText,
      @NonNull TextView similarityText, @NonNull TextView size1Text,
      @NonNull TextView size2Text, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.compareLayout = compareLayout;
    this.compareText = compareText;
    this.delete1Layout = delete1Layout;
    this.delete2Layout = delete2Layout;
    this.input1Edit = input1Edit;
    this.input2Edit = input2Edit;
    this.retryText = retryText;
    this.similarityText = similarityText;
    this.size1Text = size1Text;
    this.size2Text = size2Text;
    this.txtText = txtText;
  }

  @NonNull
  public static CompareBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with "id" was not found.
    int id;
    // Lookups run in a fixed order and id is overwritten before each one. When a view is missing,
    // the value left in id is the first absent one, and only that one is reported.
    missingId: {
      id = R.id.m_compare_ll;
      LinearLayout compareLayout = ViewBindings.findChildViewById(rootView, id);
      if (compareLayout == null) {
        break missingId;
      }

      id = R.id.m_compare_tv;
      TextView compareText = ViewBindings.findChildViewById(rootView, id);
      if (compareText == null) {
        break missingId;
      }

      id = R.id.m_delete1_ll;
      LinearLayout delete1Layout = ViewBindings.findChildViewById(rootView, id);
      if (delete1Layout == null) {
        break missingId;
      }

      id = R.id.m_delete2_ll;
      LinearLayout delete2Layout = ViewBindings.findChildViewById(rootView, id);
      if (delete2Layout == null) {
        break missingId;
      }

      id = R.id.m_input1_et;
      InputFilterEditText input1Edit = ViewBindings.findChildViewById(rootView, id);
      if (input1Edit == null) {
        break missingId;
      }

      id = R.id.m_input2_et;
      InputFilterEditText input2Edit = ViewBindings.findChildViewById(rootView, id);
      if (input2Edit == null) {
        break missingId;
      }

      id = R.id.m_retry_tv;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.m_similarity_tv;
      TextView similarityText = ViewBindings.findChildViewById(rootView, id);
      if (similarityText == null) {
        break missingId;
      }

      id = R.id.m_size1_tv;
      TextView size1Text = ViewBindings.findChildViewById(rootView, id);
      if (size1Text == null) {
        break missingId;
      }

      id = R.id.m_size2_tv;
      TextView size2Text = ViewBindings.findChildViewById(rootView, id);
      if (size2Text == null) {
        break missingId;
      }

      id = R.id.m_txt_tv;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new CompareBinding((LinearLayout) rootView, compareLayout, compareText, delete1Layout,
          delete2Layout, input1Edit, input2Edit, retryText, similarityText, size1Text, size2Text,
          txtText);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the missing view. For example, the message ends in id/m_retry_tv if that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; for a binding from inflate this is the
    // activity_compare root.
    return rootView;
  }
}
