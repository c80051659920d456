/*
 * Offers three message requests, list, detail and delete, each subscribed through the shared
 * scheduler transformer and the view's AutoDispose binding. List and detail forward data only when
 * it is non-null, delete forwards the server's message together with the caller's position, and
 * any non-success code goes to onFail. Transport errors are only logged.
 */
package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.MessageContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

/**
 * @Des 消息的p
 **/
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> implements MessageContract.Presenter {
    @Override
    protected MessageContract.Model createModel() {
        return new MessageContract.Model() {
        };
    }

    @Override
    public void message() {
        mModel.message()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetMessage(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    /**
     * The id goes straight to the model with no local check, as in messageDelete.
     */
    @Override
    public void messageDetail(String id) {
        mModel.messageDetail(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetMessageDetail(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    /**
     * position plays no part in the request; the lambda captures it and returns it unchanged so
     * the view can match the result to the item it asked to delete.
     */
    @Override
    public void messageDelete(String id, int position) {
        mModel.messageDelete(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        // On a successful delete the view gets the message text, not any data.
                        mView.onDeleteMessage(bean.getMsg(), position);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }
}
