/*
 * Validates input locally and then asks the model to register an account or reset a password,
 * reporting the results to the view. Each method returns at its first failed check with a message
 * through onFail, so no request is sent for invalid input. Responses with NetConstant.SUCCESS_CODE
 * go to a method-specific success callback with the server message, other codes go to onFail, and
 * stream errors go to the view's onServerError.
 */
package com.jallalor.yayou.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.Register2AndRestPwdContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.TextUtil;

public class Register2AndRestPwdPresenter extends BasePresenter<Register2AndRestPwdContract.Model, Register2AndRestPwdContract.View>
        implements Register2AndRestPwdContract.Presenter {

    @Override
    protected Register2AndRestPwdContract.Model createModel() {
        return new Register2AndRestPwdContract.Model() {
        };
    }

    @Override
    public void register(String phone, String nickName, String password) {

        // The nickname message is computed first but checked only after the phone, so a bad phone
        // is reported first. An empty result from TextUtil.checkNickname means the nickname is
        // accepted.
        String nickMsg = TextUtil.checkNickname(nickName);
        if (!RegexUtils.isMobileExact(phone)) {
            mView.onFail(Utils.getApp().getString(R.string.please_input_right_phone));
            return;
        }
        if (!TextUtils.isEmpty(nickMsg)) {
            mView.onFail(nickMsg);
            return;
        }
        // isEmpty also catches null, so the length check below never dereferences a null password.
        if (TextUtils.isEmpty(password)) {
            mView.onFail(Utils.getApp().getString(R.string.please_input_password));
            return;
        }
        // The bounds are inclusive: 6 and 16 characters pass, while 5 or 17 fail.
        if (password.length() < 6 || password.length() > 16) {
            mView.onFail(Utils.getApp().getString(R.string.tip_password_length_error));
            return;
        }

        mModel.register(phone, nickName, password)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onRegisterSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, mView::onServerError);
    }

    @Override
    public void resetPwd(String phone, String newPwd, String confirmPwd, String code) {
        // Here onFail gets a string resource id rather than text, and phone and code are not
        // checked locally.
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            mView.onFail(R.string.empty_pwd);
            return;
        }

        if (!TextUtils.equals(newPwd, confirmPwd)) {
            mView.onFail(R.string.un_mismatch_pwd);
            return;
        }

        // confirmPwd serves only the equality check; only newPwd is sent.
        mModel.resetPwd(phone, newPwd, code)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onResetSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, mView::onServerError);
    }
}
