/*
 * Maps the item_rcv_search_history layout, a LinearLayout holding one TextView, to a typed
 * binding. The inflate overloads create the view and pass it to bind. bind finds
 * tv_rcv_search_history or throws a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearchHistoryItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchHistoryTv;

  private SearchHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchHistoryTv) {
    this.rootView = rootView;
    this.searchHistoryTv = searchHistoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. The item is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rcv_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // With only one lookup, a break here always leaves id as R.id.tv_rcv_search_history.
    missingId: {
      id = R.id.tv_rcv_search_history;
      TextView searchHistoryTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTv == null) {
        break missingId;
      }

      // Casting requires the item's root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new SearchHistoryItemBinding((LinearLayout) rootView, searchHistoryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
