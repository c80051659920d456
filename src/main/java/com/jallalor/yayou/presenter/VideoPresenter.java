/*
 * Loads paged video lists and toggles a video's collected state, reporting to the view. Requests
 * go from the model through the shared RxScheduler transformer and bindAutoDispose. Stream errors
 * in both methods reach the view's onServerError rather than a log.
 */
package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.VideoContract;
import com.jallalor.yayou.net.RxScheduler;

public class VideoPresenter extends BasePresenter<VideoContract.Model, VideoContract.View>
        implements VideoContract.Presenter {

    @Override
    protected VideoContract.Model createModel() {
        // An empty anonymous Model; its calls use the contract's default methods.
        return new VideoContract.Model() {
        };
    }

    @Override
    public void video(int page,int pageSize) {
        mModel.video(page,pageSize)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            // The second argument is false when page equals NetConstant.FIRST_PAGE
                            // and true otherwise. Null data on success produces no callback.
                            mView.onVideoList(bean.getData(),page!=NetConstant.FIRST_PAGE);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, mView::onServerError);
    }

    @Override
    public void videoCollect(String id) {
         mModel.videoCollect(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // true follows a collect code and false follows an uncollect code; any other
                    // code goes to onFail.
                    if (bean.getCode() == NetConstant.COLLECT_SUCCESS_CODE) {
                        mView.onCollectSuccess(bean.getMsg(),true);
                    }else if (bean.getCode()==NetConstant.UN_COLLECT_SUCCESS_CODE){
                        mView.onCollectSuccess(bean.getMsg(),false);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, mView::onServerError);
    }
}
