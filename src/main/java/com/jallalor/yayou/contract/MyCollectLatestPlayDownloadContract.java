/*
 * Contract behind the collection, recent-play and download screens: the Presenter lists collected
 * music, videos and song lists, uncollects them in batches of ids, collects a video, deletes play
 * records, fetches record and collect counts, and pages through music and video play history. The
 * Model maps each request to an Observable from the api held by RetrofitManager. Every View
 * callback is an empty default, so a screen overrides only the ones for its tab.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.CollectedMusicBean;
import com.jallalor.yayou.bean.CollectedSongListBean;
import com.jallalor.yayou.bean.CollectedVideoBean;
import com.jallalor.yayou.bean.CountBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Query;

public interface MyCollectLatestPlayDownloadContract {

    interface View extends BaseView {
        default void onGetCollectMusic(List<CollectedMusicBean> datas) {
        }

        default void onGetCollectVideo(List<CollectedVideoBean> datas) {
        }

        default void onGetCollectSongList(List<CollectedSongListBean> datas) {
        }

        default void onUnCollectSongList(String message) {
        }

        default void onUnCollectVideo(String message) {
        }

        default void onUnCollectMusic(String message) {
        }

        default void onCollectSuccess(String message) {
        }

        default void onDeleteMusicResponse(String message) {
        }

        default void onDeleteVideoResponse(String message) {
        }

        default void onGetVmPlayRecordCount(CountBean countBean) {
        }

        default void onGetVmpCollectCount(CountBean countBean) {
        }

        default void onDeleteSuccess() {
        }

        default void onGetMusicPlayRecord(List<CollectedMusicBean> datas, boolean isLoadOrRefresh) {
        }

        default void onGetVideoPlayRecord(List<CollectedVideoBean> datas, boolean isLoadOrRefresh) {
        }


    }

    interface Presenter {
        void collectMusicList();

        void collectVideoList();

        void collectSongList();

        /**
         * Each uncollect takes a list of ids, and the Model hands the whole list to the api in one
         * call.
         */
        void unCollectSongLists(List<String> ids);

        void unCollectVideos(List<String> ids);

        void unCollectMusics(List<String> ids);

        void videoCollect(String videoId);

        /**
         * The map carries the id list under a key the Model reads; the Model's delete methods show
         * which key each one reads.
         */
        void deleteVideoPlayRecord(HashMap<String, List<String>> ids);

        void deleteMusicPlayRecord(HashMap<String, List<String>> ids);

        void vmPlayRecordCount();

        void vmpCollectCount();

        void videoPlayRecord(int page, int pageSize);

        void musicPlayRecord(int page, int pageSize);
    }

    interface Model extends BaseModel {

        /**
         * page and pageSize reach the api unchanged; the result items share CollectedMusicBean
         * with the collected-music list.
         */
        default Observable<Bean<List<CollectedMusicBean>>> musicPlayRecord(int page, int pageSize) {
            return RetrofitManager.getInstance().getApi().musicPlayRecord(page, pageSize);
        }

        default Observable<Bean<List<CollectedVideoBean>>> videoPlayRecord(int page, int pageSize) {
            return RetrofitManager.getInstance().getApi().videoPlayRecord(page, pageSize);
        }

        default Observable<Bean<List<CollectedVideoBean>>> collectVideoList() {
            return RetrofitManager.getInstance().getApi().collectVideoList();
        }

        default Observable<Bean<List<CollectedMusicBean>>> collectMusicList() {
            return RetrofitManager.getInstance().getApi().collectMusicList();
        }

        default Observable<Bean<List<CollectedSongListBean>>> collectSongList() {
            return RetrofitManager.getInstance().getApi().collectSongList();
        }

        /**
         * Only the list under the key video_ids[] is sent; if the map lacks that key, get returns
         * null and null is passed to the api.
         */
        default Observable<Bean> deleteVideoPlayRecord(@Body HashMap<String, List<String>> ids) {
            return RetrofitManager.getInstance().getApi().deleteVideoPlayRecord(ids.get("video_ids[]"));
        }

        /**
         * Reads the key music_ids, with no brackets, unlike the video delete above; any other key
         * makes get return null.
         */
        default Observable<Bean> deleteMusicPlayRecord(@Body HashMap<String, List<String>> ids) {
            return RetrofitManager.getInstance().getApi().deleteMusicPlayRecord(ids.get("music_ids"));
        }

        default Observable<Bean<CountBean>> vmPlayRecordCount() {
            return RetrofitManager.getInstance().getApi().vmPlayRecordCount();
        }

        default Observable<Bean<CountBean>> vmpCollectCount() {
            return RetrofitManager.getInstance().getApi().vmpCollectCount();
        }

        /**
         * Same videocollect api call that the other video contracts use.
         */
        default Observable<Bean> videoCollect(String videoId) {
            return RetrofitManager.getInstance().getApi().videocollect(videoId);
        }

        /**
         * The whole id list goes to the api in one call; the annotation names the query key
         * video_ids[].
         */
        default Observable<Bean> videoUnCollect(@Query("video_ids[]") List<String> ids) {
            return RetrofitManager.getInstance().getApi().videoUnCollect(ids);
        }

        /**
         * Same batch pattern as videoUnCollect, under music_ids[].
         */
        default Observable<Bean> musicUnCollect(@Query("music_ids[]") List<String> ids) {
            return RetrofitManager.getInstance().getApi().musicUnCollect(ids);
        }

        /**
         * Same batch pattern, under playlist_ids[].
         */
        default Observable<Bean> songListUnCollect(@Query("playlist_ids[]") List<String> ids) {
            return RetrofitManager.getInstance().getApi().songListUnCollect(ids);
        }
    }

}
