/*
 * Album screen contract: the View receives album pages and album detail, the Presenter takes page
 * requests and detail ids, and the Model turns each request into an RxJava Observable built by the
 * api from RetrofitManager. View callbacks are empty defaults, so a screen overrides only those it
 * uses, and the Model's page and limit reach the api unchanged.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.AlbumBean;
import com.jallalor.yayou.bean.AlbumDetailBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Query;

public interface AlbumContract {

    interface View extends BaseView {
        default void onGetAlbumData(List<AlbumBean> datas, boolean isLoadOrRefresh) {
        }

        default void onGetAlbumDetail(AlbumDetailBean albumDetailBean) {
        }
    }

    interface Presenter {
        void album(@Query("page") int page, @Query("limit") int limit);

        void albumDetail(String id);
    }

    interface Model extends BaseModel {
        default Observable<Bean<List<AlbumBean>>> album(int page, int limit) {
            return RetrofitManager.getInstance().getApi().album(page, limit);
        }

        default Observable<Bean<AlbumDetailBean>> albumDetail(String id) {
            return RetrofitManager.getInstance().getApi().albumDetail(id);
        }
    }

}
