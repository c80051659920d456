/*
 * Fetches a page of singers, and one singer's detail by id, and hands non-null success data to the
 * view. Both requests use the model, the shared RxScheduler transformer and bindAutoDispose. Codes
 * other than NetConstant.SUCCESS_CODE send the server message to onFail, and stream errors reach
 * the view through onServerError.
 */
package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.SingerContract;
import com.jallalor.yayou.net.RxScheduler;

public class SingerPresenter extends BasePresenter<SingerContract.Model, SingerContract.View>
        implements SingerContract.Presenter {

    @Override
    protected SingerContract.Model createModel() {
        // An empty anonymous Model, so calls run the contract's default methods.
        return new SingerContract.Model() {
        };
    }

    @Override
    public void singer(int page) {
        mModel.singer(page)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            // Unlike VideoPresenter, no first-page flag is passed, and a success
                            // with null data produces no callback.
                            mView.onGetSingerList(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, mView::onServerError);
    }

    @Override
    public void singerDetail(String id) {
        mModel.singerDetail(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetSingerDetail(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, mView::onServerError);
    }
}
