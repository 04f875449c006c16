/*
 * Holds typed references to a screen whose root is a MotionLayout, giving callers direct fields
 * for its chat container, bottom input area, consultant header views, title and member icon. The
 * inflate overloads create the tree from one layout and pass its root to bind. bind resolves
 * seventeen child views by id one after another and exits at the first one that is null. It reads
 * the root itself without a lookup and exposes it twice: through getRoot and as the public
 * homeRoot field. All references are set once in the private constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.SendEditText;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final SendEditText homeBottomEdit;

  @NonNull
  public final ImageView homeBottomIdentify;

  @NonNull
  public final ConstraintLayout homeBottomInputLayout;

  @NonNull
  public final Button homeConsultantChange;

  @NonNull
  public final ImageView homeConsultantChangeCollapse;

  @NonNull
  public final TextView homeConsultantDescribe;

  @NonNull
  public final ImageView homeConsultantHead;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View homeConsultantIntroduction;

  @NonNull
  public final View homeConsultantLine;

  @NonNull
  public final TextView homeConsultantType;

  @NonNull
  public final ImageFilterView homeExpandCollapse;

  @NonNull
  public final TextView homeFreeTimesTips;

  @NonNull
  public final ImageView homeHeadBg;

  /**
   * Not found by id: bind assigns the root view cast to MotionLayout, so this field can never be
   * missing and always equals root.
   */
  @NonNull
  public final MotionLayout homeRoot;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final View immersionHelpView;

  @NonNull
  public final ImageView showMember;

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching stays manual so
    // the returned view is the inflated root; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so bind is the only caller; that guarantees every argument was checked non-null
   * before the fields are set.
   */
  private HomeFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout chatContainer, @NonNull SendEditText homeBottomEdit,
      @NonNull ImageView homeBottomIdentify, @NonNull ConstraintLayout homeBottomInputLayout,
      @NonNull Button homeConsultantChange, @NonNull ImageView homeConsultantChangeCollapse,
      @NonNull TextView homeConsultantDescribe, @NonNull ImageView homeConsultantHead,
      @NonNull View homeConsultantIntroduction, @NonNull View homeConsultantLine,
      @NonNull TextView homeConsultantType, @NonNull ImageFilterView homeExpandCollapse,
      @NonNull TextView homeFreeTimesTips, @NonNull ImageView homeHeadBg,
      @NonNull MotionLayout homeRoot, @NonNull TextView homeTitle,
      @NonNull View immersionHelpView, @NonNull ImageView showMember) {
    this.root = rootView;
    this.chatContainer = chatContainer;
    this.homeBottomEdit = homeBottomEdit;
    this.homeBottomIdentify = homeBottomIdentify;
    this.homeBottomInputLayout = homeBottomInputLayout;
    this.homeConsultantChange = homeConsultantChange;
    this.homeConsultantChangeCollapse = homeConsultantChangeCollapse;
    this.homeConsultantDescribe = homeConsultantDescribe;
    this.homeConsultantHead = homeConsultantHead;
    this.homeConsultantIntroduction = homeConsultantIntroduction;
    this.homeConsultantLine = homeConsultantLine;
    this.homeConsultantType = homeConsultantType;
    this.homeExpandCollapse = homeExpandCollapse;
    this.homeFreeTimesTips = homeFreeTimesTips;
    this.homeHeadBg = homeHeadBg;
    this.homeRoot = homeRoot;
    this.homeTitle = homeTitle;
    this.immersionHelpView = immersionHelpView;
    this.showMember = showMember;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name
    int id;
    // Each null result breaks out of this labelled block with id holding the failing lookup, so
    // the exception after the block names exactly that view.
    missingId: {
      // The lookups run in field order; when several views are absent, only the first in this
      // sequence, starting with chat_container, is reported.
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

      id = R.id.home_consultant_change;
      Button homeConsultantChange = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantChange == null) {
        break missingId;
      }

      id = R.id.home_consultant_change_collapse;
      ImageView homeConsultantChangeCollapse = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantChangeCollapse == null) {
        break missingId;
      }

      id = R.id.home_consultant_describe;
      TextView homeConsultantDescribe = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantDescribe == null) {
        break missingId;
      }

      id = R.id.home_consultant_head;
      ImageView homeConsultantHead = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantHead == null) {
        break missingId;
      }

      id = R.id.home_consultant_introduction;
      View homeConsultantIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantIntroduction == null) {
        break missingId;
      }

      id = R.id.home_consultant_line;
      View homeConsultantLine = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantLine == null) {
        break missingId;
      }

      id = R.id.home_consultant_type;
      TextView homeConsultantType = ViewBindings.findChildViewById(rootView, id);
      if (homeConsultantType == null) {
        break missingId;
      }

      id = R.id.home_expand_collapse;
      ImageFilterView homeExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (homeExpandCollapse == null) {
        break missingId;
      }

      id = R.id.home_free_times_tips;
      TextView homeFreeTimesTips = ViewBindings.findChildViewById(rootView, id);
      if (homeFreeTimesTips == null) {
        break missingId;
      }

      id = R.id.home_head_bg;
      ImageView homeHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (homeHeadBg == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so id keeps the previous value here, and a missing
      // view id does not apply to the root itself.
      MotionLayout homeRoot = (MotionLayout) rootView;

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.immersion_help_view;
      View immersionHelpView = ViewBindings.findChildViewById(rootView, id);
      if (immersionHelpView == null) {
        break missingId;
      }

      id = R.id.show_member;
      ImageView showMember = ViewBindings.findChildViewById(rootView, id);
      if (showMember == null) {
        break missingId;
      }

      // The cast repeats the one used for homeRoot; a root that is not a MotionLayout already
      // fails with ClassCastException at that earlier step, after the first thirteen lookups have
      // passed.
      return new HomeFragmentBinding((MotionLayout) rootView, chatContainer, homeBottomEdit,
          homeBottomIdentify, homeBottomInputLayout, homeConsultantChange,
          homeConsultantChangeCollapse, homeConsultantDescribe, homeConsultantHead,
          homeConsultantIntroduction, homeConsultantLine, homeConsultantType, homeExpandCollapse,
          homeFreeTimesTips, homeHeadBg, homeRoot, homeTitle, immersionHelpView, showMember);
    }
    // getResourceName gives the package-qualified name of the id, so the message shows the view's
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
