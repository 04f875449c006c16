/*
 * Binds the AI create screen layout to typed references for twelve child views plus its
 * LinearLayout root. inflate builds the view tree and passes it to bind, which checks each
 * required id in turn. bind either constructs an instance holding every view or throws a
 * NullPointerException naming the first id it could not find. Callers read the public final fields
 * after binding; nothing here changes the views themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.ChineseNumberEditText;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class AiCreateActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout exampleCl;

  @NonNull
  public final LinearLayout llAiCreateOcr;

  /**
   * Filled from id m_create_tv; the fields deleteLl, exampleRv, inputEt, sizeTv and tipTv likewise
   * come from ids with an m_ prefix.
   */
  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ConstraintLayout modelCl;

  @NonNull
  public final TextView modelTv;

  /**
   * Filled from the all-lowercase id scrollview.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public static AiCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a NullPointerException
   * before bind runs.
   */
  @NonNull
  public static AiCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the one explicit addView below decides
    // attachment and bind always gets the layout's own root.
    final View root = inflater.inflate(R.layout.activity_ai_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Arguments must follow this order; bind passes them positionally, and several share a type, so
   * swapping two TextViews or two ConstraintLayouts would still compile but bind the wrong fields.
   */
  private AiCreateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout exampleCl, @NonNull LinearLayout llAiCreateOcr,
      @NonNull TextView mCreateTv, @NonNull LinearLayout mDeleteLl,
      @NonNull RecyclerView mExampleRv, @NonNull ChineseNumberEditText mInputEt,
      @NonNull TextView mSizeTv, @NonNull TextView mTipTv, @NonNull ConstraintLayout modelCl,
      @NonNull TextView modelTv, @NonNull ScrollView scrollview, @NonNull ImageView tipIv) {
    this.rootView = rootView;
    this.exampleCl = exampleCl;
    this.llAiCreateOcr = llAiCreateOcr;
    this.createTv = mCreateTv;
    this.deleteLl = mDeleteLl;
    this.exampleRv = mExampleRv;
    this.inputEt = mInputEt;
    this.sizeTv = mSizeTv;
    this.tipTv = mTipTv;
    this.modelCl = modelCl;
    this.modelTv = modelTv;
    this.scrollView = scrollview;
    this.tipIv = tipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCreateActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id; the error
    // path after the block uses it. Later lookups are skipped, so one call reports at most one
    // missing view.
    missingId: {
      id = R.id.example_cl;
      ConstraintLayout exampleCl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (exampleCl == null) {
        break missingId;
      }

      id = R.id.ll_ai_create_ocr;
      LinearLayout llAiCreateOcr = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAiCreateOcr == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView mExampleRv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mExampleRv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // findChildViewById is generic, so the result is cast at this assignment; a view of another
      // type under m_input_et throws ClassCastException here rather than returning null.
      ChineseNumberEditText mInputEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.model_cl;
      ConstraintLayout modelCl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelCl == null) {
        break missingId;
      }

      id = R.id.model_tv;
      TextView modelTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root has another type throws
      // ClassCastException.
      return new AiCreateActivityBinding((LinearLayout) rootView, exampleCl, llAiCreateOcr,
          mCreateTv, mDeleteLl, mExampleRv, mInputEt, mSizeTv, mTipTv, modelCl, modelTv, scrollview,
          tipIv);
    }
    // Reached only through a break, so id is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
