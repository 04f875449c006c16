/*
 * Binds the search screen layout to typed references for eight required child views and the
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind resolves each id in
 * order and either returns an instance holding all of them or throws a NullPointerException naming
 * the first missing one. The layout has two RecyclerViews, creationSearchRv and rcvSearch, and two
 * ImageViews, delIv and ivSearchClearAll, kept in separate fields by id.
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

import com.mg.aiassistant.R;

/**
 * Instances come only from bind because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class SearchActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView creationSearchRv;

  @NonNull
  public final EditText creationTopEdit;

  @NonNull
  public final TextView creationTopSearch;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final ImageView ivSearchClearAll;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final TextView tvSearchType;

  /**
   * Shortcut with no parent: the root is detached and inflated without layout params from a
   * container.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; with false, the caller
   * must add getRoot to a container itself.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Parameters are positional and several share a type, such as the two RecyclerViews and the two
   * ImageViews, so their order must match the call in bind.
   */
  private SearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView creationSearchRv, @NonNull EditText creationTopEdit,
      @NonNull TextView creationTopSearch, @NonNull ImageView delIv,
      @NonNull ImageView ivSearchClearAll, @NonNull LinearLayout llSearchHistory,
      @NonNull RecyclerView rcvSearch, @NonNull TextView tvSearchType) {
    this.rootView = rootView;
    this.creationSearchRv = creationSearchRv;
    this.creationTopEdit = creationTopEdit;
    this.creationTopSearch = creationTopSearch;
    this.delIv = delIv;
    this.ivSearchClearAll = ivSearchClearAll;
    this.llSearchHistory = llSearchHistory;
    this.rcvSearch = rcvSearch;
    this.tvSearchType = tvSearchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id naming that view. For example, if del_iv is absent, the
    // first three lookups succeed, the fourth breaks, and the exception names del_iv while the
    // remaining four lookups never run.
    missingId: {
      id = R.id.creation_search_rv;
      RecyclerView creationSearchRv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creationSearchRv == null) {
        break missingId;
      }

      id = R.id.creation_top_edit;
      EditText creationTopEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creationTopEdit == null) {
        break missingId;
      }

      id = R.id.creation_top_search;
      TextView creationTopSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creationTopSearch == null) {
        break missingId;
      }

      id = R.id.del_iv;
      ImageView delIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.iv_search_clear_all;
      ImageView ivSearchClearAll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClearAll == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.rcv_search;
      RecyclerView rcvSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rcvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_type;
      TextView tvSearchType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new SearchActivityBinding((LinearLayout) rootView, creationSearchRv, creationTopEdit,
          creationTopSearch, delIv, ivSearchClearAll, llSearchHistory, rcvSearch, tvSearchType);
    }
    // Reached only by a break, so id is always the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
