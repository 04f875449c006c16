/*
 * Binds the adapter_popup_consultant layout, exposing its head image and title text under a
 * ConstraintLayout root. The two inflate overloads create the view tree and pass its root to bind.
 * bind finds both children, throws if either is missing, and otherwise builds the instance through
 * the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class PopupConsultantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView consultantHead;

    @NonNull
    public final TextView consultantTitle;

    @NonNull
    public static PopupConsultantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupConsultantBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The view is never attached during inflation. When attachToParent is true, the parent
        // must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.adapter_popup_consultant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private PopupConsultantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView popupConsultantHead, @NonNull TextView popupConsultantTitle) {
        this.rootView = rootView;
        this.consultantHead = popupConsultantHead;
        this.consultantTitle = popupConsultantTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupConsultantBinding bind(@NonNull View rootView) {
        // If popup_consultant_head is absent, the title is never looked up and the error names the
        // head id.
        int id = R.id.popup_consultant_head;
        missingId: {
            ImageView popupConsultantHead = ViewBindings.findChildViewById(rootView, id);
            if (popupConsultantHead == null) {
                break missingId;
            }

            id = R.id.popup_consultant_title;
            TextView popupConsultantTitle = ViewBindings.findChildViewById(rootView, id);
            if (popupConsultantTitle == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root, matching the rootView type that getRoot
            // returns.
            return new PopupConsultantBinding((ConstraintLayout) rootView, popupConsultantHead, popupConsultantTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
