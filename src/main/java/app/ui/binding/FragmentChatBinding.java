/*
 * Gives typed access to the fragment_chat layout: a ConstraintLayout root that holds a
 * RecyclerView, a NestedScrollView and three TextViews. inflate builds the tree and passes it to
 * bind. bind finds each view in turn and either constructs the binding or throws an exception
 * naming the first missing id. Every field is final and filled once for each inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mg.aiassistant.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TextView freeTimesTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below only when attachToParent is
    // true, and a null parent then throws in addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is chat_list, free_times_tv, nested_scrollview, reset_tv, stop_tv. If both
   * reset_tv and stop_tv are absent, only reset_tv is reported, because the block is left at the
   * first null.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.free_times_tv;
      TextView freeTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTimesTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.stop_tv;
      TextView stopTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all five lookups have succeeded.
      return new FragmentChatBinding((ConstraintLayout) rootView, chatList, freeTimesTv,
          nestedScrollview, resetTv, stopTv);
    }
    // This code is reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chatList,
      @NonNull TextView freeTimesTv, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView resetTv, @NonNull TextView stopTv) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.freeTimesTv = freeTimesTv;
    this.nestedScrollview = nestedScrollview;
    this.resetTv = resetTv;
    this.stopTv = stopTv;
  }

  /**
   * This returns the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
