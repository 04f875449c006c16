/*
 * Binds the dialog_emotion layout, a relative-layout dialog with a head image, a title, an option
 * grid and two gradient-styled buttons. inflate creates the layout detached, optionally adds it to
 * a parent and hands the root to bind. bind resolves five child views in turn, so the dialog code
 * gets either a complete binding or an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.widget.GradientView;

public final class EmotionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Looked up under the id m_cancle_tv; the public field name differs from that id, so search the
   * layout by the id spelling when tracing this view.
   */
  @NonNull
  public final GradientView cancelTv;

  @NonNull
  public final CircleImageView headIv;

  /**
   * A GridView, so the dialog code must fill its options through an adapter rather than through
   * this binding.
   */
  @NonNull
  public final GridView optionGv;

  @NonNull
  public final GradientView sureTv;

  @NonNull
  public final TextView titleTv;

  private EmotionDialogBinding(@NonNull RelativeLayout rootView, @NonNull GradientView mCancleTv,
      @NonNull CircleImageView mHeadIv, @NonNull GridView mOptionGv,
      @NonNull GradientView mSureTv, @NonNull TextView mTitleTv) {
    this.root = rootView;
    this.cancelTv = mCancleTv;
    this.headIv = mHeadIv;
    this.optionGv = mOptionGv;
    this.sureTv = mSureTv;
    this.titleTv = mTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout parameters here. Attachment happens separately, so the
    // view passed to bind is always the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // The labeled block lets every failed lookup share one error path. For example, a layout
    // lacking m_option_gv breaks after the head lookup succeeds, id holds R.id.m_option_gv, and
    // m_sure_tv and m_title_tv are skipped.
    missingId: {
      id = R.id.m_cancle_tv;
      GradientView mCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCancleTv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView mHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mHeadIv == null) {
        break missingId;
      }

      id = R.id.m_option_gv;
      GridView mOptionGv = ViewBindings.findChildViewById(rootView, id);
      if (mOptionGv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView mSureTv = ViewBindings.findChildViewById(rootView, id);
      if (mSureTv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast expects a RelativeLayout
      // root.
      return new EmotionDialogBinding((RelativeLayout) rootView, mCancleTv, mHeadIv, mOptionGv,
          mSureTv, mTitleTv);
    }
    // getResourceName gives a readable name for the missing id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
