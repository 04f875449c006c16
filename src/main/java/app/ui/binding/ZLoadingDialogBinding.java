/*
 * Binds the dialog_zloading layout, exposing an ImageView and a TextView under a FrameLayout root.
 * inflate builds the tree and passes it to bind. bind checks img_toast and then tvToast, and
 * builds the binding only when both are found. Otherwise it throws NullPointerException naming the
 * first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ZLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView toastImage;

    @NonNull
    public final TextView toastText;

    /**
     * Inflates with no parent, so the root stays detached and gets no parent layout params.
     */
    @NonNull
    public static ZLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_zloading, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZLoadingDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is updated before each lookup so that the error after the block reports whichever
        // view was missing first.
        missingId: {
            id = R.id.img_toast;
            ImageView toastImage = ViewBindings.findChildViewById(rootView, id);
            if (toastImage == null) {
                break missingId;
            }

            id = R.id.tvToast;
            TextView toastText = ViewBindings.findChildViewById(rootView, id);
            if (toastText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a FrameLayout.
            return new ZLoadingDialogBinding((FrameLayout) rootView, toastImage, toastText);
        }
        // Reports the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ZLoadingDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgToast, @NonNull TextView tvToast) {
        this.root = rootView;
        this.toastImage = imgToast;
        this.toastText = tvToast;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
