/*
 * Loads a list of singers filtered by an int type, and one singer's detail by a string id.
 * Presenter calls reach the model's default methods, which call the shared Retrofit API. Results
 * return through two view callbacks that have empty default bodies.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.SingerDetailBean;
import com.jallalor.yayou.bean.SingerInfoBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SingerContract {
    interface View extends BaseView {
        default void onGetSingerList(List<SingerInfoBean> list) {
        }

        default void onGetSingerDetail(SingerDetailBean bean) {

        }
    }

    interface Model extends BaseModel {
        /**
         * The type value is passed straight through, so its accepted range is whatever the API's
         * singer call accepts.
         */
        default Observable<Bean<List<SingerInfoBean>>> singer(@Query("type") int type) {
            return RetrofitManager.getInstance().getApi().singer(type);
        }

        /**
         * Returns a cold Observable: no request is made until a subscriber attaches, and each
         * subscription issues a new call.
         */
        default Observable<Bean<SingerDetailBean>> singerDetail(@Path("id") String id) {
            return RetrofitManager.getInstance().getApi().singerDetail(id);
        }
    }

    interface Presenter {
        void singer(@Query("type") int type);

        void singerDetail(@Path("id") String id);
    }
}
