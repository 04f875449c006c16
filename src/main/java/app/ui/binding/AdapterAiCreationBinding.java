package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class AdapterAiCreationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each view field is final and set once by bind, which never constructs an instance with a
     * missing view.
     */
    @NonNull
    public final TextView aiCreationContent;

    @NonNull
    public final ImageView aiCreationPic;

    @NonNull
    public final TextView aiCreationTitle;

    /**
     * Two arguments share the TextView type, so swapping content and title here would compile but
     * bind each field to the wrong view.
     */
    private AdapterAiCreationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView aiCreationContent, @NonNull ImageView aiCreationPic,
            @NonNull TextView aiCreationTitle) {
        this.rootView = rootView;
        this.aiCreationContent = aiCreationContent;
        this.aiCreationPic = aiCreationPic;
        this.aiCreationTitle = aiCreationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAiCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAiCreationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given and attachToParent false, the root is inflated with the parent's
        // layout params but not added to it; the caller must add it later.
        View root = inflater.inflate(R.layout.adapter_ai_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAiCreationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run content, pic, title; the first one that returns null breaks out with id
        // still set to that view's id.
        missingId: {
            id = R.id.ai_creation_content;
            TextView aiCreationContent = ViewBindings.findChildViewById(rootView, id);
            if (aiCreationContent == null) {
                break missingId;
            }

            id = R.id.ai_creation_pic;
            ImageView aiCreationPic = ViewBindings.findChildViewById(rootView, id);
            if (aiCreationPic == null) {
                break missingId;
            }

            id = R.id.ai_creation_title;
            TextView aiCreationTitle = ViewBindings.findChildViewById(rootView, id);
            if (aiCreationTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new AdapterAiCreationBinding((ConstraintLayout) rootView, aiCreationContent,
                    aiCreationPic, aiCreationTitle);
        }
        // The message carries the resource name of the first missing view, for example
        // ai_creation_pic if content was found but the picture was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
