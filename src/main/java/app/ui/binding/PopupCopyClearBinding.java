/*
 * Turns the popup_copy_clear layout into one object: a LinearLayout root with three TextViews
 * found at copy_tv, del_all_tv and del_tv. bind checks the ids in that order and builds the object
 * only if all three exist. The inflate overloads create the tree and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCopyClearBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull public final TextView copyTv;

    @NonNull public final TextView delAllTv;

    @NonNull public final TextView delTv;

    @NonNull
    public static PopupCopyClearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCopyClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the root view itself is returned. When attachToParent is
        // true, the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_copy_clear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, with bind as its only caller, so every argument has already passed its null check.
     */
    private PopupCopyClearBinding(@NonNull LinearLayout root, @NonNull TextView copyTv, @NonNull TextView delAllTv,
                                  @NonNull TextView delTv) {
        this.root = root;
        this.copyTv = copyTv;
        this.delAllTv = delAllTv;
        this.delTv = delTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupCopyClearBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The order matters only for the error. If both del_all_tv and del_tv are missing, the
        // break after del_all_tv leaves id at R.id.del_all_tv, so the message names that one.
        missingId: {
            id = R.id.copy_tv;
            TextView copyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (copyTv == null) {
                break missingId;
            }

            id = R.id.del_all_tv;
            TextView delAllTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (delAllTv == null) {
                break missingId;
            }

            id = R.id.del_tv;
            TextView delTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (delTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other class throws ClassCastException here,
            // after the three children are found.
            return new PopupCopyClearBinding((LinearLayout) rootView, copyTv, delAllTv, delTv);
        }
        // For example, when the first lookup fails, id is R.id.copy_tv and the message carries
        // that entry's qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
