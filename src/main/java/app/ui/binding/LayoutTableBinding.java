/*
 * Turns the layout_table layout into one object. Its LinearLayout root holds a ConstraintLayout
 * section, a ChineseNumberEditText, two TextViews, an ImageView, a GridViewForScrollView and a
 * plain View. Both inflate overloads build the tree and call bind. bind finds the seven ids in a
 * fixed order and throws on the first absent one; otherwise it hands every view to the private
 * constructor. Because the fields are final, a binding always describes the single tree it was
 * built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.aibkzj.widget.ChineseNumberEditText;
import com.mg.baseutils.widget.GridViewForScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTableBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Taken from custom_cl. The cast in bind requires that view to be a ConstraintLayout or a
     * subclass.
     */
    @NonNull public final ConstraintLayout customLayout;

    @NonNull public final ChineseNumberEditText inputEt;

    @NonNull public final TextView nameTv;

    @NonNull public final TextView sizeTv;

    @NonNull public final ImageView starIv;

    @NonNull public final GridViewForScrollView tableGv;

    /**
     * Kept as a bare View. bind does no cast for space, so any view class at that id is accepted.
     */
    @NonNull public final View space;

    @NonNull
    public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params. When attachToParent is true, addView below
        // attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LayoutTableBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout customLayout,
                               @NonNull ChineseNumberEditText inputEt, @NonNull TextView nameTv,
                               @NonNull TextView sizeTv, @NonNull ImageView starIv,
                               @NonNull GridViewForScrollView tableGv, @NonNull View space) {
        this.root = root;
        this.customLayout = customLayout;
        this.inputEt = inputEt;
        this.nameTv = nameTv;
        this.sizeTv = sizeTv;
        this.starIv = starIv;
        this.tableGv = tableGv;
        this.space = space;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutTableBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.custom_cl;
            ConstraintLayout customLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (customLayout == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            // The cast requires a ChineseNumberEditText at m_input_et. A view of any other class
            // there throws ClassCastException instead of the missing-view error.
            ChineseNumberEditText inputEt = (ChineseNumberEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.m_name_tv;
            TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.m_size_tv;
            TextView sizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.m_star_iv;
            ImageView starIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (starIv == null) {
                break missingId;
            }

            id = R.id.m_table_gv;
            // Same cast rule: m_table_gv must hold a GridViewForScrollView or a subclass.
            GridViewForScrollView tableGv = (GridViewForScrollView) ViewBindings.findChildViewById(rootView, id);
            if (tableGv == null) {
                break missingId;
            }

            id = R.id.space;
            // No cast here, matching the View field. Only absence, not class, can fail this step.
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The LinearLayout cast on rootView comes last, after all seven children were found.
            return new LayoutTableBinding((LinearLayout) rootView, customLayout, inputEt, nameTv, sizeTv, starIv,
                    tableGv, space);
        }
        // Example: if every child is present except m_table_gv, id holds R.id.m_table_gv here and
        // space is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
