/*
 * Binds the item_chat_head layout, whose ConstraintLayout root holds three labelled actions, each
 * shown as an icon plus text, and a nested ConstraintLayout with an arrow. bind looks up all eight
 * views by id in a fixed order and stores them through the constructor. The result is all or
 * nothing: it either holds every view or throws naming the first one that is missing. Both inflate
 * overloads finish by calling bind, so the same checks apply whether the tree is new or supplied
 * by the caller.
 */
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

public final class ItemChatHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chatAskSimple;

    @NonNull
    public final TextView chatDoubtSimple;

    @NonNull
    public final ImageView chatEditArrow;

    /**
     * A container, not a leaf view, so its own children stay reachable through it as well as
     * through the other fields.
     */
    @NonNull
    public final ConstraintLayout chatEditSimple;

    @NonNull
    public final TextView chatEditText;

    @NonNull
    public final ImageView iconChatAsk;

    @NonNull
    public final ImageView iconChatDoubt;

    @NonNull
    public final ImageView iconChatEdit;

    /**
     * Argument order must match the order bind uses; several parameters share a type (three
     * ImageViews besides the arrow, three TextViews), so a swap compiles silently and binds the
     * wrong view.
     */
    private ItemChatHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatAskSimple,
            @NonNull TextView chatDoubtSimple, @NonNull ImageView chatEditArrow,
            @NonNull ConstraintLayout chatEditSimple, @NonNull TextView chatEditText,
            @NonNull ImageView iconChatAsk, @NonNull ImageView iconChatDoubt,
            @NonNull ImageView iconChatEdit) {
        this.rootView = rootView;
        this.chatAskSimple = chatAskSimple;
        this.chatDoubtSimple = chatDoubtSimple;
        this.chatEditArrow = chatEditArrow;
        this.chatEditSimple = chatEditSimple;
        this.chatEditText = chatEditText;
        this.iconChatAsk = iconChatAsk;
        this.iconChatDoubt = iconChatDoubt;
        this.iconChatEdit = iconChatEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is a separate step below, and it needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatHeadBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so when any of the eight returns null the
        // throw reports exactly that id.
        missingId: {
            id = R.id.chat_ask_simple;
            TextView chatAskSimple = ViewBindings.findChildViewById(rootView, id);
            if (chatAskSimple == null) {
                break missingId;
            }

            id = R.id.chat_doubt_simple;
            TextView chatDoubtSimple = ViewBindings.findChildViewById(rootView, id);
            if (chatDoubtSimple == null) {
                break missingId;
            }

            id = R.id.chat_edit_arrow;
            ImageView chatEditArrow = ViewBindings.findChildViewById(rootView, id);
            if (chatEditArrow == null) {
                break missingId;
            }

            id = R.id.chat_edit_simple;
            // findChildViewById returns whatever type the assignment expects, so if the view with
            // this id is not a ConstraintLayout the assignment throws ClassCastException rather
            // than breaking to the missing-view error.
            ConstraintLayout chatEditSimple = ViewBindings.findChildViewById(rootView, id);
            if (chatEditSimple == null) {
                break missingId;
            }

            id = R.id.chat_edit_text;
            TextView chatEditText = ViewBindings.findChildViewById(rootView, id);
            if (chatEditText == null) {
                break missingId;
            }

            id = R.id.icon_chat_ask;
            ImageView iconChatAsk = ViewBindings.findChildViewById(rootView, id);
            if (iconChatAsk == null) {
                break missingId;
            }

            id = R.id.icon_chat_doubt;
            ImageView iconChatDoubt = ViewBindings.findChildViewById(rootView, id);
            if (iconChatDoubt == null) {
                break missingId;
            }

            id = R.id.icon_chat_edit;
            ImageView iconChatEdit = ViewBindings.findChildViewById(rootView, id);
            if (iconChatEdit == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root cast fails if the supplied
            // root is not a ConstraintLayout.
            return new ItemChatHeadBinding((ConstraintLayout) rootView, chatAskSimple, chatDoubtSimple,
                    chatEditArrow, chatEditSimple, chatEditText, iconChatAsk, iconChatDoubt,
                    iconChatEdit);
        }
        // getResourceName expands the int id into a readable resource name such as one ending in
        // id/icon_chat_edit.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
