/*
 * Handles keyword search and video collecting. Presenter.search feeds the model, whose default
 * methods call the shared Retrofit API. The view receives the SearchBean, or a message with a
 * collected flag after a collect call.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.SearchBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface SearchContract {
    interface View extends BaseView {
        void onGetSearchData(SearchBean data);
        void onCollectSuccess(String msg, boolean isCollected);
    }

    interface Model extends BaseModel {
        default Observable<Bean<SearchBean>> search(@Query("keyword") String keyword) {
            return RetrofitManager.getInstance().getApi().search(keyword);
        }

        /**
         * Returns an untyped Bean. Its outcome is meant for onCollectSuccess, which takes a
         * message and a boolean.
         */
        default Observable<Bean> videoCollect(String id) {
            return RetrofitManager.getInstance().getApi().videocollect(id);
        }
    }

    interface Presenter {
        void search(@Query("keyword") String keyword);
    }
}
