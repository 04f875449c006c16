/*
 * Gives typed access to the content text and head image inside the item_chat_ask layout. Callers
 * either inflate the layout through an inflate method, which ends in bind, or pass an already
 * inflated view to bind directly. bind looks up both children by id and throws if either is
 * absent, so a returned binding always holds non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatAskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public static ChatAskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. Attaching is done separately below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_chat_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ChatAskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemChatAskContent, @NonNull CircleImageView itemChatAskHead) {
    this.root = rootView;
    this.contentText = itemChatAskContent;
    this.headImage = itemChatAskHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatAskItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first child not found,
    // and the message below reports that one.
    missingId: {
      id = R.id.item_chat_ask_content;
      TextView itemChatAskContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAskContent == null) {
        break missingId;
      }

      id = R.id.item_chat_ask_head;
      CircleImageView itemChatAskHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAskHead == null) {
        break missingId;
      }

      return new ChatAskItemBinding((ConstraintLayout) rootView, itemChatAskContent,
          itemChatAskHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
