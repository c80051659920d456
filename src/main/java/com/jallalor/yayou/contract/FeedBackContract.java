/*
 * Feedback contract: the Presenter sends text plus an image address, and the Model wraps the
 * request as an Observable of an untyped Bean; the View adds no callbacks beyond BaseView.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;

public interface FeedBackContract {

    interface View extends BaseView {
    }

    interface Presenter {
        void feedback(@Field("content") String content, @Field("img_url") String imgUrl);
    }

    interface Model extends BaseModel {
        default Observable<Bean> feedback(@Field("content") String content, @Field("img_url") String imgUrl) {
            return RetrofitManager.getInstance().getApi().feedback(content, imgUrl);
        }
    }

}
