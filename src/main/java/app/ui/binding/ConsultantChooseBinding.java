/*
 * Holds typed references to the five child views of the adapter_consultant_choose layout (a
 * Button, two TextViews, an ImageView and a plain View) under a ConstraintLayout root. Both
 * inflate overloads build the view tree and end in bind, which looks up each view and passes them
 * to the private constructor. bind can also wrap a root that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ConsultantChooseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button changeButton;

    @NonNull
    public final TextView describeText;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView typeText;

    @NonNull
    public static ConsultantChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultantChooseBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attach is always false here, so a given parent only supplies layout parameters.
        // Attaching happens through addView, so bind receives the inflated root rather than the
        // parent. A true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_consultant_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private ConsultantChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Button consultantChooseChange, @NonNull TextView consultantChooseDescribe, @NonNull ImageView consultantChooseHead, @NonNull View consultantChooseLine, @NonNull TextView consultantChooseType) {
        this.rootView = rootView;
        this.changeButton = consultantChooseChange;
        this.describeText = consultantChooseDescribe;
        this.headImage = consultantChooseHead;
        this.lineView = consultantChooseLine;
        this.typeText = consultantChooseType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsultantChooseBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on a break it still holds the id that failed.
        // Only the first missing view, in this order, is reported.
        int id = R.id.consultant_choose_change;
        missingId: {
            Button consultantChooseChange = ViewBindings.findChildViewById(rootView, id);
            if (consultantChooseChange == null) {
                break missingId;
            }

            id = R.id.consultant_choose_describe;
            TextView consultantChooseDescribe = ViewBindings.findChildViewById(rootView, id);
            if (consultantChooseDescribe == null) {
                break missingId;
            }

            id = R.id.consultant_choose_head;
            ImageView consultantChooseHead = ViewBindings.findChildViewById(rootView, id);
            if (consultantChooseHead == null) {
                break missingId;
            }

            id = R.id.consultant_choose_line;
            View consultantChooseLine = ViewBindings.findChildViewById(rootView, id);
            if (consultantChooseLine == null) {
                break missingId;
            }

            id = R.id.consultant_choose_type;
            TextView consultantChooseType = ViewBindings.findChildViewById(rootView, id);
            if (consultantChooseType == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with ClassCastException instead of the missing-view error.
            return new ConsultantChooseBinding((ConstraintLayout) rootView, consultantChooseChange, consultantChooseDescribe, consultantChooseHead, consultantChooseLine, consultantChooseType);
        }
        // Reached only by a break. For example, a root holding consultant_choose_change and
        // consultant_choose_describe but not consultant_choose_head reports the head's resource
        // name, which getResourceName produces from the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
