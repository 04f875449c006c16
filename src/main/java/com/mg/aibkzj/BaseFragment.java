package com.mg.aibkzj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.mg.baseutils.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base of the fragments that bind their views with ButterKnife: inflates getLayoutId(), binds the
 * views, registers with RxBus and runs the init hooks. loadData runs once, on the first resume
 * (or right after the hooks when isLazyLoad is false); onResumeData runs on every resume.
 */
public abstract class BaseFragment extends Fragment {
    private boolean dataLoaded;
    private boolean busRegistered;

    protected abstract int getLayoutId();

    protected void initStatusBar() {
    }

    protected void initViewModel() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }

    protected void onResumeData() {
    }

    protected boolean isLazyLoad() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        busRegistered = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initStatusBar();
        initView();
        initViews();
        initData();
        initListeners();
        if (!isLazyLoad()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
        onResumeData();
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

    public void showToast(String message) {
        ToastUtils.show(getActivity(), message);
    }
}
