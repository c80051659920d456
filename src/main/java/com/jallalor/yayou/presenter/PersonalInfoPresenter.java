/*
 * Validates a profile-edit form and submits it, and loads the current user's profile, reporting
 * each outcome to the view. Both requests come from the inherited model, pass through the shared
 * RxScheduler transformer and are bound with the view's bindAutoDispose before subscribing. Only a
 * response whose code equals NetConstant.SUCCESS_CODE counts as success, and any other code sends
 * the server message to onFail. Stream errors are only logged and give the view no callback.
 */
package com.jallalor.yayou.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.PersonalInfoContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.params.UpdatePersonalInfoParams;
import com.jallalor.yayou.utils.LogUtil;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.Model, PersonalInfoContract.View>
        implements PersonalInfoContract.Presenter {

    @Override
    protected PersonalInfoContract.Model createModel() {
        // An anonymous Model with an empty body, so every model call runs the contract interface's
        // default methods.
        return new PersonalInfoContract.Model() {};
    }

    @Override
    public void updateInfo(UpdatePersonalInfoParams params) {
        // The checks run in a fixed order, and the first failure returns before any request is
        // made. Messages are resolved through the top activity.
        if (TextUtils.isEmpty(params.getUsername())) {
            mView.onFail(ActivityUtils.getTopActivity().getString(R.string.input_user_name));
            return;
        }
        if (TextUtils.isEmpty(params.getGender())) {
            mView.onFail(ActivityUtils.getTopActivity().getString(R.string.please_select_gender));
            return;
        }
        if (TextUtils.isEmpty(params.getBirthday())) {
            mView.onFail(ActivityUtils.getTopActivity().getString(R.string.please_select_birthday));
            return;
        }
        // Address is only checked for null, so an empty address still passes.
        if (params.getAddress() == null) {
            mView.onFail(ActivityUtils.getTopActivity().getString(R.string.please_select_address));
            return;
        }


        mModel.updateInfo(params)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onSuccess(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e("updateInfo" + e.getLocalizedMessage()));
    }

    @Override
    public void userInfo() {
        mModel.userInfo()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        // A success with null data gives the view no callback at all.
                        if (bean.getData() != null) {
                            mView.onUserInfo(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }
}
