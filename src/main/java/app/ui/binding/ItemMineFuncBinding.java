/*
 * Binds the item_mine_func layout, which exposes one ImageView under a ConstraintLayout root. Both
 * inflate paths end in bind, which finds the image by id and either returns a complete instance or
 * throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ItemMineFuncBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView showMineFunc;

    /**
     * Private; only bind creates instances, and only after the image lookup has succeeded.
     */
    private ItemMineFuncBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView showMineFunc
    ) {
        this.rootView = rootView;
        this.showMineFunc = showMineFunc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineFuncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineFuncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent's layout params but without attaching; attaching happens below
        // only when requested, and a null parent then throws.
        View root = inflater.inflate(R.layout.item_mine_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineFuncBinding bind(@NonNull View rootView) {
        int id;
        // With a single view there is nothing to skip, so the missing case throws right here
        // instead of breaking out of a labelled block.
        id = R.id.show_mine_func;
        ImageView showMineFunc = ViewBindings.findChildViewById(rootView, id);
        if (showMineFunc == null) {
            // getResourceName converts the id into its resource name, ending in show_mine_func,
            // for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemMineFuncBinding((ConstraintLayout) rootView, showMineFunc);
    }
}
