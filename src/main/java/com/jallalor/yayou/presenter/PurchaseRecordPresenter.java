/*
 * Requests purchase data from the model (a record summary, videos, music, member entries and one
 * member detail by id) and toggles video collection, forwarding each result to its own view
 * callback. Every method follows the same pipeline: a model call, the shared RxScheduler
 * transformer, binding through the view's bindAutoDispose, then a subscriber that branches on the
 * response code. The fetch methods treat NetConstant.SUCCESS_CODE as success and call the view
 * only when the data is non-null, and any other code sends the server message to onFail. Stream
 * errors are only logged, so the view hears nothing when a request errors.
 */
package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.PurchaseRecordContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

public class PurchaseRecordPresenter extends BasePresenter<PurchaseRecordContract.Model, PurchaseRecordContract.View>
        implements PurchaseRecordContract.Presenter {

    @Override
    protected PurchaseRecordContract.Model createModel() {
        // An empty anonymous Model, so every call goes to the contract's default methods.
        return new PurchaseRecordContract.Model() {
        };
    }

    @Override
    public void purchaseRecord() {
        mModel.purchaseRecord()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        // A success with null data is dropped, and neither onGetRecordCount nor
                        // onFail runs.
                        if (bean.getData() != null) {
                            // The payload of purchaseRecord is handed to onGetRecordCount.
                            mView.onGetRecordCount(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void purchaseVideo() {
        mModel.purchaseVideo()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetPurchaseVideo(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void purchaseMusic() {
        mModel.purchaseMusic()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetPurchaseMusic(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void purchaseMember() {
        mModel.purchaseMember()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetPurchaseMember(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void purchaseMemberDetail(String id) {
        // The id is passed on unchecked, so a null or empty id is left to the model and the
        // server.
        mModel.purchaseMemberDetail(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetPurchaseMemberDetail(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void videoCollect(String id) {
        // Unlike the fetch methods, this checks neither SUCCESS_CODE nor the data.
        mModel.videoCollect(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // The collect toggle answers 2001 (collected) or 2002 (un-collected); both
                    // are successes and the view gets the server message.
                    if (bean.getCode() == NetConstant.COLLECT_SUCCESS_CODE || bean.getCode() == NetConstant.UN_COLLECT_SUCCESS_CODE) {
                        // No flag is passed, so this callback alone does not say which of the two
                        // codes arrived.
                        mView.onCollectSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }
}
