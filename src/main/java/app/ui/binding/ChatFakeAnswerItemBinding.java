/*
 * Binds the item_chat_fake_answer layout to typed fields so callers reach its three child views
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds each required view by id and builds the binding only when all are present;
 * otherwise it throws an exception that names the first missing view. bind can also be called on a
 * view tree that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.CircleImageView;

public final class ChatFakeAnswerItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView synthesisStatementTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CircleImageView headIv;

  private ChatFakeAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiSynthesisStatement, @NonNull TextView itemChatAnswerContent,
      @NonNull CircleImageView itemChatAnswerHead) {
    this.root = rootView;
    this.synthesisStatementTv = aiSynthesisStatement;
    this.contentTv = itemChatAnswerContent;
    this.headIv = itemChatAnswerHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatFakeAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means there is no parent to supply layout parameters, so the layout_
    // attributes on the root tag are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFakeAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root and not parent. parent
    // only supplies layout parameters, and attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.item_chat_fake_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFakeAnswerItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. For example,
    // if item_chat_answer_content is absent, the head view is never searched and the message names
    // item_chat_answer_content.
    missingId: {
      id = R.id.ai_synthesis_statement;
      TextView aiSynthesisStatement = ViewBindings.findChildViewById(rootView, id);
      if (aiSynthesisStatement == null) {
        break missingId;
      }

      id = R.id.item_chat_answer_content;
      TextView itemChatAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAnswerContent == null) {
        break missingId;
      }

      id = R.id.item_chat_answer_head;
      CircleImageView itemChatAnswerHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAnswerHead == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ChatFakeAnswerItemBinding((ConstraintLayout) rootView, aiSynthesisStatement,
          itemChatAnswerContent, itemChatAnswerHead);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
