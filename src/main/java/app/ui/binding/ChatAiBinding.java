/*
 * Binds the chat screen layout: inflation or an existing view goes through bind, which looks up
 * each required child by id, casts the root to LinearLayout and hands everything to the private
 * constructor in one go. The resulting object holds only final references, so it is built once per
 * inflated view and reads never repeat the lookups. Views are checked in a fixed order, and the
 * first one missing stops binding with a NullPointerException naming its id, so later ids are
 * never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.SendEditText;

public final class ChatAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final SendEditText homeBottomEdit;

  @NonNull
  public final ImageView homeBottomIdentify;

  @NonNull
  public final ConstraintLayout homeBottomInputLayout;

  @NonNull
  public final ImageView homeConsultantChangeCollapse;

  @NonNull
  public final ImageView homeConsultantHead;

  @NonNull
  public final TextView homeConsultantType;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout homeRoot;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final ImageView showMember;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Arguments are stored positionally; several share a type, so swapping two ImageView arguments
   * at the call in bind would compile and silently mislabel the fields.
   */
  private ChatAiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatContainer,
      @NonNull SendEditText homeBottomEdit, @NonNull ImageView homeBottomIdentify,
      @NonNull ConstraintLayout homeBottomInputLayout,
      @NonNull ImageView homeConsultantChangeCollapse, @NonNull ImageView homeConsultantHead,
      @NonNull TextView homeConsultantType, @NonNull LinearLayout homeRoot,
      @NonNull ImageView mBackIv, @NonNull ImageView showMember,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.homeBottomEdit = homeBottomEdit;
    this.homeBottomIdentify = homeBottomIdentify;
    this.homeBottomInputLayout = homeBottomInputLayout;
    this.homeConsultantChangeCollapse = homeConsultantChangeCollapse;
    this.homeConsultantHead = homeConsultantHead;
    this.homeConsultantType = homeConsultantType;
    this.homeRoot = homeRoot;
    this.mBackIv = mBackIv;
    this.showMember = showMember;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes be resolved
    // from the parent's layout params; attaching is done separately below and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block before the return, landing on the throw with id set to the last
    // id tried.
    missingId: {
      id = R.id.chat_container;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.home_bottom_edit;
      SendEditText homeBottomEdit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.home_consultant_change_collapse;
      ImageView homeConsultantChangeCollapse = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantChangeCollapse == null) {
        break missingId;
      }

      id = R.id.home_consultant_head;
      ImageView homeConsultantHead = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantHead == null) {
        break missingId;
      }

      id = R.id.home_consultant_type;
      TextView homeConsultantType = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantType == null) {
        break missingId;
      }

      // The root needs no search; the cast throws ClassCastException if the inflated root is not a
      // LinearLayout, as does the cast at the constructor call.
      LinearLayout homeRoot = (LinearLayout) rootView;

      id = R.id.m_back_iv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.show_member;
      ImageView showMember = ViewBindings.findChildViewById(rootView, id);
      if (showMember == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded; the argument order must match the
      // constructor's parameter list.
      return new ChatAiBinding((LinearLayout) rootView, chatContainer, homeBottomEdit,
          homeBottomIdentify, homeBottomInputLayout, homeConsultantChangeCollapse,
          homeConsultantHead, homeConsultantType, homeRoot, mBackIv, showMember, titleLayout);
    }
    // getResourceName turns the failing int id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
