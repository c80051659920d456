/*
 * Loads the new-era video list and toggles a video's collection for the view. Each call runs the
 * model's Observable on an IO thread, delivers it on the main thread and binds it to the view
 * through bindAutoDispose. A reply code other than the expected ones goes to the view's onFail
 * with the server message. A network or parsing error only reaches the log.
 */
package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.NewEraContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

/**
 * Presenter for the new-era video list and video collection.
 */
public class NewEraPresenter extends BasePresenter<NewEraContract.NewEraModel, NewEraContract.NewEraView>
        implements NewEraContract.NewEraPresenter {

    @Override
    protected NewEraContract.NewEraModel createModel() {
        // The model is an empty anonymous class, so every call it serves comes from what
        // NewEraContract.NewEraModel itself defines.
        return new NewEraContract.NewEraModel() {
        };
    }

    @Override
    public void refresh() {
        // A thrown error is only logged, and the view gets no onFail for it.
        mModel.newAge()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        // A success without data leaves the current list unchanged and shows no
                        // error.
                        if (bean.getData() != null) {
                            mView.setNewData(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void videoCollect(String videoId) {
        // The same request both collects and uncollects, and the reply code tells which state the
        // video is in afterwards.
        mModel.videoCollect(videoId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // 2001 = now collected, 2002 = now uncollected; any other code is a failure.
                    if (bean.getCode() == NetConstant.COLLECT_SUCCESS_CODE) {
                        mView.onCollectSuccess(bean.getMsg(), true);
                    } else if (bean.getCode() == NetConstant.UN_COLLECT_SUCCESS_CODE) {
                        mView.onCollectSuccess(bean.getMsg(), false);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }
}
