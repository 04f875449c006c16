/*
 * Binds the item_text layout: a LinearLayout root holding one GradientView. inflate builds the
 * tree and calls bind, which finds that view by id and returns a non-null binding or throws naming
 * the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GradientView contentTv;

    /**
     * Private; the only caller is bind, after contentTv has been checked for null.
     */
    private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull GradientView contentTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; the view is added to it below when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        int id;
        // Only one id is checked, so a failure always names content_tv.
        id = R.id.content_tv;
        GradientView contentTv = ViewBindings.findChildViewById(rootView, id);
        // If a view with this id exists but is not a GradientView, the assignment above throws
        // ClassCastException before this null check is reached.
        if (contentTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new ItemTextBinding((LinearLayout) rootView, contentTv);
    }
}
