/*
 * Base activity for the shared module that gives each screen the same start-up order, lazily built
 * ViewModelProviders and a common way to report errors and messages. onCreate sets the layout from
 * getResLayout before calling initView and initData, so both hooks can already find views.
 * Providers are built on first request and then reused, and the app-wide provider only exists when
 * the Application itself keeps view models.
 */
package com.briberix.common.base;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Base activity without a presenter: sets the layout from getResLayout, then runs initView and
 * initData. Subclasses call initListener themselves.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Built on first call to getViewModelProvider and reused, so view models come from this
     * activity's own store.
     */
    private ViewModelProvider viewModelProvider;
    /**
     * Stays null until getAppViewModelProvider finds an Application that is a ViewModelStoreOwner.
     */
    private ViewModelProvider appViewModelProvider;

    protected abstract int getResLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView, so the hooks can look up views in the layout.
        setContentView(getResLayout());
        initView();
        initData();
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

    /**
     * Scoped to the Application when it is a ViewModelStoreOwner, so screens share one instance;
     * otherwise falls back to this activity's own provider.
     */
    public ViewModelProvider getAppViewModelProvider() {
        Application application = getApplication();
        if(application instanceof ViewModelStoreOwner) {
            if(appViewModelProvider == null) {
                appViewModelProvider = new ViewModelProvider((ViewModelStoreOwner) application);
            }
            return appViewModelProvider;
        }
        return getViewModelProvider();
    }

    /**
     * Returns the first child of the content frame, which is the root of the layout set in
     * onCreate; before setContentView runs, the frame has no child and this returns null.
     */
    protected View getContentView() {
        ViewGroup contentFrameLayout = findViewById(android.R.id.content);
        return contentFrameLayout.getChildAt(0);
    }

    @Override
    public void onServerError(Throwable e) {
        // Logs the whole throwable, stack trace included, before the user sees only its message.
        LogUtils.e(e);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onShowToast(String toast) {
        ToastUtils.showShort(toast);
    }
}
