/*
 * Wraps one inflated item_chat_letf layout: inflate builds the view tree, bind looks up six
 * required children under the root by id, and the private constructor stores them in final fields
 * beside the LinearLayout root that getRoot returns. Both inflate overloads end in bind, so a
 * layout missing any of the six ids fails when the binding is created rather than later through a
 * null field.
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

public final class ChatLeftItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view that bind received, held as a LinearLayout because bind casts it to that type;
   * getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiSynthesisStatement;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView mChatExport;

  @NonNull
  public final TextView mChatReanswer;

  @NonNull
  public static ChatLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; adding is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_letf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // Lookups run in field order and stop at the first null, so if both del_tv and head_iv are
    // absent, only del_tv is reported because it is checked before head_iv.
    missingId: {
      id = R.id.ai_synthesis_statement;
      TextView aiSynthesisStatement = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aiSynthesisStatement == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_chat_export;
      TextView mChatExport = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mChatExport == null) {
        break missingId;
      }

      id = R.id.m_chat_reanswer;
      TextView mChatReanswer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mChatReanswer == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other view type throws
      // ClassCastException here, even after all six lookups passed.
      return new ChatLeftItemBinding((LinearLayout) rootView, aiSynthesisStatement, contentTv,
          delTv, headIv, mChatExport, mChatReanswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ChatLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiSynthesisStatement, @NonNull TextView contentTv, @NonNull TextView delTv,
      @NonNull ImageView headIv, @NonNull TextView mChatExport, @NonNull TextView mChatReanswer) {
    this.rootView = rootView;
    this.aiSynthesisStatement = aiSynthesisStatement;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.headIv = headIv;
    this.mChatExport = mChatExport;
    this.mChatReanswer = mChatReanswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
