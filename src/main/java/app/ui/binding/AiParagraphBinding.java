package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.InputFilterEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_ai_paragraph. m_input_et and m_key_et must be declared as
 * InputFilterEditText, or assigning the lookup result throws ClassCastException.
 */
public final class AiParagraphBinding implements ViewBinding {
  @annotations.NonNull
  private final LinearLayout rootView;

  @annotations.NonNull
  public final TextView copyTv;

  @annotations.NonNull
  public final LinearLayout createLayout;

  @annotations.NonNull
  public final TextView createTv;

  @annotations.NonNull
  public final LinearLayout deleteLayout;

  @annotations.NonNull
  public final InputFilterEditText inputEt;

  @annotations.NonNull
  public final InputFilterEditText keyEt;

  @annotations.NonNull
  public final TextView resultTv;

  @annotations.NonNull
  public final TextView sizeTv;

  private AiParagraphBinding(@annotations.NonNull LinearLayout rootView, @annotations.NonNull TextView copyTv,
      @annotations.NonNull LinearLayout createLayout, @annotations.NonNull TextView createTv,
      @annotations.NonNull LinearLayout deleteLayout, @annotations.NonNull InputFilterEditText inputEt,
      @annotations.NonNull InputFilterEditText keyEt, @annotations.NonNull TextView resultTv,
      @annotations.NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.createLayout = createLayout;
    this.createTv = createTv;
    this.deleteLayout = deleteLayout;
    this.inputEt = inputEt;
    this.keyEt = keyEt;
    this.resultTv = resultTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @annotations.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @annotations.NonNull
  public static AiParagraphBinding inflate(@annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotations.NonNull
  public static AiParagraphBinding inflate(@annotations.NonNull LayoutInflater inflater, @annotations.Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is only used to build the root's layout params. The returned view is the root itself,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_ai_paragraph, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @annotations.NonNull
  public static AiParagraphBinding bind(@annotations.NonNull View rootView) {
    // After a break, id names the first view not found, in the order checked below.
    int id;
    missingId: {
      // Field names drop the m_ prefix and rename suffixes; for example, m_create_ll becomes
      // createLayout. Renaming an ID in the layout means changing it here too.
      id = R.id.m_copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      InputFilterEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_key_et;
      InputFilterEditText keyEt = ViewBindings.findChildViewById(rootView, id);
      if (keyEt == null) {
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

      // If the layout root is not a LinearLayout, this fails with ClassCastException rather than
      // the missing-view error.
      return new AiParagraphBinding((LinearLayout) rootView, copyTv, createLayout, createTv,
          deleteLayout, inputEt, keyEt, resultTv, sizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
