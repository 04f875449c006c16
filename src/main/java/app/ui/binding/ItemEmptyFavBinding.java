/*
 * Binds the item_empty_fav layout, a ConstraintLayout whose single required child is the ImageView
 * with id ic_empty_collect_record. inflate builds the tree, and bind checks for that one child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class ItemEmptyFavBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icEmptyCollectRecord;

    @NonNull
    public static ItemEmptyFavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root layout params generated by that
     * parent without adding it, leaving the caller to attach the view later.
     */
    @NonNull
    public static ItemEmptyFavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_fav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyFavBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ic_empty_collect_record;
        ImageView icEmptyCollectRecord = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (icEmptyCollectRecord != null) {
            // Only one lookup exists, so id at the throw always holds
            // R.id.ic_empty_collect_record. rootView is cast to ConstraintLayout here and nowhere
            // earlier.
            return new ItemEmptyFavBinding((ConstraintLayout) rootView, icEmptyCollectRecord);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private ItemEmptyFavBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icEmptyCollectRecord) {
        this.root = rootView;
        this.icEmptyCollectRecord = icEmptyCollectRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
