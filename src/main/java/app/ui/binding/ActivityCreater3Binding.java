/*
 * Binds the views of the activity_creater3 layout, whose root is a LinearLayout, into seven typed
 * final fields. Either inflate overload builds the layout and passes its root to bind. bind
 * resolves each required child in declaration order and either constructs the binding or throws
 * for the first ID it could not find. No state beyond these references is kept.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ActivityCreater3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout exampleCl;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView mCreateTv;

  @NonNull
  public final RecyclerView mExampleRv;

  @NonNull
  public final ConstraintLayout modelCl;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public static ActivityCreater3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreater3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind requires, and the
    // view is attached by hand afterwards; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_creater3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreater3Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.example_cl;
      ConstraintLayout exampleCl = ViewBindings.findChildViewById(rootView, id);
      if (exampleCl == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView mExampleRv = ViewBindings.findChildViewById(rootView, id);
      if (mExampleRv == null) {
        break missingId;
      }

      id = R.id.model_cl;
      ConstraintLayout modelCl = ViewBindings.findChildViewById(rootView, id);
      if (modelCl == null) {
        break missingId;
      }

      id = R.id.model_tv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      return new ActivityCreater3Binding((LinearLayout) rootView, exampleCl, layout, mCreateTv,
          mExampleRv, modelCl, modelTv, tipIv);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable;
    // throwing here means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityCreater3Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout exampleCl, @NonNull LinearLayout layout,
      @NonNull TextView mCreateTv, @NonNull RecyclerView mExampleRv,
      @NonNull ConstraintLayout modelCl, @NonNull TextView modelTv, @NonNull ImageView tipIv) {
    this.root = rootView;
    this.exampleCl = exampleCl;
    this.layout = layout;
    this.mCreateTv = mCreateTv;
    this.mExampleRv = mExampleRv;
    this.modelCl = modelCl;
    this.modelTv = modelTv;
    this.tipIv = tipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
