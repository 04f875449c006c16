/*
 * Gives typed access to the three required children of the activity_splash layout. inflate creates
 * the tree; bind looks up each child by id and throws a NullPointerException naming the first one
 * it cannot find; the private constructor stores the results. The root is a LinearLayout, separate
 * from the RelativeLayout child held in splash.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class ActivitySplashBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the check that follows.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fields drop the m_ prefix of their ids: nameTv comes from m_name_tv and picIv from
      // m_pic_iv, while splash keeps its id's name.
      id = R.id.m_name_tv;
      TextView nameTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.splash;
      RelativeLayout splash = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; splash is a
      // RelativeLayout found below it, not the root itself.
      return new ActivitySplashBinding((LinearLayout) rootView, nameTv, picIv, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView mNameTv,
      @NonNull ImageView mPicIv, @NonNull RelativeLayout splash) {
    this.root = rootView;
    this.nameTv = mNameTv;
    this.picIv = mPicIv;
    this.splash = splash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
