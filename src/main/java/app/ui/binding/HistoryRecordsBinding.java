/*
 * Wraps the activity_history_records layout, exposing its root LinearLayout and the
 * SlideRecyclerView advanced_original_records_list. inflate builds the tree and passes it to bind,
 * which can also be called on a tree inflated elsewhere; the one required child is checked before
 * the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.SlideRecyclerView;

public final class HistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SlideRecyclerView recordsList;

  private HistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView recordsList) {
    this.root = rootView;
    this.recordsList = recordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRecordsBinding bind(@NonNull View rootView) {
    // The id sits in a variable so the error path turns the same value into a resource name for
    // the exception message.
    int id = R.id.advanced_original_records_list;
    SlideRecyclerView recordsList = ViewBindings.findChildViewById(rootView, id);
    if (recordsList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting without a check means a root that is not a LinearLayout throws ClassCastException
    // here.
    return new HistoryRecordsBinding((LinearLayout) rootView, recordsList);
  }
}
