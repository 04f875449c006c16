/*
 * Binds the item_mine_service layout, whose ConstraintLayout root holds a title text, an image and
 * a try-count text. bind finds the three by id in a fixed order and stores them in public final
 * fields; the inflate overloads inflate the layout, optionally add it to a parent, and then call
 * bind. A missing child raises a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMineServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineServerTitle;

  @NonNull
  public final ImageView showMineService;

  @NonNull
  public final TextView showMineTryCount;

  private ItemMineServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mineServerTitle,
      @NonNull ImageView showMineService, @NonNull TextView showMineTryCount) {
    this.rootView = rootView;
    this.mineServerTitle = mineServerTitle;
    this.showMineService = showMineService;
    this.showMineTryCount = showMineTryCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params are not applied; the three-argument overload
    // given a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since attaching is done by hand
    // after inflating.
    View root = inflater.inflate(R.layout.item_mine_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Each id is stored before its lookup, so the break leaves the failing id for the message;
    // with both the title and the count absent, the title is reported.
    missingId: {
      id = R.id.mine_server_title;
      TextView mineServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineServerTitle == null) {
        break missingId;
      }

      id = R.id.show_mine_service;
      ImageView showMineService = ViewBindings.findChildViewById(rootView, id);
      if (showMineService == null) {
        break missingId;
      }

      id = R.id.show_mine_try_count;
      TextView showMineTryCount = ViewBindings.findChildViewById(rootView, id);
      if (showMineTryCount == null) {
        break missingId;
      }

      return new ItemMineServiceBinding((ConstraintLayout) rootView, mineServerTitle,
          showMineService, showMineTryCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
