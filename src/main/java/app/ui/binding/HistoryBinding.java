/*
 * Wraps the activity_history layout, exposing its root LinearLayout and the ListView m_history_lv.
 * Both inflate overloads end in bind, which looks the ListView up and throws a
 * NullPointerException naming the id if it is absent, so every constructed binding holds both
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mg.aiassistant.R;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView historyLv;

  private HistoryBinding(@NonNull LinearLayout rootView, @NonNull ListView historyLv) {
    this.root = rootView;
    this.historyLv = historyLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    int id = R.id.m_history_lv;
    ListView historyLv = ViewBindings.findChildViewById(rootView, id);
    if (historyLv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The unchecked cast needs the layout's root to be a LinearLayout, else a ClassCastException
    // is thrown.
    return new HistoryBinding((LinearLayout) rootView, historyLv);
  }
}
