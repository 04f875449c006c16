/*
 * Exposes seven views of the activity_prelogin layout under a ConstraintLayout root: four
 * LinearLayouts, one ImageView and two TextViews. Both inflate overloads lead to bind, which looks
 * up each view in order and hands them to the private constructor. bind can also wrap an already
 * inflated root. The fields are final and public, so callers read them directly but cannot replace
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class PreloginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout exitBtn;

    @NonNull
    public final ImageView choiceIcon;

    @NonNull
    public final LinearLayout preLoginLayout;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final LinearLayout signOtherBtn;

    @NonNull
    public final LinearLayout signWeixinBtn;

    @NonNull
    public final TextView userStatementText;

    @NonNull
    public static PreloginBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is created without a parent and
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreloginBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_prelogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Parameter names follow the resource ids (mChoiceIv, privacy, userStatement) and are stored
     * under renamed fields such as choiceIcon and privacyText.
     */
    private PreloginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout exitBtn, @NonNull ImageView mChoiceIv, @NonNull LinearLayout preLoginLayout, @NonNull TextView privacy, @NonNull LinearLayout signOtherBtn, @NonNull LinearLayout signWeixinBtn, @NonNull TextView userStatement) {
        this.rootView = rootView;
        this.exitBtn = exitBtn;
        this.choiceIcon = mChoiceIv;
        this.preLoginLayout = preLoginLayout;
        this.privacyText = privacy;
        this.signOtherBtn = signOtherBtn;
        this.signWeixinBtn = signWeixinBtn;
        this.userStatementText = userStatement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreloginBinding bind(@NonNull View rootView) {
        // Seven lookups run from exitBtn to user_statement, and each reassigns id first. A layout
        // that lacks sign_other_btn but holds the four earlier views breaks with id set to
        // R.id.sign_other_btn, and the last two are never searched.
        int id = R.id.exitBtn;
        missingId: {
            LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.m_choice_iv;
            ImageView choiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (choiceIcon == null) {
                break missingId;
            }

            id = R.id.pre_login_layout;
            LinearLayout preLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (preLoginLayout == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.sign_other_btn;
            LinearLayout signOtherBtn = ViewBindings.findChildViewById(rootView, id);
            if (signOtherBtn == null) {
                break missingId;
            }

            id = R.id.sign_weixin_btn;
            LinearLayout signWeixinBtn = ViewBindings.findChildViewById(rootView, id);
            if (signWeixinBtn == null) {
                break missingId;
            }

            id = R.id.user_statement;
            TextView userStatementText = ViewBindings.findChildViewById(rootView, id);
            if (userStatementText == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the ConstraintLayout cast must hold
            // for the layout's root.
            return new PreloginBinding((ConstraintLayout) rootView, exitBtn, choiceIcon, preLoginLayout, privacyText, signOtherBtn, signWeixinBtn, userStatementText);
        }
        // The labeled block ends here, so only a break reaches this throw. getResourceName
        // converts the stored id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
