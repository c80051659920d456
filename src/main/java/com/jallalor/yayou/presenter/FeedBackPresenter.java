/*
 * Sends user feedback with optional contact details: empty content is rejected with a local
 * string, otherwise the model submits it and the server's message goes to onSuccess or onFail.
 */
package com.jallalor.yayou.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.FeedBackContract;
import com.jallalor.yayou.net.RxScheduler;

/**
 * 需求反馈P
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> implements FeedBackContract.Presenter {

    @Override
    protected FeedBackContract.Model createModel() {
        return new FeedBackContract.Model() {
        };
    }

    @Override
    public void feedback(String content, String contact) {
        if (TextUtils.isEmpty(content)) {
            mView.onFail(Utils.getApp().getString(R.string.input_feedback_content));
            return;
        }
        // contact is not checked, so null or empty values are forwarded to the model as they are.
        mModel.feedback(content, contact)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Unlike the presenters that only log, this one sends transport errors to the
                    // view through onServerError.
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, mView::onServerError);
    }
}
