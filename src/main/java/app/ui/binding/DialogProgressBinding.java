/*
 * Wraps the dialog_progress_view layout, whose root is a LinearLayout, and exposes its four child
 * views as fields, including a progress bar and a LinearLayout held as cancelBtn rather than a
 * Button. The inflate overloads build the view tree and delegate to bind, which performs all
 * lookups and constructs the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnText;

    @NonNull
    public final LinearLayout cancelBtn;

    @NonNull
    public final ProgressBar checkProgressBar;

    @NonNull
    public final TextView infoTipTextView;

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps bind working on the layout's
        // own root. Inflating with attach true would instead return the parent, which bind would
        // then search and cast.
        View root = inflater.inflate(R.layout.dialog_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnText, @NonNull LinearLayout cancelBtn, @NonNull ProgressBar checkProgressBar, @NonNull TextView infoTipTextView) {
        this.rootView = rootView;
        this.btnText = btnText;
        this.cancelBtn = cancelBtn;
        this.checkProgressBar = checkProgressBar;
        this.infoTipTextView = infoTipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // Lookups run in the order btnText, cancelBtn, checkProgressBar, infoTipTextView. The
        // first one that returns null ends the labeled block and leaves its id here for the
        // exception message.
        int id = R.id.btnText;
        missingId: {
            TextView btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.checkProgressBar;
            ProgressBar checkProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (checkProgressBar == null) {
                break missingId;
            }

            id = R.id.infoTipTextView;
            TextView infoTipTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTipTextView == null) {
                break missingId;
            }

            // Every found view is non-null at this point, matching the @NonNull fields. The root
            // cast requires a LinearLayout root.
            return new DialogProgressBinding((LinearLayout) rootView, btnText, cancelBtn, checkProgressBar, infoTipTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
