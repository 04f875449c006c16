/*
 * Binds the dialog_notice layout, whose root is a RelativeLayout, to six named children: three
 * images, a LinearLayout and two TextViews. The inflate overloads inflate that layout and pass the
 * result to bind. bind either returns a binding with every field non-null or throws
 * NullPointerException naming the first missing id. getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

public final class DialogNoticeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ImageView noticeIv;

    @NonNull
    public final ImageView speakIv;

    @NonNull
    public final LinearLayout sureLayout;

    @NonNull
    public final TextView sureText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because the inflater would otherwise return the parent, and bind
        // must see the dialog's own root. Attaching is done afterwards with addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in the order m_close_iv, m_notice_iv, m_speak_iv, m_sure_ll, m_sure_tv, m_tip_tv,
     * each nested inside the success of the one before. Example: if m_sure_ll exists but m_sure_tv
     * does not, id has just been set to R.id.m_sure_tv, the innermost checks are skipped, and the
     * exception names that resource.
     */
    @NonNull
    public static DialogNoticeBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.m_close_iv;
        ImageView closeIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (closeIv != null) {
            id = R.id.m_notice_iv;
            ImageView noticeIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noticeIv != null) {
                id = R.id.m_speak_iv;
                ImageView speakIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (speakIv != null) {
                    id = R.id.m_sure_ll;
                    LinearLayout sureLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (sureLayout != null) {
                        id = R.id.m_sure_tv;
                        TextView sureText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (sureText != null) {
                            id = R.id.m_tip_tv;
                            TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (tipText != null) {
                                return new DialogNoticeBinding((RelativeLayout) rootView, closeIv,
                                        noticeIv, speakIv, sureLayout, sureText, tipText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the integer id into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private DialogNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
            @NonNull ImageView noticeIv, @NonNull ImageView speakIv,
            @NonNull LinearLayout sureLayout, @NonNull TextView sureText,
            @NonNull TextView tipText) {
        this.root = rootView;
        this.closeIv = closeIv;
        this.noticeIv = noticeIv;
        this.speakIv = speakIv;
        this.sureLayout = sureLayout;
        this.sureText = sureText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
