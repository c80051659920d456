/*
 * Mediates between a view and a model: attachView stores the view and creates the model. Each
 * request method takes the model's Observable, schedules it with RxScheduler.obsIoMain and ties it
 * to the view's lifecycle with bindAutoDispose. It then sorts the response by its code into view
 * callbacks. Request methods dereference mView and mModel, so they must only run between
 * attachView and detachView. Stream errors are only logged, except for user info, which falls back
 * to a disk cache.
 */
package com.jallalor.yayou.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.jallalor.yayou.bean.UserInfoBean;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.manager.UserInfoManager;
import com.jallalor.yayou.net.Bean;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

import io.reactivex.Observable;

public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    public V mView;
    protected M mModel;

    /**
     * Each attach builds a new model through createModel.
     */
    public void attachView(V view) {
        this.mView = view;
        mModel = createModel();
    }

    protected abstract M createModel();

    public V getView() {
        return mView;
    }

    /**
     * Clears both references; isAttachView then reports false until attachView runs again.
     */
    public void detachView() {
        if(mView != null) {
            mView = null;
        }
        if(mModel != null) {
            mModel = null;
        }
    }

    public boolean isAttachView() {
        return mView != null;
    }

    /**
     * 喜欢音乐
     *
     * @param play_id
     */
    public void musicCollect(String play_id) {
        mModel.musicCollect(play_id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // There are two success codes: COLLECT_SUCCESS_CODE reports the song as liked,
                    // and UN_COLLECT_SUCCESS_CODE as no longer liked. Any other code goes to
                    // onFail with the server's message.
                    if(bean.getCode() == NetConstant.COLLECT_SUCCESS_CODE) {
                        mView.onMusicCollect(bean.getMsg(), true);
                    } else if(bean.getCode() == NetConstant.UN_COLLECT_SUCCESS_CODE) {
                        mView.onMusicCollect(bean.getMsg(), false);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    /**
     * 获取用户信息
     */
    public void userInfo() {
        // When the user is not logged in, nothing is requested and no callback is made.
        if(UserInfoManager.isLogin()) {
            mModel.userInfo()
                    .compose(RxScheduler.obsIoMain())
                    .as(mView.bindAutoDispose())
                    .subscribe(bean -> {
                        if(bean.getCode() == NetConstant.SUCCESS_CODE) {
                            if(bean.getData() != null) {
                                // The data is cached as JSON under "api/user/info" before the view
                                // and UserInfoManager receive it; a success code with null data
                                // produces no callback.
                                CacheDiskUtils.getInstance()
                                        .put("api/user/info", GsonUtils.toJson(bean.getData()));
                                mView.onUserInfo(bean.getData());
                                UserInfoManager.setInfo(bean.getData());
                            }
                        } else {
                            mView.onFail(bean.getMsg());
                        }
                    }, throwable -> {
                        // When the request fails, the last cached copy, if any, is handed to the
                        // view; UserInfoManager is not updated on this path.
                        String cachedUserInfo = CacheDiskUtils.getInstance().getString("api/user/info");
                        if(!TextUtils.isEmpty(cachedUserInfo)) {
                            UserInfoBean userInfoBean = GsonUtils.fromJson(cachedUserInfo, UserInfoBean.class);
                            mView.onUserInfo(userInfoBean);
                        }
                        LogUtil.e(throwable.getMessage());
                    });
        }
    }

    /**
     * 获取我的歌单
     *
     * @param page
     */
    public void myPlaylist(int page, int limit) {
        mModel.myPlaylist(page, limit)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if(bean.getData() != null) {
                            // isLoadMore is true for any page other than NetConstant.FIRST_PAGE,
                            // so asking for the first page tells the view to replace its list
                            // rather than append to it.
                            mView.onGetMySongListData(bean.getData(), page != NetConstant.FIRST_PAGE);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    /**
     * 添加到歌单
     *
     * @param playlist_id
     * @param play_id
     */
    public void addToSongList(String playlist_id, String play_id) {
        mModel.addPlMusic(playlist_id, play_id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onAddSongList(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    /**
     * 创建新歌单后添加歌单
     * @param playlist_name
     * @param play_id
     */
    public void addToNewSongList(String playlist_name, String play_id) {
        // Chains two requests: first the playlist is created, then the song is added to it using
        // the new id.
        mModel.createSongList(playlist_name)
                .flatMap(jsonObjectBean -> {
                    if(jsonObjectBean.getCode() == NetConstant.SUCCESS_CODE) {
                        // A missing "playlist_id" field throws inside flatMap; RxJava turns that
                        // into an error, which is only logged.
                        String playlist_id = jsonObjectBean.getData().get("playlist_id").getAsString();
                        return mModel.addPlMusic(playlist_id, play_id);
                    } else {
                        mView.onFail(jsonObjectBean.getMsg());
                        // After onFail, the empty Observable completes the chain, so the add
                        // request and the subscriber's success branch are both skipped.
                        return Observable.empty();
                    }
                })
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onAddSongList(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }
}
