/*
 * Binds the item_history_records layout, exposing three text views (content, delete and time) and
 * the LinearLayout root. inflate creates the tree and passes it to bind; bind finds each view by
 * id, stops at the first missing one and throws with that view's name, otherwise it returns an
 * instance whose fields are all non-null.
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

public final class ItemHistoryRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemHistoryContent;

    @NonNull
    public final TextView itemHistoryDelete;

    @NonNull
    public final TextView itemHistoryTime;

    /**
     * All three view parameters are TextViews, so the compiler cannot catch a swapped argument;
     * bind passes them in the same order as the field declarations.
     */
    private ItemHistoryRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemHistoryContent, @NonNull TextView itemHistoryDelete,
            @NonNull TextView itemHistoryTime) {
        this.rootView = rootView;
        this.itemHistoryContent = itemHistoryContent;
        this.itemHistoryDelete = itemHistoryDelete;
        this.itemHistoryTime = itemHistoryTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added to the parent below
        // instead, and the parent must be non-null on that branch.
        View root = inflater.inflate(R.layout.item_history_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryRecordsBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is content, delete, time; if content is missing, the block exits before
        // delete and time are searched.
        missingId: {
            id = R.id.item_history_content;
            TextView itemHistoryContent = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoryContent == null) {
                break missingId;
            }

            id = R.id.item_history_delete;
            TextView itemHistoryDelete = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoryDelete == null) {
                break missingId;
            }

            id = R.id.item_history_time;
            TextView itemHistoryTime = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoryTime == null) {
                break missingId;
            }

            // Cast to LinearLayout to match the root type; a root of any other type throws
            // ClassCastException here.
            return new ItemHistoryRecordsBinding((LinearLayout) rootView, itemHistoryContent,
                    itemHistoryDelete, itemHistoryTime);
        }
        // id holds the id of the failing lookup, so the message names the missing view rather than
        // the last one in the list.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
