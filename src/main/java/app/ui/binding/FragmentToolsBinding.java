/*
 * Binds the fragment_tools layout: bind finds seven required children by id under a LinearLayout
 * root and exposes them through public final fields, with the root itself exposed again as
 * mRootLl. Both inflate overloads inflate the layout, optionally add it to a parent, and finish in
 * bind. The first child not found ends the lookup with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mEmptyLl;

  @NonNull
  public final ListView mLeftLv;

  @NonNull
  public final TextView mNameTv;

  /**
   * Same object as the private rootView, exposed publicly.
   */
  @NonNull
  public final LinearLayout mRootLl;

  @NonNull
  public final EditText mSearchEt;

  @NonNull
  public final RecyclerView mSearchRv;

  @NonNull
  public final TextView mSearchTv;

  @NonNull
  public final RecyclerView mToolsRv;

  private FragmentToolsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mEmptyLl,
      @NonNull ListView mLeftLv, @NonNull TextView mNameTv, @NonNull LinearLayout mRootLl,
      @NonNull EditText mSearchEt, @NonNull RecyclerView mSearchRv, @NonNull TextView mSearchTv,
      @NonNull RecyclerView mToolsRv) {
    this.rootView = rootView;
    this.mEmptyLl = mEmptyLl;
    this.mLeftLv = mLeftLv;
    this.mNameTv = mNameTv;
    this.mRootLl = mRootLl;
    this.mSearchEt = mSearchEt;
    this.mSearchRv = mSearchRv;
    this.mSearchTv = mSearchTv;
    this.mToolsRv = mToolsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, comes back; parent only supplies
    // layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // id is set before each search, so on a null result the break leaves the failed view's id in
    // place for the message below.
    missingId: {
      id = R.id.m_empty_ll;
      LinearLayout mEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLl == null) {
        break missingId;
      }

      id = R.id.m_left_lv;
      ListView mLeftLv = ViewBindings.findChildViewById(rootView, id);
      if (mLeftLv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById looks only
      // among the root's children and their descendants and would not match the root's own id. A
      // root that is not a LinearLayout throws ClassCastException here, before the later lookups
      // run.
      LinearLayout mRootLl = (LinearLayout) rootView;

      id = R.id.m_search_et;
      EditText mSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (mSearchEt == null) {
        break missingId;
      }

      id = R.id.m_search_rv;
      RecyclerView mSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (mSearchRv == null) {
        break missingId;
      }

      id = R.id.m_search_tv;
      TextView mSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (mSearchTv == null) {
        break missingId;
      }

      id = R.id.m_tools_rv;
      RecyclerView mToolsRv = ViewBindings.findChildViewById(rootView, id);
      if (mToolsRv == null) {
        break missingId;
      }

      return new FragmentToolsBinding((LinearLayout) rootView, mEmptyLl, mLeftLv, mNameTv, mRootLl,
          mSearchEt, mSearchRv, mSearchTv, mToolsRv);
    }
    // Converts the numeric id to its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
