/*
 * Handles the phone binding and registration step: it checks input locally, then asks the model to
 * send an SMS code or to verify a code against a phone. Local check failures and non-success codes
 * go to the view's onFail, while transport errors are only logged.
 */
package com.jallalor.yayou.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.Utils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.BindingPhoneAndRegister1Contract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

public class BindingPhoneAndRegister1Presenter extends BasePresenter<BindingPhoneAndRegister1Contract.Model, BindingPhoneAndRegister1Contract.View> implements BindingPhoneAndRegister1Contract.Presenter {
    @Override
    protected BindingPhoneAndRegister1Contract.Model createModel() {
        return new BindingPhoneAndRegister1Contract.Model() {
        };
    }

    @Override
    public void sendCode(String phone) {
        // RegexUtils.isMobileExact rejects anything not in exact mobile number format, so no
        // request is made for a malformed phone.
        if (!RegexUtils.isMobileExact(phone)) {
            mView.onFail(Utils.getApp().getString(R.string.please_input_right_phone));
            return;
        }
        mModel.sendCode(phone)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    @Override
    public void regcheck(String code, String phone) {
        // The phone is checked before the code, so when both are bad the view sees only the phone
        // message.
        if (!RegexUtils.isMobileExact(phone)) {
            mView.onFail(Utils.getApp().getString(R.string.please_input_right_phone));
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either stops here; the code's content
        // is not checked any further.
        if (TextUtils.isEmpty(code)) {
            mView.onFail(Utils.getApp().getString(R.string.please_input_sms_code));
            return;
        }
        mModel.regcheck(code, phone)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        // A successful check carries no data or message to the view, only this
                        // callback.
                        mView.onRegisterCheckSuccess();
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }
}
