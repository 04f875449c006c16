/*
 * Binds the fragment_tools_chat layout. inflate builds the view tree from that layout, and bind
 * collects ten required child views into final public fields: an input field, send controls, a
 * scroll container and two recycler lists among them. bind checks the views one by one and throws
 * on the first ID not found, so a returned binding never holds a null view. The root must be a
 * LinearLayout, which is checked by a cast only after every lookup has passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.SlideRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsChatBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView freeTimesTv;

  /**
   * Typed as plain EditText here, although AiParagraphBinding uses InputFilterEditText under the
   * same m_input_et ID. Any EditText or subclass satisfies this lookup.
   */
  @androidx.annotation.NonNull
  public final EditText inputEt;

  @androidx.annotation.NonNull
  public final ImageView sendIv;

  @androidx.annotation.NonNull
  public final LinearLayout sendLayout;

  @androidx.annotation.NonNull
  public final NestedScrollView nestedScrollView;

  @androidx.annotation.NonNull
  public final ImageView photoFetchIv;

  /**
   * SlideRecyclerView is an app widget, while sendBottomRecycler is the stock RecyclerView. Each
   * lookup casts to its own declared class.
   */
  @androidx.annotation.NonNull
  public final SlideRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView resetTv;

  @androidx.annotation.NonNull
  public final RecyclerView sendBottomRecycler;

  @androidx.annotation.NonNull
  public final TextView stopTv;

  /**
   * Private. bind passes the views in the same order as the fields are declared, which is also the
   * order in which the lookups run.
   */
  private ToolsChatBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView freeTimesTv,
      @androidx.annotation.NonNull EditText inputEt, @androidx.annotation.NonNull ImageView sendIv,
      @androidx.annotation.NonNull LinearLayout sendLayout, @androidx.annotation.NonNull NestedScrollView nestedScrollView,
      @androidx.annotation.NonNull ImageView photoFetchIv, @androidx.annotation.NonNull SlideRecyclerView recyclerView,
      @androidx.annotation.NonNull TextView resetTv, @androidx.annotation.NonNull RecyclerView sendBottomRecycler,
      @androidx.annotation.NonNull TextView stopTv) {
    this.rootView = rootView;
    this.freeTimesTv = freeTimesTv;
    this.inputEt = inputEt;
    this.sendIv = sendIv;
    this.sendLayout = sendLayout;
    this.nestedScrollView = nestedScrollView;
    this.photoFetchIv = photoFetchIv;
    this.recyclerView = recyclerView;
    this.resetTv = resetTv;
    this.sendBottomRecycler = sendBottomRecycler;
    this.stopTv = stopTv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToolsChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToolsChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing parent only lets the inflater
    // build layout params from it, and attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tools_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ToolsChatBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. For example, if free_times_tv and stop_tv
    // were both absent, id still holds free_times_tv when the first break leaves the block.
    missingId: {
      id = R.id.free_times_tv;
      TextView freeTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTimesTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_send_iv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.m_send_ll;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo_fetch_iv;
      ImageView photoFetchIv = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.send_bottom_recycler;
      RecyclerView sendBottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sendBottomRecycler == null) {
        break missingId;
      }

      id = R.id.stop_tv;
      TextView stopTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast of rootView comes last, so a
      // wrong root type is reported by ClassCastException and not by the missing-view message.
      return new ToolsChatBinding((LinearLayout) rootView, freeTimesTv, inputEt, sendIv, sendLayout,
          nestedScrollView, photoFetchIv, recyclerView, resetTv, sendBottomRecycler, stopTv);
    }
    // getResourceName turns the int ID into its full resource name for the message. The exception
    // type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
