/*
 * Turns the dialog_check_next layout into one object. Its LinearLayout root holds a CheckBox, a
 * LinearLayout held as checkNextBtn, and a TextView. bind resolves the three ids in turn and
 * builds the object only when all of them exist. The inflate overloads create the tree and defer
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCheckNextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull public final CheckBox checkBox;

    /**
     * Typed as LinearLayout, so the view at checknextbtn must be a LinearLayout for the cast in
     * bind to pass.
     */
    @NonNull public final LinearLayout checkNextBtn;

    @NonNull public final TextView compileContent;

    @NonNull
    public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. If attachToParent is true with a null parent, the
        // call fails at addView.
        View root = inflater.inflate(R.layout.dialog_check_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogCheckNextBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox,
                                   @NonNull LinearLayout checkNextBtn, @NonNull TextView compileContent) {
        this.root = root;
        this.checkBox = checkBox;
        this.checkNextBtn = checkNextBtn;
        this.compileContent = compileContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCheckNextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if checkBoxId resolves but checknextbtn does not, the break leaves id at
        // R.id.checknextbtn. compileContent is then never looked up, and the exception names
        // checknextbtn.
        missingId: {
            id = R.id.checkBoxId;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checknextbtn;
            LinearLayout checkNextBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkNextBtn == null) {
                break missingId;
            }

            id = R.id.compileContent;
            TextView compileContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (compileContent == null) {
                break missingId;
            }

            // Every local here passed its null check above, which is what lets the fields be
            // marked @NonNull.
            return new DialogCheckNextBinding((LinearLayout) rootView, checkBox, checkNextBtn, compileContent);
        }
        // getResourceName turns the failing id into its qualified package, type and entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
