/*
 * Gives typed access to the views of the fragment_new_tools layout: three RecyclerViews, a search
 * EditText, two image views, a text view and a content layout. inflate inflates the layout and
 * calls bind. bind finds each view beneath the root and throws at the first one missing; otherwise
 * it passes them to the private constructor. The root LinearLayout is reachable both through
 * getRoot() and through rootContentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class NewToolsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView creationSearchImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final TextView refreshText;

  /**
   * Refers to the same view as rootLayout, because bind fills it from the root itself.
   */
  @NonNull
  public final LinearLayout rootContentLayout;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView searchSortRecycler;

  @NonNull
  public static NewToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached without container layout parameters, and
    // the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. The parent, if any, still
    // shapes the root's layout parameters.
    View view = inflater.inflate(R.layout.fragment_new_tools, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  private NewToolsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull ImageView creationTopSearch, @NonNull ImageView delIv,
      @NonNull RecyclerView leftRv, @NonNull TextView mRefreshTv, @NonNull LinearLayout mRootLl,
      @NonNull RecyclerView rightRv, @NonNull EditText searchEt,
      @NonNull RecyclerView searchSortRv) {
    this.rootLayout = rootView;
    this.contentLayout = contentLl;
    this.creationSearchImage = creationTopSearch;
    this.deleteImage = delIv;
    this.leftRecycler = leftRv;
    this.refreshText = mRefreshTv;
    this.rootContentLayout = mRootLl;
    this.rightRecycler = rightRv;
    this.searchEdit = searchEt;
    this.searchSortRecycler = searchSortRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewToolsBinding bind(@NonNull View rootView) {
    // Records the id being tried, so a break leaves it naming the missing view.
    int id;
    // Each failed lookup jumps past the return to the throw below; lookups run in the order
    // written, so the earliest missing view is the one reported.
    missingId: {
      id = R.id.content_ll;
      // findChildViewById returns null if no view beneath the root's children has this id, or if
      // rootView is not a ViewGroup.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.creation_top_search;
      ImageView creationSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (creationSearchImage == null) {
        break missingId;
      }

      id = R.id.del_iv;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.m_refresh_tv;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // Taken by casting instead of by lookup, since findChildViewById cannot return the root
      // itself. A root that is not a LinearLayout throws ClassCastException here, before the
      // right_rv, search_et and search_sort_rv checks.
      LinearLayout rootContentLayout = (LinearLayout) rootView;

      id = R.id.right_rv;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_sort_rv;
      RecyclerView searchSortRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchSortRecycler == null) {
        break missingId;
      }

      return new NewToolsBinding((LinearLayout) rootView, contentLayout, creationSearchImage,
          deleteImage, leftRecycler, refreshText, rootContentLayout, rightRecycler, searchEdit,
          searchSortRecycler);
    }
    // Converts the numeric id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
