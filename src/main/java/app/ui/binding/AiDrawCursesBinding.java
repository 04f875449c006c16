/*
 * Binds R.layout.activity_ai_draw_curses to typed fields: two RecyclerViews, a title TextView and
 * a GradientView, all under a LinearLayout root. Both inflate overloads end in bind, which checks
 * the four ids in a fixed order. bind stops at the first lookup that returns null, so a caller
 * either gets a fully populated instance or an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class AiDrawCursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final TextView rvTitleTv;

  @NonNull
  public final GradientView saveTv;

  @NonNull
  public static AiDrawCursesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attaching, so the view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawCursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build layout params from
    // it without adding the view. The view is added only in the branch below.
    View root = inflater.inflate(R.layout.activity_ai_draw_curses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawCursesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. After a break, id therefore names the view
    // that was not found, e.g. right_rv when left_rv resolved but right_rv did not.
    missingId: {
      id = R.id.left_rv;
      // If a view with this id exists but is not a RecyclerView, the generic assignment throws
      // ClassCastException rather than breaking out.
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.right_rv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.rv_title_tv;
      TextView rvTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      GradientView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // The constructor takes the views in the same order they were looked up; the root must be a
      // LinearLayout for this cast to succeed.
      return new AiDrawCursesBinding((LinearLayout) rootView, leftRv, rightRv, rvTitleTv, saveTv);
    }
    // The resource name, not the raw integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AiDrawCursesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leftRv, @NonNull RecyclerView rightRv,
      @NonNull TextView rvTitleTv, @NonNull GradientView saveTv) {
    this.root = rootView;
    this.leftRv = leftRv;
    this.rightRv = rightRv;
    this.rvTitleTv = rvTitleTv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
