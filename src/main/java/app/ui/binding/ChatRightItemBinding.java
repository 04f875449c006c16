/*
 * Gives typed access to the item_chat_right layout: a LinearLayout root with two TextViews and an
 * ImageView. Both inflate overloads build the layout and pass its root to bind. Bind finds each
 * child by ID before it calls the private constructor, so an instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ChatRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ImageView headIv;

  private ChatRightItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView delTv, @NonNull ImageView headIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.headIv = headIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout's own root instead of parent, and
    // bind casts that root to LinearLayout; parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on leaving the block it names the first missing view.
    // For example, if del_tv is absent, the error cites del_tv and head_iv is never searched.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      return new ChatRightItemBinding((LinearLayout) rootView, contentTv, delTv, headIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
