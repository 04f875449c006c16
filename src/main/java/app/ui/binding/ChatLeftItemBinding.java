package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bkzK.JKJjk6bbZ_2;
import bkzK.BJJj_2;

import com.mg.aiassistant.R;

/**
 * Binding for R.layout.item_chat_letf; its root is a LinearLayout, so getRoot and the cast in bind
 * use that type. All six child views are required.
 */
public final class ChatLeftItemBinding implements zZ66bZJ.KkJj6b_2 {
  @JKJjk6bbZ_2
  private final LinearLayout rootView;

  @JKJjk6bbZ_2
  public final TextView aiSynthesisStatement;

  @JKJjk6bbZ_2
  public final TextView contentTv;

  @JKJjk6bbZ_2
  public final TextView delTv;

  @JKJjk6bbZ_2
  public final ImageView headIv;

  @JKJjk6bbZ_2
  public final TextView mChatExport;

  @JKJjk6bbZ_2
  public final TextView mChatReanswer;

  @JKJjk6bbZ_2
  public static ChatLeftItemBinding inflate(@JKJjk6bbZ_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @JKJjk6bbZ_2
  public static ChatLeftItemBinding inflate(@JKJjk6bbZ_2 LayoutInflater inflater,
      @BJJj_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, which bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_chat_letf, parent, false);
    // Needs a non-null parent when attachToParent is true; the one-argument inflate passes false,
    // so null is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @JKJjk6bbZ_2
  public static ChatLeftItemBinding bind(@JKJjk6bbZ_2 View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // Lookups run in field order and the first missing id ends the block, so a layout lacking both
    // content_tv and head_iv reports only content_tv.
    missingId: {
      id = R.id.ai_synthesis_statement;
      TextView aiSynthesisStatement = zZ66bZJ.Kj66B66j6_2.KkJj6b(rootView, id);
      if (aiSynthesisStatement == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = zZ66bZJ.Kj66B66j6_2.KkJj6b(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = zZ66bZJ.Kj66B66j6_2.KkJj6b(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = zZ66bZJ.Kj66B66j6_2.KkJj6b(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_chat_export;
      TextView mChatExport = zZ66bZJ.Kj66B66j6_2.KkJj6b(rootView, id);
      if (mChatExport == null) {
        break missingId;
      }

      id = R.id.m_chat_reanswer;
      TextView mChatReanswer = zZ66bZJ.Kj66B66j6_2.KkJj6b(rootView, id);
      if (mChatReanswer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ChatLeftItemBinding((LinearLayout) rootView, aiSynthesisStatement, contentTv,
          delTv, headIv, mChatExport, mChatReanswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ChatLeftItemBinding(@JKJjk6bbZ_2 LinearLayout rootView,
      @JKJjk6bbZ_2 TextView aiSynthesisStatement, @JKJjk6bbZ_2 TextView contentTv, @JKJjk6bbZ_2 TextView delTv,
      @JKJjk6bbZ_2 ImageView headIv, @JKJjk6bbZ_2 TextView mChatExport, @JKJjk6bbZ_2 TextView mChatReanswer) {
    this.rootView = rootView;
    this.aiSynthesisStatement = aiSynthesisStatement;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.headIv = headIv;
    this.mChatExport = mChatExport;
    this.mChatReanswer = mChatReanswer;
  }

  @Override
  @JKJjk6bbZ_2
  public LinearLayout getRoot() {
    return rootView;
  }
}
