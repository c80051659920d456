/*
 * Contract for the first step of phone binding or registration: the Presenter asks for a code to
 * be sent and then checks that code with the phone. The View hears only of a passed check.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;

public interface BindingPhoneAndRegister1Contract {

    interface View extends BaseView {
        void onRegisterCheckSuccess();
    }

    interface Presenter {
        void sendCode(String phone);
        void regcheck(String regcode, String phone);
    }

    interface Model extends BaseModel {
        default Observable<Bean> sendCode(@Field("phone") String phone) {
            // Always passes true as the second argument of the api call.
            return RetrofitManager.getInstance().getApi().sendCode(phone, true);
        }

        /**
         * sms_code goes first and phone second, the same order the Presenter's regcheck uses.
         */
        default Observable<Bean> regcheck(@Field("sms_code") String sms_code, @Field("phone") String phone) {
            return RetrofitManager.getInstance().getApi().regcheck(sms_code, phone);
        }
    }

}
