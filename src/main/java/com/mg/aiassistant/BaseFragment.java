/*
 * Base for fragments: it inflates the subclass layout, registers with RxBus and, when enabled,
 * applies ImmersionBar styling in onCreateView, then runs the subclass hooks bindViews,
 * initListener and initData. The busRegistered flag pairs that registration with the unregister in
 * onDestroyView. The destroyed flag, set in onDestroy, stops dismissLoading from touching the
 * dialog after that. showLoading and dismissLoading post their dialog work to the activity's UI
 * thread, so background callbacks can call them.
 */
package com.mg.aiassistant;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.mg.app.dialog.LoadingDialog;
import com.mg.baseutils.utils.ToastUtils;


public abstract class BaseFragment extends Fragment implements ChatAdapterListener {

    /**
     * 内容区域布局
     */
    protected abstract int getLayoutId();

    protected abstract void bindViews();

    protected abstract void initListener();

    protected abstract void initData();

    protected void initView() {
    }

    /**
     * Set only in onDestroy and read only by dismissLoading. It stays true once set.
     */
    boolean destroyed;
    private boolean busRegistered;
    /**
     * Created by the first showLoading call and reused after that, so a message passed on a later
     * call is not shown.
     */
    protected LoadingDialog loadingDialog;

    /**
     * 是否启用沉浸式状态栏，默认为true
     */
    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Does nothing when a subclass turns immersion off, so bar views keep their layout position.
     */
    protected void fitStatusBar(Activity activity, View... barView) {
        if (isImmersionEnabled()) {
            ImmersionBar.setTitleBar(activity, barView);
        }
    }

    public void showLoading(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first call builds the dialog. Later calls just show the existing one
                // again with its first message.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivity(), message, new LoadingDialog.LoadingDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
                loadingDialog.showDialog();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here; the framework attaches
        // the returned view.
        View rootView = inflater.inflate(getLayoutId(), null);
        RxBus.get().register(this);
        busRegistered = true;
        if (isImmersionEnabled()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .keyboardEnable(true)
                    .keyboardMode(16)
                    .init();
        }
        // The three hooks run in this fixed order each time the view is created, after bus
        // registration and status bar setup.
        bindViews();
        initListener();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Only what onCreateView above registered: subclasses that override it register and
        // unregister themselves.
        if (busRegistered) {
            busRegistered = false;
            RxBus.get().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    public void showToast(String message) {
        ToastUtils.show(getActivity(), message);
    }

    public void dismissLoading() {

        // Skipped when showLoading was never called and after onDestroy has run.
        if (loadingDialog != null && !destroyed) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismissDialog();
                }
            });
        }

    }

}
