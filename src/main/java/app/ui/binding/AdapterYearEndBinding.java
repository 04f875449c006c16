/*
 * Binds the adapter_year_end layout, a LinearLayout root holding two TextViews and a nested
 * LinearLayout. inflate builds the tree, and bind resolves the children by id or throws naming the
 * first one that is missing.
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

public final class AdapterYearEndBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout sort;

    @NonNull
    public final TextView title;

    @NonNull
    public static AdapterYearEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterYearEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_year_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses nested null checks instead of a labeled block. Each successful lookup sets id to the
     * next one before searching, so whatever id holds when a check fails is the missing view.
     * Fields are bound from m_content_tv, m_sort_ll and m_title_tv, whose field names drop the m_
     * prefix and the type suffix.
     */
    @NonNull
    public static AdapterYearEndBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.m_content_tv;
        TextView content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.m_sort_ll;
            LinearLayout sort = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sort != null) {
                id = R.id.m_title_tv;
                TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // rootView is cast to LinearLayout only here, so a root of another type fails
                    // with ClassCastException after all three lookups succeed.
                    return new AdapterYearEndBinding((LinearLayout) rootView, content, sort,
                            title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private AdapterYearEndBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull LinearLayout sort, @NonNull TextView title) {
        this.root = rootView;
        this.content = content;
        this.sort = sort;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
