/*
 * Declares the rank screen's three roles. The presenter's ranklist and ranklistDetail calls go to
 * the model, whose default methods fetch through the API returned by
 * RetrofitManager.getInstance().getApi(). Results come back through the view callbacks, whose
 * empty default bodies let an implementer override only the one it needs.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.RankBean;
import com.jallalor.yayou.bean.SongListDetailBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import retrofit2.http.Path;

public interface RankContract {
    interface View extends BaseView {
        default void onGetRankList(RankBean rankBean) {
        }

        default void onGetRankListDetail(SongListDetailBean bean) {
        }
    }

    interface Model extends BaseModel {
        /**
         * Returns the API's Observable as it is. With Retrofit's RxJava adapter the request starts
         * only when something subscribes, so the caller chooses threads and disposes of the
         * subscription.
         */
        default Observable<Bean<RankBean>> ranklist() {
            return RetrofitManager.getInstance().getApi().ranklist();
        }

        default Observable<Bean<SongListDetailBean>> ranklistDetail(@Path("type") int type) {
            return RetrofitManager.getInstance().getApi().ranklistDetail(type);
        }
    }

    interface Presenter {
        void ranklist();

        void ranklistDetail(@Path("type") int type);
    }
}
