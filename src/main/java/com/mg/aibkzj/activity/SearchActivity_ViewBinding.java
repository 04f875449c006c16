/*
 * Binds eight views from a search screen's layout onto fields of a SearchActivity and releases
 * them again in unbind. The one-argument constructor searches the activity window's decor view, so
 * it only works once the activity's content view has been set. The two-argument form resolves ids
 * against any root view. No listeners are attached here, so unbinding only nulls references.
 */
package com.mg.aibkzj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aibkzj.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not the requested class. A layout change that drops or retypes one of
    // these ids therefore fails at bind time rather than on later use.
    target.creationEdit = Utils.findRequiredViewAsType(source, R.id.creation_top_edit, "field 'creationEdit'", EditText.class);
    target.mCreationTopSearch = Utils.findRequiredViewAsType(source, R.id.creation_top_search, "field 'mCreationTopSearch'", TextView.class);
    target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
    target.mLLSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLLSearchHistory'", LinearLayout.class);
    target.mIvSearchClearAll = Utils.findRequiredViewAsType(source, R.id.iv_search_clear_all, "field 'mIvSearchClearAll'", ImageView.class);
    target.creationSearchList = Utils.findRequiredViewAsType(source, R.id.creation_search_rv, "field 'creationSearchList'", RecyclerView.class);
    target.mRcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRcvSearch'", RecyclerView.class);
    target.mDelIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'mDelIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The target is copied and then nulled before the fields are cleared, so a second unbind call
    // hits this check and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creationEdit = null;
    target.mCreationTopSearch = null;
    target.mTvSearchType = null;
    target.mLLSearchHistory = null;
    target.mIvSearchClearAll = null;
    target.creationSearchList = null;
    target.mRcvSearch = null;
    target.mDelIv = null;
  }
}
