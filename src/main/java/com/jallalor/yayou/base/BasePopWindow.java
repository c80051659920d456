/*
 * Lets a PopupWindow act as a BaseView so that it can own a presenter, which is created by
 * reflection in the constructor and detached in dismiss. Subscriptions are tied to a Lifecycle
 * passed in by the caller rather than one of the window's own. Loading and success callbacks do
 * nothing; failures and server errors become toasts.
 */
package com.jallalor.yayou.base;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jallalor.yayou.utils.LogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BasePopWindow<T extends BasePresenter> extends PopupWindow implements BaseView {

    public T mPresenter;
    private Lifecycle lifecycle;

    public BasePopWindow(Context context, Lifecycle lifecycle) {
        super(context);
        // Runs during construction, after PopupWindow's constructor but before any subclass field
        // initializers.
        mPresenter = createPresenter();
        this.lifecycle = lifecycle;
    }

    /**
     * Leaves lifecycle null; getLifecycle then returns null, and bindAutoDispose builds its scope
     * from it.
     */
    public BasePopWindow(Context context) {
        super(context);
        mPresenter = createPresenter();
    }

    @SuppressWarnings("unchecked")
    protected T createPresenter() {
        try {
            Type superclass = getClass().getGenericSuperclass();
            if(superclass != null) {
                mPresenter =
                        ((Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0])
                                .newInstance();
            }
        } catch (Exception ignored) {
        }
        return mPresenter;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onFail(int resID) {
        // Resolves the string through the application context that Utils provides.
        showToast(Utils.getApp().getString(resID));
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onServerError(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
        LogUtil.e(throwable.toString());
    }


    @Override
    public void dismiss() {
        // The presenter is detached after the window closes, so a reopened window has no attached
        // presenter until attachView runs again.
        super.dismiss();
        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
