/*
 * Binds NoticeDialog's four views and its two clickable views inside the window's decor view. Both
 * the close icon and the confirm row forward to onViewClicked, which tells them apart by view id.
 * unbind nulls the view fields and detaches both listeners, and it throws on a second call because
 * target is already null.
 */
package com.mg.aibkzj.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiassistant.R;

public class NoticeDialog_ViewBinding implements Unbinder {

    private NoticeDialog target;

    private View closeView;
    private View sureView;

    @UiThread
    public NoticeDialog_ViewBinding(NoticeDialog target) {
        // Relies on setContentView having run, since all views are looked up in the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDialog_ViewBinding(final NoticeDialog dialog, View source) {
        this.target = dialog;

        // findRequiredViewAsType throws on a missing or wrongly typed view, so the layout must
        // contain all four ids with these view types.
        dialog.mSpeakIv = Utils.findRequiredViewAsType(source, R.id.m_speak_iv, "field 'mSpeakIv'", ImageView.class);
        dialog.mNoticeIv = Utils.findRequiredViewAsType(source, R.id.m_notice_iv, "field 'mNoticeIv'", ImageView.class);
        dialog.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
        dialog.mSureTv = Utils.findRequiredViewAsType(source, R.id.m_sure_tv, "field 'mSureTv'", TextView.class);
        closeView = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onViewClicked(v);
            }
        });
        sureView = Utils.findRequiredView(source, R.id.m_sure_ll, "method 'onViewClicked'");
        // Each click target keeps its own DebouncingOnClickListener, which drops rapid repeat
        // clicks.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDialog dialog = target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        dialog.mSpeakIv = null;
        dialog.mNoticeIv = null;
        dialog.mTipTv = null;
        dialog.mSureTv = null;

        // Listeners are removed so the views can no longer call into the dialog after unbinding.
        closeView.setOnClickListener(null);
        closeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
