/*
 * Checks the phone format locally, then logs in through the model, passing the server's data to
 * onLoginSuccess or its message to onFail; transport errors go to onServerError.
 */
package com.jallalor.yayou.presenter;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.LoginContract;
import com.jallalor.yayou.net.RxScheduler;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> implements LoginContract.Presenter {
    @Override
    protected LoginContract.Model createModel() {
        return new LoginContract.Model() {
        };
    }

    @Override
    public void login(String phone, String password) {
        // Only the phone format is checked; the password, even when empty or null, is sent as
        // given.
        if (!RegexUtils.isMobileExact(phone)) {
            mView.onFail(Utils.getApp().getString(R.string.please_input_right_phone));
            return;
        }
        mModel.login(phone, password)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        // getData is forwarded without a null check, so the view must accept null
                        // here.
                        mView.onLoginSuccess(bean.getData());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, mView::onServerError);
    }
}
