/*
 * Login contract: the Presenter takes phone and password, and the Model passes them to the api in
 * that order, yielding the user's information. Every View must implement onLoginSuccess, since it
 * has no default.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.UserInformation;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;

public interface LoginContract {

    interface View extends BaseView {
        void onLoginSuccess(UserInformation userInformation);
    }

    interface Presenter {
        void login(@Field("phone") String phone, @Field("password") String password);
    }

    interface Model extends BaseModel {
        default Observable<Bean<UserInformation>> login(@Field("phone") String phone, @Field("password") String password) {
            return RetrofitManager.getInstance().getApi().login(phone, password);
        }
    }

}
