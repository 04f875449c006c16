/*
 * Binds R.layout.activity_local_music to six child views: a ProgressBar, an EditText, a ListView
 * and three LinearLayouts, all under a LinearLayout root. Inflation always goes through bind. bind
 * checks the ids in a fixed order and either returns a complete instance or throws on the first
 * absent one. The constructor renames three lookups to the public fields emptyLayout,
 * loadingLayout and searchLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class LocalMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar checkProgressBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ListView localLv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public static LocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it only through the addView
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalMusicBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent id searched. After a break it therefore names the missing
    // view, e.g. m_input_et if checkProgressBar and m_empty_ll were found but it was not.
    missingId: {
      id = R.id.checkProgressBar;
      ProgressBar checkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkProgressBar == null) {
        break missingId;
      }

      id = R.id.m_empty_ll;
      // The view found at m_empty_ll must be a LinearLayout. It is stored in the emptyLayout
      // field, not a field named after the id.
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_loading_ll;
      LinearLayout loadingLl = ViewBindings.findChildViewById(rootView, id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.m_local_lv;
      // A view at m_local_lv that is not a ListView causes a ClassCastException instead of the
      // missing-view exception.
      ListView localLv = ViewBindings.findChildViewById(rootView, id);
      if (localLv == null) {
        break missingId;
      }

      id = R.id.m_search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters: progress bar, empty, input, loading,
      // list, search. Swapping two LinearLayouts would still compile but would assign the wrong
      // fields.
      return new LocalMusicBinding((LinearLayout) rootView, checkProgressBar, emptyLl, inputEt,
          loadingLl, localLv, searchLl);
    }
    // Only one missing id is ever reported, the first in lookup order, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each parameter is assigned once to a final field. emptyLayout, loadingLayout and searchLayout
   * take the values bound from m_empty_ll, m_loading_ll and m_search_ll.
   */
  private LocalMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar checkProgressBar, @NonNull LinearLayout mEmptyLl,
      @NonNull EditText mInputEt, @NonNull LinearLayout mLoadingLl,
      @NonNull ListView mLocalLv, @NonNull LinearLayout mSearchLl) {
    this.root = rootView;
    this.checkProgressBar = checkProgressBar;
    this.emptyLayout = mEmptyLl;
    this.inputEt = mInputEt;
    this.loadingLayout = mLoadingLl;
    this.localLv = mLocalLv;
    this.searchLayout = mSearchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
