/*
 * Gives typed access to the views of the item_chat_answer layout, so callers do not repeat id
 * lookups. A caller either inflates the layout, which hands the new root to bind, or calls bind on
 * a view it already holds. bind resolves six required children by id and builds the binding only
 * when every one is found. Otherwise it throws with the resource name of the first id that failed.
 * Every field is final once built, and getRoot returns the ConstraintLayout the item was bound
 * from.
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
import com.mg.app.widget.autotyping.AutoTypingTextView;
import com.mg.baseutils.widget.CircleImageView;

public final class ChatAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiSynthesisStatement;

  @NonNull
  public final TextView chatExport;

  @NonNull
  public final TextView chatReanswer;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final AutoTypingTextView itemChatAnswerContent;

  @NonNull
  public final CircleImageView itemChatAnswerHead;

  /**
   * Parameters come in bind's lookup order, not field order, so the last two TextViews are the
   * ones stored in chatExport and chatReanswer.
   */
  private ChatAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiSynthesisStatement, @NonNull TextView copyTv,
      @NonNull AutoTypingTextView itemChatAnswerContent,
      @NonNull CircleImageView itemChatAnswerHead, @NonNull TextView mChatExport,
      @NonNull TextView mChatReanswer) {
    this.rootView = rootView;
    this.aiSynthesisStatement = aiSynthesisStatement;
    this.chatExport = mChatExport;
    this.chatReanswer = mChatReanswer;
    this.copyTv = copyTv;
    this.itemChatAnswerContent = itemChatAnswerContent;
    this.itemChatAnswerHead = itemChatAnswerHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below so that bind always receives the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAnswerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // findChildViewById searches only below rootView, so the root itself never matches. When
    // several views are missing, the order of these lookups decides which id is reported.
    missingId: {
      id = R.id.ai_synthesis_statement;
      TextView aiSynthesisStatement = ViewBindings.findChildViewById(rootView, id);
      if (aiSynthesisStatement == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.item_chat_answer_content;
      AutoTypingTextView itemChatAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAnswerContent == null) {
        break missingId;
      }

      id = R.id.item_chat_answer_head;
      CircleImageView itemChatAnswerHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAnswerHead == null) {
        break missingId;
      }

      id = R.id.m_chat_export;
      TextView chatExport = ViewBindings.findChildViewById(rootView, id);
      if (chatExport == null) {
        break missingId;
      }

      id = R.id.m_chat_reanswer;
      TextView chatReanswer = ViewBindings.findChildViewById(rootView, id);
      if (chatReanswer == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; binding any other view type
      // throws ClassCastException here.
      return new ChatAnswerBinding((ConstraintLayout) rootView, aiSynthesisStatement, copyTv,
          itemChatAnswerContent, itemChatAnswerHead, chatExport, chatReanswer);
    }
    // id still holds the lookup that failed, and getResourceName returns the package:type/entry
    // form. A missing copy_tv is therefore reported with an entry ending in id/copy_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
