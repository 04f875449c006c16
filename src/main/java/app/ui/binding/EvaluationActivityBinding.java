/*
 * Holds typed references to a screen whose root is a LinearLayout and whose children are a rating
 * bar, a GradientView, a text input and a TextView. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up all four children in a fixed order and builds the binding
 * only when every one is present. Otherwise it throws with the resource name of the first missing
 * id.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class EvaluationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleRatingBar evaStar;

  @NonNull
  public final GradientView evaTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public static EvaluationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand rather than through the inflater keeps the return value as the inflated
    // root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so bind is the only way to get an instance and every field is checked non-null first.
   */
  private EvaluationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRatingBar mEvaStar, @NonNull GradientView mEvaTv, @NonNull EditText mInputEt,
      @NonNull TextView mLimitTv) {
    this.root = rootView;
    this.evaStar = mEvaStar;
    this.evaTv = mEvaTv;
    this.inputEt = mInputEt;
    this.limitTv = mLimitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EvaluationActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name
    int id;
    // The lookups run in declaration order; if both m_eva_tv and m_input_et are absent, only
    // m_eva_tv is reported.
    missingId: {
      id = R.id.m_eva_star;
      SimpleRatingBar evaStar = ViewBindings.findChildViewById(rootView, id);
      if (evaStar == null) {
        break missingId;
      }

      id = R.id.m_eva_tv;
      GradientView evaTv = ViewBindings.findChildViewById(rootView, id);
      if (evaTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_limit_tv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      // Casting after all lookups means a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new EvaluationActivityBinding((LinearLayout) rootView, evaStar, evaTv, inputEt,
          limitTv);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
