/*
 * Gives typed access to the activity_new_chat_ai2 layout, whose FrameLayout root holds eleven
 * descendants looked up by ID. These are text views, an edit field, image views, a
 * ConstraintLayout, a NestedScrollView, a list and a SlideRecyclerView. Either inflate overload
 * builds the layout and passes the root to bind, which searches for each child in a fixed order
 * and constructs the object only when all are found. The root is exposed twice, through getRoot
 * and through the public homeRoot field, and both refer to the same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.SlideRecyclerView;
import com.mg.baseutils.widget.ListViewForScrollView;

public final class NewChatAiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView freeTimesTv;

  @NonNull
  public final LinearLayout headLl;

  @NonNull
  public final EditText homeBottomEdit;

  @NonNull
  public final ImageView homeBottomIdentify;

  @NonNull
  public final ConstraintLayout homeBottomInputLayout;

  /**
   * Refers to the same FrameLayout that getRoot returns, since bind assigns it straight from
   * rootView.
   */
  @NonNull
  public final FrameLayout homeRoot;

  @NonNull
  public final ListViewForScrollView mExampleLv;

  @NonNull
  public final ImageView mSendIv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView stopTv;

  private NewChatAiBinding(@NonNull FrameLayout rootView, @NonNull TextView freeTimesTv,
      @NonNull LinearLayout headLl, @NonNull EditText homeBottomEdit,
      @NonNull ImageView homeBottomIdentify, @NonNull ConstraintLayout homeBottomInputLayout,
      @NonNull FrameLayout homeRoot, @NonNull ListViewForScrollView mExampleLv,
      @NonNull ImageView mSendIv, @NonNull NestedScrollView nestedScrollview,
      @NonNull SlideRecyclerView recyclerView, @NonNull TextView resetTv, @NonNull TextView stopTv) {
    this.rootView = rootView;
    this.freeTimesTv = freeTimesTv;
    this.headLl = headLl;
    this.homeBottomEdit = homeBottomEdit;
    this.homeBottomIdentify = homeBottomIdentify;
    this.homeBottomInputLayout = homeBottomInputLayout;
    this.homeRoot = homeRoot;
    this.mExampleLv = mExampleLv;
    this.mSendIv = mSendIv;
    this.nestedScrollview = nestedScrollview;
    this.recyclerView = recyclerView;
    this.resetTv = resetTv;
    this.stopTv = stopTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the FrameLayout itself and not
    // parent, which bind requires. Attaching, if asked for, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_new_chat_ai2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewChatAiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so breaking out leaves id on the view that was
    // missing. For example, if the five lookups before m_example_lv succeed but m_example_lv
    // fails, the message names m_example_lv and the remaining five are skipped.
    missingId: {
      id = R.id.free_times_tv;
      // findChildViewById searches only beneath rootView, never rootView itself, and returns null
      // when no descendant has the ID.
      TextView freeTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTimesTv == null) {
        break missingId;
      }

      id = R.id.head_ll;
      LinearLayout headLl = ViewBindings.findChildViewById(rootView, id);
      if (headLl == null) {
        break missingId;
      }

      id = R.id.home_bottom_edit;
      EditText homeBottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomEdit == null) {
        break missingId;
      }

      id = R.id.home_bottom_identify;
      ImageView homeBottomIdentify = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomIdentify == null) {
        break missingId;
      }

      id = R.id.home_bottom_input_layout;
      ConstraintLayout homeBottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomInputLayout == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because a search over descendants
      // would never match the root's own ID.
      FrameLayout homeRoot = (FrameLayout) rootView;

      id = R.id.m_example_lv;
      ListViewForScrollView mExampleLv = ViewBindings.findChildViewById(rootView, id);
      if (mExampleLv == null) {
        break missingId;
      }

      id = R.id.m_send_iv;
      ImageView mSendIv = ViewBindings.findChildViewById(rootView, id);
      if (mSendIv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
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

      id = R.id.stop_tv;
      TextView stopTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTv == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so homeRoot and this argument are the same
      // object.
      return new NewChatAiBinding((FrameLayout) rootView, freeTimesTv, headLl, homeBottomEdit,
          homeBottomIdentify, homeBottomInputLayout, homeRoot, mExampleLv, mSendIv, nestedScrollview,
          recyclerView, resetTv, stopTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
