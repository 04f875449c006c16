package com.mg.aibkzj.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup window shown beside a view. Its Builder inflates the content layout, sets the animation
 * and gravity, and wires taps on child views to actions that receive the popup.
 */
public class BasePopup extends PopupWindow {

    BasePopup(Context context) {
        super(context);
    }

    public interface OnClickListener {
        void onClick(BasePopup popup, View view);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context context;
        private final BasePopup popup;
        private View contentView;
        private int gravity = Gravity.NO_GRAVITY;

        public Builder(Context context) {
            this.context = context;
            popup = new BasePopup(context);
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            popup.setContentView(contentView);
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public B setAnimStyle(int animStyle) {
            popup.setAnimationStyle(animStyle);
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        /** Runs the action when the child view with this id is tapped. */
        public B addAction(int viewId, OnClickListener listener) {
            findViewById(viewId).setOnClickListener(v -> listener.onClick(popup, v));
            return (B) this;
        }

        /** The names other screens use for addAction. */
        public B setOnClickListener(int viewId, OnClickListener listener) {
            return addAction(viewId, listener);
        }

        public B setOnViewClick(int viewId, OnClickListener listener) {
            return addAction(viewId, listener);
        }

        /** Shows the popup below the anchor, aligned by the gravity. */
        public BasePopup showAsDropDown(View anchor) {
            popup.showAsDropDown(anchor, 0, 0, gravity);
            return popup;
        }

        /** The name another screen uses for showAsDropDown. */
        public BasePopup showAt(View anchor) {
            return showAsDropDown(anchor);
        }

        public void dismiss() {
            popup.dismiss();
        }
    }
}
