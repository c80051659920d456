/*
 * Declares the registration and password-reset exchange. The presenter takes the form input, and
 * the model's default methods send it through the shared Retrofit API. The view is then told of
 * success with a message string.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;

public interface Register2AndRestPwdContract {
    interface View extends BaseView {
        void onRegisterSuccess(String msg);
        void onResetSuccess(String msg);
    }

    interface Model extends BaseModel {
        /**
         * Returns a bare Bean with no typed payload, so the caller can read only the envelope's
         * own fields, not a result object.
         */
        default Observable<Bean> register(@Field("phone") String phone, @Field("username") String name, @Field("password") String pwd) {
            return RetrofitManager.getInstance().getApi().register(phone, name, pwd);
        }

        default Observable<Bean> resetPwd(@Field("phone") String phone, @Field("password") String password, @Field("sms_code") String code) {
            return RetrofitManager.getInstance().getApi().resetPwd(code, phone, password);
        }
    }

    interface Presenter {
        void register(String phone, String name, String pwd);
        /**
         * Takes both pwd and rePwd, but the model's resetPwd accepts a single password, so at most
         * one of the two values can reach the API.
         */
        void resetPwd(String phone, String pwd, String rePwd, String code);
    }
}
