/*
 * Fetches paged search results of three kinds (music, video and playlists) for one keyword, plus
 * video collecting. Each presenter call carries page, limit and keyword to the matching model
 * default method, which forwards them to the shared Retrofit API. Each list reaches the view
 * together with an isLoadMore boolean, so one callback serves both a first page and later pages.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.bean.SongListBean;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Query;

public interface SearchResultContract {
    interface View extends BaseView {
        void onMusicData(List<MusicsBean> musicBeans, boolean isLoadMore);
        void onVideoData(List<VideoBean> videoBeans, boolean isLoadMore);
        void onGetSongList(List<SongListBean> songListBeans, boolean isLoadMore);
        void onCollectSuccess(String msg, boolean isCollected);
    }

    interface Model extends BaseModel {
        /**
         * Forwards page, limit and keyword unchanged. The video and playlist methods below follow
         * the same pattern, using the same argument positions.
         */
        default Observable<Bean<List<MusicsBean>>> music(int page, int limit, String keyword) {
            return RetrofitManager.getInstance().getApi().music(page, limit, "", keyword);
        }

        default Observable<Bean<List<VideoBean>>> video(int page, int limit, String keyword) {
            return RetrofitManager.getInstance().getApi().video(page, limit, "", keyword);
        }

        default Observable<Bean<List<SongListBean>>> playlist(int page, int limit, String keyword) {
            return RetrofitManager.getInstance().getApi().playlist(page, limit, "", keyword);
        }

        /**
         * Has the same body as SearchContract.Model.videoCollect, so a change to the collect
         * endpoint affects both screens.
         */
        default Observable<Bean> videoCollect(String id) {
            return RetrofitManager.getInstance().getApi().videocollect(id);
        }
    }

    interface Presenter {
        void music(int page, int limit, String keyword);
        void video(@Query("page") int page, @Query("limit") int limit, String keyword);
        void playlist(int page, int limit, String keyword);

        void videoCollect(String id);
    }
}
