/*
 * Loads the home screen data in one request and hands it to the view only when the server reports
 * success and the payload is non-null; a success with null data produces no callback at all.
 * Transport errors are only logged.
 */
package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.HomeContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> implements HomeContract.Presenter {
    @Override
    protected HomeContract.Model createModel() {
        return new HomeContract.Model() {
        };
    }

    @Override
    public void home() {
        // as(...) converts the Observable into the AutoDispose subscribe target, so any further
        // operators must be added before it.
        mModel.home()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onHomeData(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }
}
