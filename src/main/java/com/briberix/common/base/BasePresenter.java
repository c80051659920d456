/*
 * A ViewModel presenter that holds a view and an ApiService: attachView sets both, detachView
 * clears both, and isAttachView reports whether a view is held.
 */
package com.briberix.common.base;

import androidx.lifecycle.ViewModel;

import com.sw.common.net.RetrofitClient;
import com.briberix.common.net.ApiService;

public class BasePresenter<V extends BaseView> extends ViewModel {

    protected V mView;
    protected ApiService mModel;

    public void attachView(V view) {
        mView = view;
        // The API client is fetched again on each attach, using the default host.
        mModel = RetrofitClient.Companion.getInstance().getApi(ApiService.class, RetrofitClient.Companion.getDefaultHost());
    }

    void detachView() {
        if (mView != null) {
            mView = null;
        }
        if (mModel != null) {
            mModel = null;
        }
    }

    public boolean isAttachView() {
        return mView != null;
    }

}
