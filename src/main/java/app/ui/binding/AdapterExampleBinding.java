/*
 * Turns the adapter_example layout, a LinearLayout root with a single required TextView, into an
 * object exposing both. inflate builds the tree, and bind checks the one id before the constructor
 * runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterExampleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Taken from m_question_tv. bind throws before construction if that view is absent, so this
     * field is never null.
     */
    @NonNull public final TextView questionTv;

    @NonNull
    public static AdapterExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching. Attaching happens only through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private AdapterExampleBinding(@NonNull LinearLayout root, @NonNull TextView questionTv) {
        this.root = root;
        this.questionTv = questionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterExampleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.m_question_tv;
            TextView questionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (questionTv == null) {
                break missingId;
            }

            // rootView must be a LinearLayout. Any other root class throws ClassCastException
            // here, after the child lookup has succeeded.
            return new AdapterExampleBinding((LinearLayout) rootView, questionTv);
        }
        // Reached only through the break. id then equals R.id.m_question_tv, since that is the
        // only lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
