/*
 * Inflates or wraps item_tools and exposes three TextViews under a LinearLayout root. Both inflate
 * overloads end in bind. bind finds text_tv, title_tv and tv_item_tools_intro in that order and
 * throws with the resource name of the first it cannot find. The private constructor copies them
 * into final public fields, so callers read views directly without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

/**
 * A view binding for {@code item_tools}.
 */
public final class ToolsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView introView;

  @NonNull
  public static ToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root2, boolean attachToRoot) {
    // With false, inflate returns the layout root itself for bind. Attaching is done through
    // addView, which needs a non-null parent when attachToRoot is true.
    View view = inflater.inflate(R.layout.item_tools, root2, false);
    if (attachToRoot) {
      root2.addView(view);
    }
    return bind(view);
  }

  private ToolsItemBinding(@NonNull LinearLayout root, @NonNull TextView textTv,
      @NonNull TextView titleTv, @NonNull TextView tvItemToolsIntro) {
    this.root = root;
    textView = textTv;
    titleView = titleTv;
    introView = tvItemToolsIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolsItemBinding bind(@NonNull View view) {
      int viewId;
    missingId: {
      viewId =  R.id.text_tv;
      // Each lookup that returns null breaks out with viewId set to that id. For example, a layout
      // lacking tv_item_tools_intro fails on the third check.
      TextView textTv = ViewBindings.findChildViewById(view, viewId);
      if (textTv == null) {
        break missingId;
      }
      viewId = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(view, viewId);
      if (titleTv == null) {
        break missingId;
      }
      viewId = R.id.tv_item_tools_intro;
      TextView tvItemToolsIntro = ViewBindings.findChildViewById(view, viewId);
      if (tvItemToolsIntro == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new ToolsItemBinding((LinearLayout) view, textTv, titleTv, tvItemToolsIntro);
    }
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
