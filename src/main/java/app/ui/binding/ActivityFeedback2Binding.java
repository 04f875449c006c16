/*
 * Turns the activity_feedback2 layout into one object that holds typed references to ten child
 * views and to the binding of an included title. Both inflate overloads build the view tree and
 * pass it to bind. bind finds every id in a fixed order and only then calls the private
 * constructor. A caller that already has an inflated tree can call bind directly. All fields are
 * final and are set once from what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GridViewForScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedback2Binding implements ViewBinding {

    /**
     * Exposed only through getRoot. It is the view passed to bind, cast to ConstraintLayout, so
     * the layout's top element must be of that class for bind to succeed.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull public final ImageView contentIv;

    @NonNull public final TextView descriptionTv;

    @NonNull public final TextView firstTag;

    /**
     * Holds a binding rather than a view. bind wraps the view at include_title with
     * CommonTitleBinding.bind, so the title's children are reached through that object.
     */
    @NonNull public final CommonTitleBinding includeTitle;

    @NonNull public final TextView commitTv;

    @NonNull public final EditText feedbackEt;

    @NonNull public final EditText mobileEt;

    @NonNull public final GridViewForScrollView picGv;

    @NonNull public final ImageView picIv;

    @NonNull public final TextView secondTag;

    @NonNull public final TextView thirdTag;

    @NonNull
    public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no container to build layout params for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false so that the root itself is returned. parent only
        // supplies layout params. Attaching happens through addView below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityFeedback2Binding(@NonNull ConstraintLayout root, @NonNull ImageView contentIv,
                                     @NonNull TextView descriptionTv, @NonNull TextView firstTag,
                                     @NonNull CommonTitleBinding includeTitle, @NonNull TextView commitTv,
                                     @NonNull EditText feedbackEt, @NonNull EditText mobileEt,
                                     @NonNull GridViewForScrollView picGv, @NonNull ImageView picIv,
                                     @NonNull TextView secondTag, @NonNull TextView thirdTag) {
        this.root = root;
        this.contentIv = contentIv;
        this.descriptionTv = descriptionTv;
        this.firstTag = firstTag;
        this.includeTitle = includeTitle;
        this.commitTv = commitTv;
        this.feedbackEt = feedbackEt;
        this.mobileEt = mobileEt;
        this.picGv = picGv;
        this.picIv = picIv;
        this.secondTag = secondTag;
        this.thirdTag = thirdTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup sets id first, so when the labelled break fires, id names the view that failed.
     * For example, if content_iv and description_tv are found but first_tag is not, id still holds
     * R.id.first_tag, no later id is searched, and the message names first_tag.
     */
    @NonNull
    public static ActivityFeedback2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.content_iv;
            // The cast assumes an ImageView at content_iv. A view of another class throws
            // ClassCastException here instead of the missing-view error.
            ImageView contentIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (contentIv == null) {
                break missingId;
            }

            id = R.id.description_tv;
            TextView descriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.first_tag;
            TextView firstTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTag == null) {
                break missingId;
            }

            id = R.id.include_title;
            // No cast here: the included root is passed whole to CommonTitleBinding.bind.
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // This runs before m_commit_tv and the later ids are looked up. Any failure inside
            // CommonTitleBinding.bind therefore surfaces first, even if later views are also
            // absent.
            CommonTitleBinding binding_includeTitle = CommonTitleBinding.bind(includeTitle);

            id = R.id.m_commit_tv;
            TextView commitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commitTv == null) {
                break missingId;
            }

            id = R.id.m_feedback_et;
            EditText feedbackEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (feedbackEt == null) {
                break missingId;
            }

            id = R.id.m_mobile_et;
            EditText mobileEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (mobileEt == null) {
                break missingId;
            }

            id = R.id.m_pic_gv;
            GridViewForScrollView picGv = (GridViewForScrollView) ViewBindings.findChildViewById(rootView, id);
            if (picGv == null) {
                break missingId;
            }

            id = R.id.m_pic_iv;
            ImageView picIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.second_tag;
            TextView secondTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTag == null) {
                break missingId;
            }

            id = R.id.third_tag;
            TextView thirdTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTag == null) {
                break missingId;
            }

            // The root is cast only after every child has been found. A root of the wrong class is
            // reported only when all children are present.
            return new ActivityFeedback2Binding((ConstraintLayout) rootView, contentIv, descriptionTv, firstTag,
                    binding_includeTitle, commitTv, feedbackEt, mobileEt, picGv, picIv, secondTag, thirdTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, when m_mobile_et is absent the message ends with that entry's qualified
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
