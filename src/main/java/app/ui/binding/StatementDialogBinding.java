/*
 * Binds the dialog_statement layout, exposing the agreement, content and disagreement TextViews
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind finds each
 * TextView by id in that order, throws NullPointerException naming the first missing one, and
 * otherwise passes all three to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class StatementDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView disagreementText;

    /**
     * No parent is given, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static StatementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatementDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_statement, parent, false);
        // If this is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatementDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is set before each lookup so that a break carries the missing view's id to the shared
        // error path after the block.
        missingId: {
            id = R.id.agreement;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.disagreement;
            TextView disagreementText = ViewBindings.findChildViewById(rootView, id);
            if (disagreementText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new StatementDialogBinding((LinearLayout) rootView, agreementText, contentText,
                    disagreementText);
        }
        // The message uses the full resource name, not the bare number, so the missing view can be
        // found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, with all three views already checked.
     */
    private StatementDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView agreement, @NonNull TextView content,
            @NonNull TextView disagreement) {
        this.root = rootView;
        this.agreementText = agreement;
        this.contentText = content;
        this.disagreementText = disagreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
