/*
 * Inflates or wraps fragment_assistant and exposes its RecyclerView, its background ImageView and
 * the root ConstraintLayout. The inflate overloads hand the inflated view to bind. bind checks
 * assistant_list and then bg_map, and throws naming the first one it cannot find. assistantRoot
 * comes from a cast of the root rather than a lookup, so it can never be the id reported as
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

/**
 * A view binding for {@code fragment_assistant}.
 */
public final class AssistantFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView assistantList;

  @NonNull
  public final ConstraintLayout assistantRoot;

  @NonNull
  public final ImageView bgMap;

  @NonNull
  public static AssistantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root2, boolean attachToRoot) {
    // Inflating with false returns the layout root itself for bind. Attaching happens afterwards
    // through addView, so a null parent with attachToRoot set fails there.
    View view = inflater.inflate(R.layout.fragment_assistant, root2, false);
    if (attachToRoot) {
      root2.addView(view);
    }
    return bind(view);
  }

  private AssistantFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView assistantListRv, @NonNull ConstraintLayout assistantRoot,
      @NonNull ImageView bgMap) {
    this.root = root;
    assistantList = assistantListRv;
    // This is the same object that getRoot returns, so a change made through either reference
    // shows in both.
    this.assistantRoot = assistantRoot;
    this.bgMap = bgMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssistantFragmentBinding bind(@NonNull View view) {
      int viewId;
    // Leaving this block early skips construction. viewId still holds the id that was being looked
    // up, and that id is turned into the exception message below.
    missingId: {
      viewId =  R.id.assistant_list;
      RecyclerView assistantListRv = ViewBindings.findChildViewById(view, viewId);
      if (assistantListRv == null) {
        break missingId;
      }
      // The root layout itself is the assistant_root view
      ConstraintLayout assistantRoot = (ConstraintLayout) view;    viewId = R.id.bg_map;
      ImageView bgMap = ViewBindings.findChildViewById(view, viewId);
      if (bgMap == null) {
        break missingId;
      }
      return new AssistantFragmentBinding((ConstraintLayout) view, assistantListRv, assistantRoot,
          bgMap);
    }
    // getResourceName gives the id's full package:type/name form, which makes the message
    // readable.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
