/*
 * Music contract: the Presenter loads paged music by category and sort, the category list and one
 * track's detail, and it reports a play by music id. Each Model method returns an Observable from
 * the api held by RetrofitManager, and every View callback, onMusicError included, is an empty
 * default.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.AlbumBean;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Query;

public interface MusicContract {

    interface View extends BaseView {
        default void onMusicData(List<MusicsBean> datas, boolean isLoadOrRefresh) {
        }

        default void onMusicCategoryData(List<CatInfoBean> catInfoBeanList) {
        }

        default void onMusicDetailData(MusicsBean musicsBean) {
        }

        default void onGetAlbumData(List<AlbumBean> datas, boolean isLoadOrRefresh) {
        }

        default void onMusicError(String msg) {
        }
    }

    interface Presenter {
        /**
         * The arguments reach the api in the order page, limit, category id, sort; classify_id and
         * sort are strings passed on as given.
         */
        void music(int page, int limit, String classify_id, String sort);

        void musicCategory();

        void musicDetail(@Query("id") String id);

        void musicPlayRecord(String musicId);
    }

    interface Model extends BaseModel {

        default Observable<Bean<List<CatInfoBean>>> musicCategory() {
            return RetrofitManager.getInstance().getApi().musicCategory();
        }

        default Observable<Bean<List<MusicsBean>>> music(int page, int limit, String classify_id, String sort) {
            return RetrofitManager.getInstance().getApi().music(page, limit, classify_id, sort);
        }

        default Observable<Bean<MusicsBean>> musicDetail(String id) {
            return RetrofitManager.getInstance().getApi().musicDetail(id);
        }

        /**
         * Returns an untyped Bean, so no payload type is parsed.
         */
        default Observable<Bean> musicPlayRecord(String music_id) {
            return RetrofitManager.getInstance().getApi().musicPlayRecord(music_id);
        }

        /**
         * Same album api call as AlbumContract's Model, with page and limit passed straight
         * through.
         */
        default Observable<Bean<List<AlbumBean>>> album(@Query("page") int page, @Query("limit") int limit) {
            return RetrofitManager.getInstance().getApi().album(page, limit);
        }

    }

}
