/*
 * Gives typed access to the eight required views of the activity_product_desc layout: two
 * InputFilterEditText inputs, their size labels, a create button group, a result label and a copy
 * label. inflate builds the layout and calls bind, or a caller binds an existing root. bind
 * resolves each id in a fixed order and constructs the binding only after all eight are found.
 * Otherwise it throws a NullPointerException naming the first missing id. Field names drop the m_
 * prefix of their ids, so m_copy_tv becomes copyTv.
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

public final class ProductDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout createLl;

  @NonNull
  public final TextView createTv;

  /**
   * inputEt and productEt share a type; only their ids, m_input_et and m_product_et, tell them
   * apart.
   */
  @NonNull
  public final InputFilterEditText inputEt;

  @NonNull
  public final InputFilterEditText productEt;

  @NonNull
  public final TextView productSizeTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView sizeTv;

  /**
   * Parameters keep the m prefix and are stored under unprefixed field names, in the same order as
   * the fields.
   */
  private ProductDescBinding(@NonNull LinearLayout rootView, @NonNull TextView mCopyTv,
      @NonNull LinearLayout mCreateLl, @NonNull TextView mCreateTv,
      @NonNull InputFilterEditText mInputEt, @NonNull InputFilterEditText mProductEt,
      @NonNull TextView mProductSizeTv, @NonNull TextView mResultTv, @NonNull TextView mSizeTv) {
    this.rootView = rootView;
    this.copyTv = mCopyTv;
    this.createLl = mCreateLl;
    this.createTv = mCreateTv;
    this.inputEt = mInputEt;
    this.productEt = mProductEt;
    this.productSizeTv = mProductSizeTv;
    this.resultTv = mResultTv;
    this.sizeTv = mSizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is left to the check below. A
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_product_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // findChildViewById does not test rootView itself, so none of these ids may sit on the root. A
    // failed lookup leaves id set and jumps past the constructor call.
    missingId: {
      id = R.id.m_copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLl = ViewBindings.findChildViewById(rootView, id);
      if (createLl == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      InputFilterEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_product_et;
      InputFilterEditText productEt = ViewBindings.findChildViewById(rootView, id);
      if (productEt == null) {
        break missingId;
      }

      id = R.id.m_product_size_tv;
      TextView productSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (productSizeTv == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ProductDescBinding((LinearLayout) rootView, copyTv, createLl, createTv, inputEt,
          productEt, productSizeTv, resultTv, sizeTv);
    }
    // A missing m_size_tv, the last lookup, is reported only if the seven views before it were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
