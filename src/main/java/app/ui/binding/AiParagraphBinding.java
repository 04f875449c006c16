/*
 * Gives typed, non-null access to the views of the activity_ai_paragraph layout. Both inflate
 * overloads inflate that layout and hand its root to bind, which looks up eight child views by ID
 * and builds the binding through the private constructor. A binding is created only after every
 * required view has been found, so callers can read the public fields without null checks. Callers
 * either use inflate, which calls bind itself, or call bind alone on a view tree inflated
 * elsewhere.
 */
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

public final class AiParagraphBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout only after all lookups
   * succeed, so a root of another type ends in ClassCastException at that point.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView copyTv;

  @androidx.annotation.NonNull
  public final LinearLayout createLayout;

  @androidx.annotation.NonNull
  public final TextView createTv;

  @androidx.annotation.NonNull
  public final LinearLayout deleteLayout;

  /**
   * inputEt and keyEt use the app's InputFilterEditText type. bind's typed assignment throws
   * ClassCastException if the view under that ID is of another class.
   */
  @androidx.annotation.NonNull
  public final InputFilterEditText inputEt;

  @androidx.annotation.NonNull
  public final InputFilterEditText keyEt;

  @androidx.annotation.NonNull
  public final TextView resultTv;

  @androidx.annotation.NonNull
  public final TextView sizeTv;

  /**
   * Private, so bind is the only way to create an instance. The constructor only stores references
   * and runs no checks of its own.
   */
  private AiParagraphBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView copyTv,
      @androidx.annotation.NonNull LinearLayout createLayout, @androidx.annotation.NonNull TextView createTv,
      @androidx.annotation.NonNull LinearLayout deleteLayout, @androidx.annotation.NonNull InputFilterEditText inputEt,
      @androidx.annotation.NonNull InputFilterEditText keyEt, @androidx.annotation.NonNull TextView resultTv,
      @androidx.annotation.NonNull TextView sizeTv) {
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
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AiParagraphBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is standalone and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AiParagraphBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater's attach flag is always false, so it returns the layout's own root and not the
    // parent. The root is added by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AiParagraphBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this labeled block leaves id naming
    // the first view not found. The checks run in this order: copy text, create layout, create
    // text, delete layout, input, key, result, size.
    missingId: {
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

      return new AiParagraphBinding((LinearLayout) rootView, copyTv, createLayout, createTv,
          deleteLayout, inputEt, keyEt, resultTv, sizeTv);
    }
    // Reached only through a break. Turns the failing int ID into its full resource name of the
    // form package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
