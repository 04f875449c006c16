/*
 * Binds the activity_subtitle layout to seven child views under a LinearLayout root: copy, create
 * and result text views, create and delete containers, an input field and a size text view. The
 * inflate overloads inflate the tree and delegate to bind, which looks the children up one by one
 * inside a labeled block and only constructs the binding when all seven are present.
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

public final class SubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout createLl;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final InputFilterEditText inputEt;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView sizeTv;

  private SubtitleBinding(@NonNull LinearLayout rootView, @NonNull TextView copyTv,
      @NonNull LinearLayout createLl, @NonNull TextView createTv, @NonNull LinearLayout deleteLl,
      @NonNull InputFilterEditText inputEt, @NonNull TextView resultTv,
      @NonNull TextView sizeTv) {
    this.root = rootView;
    this.copyTv = copyTv;
    this.createLl = createLl;
    this.createTv = createTv;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.resultTv = resultTv;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and given to
    // bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleBinding bind(@NonNull View rootView) {
    // On any missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the shared throw below instead of repeating
    // the throw seven times; the only normal exit is the return at its end.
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

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      InputFilterEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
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

      // The root is cast unchecked, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new SubtitleBinding((LinearLayout) rootView, copyTv, createLl, createTv, deleteLl,
          inputEt, resultTv, sizeTv);
    }
    // Reached only through a break; if m_create_tv is missing, for example, id still holds that id
    // here, the message names m_create_tv, and the lookups after it were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
