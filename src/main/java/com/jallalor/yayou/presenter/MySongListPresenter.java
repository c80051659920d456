/*
 * Connects the playlist screens to the contract Model for creating, listing, deleting, editing,
 * loading details of and collecting playlists. Each method runs its Model Observable through
 * RxScheduler.obsIoMain and the view's bindAutoDispose. Replies with the expected code go to a
 * view callback and other codes go to onFail with the server msg. Transport errors are logged with
 * LogUtil.e and the view is not told.
 */
package com.jallalor.yayou.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.bean.MyPlayListBean;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.MySongListContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.params.EditSongListParams;
import com.jallalor.yayou.utils.LogUtil;

/**
 * 歌单列表
 */
public class MySongListPresenter extends BasePresenter<MySongListContract.Model, MySongListContract.View> implements MySongListContract.Presenter {

    /**
     * The anonymous Model overrides nothing, so every Model method called here must have a default
     * body in the contract interface.
     */
    @Override
    protected MySongListContract.Model createModel() {
        return new MySongListContract.Model() {
        };
    }

    @Override
    public void createSongList(String playListName) {
        // Only the name is sent; on success the server msg goes to onCreateSuccess.
        mModel.createSongList(playListName)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onCreateSuccess(it.getMsg());
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }

    //获取我的歌单列表
    @Override
    public void myPlaylist(int page, int pageSize) {
        mModel.myPlaylist(page, pageSize)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    // A success reply with null data is ignored; the paging flag is true for every
                    // page except NetConstant.FIRST_PAGE.
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        if (it.getData() != null) {
                            mView.onGetMySongListData(it.getData(), NetConstant.FIRST_PAGE != page);
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }

    @Override
    public void deleteSongList(String playListId, MyPlayListBean playListBean) {
        mModel.deleteSongList(playListId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        // The bean passed in is handed back unchanged, with a localized
                        // delete-success string instead of the server msg, so the view receives
                        // the row the request was made for.
                        mView.onDeleteMySongListResponse(StringUtils.getString(R.string.delete_success), playListBean);
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }

    //歌单详情
    @Override
    public void playlistDetail(String playListId) {
        mModel.playlistDetail(playListId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    // A success reply with null data is ignored, so the view gets neither details
                    // nor a failure.
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        if (it.getData() != null) {
                            mView.onGetSongListDetail(it.getData());
                        }
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }

    /**
     * 歌单收藏
     */
    @Override
    public void playlistCollect(String playListId) {
        mModel.playlistCollect(playListId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    // Both the collected and the uncollected codes count as success; the boolean
                    // is true for COLLECT_SUCCESS_CODE and false for UN_COLLECT_SUCCESS_CODE.
                    if (it.getCode() == NetConstant.COLLECT_SUCCESS_CODE) {
                        mView.onCollectSuccess(it.getMsg(), true);
                    } else if (it.getCode() == NetConstant.UN_COLLECT_SUCCESS_CODE) {
                        mView.onCollectSuccess(it.getMsg(), false);
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }

    @Override
    public void editPlayList(String playListId, EditSongListParams params) {
        // params is forwarded to the Model as it is; on success the server msg goes to
        // onEditSuccess.
        mModel.editPlayList(playListId, params)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(it -> {
                    if (it.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onEditSuccess(it.getMsg());
                    } else {
                        mView.onFail(it.getMsg());
                    }
                }, it -> {
                    LogUtil.e(it.getMessage());
                });
    }
}
