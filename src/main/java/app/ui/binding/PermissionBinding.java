/*
 * Binds the activity_permission layout, a LinearLayout root holding one ListView. Because it needs
 * a single lookup, bind throws directly instead of using a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class PermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ListView permissionList;

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private PermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull ListView mPermissionLv) {
        this.rootView = rootView;
        this.layout = layout;
        this.permissionList = mPermissionLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionBinding bind(@NonNull View rootView) {
        // The root itself is the view exposed as layout, so it is cast once and passed to the
        // constructor twice. A root of another type fails here with ClassCastException before any
        // lookup.
        LinearLayout layout = (LinearLayout) rootView;

        int id = R.id.m_permission_lv;
        // A null result means no view below the root carries m_permission_lv, and the exception
        // names that resource.
        ListView permissionList = ViewBindings.findChildViewById(rootView, id);
        if (permissionList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The rootView field and layout refer to the same object, so getRoot() == layout holds for
        // every instance.
        return new PermissionBinding(layout, layout, permissionList);
    }
}
