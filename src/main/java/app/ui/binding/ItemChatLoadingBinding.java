/*
 * Binds the item_chat_loading layout and exposes its ConstraintLayout root, an ImageView and a
 * CircleImageView through final fields. inflate produces the view tree and delegates to bind. bind
 * requires both children and a ConstraintLayout root, and otherwise fails with
 * NullPointerException or ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;

public final class ItemChatLoadingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatLoadingAnim;

  @NonNull
  public final CircleImageView itemChatAnswerLoadingHead;

  private ItemChatLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatLoadingAnim,
      @NonNull CircleImageView itemChatAnswerLoadingHead) {
    this.rootView = rootView;
    this.chatLoadingAnim = chatLoadingAnim;
    this.itemChatAnswerLoadingHead = itemChatAnswerLoadingHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching the root. When attachToParent is true
    // the root is added by hand, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLoadingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when both children are absent the exception names
      // chat_loading_anim, not item_chat_answer_loading_head.
      id = R.id.chat_loading_anim;
      ImageView chatLoadingAnim = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chatLoadingAnim == null) {
        break missingId;
      }

      id = R.id.item_chat_answer_loading_head;
      CircleImageView itemChatAnswerLoadingHead = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemChatAnswerLoadingHead == null) {
        break missingId;
      }

      // This is reached only after both lookups return non-null views; the cast then fixes the
      // root type to ConstraintLayout.
      return new ItemChatLoadingBinding((ConstraintLayout) rootView, chatLoadingAnim,
          itemChatAnswerLoadingHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
