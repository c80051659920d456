/*
 * Pages through the video list and toggles collection of one video. The presenter passes page and
 * limit to the model, whose default methods use the shared Retrofit API. The view gets each page
 * with an isLoadMore flag and gets collect results as a message plus a boolean.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Query;

public interface VideoContract {
    interface View extends BaseView {
        void onVideoList(List<VideoBean> videoBeans, boolean isLoadMore);
        void onCollectSuccess(String msg, boolean isCollected);
    }

    interface Model extends BaseModel {
        /**
         * Uses the two-argument API video call, not the four-argument one that
         * SearchResultContract uses with a keyword.
         */
        default Observable<Bean<List<VideoBean>>> video(@Query("page") int page, @Query("limit") int limit) {
            return RetrofitManager.getInstance().getApi().video(page, limit);
        }

        default Observable<Bean> videoCollect(String id) {
            return RetrofitManager.getInstance().getApi().videocollect(id);
        }
    }

    interface Presenter {
        void video(@Query("page") int page, @Query("limit") int limit);

        void videoCollect(String id);
    }
}
