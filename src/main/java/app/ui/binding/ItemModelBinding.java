/*
 * Gives typed access to the seven child views of the item_model layout under a ConstraintLayout
 * root: four ImageViews, two TextViews and a nested RecyclerView. Callers either inflate through
 * one of the overloads or call bind on an existing view, and both paths end in bind. bind checks
 * every view before the private constructor stores them. A failed lookup aborts with an exception,
 * so a returned instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ItemModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final ImageView hotImage;

    @NonNull
    public final TextView hotText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView vipImage;

    @NonNull
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so container layout parameters are not applied and the
        // caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Parameter names follow the resource ids (bgIv, headIv and so on), while the fields use
     * longer names. The argument order in bind must match this signature exactly, because several
     * parameters share the ImageView type and a swap would still compile.
     */
    private ItemModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv, @NonNull ImageView headIv, @NonNull ImageView hotIv, @NonNull TextView hotTv, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv, @NonNull ImageView vipIv) {
        this.rootView = rootView;
        this.bgImage = bgIv;
        this.headImage = headIv;
        this.hotImage = hotIv;
        this.hotText = hotTv;
        this.recyclerView = recyclerView;
        this.titleText = titleTv;
        this.vipImage = vipIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModelBinding bind(@NonNull View rootView) {
        // The seven ids are checked in alphabetical order of their names. With bg_iv and head_iv
        // present but hot_iv absent, the block breaks at the third check and id still equals
        // R.id.hot_iv.
        int id = R.id.bg_iv;
        missingId: {
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.head_iv;
            ImageView headIv = ViewBindings.findChildViewById(rootView, id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.hot_iv;
            ImageView hotIv = ViewBindings.findChildViewById(rootView, id);
            if (hotIv == null) {
                break missingId;
            }

            id = R.id.hot_tv;
            TextView hotTv = ViewBindings.findChildViewById(rootView, id);
            if (hotTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.vip_iv;
            ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
            if (vipIv == null) {
                break missingId;
            }

            return new ItemModelBinding((ConstraintLayout) rootView, bgIv, headIv, hotIv, hotTv, recyclerView, titleTv, vipIv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
