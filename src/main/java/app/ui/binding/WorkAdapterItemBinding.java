/*
 * Maps the adapter_work layout, a LinearLayout row, to typed fields for one ImageView, two
 * GradientViews and two TextViews. inflate creates the row, optionally under a parent, and passes
 * it to bind. bind looks up m_choice_iv, m_details_tv, m_name_tv, m_time_tv and m_type_tv in that
 * order. It builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WorkAdapterItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView choiceIv;

  /**
   * A GradientView, not a TextView, despite its suffix; the same holds for typeTv.
   */
  @NonNull
  public final GradientView detailsTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final GradientView typeTv;

  /**
   * Only bind calls this, and only after all five lookups have succeeded, so no field is null.
   */
  private WorkAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView choiceIv,
      @NonNull GradientView detailsTv, @NonNull TextView nameTv, @NonNull TextView timeTv,
      @NonNull GradientView typeTv) {
    this.rootView = rootView;
    this.choiceIv = choiceIv;
    this.detailsTv = detailsTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row the parent's layout params, while false keeps the row
    // detached so it can be returned; attachment happens below only when requested.
    View root = inflater.inflate(R.layout.adapter_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkAdapterItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be reported by name.
    int id;
    // Example of the order: if m_time_tv and m_type_tv are both missing, the fourth lookup breaks
    // with id set to R.id.m_time_tv, so only that name is reported.
    missingId: {
      id = R.id.m_choice_iv;
      ImageView choiceIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_details_tv;
      GradientView detailsTv = (GradientView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This is a plain TextView lookup; a view of an unrelated class under this id would fail the
      // cast with ClassCastException.
      id = R.id.m_time_tv;
      TextView timeTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.m_type_tv;
      GradientView typeTv = (GradientView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // detailsTv and typeTv have the same type, so their argument positions must match the
      // constructor's parameter order, or each field would hold the other's view.
      return new WorkAdapterItemBinding((LinearLayout) rootView, choiceIv, detailsTv, nameTv,
          timeTv, typeTv);
    }
    // The integer id is resolved to its qualified resource name for the message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
