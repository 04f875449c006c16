/*
 * Wraps a row view inflated from R.layout.adapter_txt_word, exposing its LinearLayout root, two
 * image views and two text views as fields. The inflate methods inflate the layout and pass the
 * new view to bind. bind can also be called on an existing view. bind either returns an instance
 * with every child set or throws.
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

public final class AdapterTxtWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView pic;

  @NonNull
  public static AdapterTxtWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTxtWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so attaching happens by hand below. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_txt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTxtWordBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so it still holds the failing id after a break. For
    // example, if m_choice_iv is found but m_name_tv is not, the message names m_name_tv.
    missingId: {
      id = R.id.m_choice_iv;
      ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterTxtWordBinding((LinearLayout) rootView, choiceIv, nameTv, sizeTv, pic);
    }
    // This line is reached only through a break. Only the first missing id is reported, even if
    // later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AdapterTxtWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView mChoiceIv,
      @NonNull TextView mNameTv, @NonNull TextView mSizeTv, @NonNull ImageView pic) {
    this.root = rootView;
    this.choiceIv = mChoiceIv;
    this.nameTv = mNameTv;
    this.sizeTv = mSizeTv;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
