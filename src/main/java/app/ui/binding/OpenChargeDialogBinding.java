/*
 * Maps the dialog_open_charge layout to typed references: a ConstraintLayout root, two
 * GradientView buttons and a background ImageView. Both inflate overloads go through bind. bind
 * looks up the three children in a fixed order and returns a binding only when every one is found.
 * The first view that is missing stops the search, and its resource name is put in the thrown
 * NullPointerException. Callers therefore get either a complete binding or an exception, never a
 * partly filled one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OpenChargeDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientView activateMemberBtn;

  @NonNull
  public final ImageView bgOpenCharge;

  @NonNull
  public final GradientView refuseBtn;

  private OpenChargeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView activateMemberBtn, @NonNull ImageView bgOpenCharge,
      @NonNull GradientView refuseBtn) {
    this.rootView = rootView;
    this.activateMemberBtn = activateMemberBtn;
    this.bgOpenCharge = bgOpenCharge;
    this.refuseBtn = refuseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so inflate returns the dialog's root rather than the
    // parent; the optional attach happens just after.
    View root = inflater.inflate(R.layout.dialog_open_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenChargeDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // The order of lookups decides which id is reported. For example, if bg_open_charge is absent,
    // the break happens while id holds R.id.bg_open_charge, so the message names that view and
    // refuse_btn is never searched.
    missingId: {
      id = R.id.activate_member_btn;
      GradientView activateMemberBtn = (GradientView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (activateMemberBtn == null) {
        break missingId;
      }

      id = R.id.bg_open_charge;
      ImageView bgOpenCharge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgOpenCharge == null) {
        break missingId;
      }

      id = R.id.refuse_btn;
      GradientView refuseBtn = (GradientView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one, or this
      // throws ClassCastException.
      return new OpenChargeDialogBinding((ConstraintLayout) rootView, activateMemberBtn,
          bgOpenCharge, refuseBtn);
    }
    // getResourceName turns the integer id into the qualified package:type/entry name for the
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
