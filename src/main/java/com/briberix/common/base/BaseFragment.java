/*
 * Base fragment for the shared module that builds the fragment's view from getRootView and then
 * runs initView and initData on it. It lazily builds three ViewModelProviders, one per scope: the
 * fragment, its host activity and the Application. When the Application keeps no view models, the
 * app scope falls back to the activity scope, so fragments of one activity still share instances.
 * The activity and app providers need the fragment to be attached to an activity, because both
 * call requireActivity.
 */
package com.briberix.common.base;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Base fragment without a presenter. getRootView gives either a layout id or a ready view; the
 * view is kept in mRootView before initView and initData run.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected View mRootView;
    private ViewModelProvider viewModelProvider;
    /**
     * Shared with every fragment of the same activity, since it is keyed on requireActivity().
     */
    private ViewModelProvider activityViewModelProvider;
    private ViewModelProvider appViewModelProvider;

    /**
     * Must return either a View or an Integer layout id. Any other type throws ClassCastException
     * in onCreateView, and null unboxes to int and throws NullPointerException.
     */
    protected abstract Object getRootView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object rootView = getRootView();
        if(rootView instanceof View) {
            mRootView = (View) rootView;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate((Integer) rootView, container, false);
        }
        // Both hooks run after mRootView is set, so they can look up views through it.
        initView();
        initData();
        return mRootView;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public ViewModelProvider getViewModelProvider() {
        if(viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider;
    }

    public ViewModelProvider getActivityViewModelProvider() {
        if(activityViewModelProvider == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // call this only between attach and detach.
            activityViewModelProvider = new ViewModelProvider(requireActivity());
        }
        return activityViewModelProvider;
    }

    /**
     * Falls back to the activity-scoped provider when the Application keeps no view models.
     */
    public ViewModelProvider getAppViewModelProvider() {
        // requireActivity is called here too, so this needs an attached fragment even when the
        // provider is already cached.
        Application application = requireActivity().getApplication();
        if(application instanceof ViewModelStoreOwner) {
            if(appViewModelProvider == null) {
                appViewModelProvider = new ViewModelProvider((ViewModelStoreOwner) application);
            }
            return appViewModelProvider;
        }
        return getActivityViewModelProvider();
    }

    @Override
    public void onServerError(Throwable e) {
        LogUtils.e(e);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onShowToast(String toast) {
        ToastUtils.showShort(toast);
    }
}
