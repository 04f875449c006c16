/*
 * Maps the activity_favorite_records layout to typed view references: a LinearLayout root that
 * holds one RecyclerView. Callers either inflate the layout, with or without a parent, or pass an
 * already inflated root to bind. Both paths end in bind. It looks up the list by id and throws a
 * NullPointerException that names the resource if the list is absent, so a returned binding never
 * holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FavoriteRecordsActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordsList;

  private FavoriteRecordsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordsList) {
    this.rootView = rootView;
    this.recordsList = recordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRecordsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRecordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, but attachment is left to the
    // addView below so that the root itself is returned. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.activity_favorite_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRecordsActivityBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.records_list;
      RecyclerView recordsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FavoriteRecordsActivityBinding((LinearLayout) rootView, recordsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
