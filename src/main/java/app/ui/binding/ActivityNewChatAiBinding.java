/*
 * Binds the views of the activity_new_chat_ai1 layout, whose root is a MotionLayout, to typed
 * final fields so callers reach each child without repeated lookups. Both inflate overloads create
 * the layout and hand its root to bind. bind looks up seventeen children by id, then casts the
 * root itself for one more field, and passes everything to the private constructor. bind either
 * returns a fully populated binding or throws, so no field of a constructed binding is null.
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

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.SendEditText;

public final class ActivityNewChatAiBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; this is the same object as homeRoot, because bind passes the cast root
   * view for both.
   */
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final FrameLayout chatContainer;

  /**
   * The field type decides the cast: findChildViewById is generic, so a view with this id that is
   * not a SendEditText throws ClassCastException at the assignment in bind.
   */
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

  @NonNull
  public final View homeConsultantIntroduction;

  @NonNull
  public final View homeConsultantLine;

  @NonNull
  public final TextView homeConsultantType;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package, so the layout must declare that
   * exact class under home_expand_collapse for the cast in bind to pass.
   */
  @NonNull
  public final ImageFilterView homeExpandCollapse;

  @NonNull
  public final TextView homeFreeTimesTips;

  @NonNull
  public final ImageView homeHeadBg;

  /**
   * Not found by id: bind casts the root view itself, so this always equals getRoot().
   */
  @NonNull
  public final MotionLayout homeRoot;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final View immersionHelpView;

  @NonNull
  public final ImageView showMember;

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityNewChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater only so the root receives layout params
   * that fit it. Attaching is done by hand so that inflate returns the layout's own root rather
   * than the parent.
   */
  @NonNull
  public static ActivityNewChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_chat_ai1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so children are checked the same way as for a view inflated
    // elsewhere.
    return bind(root);
  }

  /**
   * Only bind calls this, and only after every looked-up argument has passed its null check;
   * rootView and homeRoot receive the same object.
   */
  private ActivityNewChatAiBinding(@NonNull MotionLayout rootView,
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

  @NonNull
  public static ActivityNewChatAiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in the order below, and the first null leaves id holding that view's id. For
    // example, if chat_container exists but home_bottom_edit does not, id is R.id.home_bottom_edit
    // when the block is left, and the fifteen later lookups never run.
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

      // The root serves as homeRoot, so no id is checked here. A root that is not a MotionLayout
      // throws ClassCastException at this cast, before home_title is looked up.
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

      // Reached only when all seventeen lookups have returned non-null views.
      return new ActivityNewChatAiBinding((MotionLayout) rootView, chatContainer, homeBottomEdit,
          homeBottomIdentify, homeBottomInputLayout, homeConsultantChange,
          homeConsultantChangeCollapse, homeConsultantDescribe, homeConsultantHead,
          homeConsultantIntroduction, homeConsultantLine, homeConsultantType, homeExpandCollapse,
          homeFreeTimesTips, homeHeadBg, homeRoot, homeTitle, immersionHelpView, showMember);
    }
    // Turns the int id back into its resource name, in package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the ViewBinding return type to MotionLayout, so callers need no cast to use motion
   * features on the root.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }
}
