/*
 * Binds the activity_ai_draw_result layout: a LinearLayout root holding a TextView, an ImageView
 * and a GradientView, each published as a final field. inflate creates the view tree and passes it
 * to bind. bind resolves the three children in a fixed order and builds the binding only once all
 * are present, so callers can use every field without null checks.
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

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AiDrawResultBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView callWordText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GradientView submitGradient;

  @NonNull
  public static AiDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_draw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private AiDrawResultBinding(@NonNull LinearLayout rootView, @NonNull TextView callWordTv,
      @NonNull ImageView imageView, @NonNull GradientView submitGv) {
    this.root = rootView;
    this.callWordText = callWordTv;
    this.image = imageView;
    this.submitGradient = submitGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiDrawResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.call_word_tv;
      TextView callWordText = ViewBindings.findChildViewById(rootView, id);
      if (callWordText == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching. If call_word_tv is found but imageView is not,
      // the break leaves id equal to R.id.imageView and the message names that view.
      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGradient = ViewBindings.findChildViewById(rootView, id);
      if (submitGradient == null) {
        break missingId;
      }

      return new AiDrawResultBinding((LinearLayout) rootView, callWordText, image, submitGradient);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
