/*
 * Holds the views of one inflated copy of the adapter_sort layout. inflate builds the view tree
 * and passes its root to bind, which looks up two ImageViews and three TextViews by id and hands
 * them, with the LinearLayout root, to the private constructor. bind returns only after all five
 * lookups succeed, so every public field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;

public final class AdapterSortBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView picIcon;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView picText;

  /**
   * Parameter names differ from field names, and each argument goes to the field at the same
   * position: collectIv becomes collectIcon, mPicIv picIcon, mSortTv sortText, mTipTv tipText,
   * picTv picText.
   */
  private AdapterSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIv,
      @NonNull ImageView mPicIv, @NonNull TextView mSortTv, @NonNull TextView mTipTv,
      @NonNull TextView picTv) {
    this.rootView = rootView;
    this.collectIcon = collectIv;
    this.picIcon = mPicIv;
    this.sortText = mSortTv;
    this.tipText = mTipTv;
    this.picText = picTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root stays detached until the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSortBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (picIcon == null) {
        break missingId;
      }

      id = R.id.m_sort_tv;
      TextView sortText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.pic_tv;
      TextView picText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (picText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException
      // after all five lookups have succeeded.
      return new AdapterSortBinding((LinearLayout) rootView, collectIcon, picIcon, sortText,
          tipText, picText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
