/*
 * Binds the check-words screen layout: bind finds four required children under a LinearLayout root
 * and stores them in final fields, while the inflate overloads inflate that layout and delegate to
 * bind. Lookups run in a fixed order and stop at the first missing view, which is reported by
 * resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class CheckWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView sizeTv;

  /**
   * Parameters carry the layout-id names and are assigned positionally to the public fields; the
   * two TextView arguments are interchangeable to the compiler, so their order at the call in bind
   * is what keeps checkTv and sizeTv correct.
   */
  private CheckWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView mCheckTv,
      @NonNull LinearLayout mDeleteLl, @NonNull EditText mInputEt, @NonNull TextView mSizeTv) {
    this.rootView = rootView;
    this.checkTv = mCheckTv;
    this.deleteLayout = mDeleteLl;
    this.inputEdit = mInputEt;
    this.sizeTv = mSizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_check_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.m_check_tv;
      TextView mCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (mCheckTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CheckWordsBinding((LinearLayout) rootView, mCheckTv, mDeleteLl, mInputEt, mSizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
