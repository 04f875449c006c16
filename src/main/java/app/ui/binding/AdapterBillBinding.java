/*
 * Binds the bill row layout to typed view references: inflate builds the view tree from the layout
 * and passes its root to bind. bind looks up six required child views by id and either wraps them
 * with the root in a new instance or throws, naming the first missing id. Every reference is
 * final, so an instance stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

/**
 * Holds the root and its required children; instances come only from bind, because the constructor
 * is private.
 */
public final class AdapterBillBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bill;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView desc;

  /**
   * Filled from the view with id m_tip_tv, not tip_tv.
   */
  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView trade;

  @NonNull
  public final TextView typeTv;

  /**
   * Shortcut with no parent, so the returned root is detached and takes no layout params from a
   * container.
   */
  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, and the root is added afterwards;
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    final View root = inflater.inflate(R.layout.adapter_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AdapterBillBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bill,
      @NonNull TextView coins, @NonNull TextView desc, @NonNull TextView mTipTv,
      @NonNull TextView trade, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.bill = bill;
    this.coins = coins;
    this.desc = desc;
    this.tipTv = mTipTv;
    this.trade = trade;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path
    // while id still holds the failed lookup. Lookups run in order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.bill;
      RelativeLayout bill = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.trade;
      TextView trade = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (trade == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new AdapterBillBinding((LinearLayout) rootView, bill, coins, desc, mTipTv, trade,
          typeTv);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
