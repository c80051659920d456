/*
 * Personal-info contract: the Model fetches the user's info and sends updates as an
 * UpdatePersonalInfoParams body, both as Observables from the api held by RetrofitManager. The
 * Presenter exposes only updateInfo, and the View must implement onUserInfo.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.UserInfoBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;
import com.jallalor.yayou.params.UpdatePersonalInfoParams;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface PersonalInfoContract {

    interface View extends BaseView {
        void onUserInfo(UserInfoBean userInfoBean);
    }

    interface Presenter {
        void updateInfo(@Body UpdatePersonalInfoParams params);
    }

    interface Model extends BaseModel {
        default Observable<Bean<UserInfoBean>> userInfo() {
            return RetrofitManager.getInstance().getApi().userInfo();

        }
        /**
         * The params object goes to the api unchanged; the reply is an untyped Bean.
         */
        default Observable<Bean> updateInfo(@Body UpdatePersonalInfoParams params) {
            return RetrofitManager.getInstance().getApi().updateInfo(params);
        }

    }

}
