/*
 * Turns the activity_userinfo layout into one object. Under a LinearLayout root it exposes three
 * label TextViews, two EditTexts, a GradientView and a further TextView. bind looks up the seven
 * ids in a fixed order and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it passes all views to the private constructor. The inflate overloads build the tree
 * and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * The field names differ from their ids: label1 to label3 are read from R.id.lable1 to
     * R.id.lable3.
     */
    @NonNull public final TextView label1;

    @NonNull public final TextView label2;

    @NonNull public final TextView label3;

    @NonNull public final EditText phoneEt;

    /**
     * Taken from m_save_tv and cast to GradientView, so the layout must declare that class or a
     * subclass there.
     */
    @NonNull public final GradientView saveTv;

    @NonNull public final EditText usernameEt;

    @NonNull public final TextView wxTv;

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout read is R.layout.activity_userinfo, inflated without attaching. When
        // attachToParent is true, addView adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private UserInfoBinding(@NonNull LinearLayout root, @NonNull TextView label1, @NonNull TextView label2,
                            @NonNull TextView label3, @NonNull EditText phoneEt, @NonNull GradientView saveTv,
                            @NonNull EditText usernameEt, @NonNull TextView wxTv) {
        this.root = root;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.phoneEt = phoneEt;
        this.saveTv = saveTv;
        this.usernameEt = usernameEt;
        this.wxTv = wxTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run through the labels first, then m_phone_et, m_save_tv, m_username_et and
            // m_wx_tv. For example, if m_phone_et is absent, id holds R.id.m_phone_et at the break
            // and the three ids after it are never searched.
            id = R.id.lable1;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.lable2;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.lable3;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.m_phone_et;
            EditText phoneEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.m_save_tv;
            GradientView saveTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            id = R.id.m_username_et;
            EditText usernameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (usernameEt == null) {
                break missingId;
            }

            id = R.id.m_wx_tv;
            TextView wxTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wxTv == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views. The root is then cast to
            // LinearLayout, which throws ClassCastException for any other root class.
            return new UserInfoBinding((LinearLayout) rootView, label1, label2, label3, phoneEt, saveTv, usernameEt,
                    wxTv);
        }
        // id names the failing lookup. getResourceName converts it to the qualified entry name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
