/*
 * Wraps the views of the item_ai_draw_style layout in typed references, as the AndroidX
 * ViewBinding contract expects. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up six child views by id and stops with an exception at the first one that is
 * missing. It then hands the views to the private constructor, and getRoot returns the
 * LinearLayout at the top of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AiDrawStyleItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView checkIconView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout secondaryLayout;

    @NonNull
    public static AiDrawStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiDrawStyleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false, so it returns the layout's own root rather
        // than the parent, while a given parent still supplies layout params; attachToParent set
        // to true needs a non-null parent for addView below.
        final View view = inflater.inflate(R.layout.item_ai_draw_style, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private AiDrawStyleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
                                   @NonNull TextView contentTv2, @NonNull ImageView iv,
                                   @NonNull ImageView iv2, @NonNull LinearLayout ll,
                                   @NonNull LinearLayout ll2) {
        this.root = rootView;
        this.titleText = contentTv;
        this.subtitleText = contentTv2;
        this.iconView = iv;
        this.checkIconView = iv2;
        this.contentLayout = ll;
        this.secondaryLayout = ll2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AiDrawStyleItemBinding bind(@NonNull View rootView) {
        // i always holds the id of the lookup just made, so when a check fails it names the first
        // missing view and later lookups never run; for example, a missing iv leaves iv2, ll and
        // ll2 unsearched and the message reports R.id.iv.
        int i = R.id.content_tv;
        TextView contentTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (contentTv != null) {
            i = R.id.content_tv2;
            TextView contentTv2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (contentTv2 != null) {
                i = R.id.iv;
                ImageView iv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                if (iv != null) {
                    i = R.id.iv2;
                    ImageView iv2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                    if (iv2 != null) {
                        i = R.id.ll;
                        LinearLayout ll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                        if (ll != null) {
                            i = R.id.ll2;
                            LinearLayout ll2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                            if (ll2 != null) {
                                // The cast assumes the layout's root is a LinearLayout; any other
                                // root type throws ClassCastException here.
                                return new AiDrawStyleItemBinding((LinearLayout) rootView, contentTv,
                                        contentTv2, iv, iv2, ll, ll2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
