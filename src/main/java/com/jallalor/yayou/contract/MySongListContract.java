/*
 * Contract for the user's own song lists: the Presenter pages through them, creates one by name,
 * loads a list's detail, collects a list, edits one with an EditSongListParams body and deletes
 * one. Each Model method returns an Observable from the api held by RetrofitManager, and each View
 * callback is an empty default.
 */
package com.jallalor.yayou.contract;

import com.google.gson.JsonObject;
import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.MyPlayListBean;
import com.jallalor.yayou.bean.SongListDetailBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;
import com.jallalor.yayou.params.EditSongListParams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MySongListContract {

    interface View extends BaseView {

        default void onGetMySongListData(List<MyPlayListBean> datas, boolean isLoadOrRefresh) {
        }

        default void onCreateSuccess(String message) {
        }

        default void onGetSongListDetail(SongListDetailBean datas) {
        }

        /**
         * Varargs, so a caller may report any number of ids, including none.
         */
        default void onEditSuccess(String... id) {
        }

        default void onDeleteMySongListResponse(String message, MyPlayListBean datas) {
        }

        default void onCollectSuccess(String msg, boolean isCollected) {
        }
    }

    interface Presenter {
        void myPlaylist(@Query("page") int page, @Query("limit") int limit);

        void createSongList(String name);

        void playlistDetail(String id);
        void playlistCollect(@Field("play_list_id") String playListId);
        void editPlayList(@Path("id") String id, @Body EditSongListParams params);
        /**
         * The Model's delete needs only the id; the Presenter holds datas itself and passes it to
         * onDeleteMySongListResponse with the message.
         */
        void deleteSongList(@Path("id") String id, MyPlayListBean datas);
    }

    interface Model extends BaseModel {
        default Observable<Bean<List<MyPlayListBean>>> myPlaylist(@Query("page") int page, @Query("limit") int limit) {
            return RetrofitManager.getInstance().getApi().myPlaylist(page, limit);
        }

        /**
         * The reply payload is a raw Gson JsonObject rather than a bean, so any field must be read
         * by name.
         */
        default Observable<Bean<JsonObject>> createSongList(String name) {
            return RetrofitManager.getInstance().getApi().createSongList(name);
        }

        default Observable<Bean<SongListDetailBean>> playlistDetail(String id) {
            return RetrofitManager.getInstance().getApi().playlistDetail(id);
        }

        default Observable<Bean> playlistCollect(@Field("play_list_id") String playListId) {
            return RetrofitManager.getInstance().getApi().playlistCollect(playListId);
        }

        /**
         * id and params go to the api unchanged and in this order.
         */
        default Observable<Bean> editPlayList(@Path("id") String id, @Body EditSongListParams params) {
            return RetrofitManager.getInstance().getApi().editPlayList(id, params);
        }

        /**
         * Calls the api's deleteMySongList, a different name from this method's.
         */
        default Observable<Bean> deleteSongList(@Path("id") String id) {
            return RetrofitManager.getInstance().getApi().deleteMySongList(id);
        }
    }

}
