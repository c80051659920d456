/*
 * Contract for browsing more song lists and videos: the Presenter loads video categories and
 * song-list categories, then paged videos or song lists filtered by a category id and content
 * type, and it can collect a video. Each Model method returns an Observable from the api held by
 * RetrofitManager. The category callbacks are abstract, while the paged-data and collect callbacks
 * are empty defaults.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.SongListBean;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.bean.VideoCategoryBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Query;

public interface MoreSongListAndVideoContract {

    interface View extends BaseView {
        void videoClassify(List<VideoCategoryBean> categories);

        void onGetSongListCategory(ArrayList<CatInfoBean> categories);

        default void onVideoData(List<VideoBean> datas, boolean isLoadOrRefresh) {
        }
        default void onGetSongList(List<SongListBean> datas, boolean isLoadOrRefresh) {
        }

        default void onCollectSuccess(String msg, boolean isCollected) {
        }

    }

    interface Presenter {
        void videoClassify();

        /**
         * The arguments reach the Model's video in the same order: page, limit, category id,
         * content type.
         */
        void video(@Query("page") int page, @Query("limit") int limit, @Query("classify_id") String classify_id, String contentType);
        void playCategoryList();

        void playlist(int page, int limit, String classify_id, String contentType);
        void videoCollect(String videoId);
    }

    interface Model extends BaseModel {
        default Observable<Bean<List<VideoCategoryBean>>> videoClassify() {

            return RetrofitManager.getInstance().getApi().videoClassify();
        }

        default Observable<Bean<List<VideoBean>>> video(int page, int limit, String classify_id, String contentType) {
            return RetrofitManager.getInstance().getApi().video(page, limit, classify_id, contentType);
        }

        default Observable<Bean> videoCollect(String videoId) {
            // Calls the api method videocollect, the same one the video-collect Models in the
            // other contracts use.
            return RetrofitManager.getInstance().getApi().videocollect(videoId);
        }

        default Observable<Bean<List<CatInfoBean>>> playCategoryList() {
            return RetrofitManager.getInstance().getApi().playCategoryList();
        }

        /**
         * The fourth parameter is named content_type here and contentType in the Presenter; both
         * go to the api in the fourth position.
         */
        default Observable<Bean<List<SongListBean>>> playlist(int page, int limit, String classify_id, String content_type) {
            return RetrofitManager.getInstance().getApi().playlist(page, limit, classify_id, content_type);
        }
    }

}
