/*
 * Gives every model a shared set of requests as default methods. Each method only returns the
 * Observable from RetrofitManager's API for one endpoint; BasePresenter adds the scheduling,
 * lifecycle disposal and result handling. A model therefore only has to exist so that createModel
 * can return it.
 */
package com.jallalor.yayou.base;

import com.google.gson.JsonObject;
import com.jallalor.yayou.bean.MyPlayListBean;
import com.jallalor.yayou.bean.UserInfoBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Query;

public interface BaseModel {
    /**
     * 喜欢歌曲
     * @param play_id
     * @return
     */
    default Observable<Bean> musicCollect(String play_id) {
        return RetrofitManager.getInstance().getApi().musicCollect(play_id);
    }

    /**
     * 获取用户信息
     * @return
     */
    default Observable<Bean<UserInfoBean>> userInfo() {
        return RetrofitManager.getInstance().getApi().userInfo();
    }

    /**
     * 获取我的歌单
     * @param page
     * @param limit
     * @return
     */
    default Observable<Bean<List<MyPlayListBean>>> myPlaylist(@Query("page") int page, @Query("limit") int limit) {
        // page and limit are passed to the API in that order; BasePresenter treats
        // NetConstant.FIRST_PAGE as a refresh.
        return RetrofitManager.getInstance().getApi().myPlaylist(page, limit);
    }

    /**
     * 添加歌曲到歌单
     * @param playlist_id
     * @param play_id
     * @return
     */
    default Observable<Bean> addPlMusic(String playlist_id, String play_id) {
        return RetrofitManager.getInstance().getApi().addPlMusic(playlist_id, play_id);
    }

    /**
     * 新建歌单
     * @param playlist_name
     * @return
     */
    default Observable<Bean<JsonObject>> createSongList(String playlist_name) {
        // BasePresenter reads a "playlist_id" field from this response's data.
        return RetrofitManager.getInstance().getApi().createSongList(playlist_name);
    }
}
