package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bkzK.JKJjk6bbZ_2;
import bkzK.BJJj_2;

import com.mg.aiassistant.R;

/**
 * Binding for R.layout.item_empty_advanced_original with a ConstraintLayout root and one required
 * ImageView.
 */
public final class EmptyAdvancedItemBinding implements zZ66bZJ.KkJj6b_2 {
  @JKJjk6bbZ_2
  private final ConstraintLayout rootView;

  @JKJjk6bbZ_2
  public final ImageView icEmptyAdvancedOriginal;

  @JKJjk6bbZ_2
  public static EmptyAdvancedItemBinding inflate(@JKJjk6bbZ_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @JKJjk6bbZ_2
  public static EmptyAdvancedItemBinding inflate(@JKJjk6bbZ_2 LayoutInflater inflater,
      @BJJj_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_empty_advanced_original, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @JKJjk6bbZ_2
  public static EmptyAdvancedItemBinding bind(@JKJjk6bbZ_2 View rootView) {
    // The id is stored first, so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.ic_empty_advanced_original;
      ImageView icEmptyAdvancedOriginal = zZ66bZJ.Kj66B66j6_2.KkJj6b(rootView, id);
      if (icEmptyAdvancedOriginal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new EmptyAdvancedItemBinding((ConstraintLayout) rootView, icEmptyAdvancedOriginal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private EmptyAdvancedItemBinding(@JKJjk6bbZ_2 ConstraintLayout rootView,
      @JKJjk6bbZ_2 ImageView icEmptyAdvancedOriginal) {
    this.rootView = rootView;
    this.icEmptyAdvancedOriginal = icEmptyAdvancedOriginal;
  }

  @Override
  @JKJjk6bbZ_2
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
