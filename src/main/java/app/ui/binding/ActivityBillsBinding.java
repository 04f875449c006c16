/*
 * Wraps the activity_bills layout as two typed views, the bill list and the empty-state layout,
 * plus the LinearLayout root. Both inflate overloads create the view tree and then call bind,
 * which either returns an instance with every field set or throws, so no instance ever holds a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.ListViewForScrollView;

public final class ActivityBillsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListViewForScrollView mBillLv;

    @NonNull
    public final LinearLayout mEmptyLl;

    private ActivityBillsBinding(@NonNull LinearLayout rootView,
            @NonNull ListViewForScrollView mBillLv, @NonNull LinearLayout mEmptyLl) {
        this.rootView = rootView;
        this.mBillLv = mBillLv;
        this.mEmptyLl = mEmptyLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can apply its layout params, but attaching is done
        // separately below; if attachToParent is true while parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_bills, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so a break lands on the throw naming that view; for
        // example, if m_bill_lv is found but m_empty_ll is not, the message names m_empty_ll.
        missingId: {
            id = R.id.m_bill_lv;
            ListViewForScrollView mBillLv = ViewBindings.findChildViewById(rootView, id);
            if (mBillLv == null) {
                break missingId;
            }

            id = R.id.m_empty_ll;
            LinearLayout mEmptyLl = ViewBindings.findChildViewById(rootView, id);
            if (mEmptyLl == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
            return new ActivityBillsBinding((LinearLayout) rootView, mBillLv, mEmptyLl);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
