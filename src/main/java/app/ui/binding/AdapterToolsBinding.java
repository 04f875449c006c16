/*
 * Wraps the adapter_tools layout, a LinearLayout root with a RecyclerView and a TextView. bind
 * finds both by id and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.m_option_gv. The field name does not follow that id, so look for m_option_gv
   * in the layout rather than option_recyclerview.
   */
  @NonNull
  public final RecyclerView optionRecyclerview;

  /**
   * Bound from R.id.m_tab_tv.
   */
  @NonNull
  public final TextView tabTv;

  @NonNull
  public static AdapterToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView. parent is still passed to inflate
    // so the root's layout params come from it.
    View root = inflater.inflate(R.layout.adapter_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterToolsBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before the TextView, so when both are absent the message names
    // m_option_gv.
    missingId: {
      id = R.id.m_option_gv;
      RecyclerView optionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerview == null) {
        break missingId;
      }

      id = R.id.m_tab_tv;
      TextView tabTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      return new AdapterToolsBinding((LinearLayout) rootView, optionRecyclerview, tabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AdapterToolsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mOptionGv, @NonNull TextView mTabTv) {
    this.rootView = rootView;
    this.optionRecyclerview = mOptionGv;
    this.tabTv = mTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
