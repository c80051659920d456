/*
 * Gives fragments the same setup as the activity base. onCreateView inflates the layout, binds
 * ButterKnife views, builds a presenter by reflection and runs initView then initData;
 * onDestroyView unbinds and detaches the presenter. Because the view can be recreated, each new
 * view comes with a fresh presenter. The BaseView callbacks are implemented as toasts and a
 * loading dialog. ViewModelProviders are offered at fragment, activity and application scope, and
 * videos are paused when the fragment pauses.
 */
package com.jallalor.yayou.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jallalor.yayou.ui.dialog.LoadingDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected T mPresenter;
    protected Context mContext;
    protected Unbinder unbinder;
    protected View mRootView;
    private LoadingDialog mLoadingDialog;
    private ViewModelProvider viewModelProvider;
    private ViewModelProvider activityViewModelProvider;
    private ViewModelProvider appViewModelProvider;

    protected abstract int getResLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike BaseActivity, mContext here is the host activity, and it is null if the fragment
        // is not attached.
        mContext = getActivity();
        int resLayout = getResLayout();
        // Inflated with no parent; the result is kept in mRootView and returned as the fragment's
        // view.
        mRootView = LayoutInflater.from(mContext).inflate(resLayout, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Not attached to a view here; attachView must be called before the presenter's requests
        // run.
        mPresenter = createPresenter();
        initView();
        initData();
        return mRootView;
    }

    protected void initData() {
    }

    protected void initView() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    /**
     * Same rules as in BaseActivity: only a directly parameterized subclass whose presenter has a
     * no-argument constructor gets a presenter. Every failure is swallowed, and mPresenter keeps
     * whatever it held before.
     */
    @SuppressWarnings("unchecked")
    protected T createPresenter() {
        try {
            Type superclass = getClass().getGenericSuperclass();
            if(superclass != null) {
                mPresenter = ((Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0])
                        .newInstance();
            }
        } catch (Exception ignored) {
        }
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        // Runs on every view teardown, before the next onCreateView binds views and creates a
        // presenter again.
        super.onDestroyView();
        unbinder.unbind();
        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Disposal follows the fragment's own ON_DESTROY, which comes after onDestroyView.
     */
    @Override
    public <H> AutoDisposeConverter<H> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onFail(int resID) {
        showToast(getString(resID));
    }

    @Override
    public void onSuccess(String msg) {
        showToast(msg);
    }

    public void toNextActivity(Class<? extends Activity> classInstance) {
        startActivity(new Intent(getActivity(), classInstance));
    }

    /**
     * Extra keys differ by overload: "flag" for one int, "content" for a string, and "res_id" plus
     * "flag" for two ints.
     */
    protected void toNextActivity(Class<? extends Activity> classInstance, int nameID) {
        Intent intent = new Intent(getActivity(), classInstance);
        intent.putExtra("flag", nameID);
        startActivity(intent);
    }

    protected void toNextActivity(Class<? extends Activity> classInstance, String content) {
        Intent intent = new Intent(getActivity(), classInstance);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    protected void toNextActivity(Class<? extends Activity> classInstance, int title, int nameID) {
        Intent intent = new Intent(getActivity(), classInstance);
        intent.putExtra("res_id", title);
        intent.putExtra("flag", nameID);
        startActivity(intent);
    }

    /**
     * Logs the whole throwable through LogUtils and shows only its message.
     */
    @Override
    public void onServerError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
        LogUtils.e(throwable);
    }

    @Override
    public void onShowLoading() {
        if(mLoadingDialog != null) mLoadingDialog.dismissAllowingStateLoss();
        mLoadingDialog = new LoadingDialog();
        // Shown through getFragmentManager, the manager this fragment belongs to, with an empty
        // tag; as in the activity base, the previous dialog is dismissed first.
        mLoadingDialog.show(getFragmentManager(), "");
    }

    @Override
    public void onHideLoading() {
        if(mLoadingDialog != null) {
            LoadingDialog dialog = mLoadingDialog;
            // Dismisses the captured dialog after 100 ms on the calling thread's looper.
            new Handler().postDelayed(dialog::dismissAllowingStateLoss, 100);
        }
    }

    public ViewModelProvider getViewModelProvider() {
        if(viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider;
    }

    /**
     * Scoped to the host activity, so sibling fragments get the same ViewModel instances;
     * getActivity must be non-null on the first call.
     */
    public ViewModelProvider getActivityViewModelProvider() {
        if(activityViewModelProvider == null) {
            activityViewModelProvider = new ViewModelProvider(getActivity());
        }
        return activityViewModelProvider;
    }

    /**
     * Throws IllegalStateException when the fragment is detached. Unlike the activity version,
     * this never returns null, because it falls back to the activity scope.
     */
    public ViewModelProvider getAppViewModelProvider() {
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
    public void onPause() {
        super.onPause();
        // Pauses playback instead of releasing it as the activity base does, using the application
        // context.
        GSYVideoManager.instance().initContext(requireActivity().getApplicationContext());
        GSYVideoManager.onPause();
    }
}
