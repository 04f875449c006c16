/*
 * A Dialog built through its nested builder. setLayout inflates the view and installs it as
 * content; addClickListener and findViewById then search that view; show sets the window gravity
 * and size and displays the dialog. setLayout must come first, because contentView is null until
 * then. Cancel and animation settings go straight to the dialog, while gravity is kept in the
 * builder and only applied in show.
 */
package com.mg.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mg.aiassistant.R;
import com.mg.aibkzj.popup.PopupAnimation;
import com.mg.aibkzj.utils.DimenUtils;

/**
 * A dialog on any layout, set up through CustomDialogBuilder: the layout is inflated at once, so
 * its views can be looked up and given click listeners before show.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Hands over the dialog and the clicked view, cast to the builder's view type.
     */
    public interface ConfirmClickListener<V extends View> {
        void onClick(ConfirmDialog dialog, V view);
    }

    public interface ItemClickListener {
        void onItemClick(ConfirmDialog dialog, View view, int position);
    }

    /**
     * Package-private, so code outside this package gets instances through CustomDialogBuilder.
     */
    ConfirmDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public static class CustomDialogBuilder<T extends View> {
        private final ConfirmDialog dialog;
        private View contentView;
        private int gravity = Gravity.CENTER;

        public CustomDialogBuilder(Activity activity) {
            dialog = new ConfirmDialog(activity);
        }

        public CustomDialogBuilder<T> setLayout(int layoutId) {
            // With a null parent the root's own layout params are dropped; the width comes from
            // the window layout set in show.
            contentView = LayoutInflater.from(dialog.getContext()).inflate(layoutId, null);
            dialog.setContentView(contentView);
            return this;
        }

        public CustomDialogBuilder<T> setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CustomDialogBuilder<T> setAnimation(PopupAnimation animation) {
            // Any value other than BOTTOM gets IOSAnimStyle.
            dialog.getWindow().setWindowAnimations(animation == PopupAnimation.BOTTOM ? R.style.BottomAnimStyle : R.style.IOSAnimStyle);
            return this;
        }

        public CustomDialogBuilder<T> setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public CustomDialogBuilder<T> setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        @SuppressWarnings("unchecked")
        public CustomDialogBuilder<T> addClickListener(int id, ConfirmClickListener<T> listener) {
            // The cast is unchecked: a view of another type only fails, with ClassCastException,
            // when the listener is called with it.
            contentView.findViewById(id).setOnClickListener(v -> listener.onClick(dialog, (T) v));
            return this;
        }

        public View findViewById(int id) {
            return contentView.findViewById(id);
        }

        public Context getContext() {
            return dialog.getContext();
        }

        public void show() {
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            // A bottom sheet spans the screen; other dialogs keep 40dp on each side.
            int width = gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                    : DimenUtils.getScreenWidth(getContext()) - DimenUtils.dp2px(getContext(), 80);
            // If dp2px turns 80dp into 240 px on a 1080 px wide screen, a centred dialog is 840 px
            // wide. The height always wraps the content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
