/*
 * Binds the common_title3 layout: a back icon, a right icon and right text, a share icon, the
 * title text, and a RelativeLayout title bar, all under a LinearLayout root. The inflate overloads
 * build the tree and hand its root to bind. bind checks each child id in turn, throws on the first
 * missing one, and passes the found views to the private constructor. The root is exposed twice,
 * through getRoot and through rootLayout, and both refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class CommonTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView rightText;

    /**
     * Always the same instance as root, because bind passes the cast root view for both
     * constructor arguments.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Without a parent the root gets no layout params and stays detached; the caller must place
     * getRoot() itself.
     */
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_title3, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTitleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is updated before each lookup so that the shared error path after this block can name
        // whichever view broke out first.
        missingId: {
            id = R.id.m_back_iv;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.m_right_iv;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.m_right_tv;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // The root needs no lookup, so id is left unchanged here. If rootView is not a
            // LinearLayout, the cast throws ClassCastException, but only after the first three
            // children were found.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.m_share_iv;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.m_title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // root fills both the root and rootLayout parameters, so changing either field later
            // would have to keep them the same object.
            return new CommonTitleBinding(root, backIcon, rightIcon, rightText, root, shareIcon,
                    titleText, titleLayout);
        }
        // Turns the numeric id into its full resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private CommonTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView mBackIv, @NonNull ImageView mRightIv,
            @NonNull TextView mRightTv, @NonNull LinearLayout mRootLl,
            @NonNull ImageView mShareIv, @NonNull TextView mTitleTv,
            @NonNull RelativeLayout titleLayout) {
        this.root = rootView;
        this.backIcon = mBackIv;
        this.rightIcon = mRightIv;
        this.rightText = mRightTv;
        this.rootLayout = mRootLl;
        this.shareIcon = mShareIv;
        this.titleText = mTitleTv;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
