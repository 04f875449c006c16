/*
 * Gives typed access to the activity_txt_word layout: a LinearLayout root with an EditText, a
 * TextView and a ListView. Both inflate overloads end in bind, which finds each child by ID and
 * throws on the first one missing, so construction never yields null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class TxtWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mInputEt;

  @NonNull
  public final TextView mNextTv;

  @NonNull
  public final ListView mTxtLv;

  private TxtWordBinding(@NonNull LinearLayout rootView, @NonNull EditText mInputEt,
      @NonNull TextView mNextTv, @NonNull ListView mTxtLv) {
    this.rootView = rootView;
    this.mInputEt = mInputEt;
    this.mNextTv = mNextTv;
    this.mTxtLv = mTxtLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root instead of parent, which bind casts to
    // LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_txt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtWordBinding bind(@NonNull View rootView) {
    int id;
    // Searched in the order m_input_et, m_next_tv, m_txt_lv. id holds the current ID, so a break
    // reports exactly the view that was not found.
    missingId: {
      id = R.id.m_input_et;
      EditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_next_tv;
      TextView mNextTv = ViewBindings.findChildViewById(rootView, id);
      if (mNextTv == null) {
        break missingId;
      }

      id = R.id.m_txt_lv;
      ListView mTxtLv = ViewBindings.findChildViewById(rootView, id);
      if (mTxtLv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new TxtWordBinding((LinearLayout) rootView, mInputEt, mNextTv, mTxtLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
