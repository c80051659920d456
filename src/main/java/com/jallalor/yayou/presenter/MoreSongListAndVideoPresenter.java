/*
 * Serves a screen that combines videos and song lists: it loads video categories and pages of
 * videos, toggles a video's collected state, and loads song-list categories and pages of song
 * lists. Paged calls tell the view whether the page is the first one, the collect call maps two
 * distinct success codes to a boolean, and every other non-success code goes to onFail. Transport
 * errors are only logged.
 */
package com.jallalor.yayou.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.MoreSongListAndVideoContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

import java.util.ArrayList;

public class MoreSongListAndVideoPresenter extends BasePresenter<MoreSongListAndVideoContract.Model, MoreSongListAndVideoContract.View> implements MoreSongListAndVideoContract.Presenter {
    @Override
    protected MoreSongListAndVideoContract.Model createModel() {
        return new MoreSongListAndVideoContract.Model() {
        };
    }

    @Override
    public void videoClassify() {
        mModel.videoClassify()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.videoClassify(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    /**
     * categoryId and keyword go to the model unchanged, with no local check for null or empty
     * values.
     */
    @Override
    public void video(int page, int pageSize, String categoryId, String keyword) {
        mModel.video(page, pageSize, categoryId, keyword)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            // The flag is false for the first page and true for any later page; a
                            // success with null data produces no callback.
                            mView.onVideoData(bean.getData(), page != NetConstant.FIRST_PAGE);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    /**
     * One request both collects and uncollects; the response code, not a parameter, tells which of
     * the two happened.
     */
    @Override
    public void videoCollect(String id) {
        mModel.videoCollect(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // COLLECT_SUCCESS_CODE reports true (now collected) and
                    // UN_COLLECT_SUCCESS_CODE reports false (now not collected); any code other
                    // than these two goes to onFail.
                    if (bean.getCode() == NetConstant.COLLECT_SUCCESS_CODE) {
                        mView.onCollectSuccess(bean.getMsg(), true);
                    } else if (bean.getCode() == NetConstant.UN_COLLECT_SUCCESS_CODE) {
                        mView.onCollectSuccess(bean.getMsg(), false);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    @Override
    public void playCategoryList() {
        mModel.playCategoryList()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            // The data is copied into a new ArrayList before it is passed, so the
                            // view receives a list separate from the response object.
                            ArrayList list = new ArrayList<>(bean.getData());
                            mView.onGetSongListCategory(list);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    @Override
    public void playlist(int page, int pageSize, String categoryId, String keyword) {
        // The requested page is logged under a debug tag before each request.
        LogUtils.dTag("pisa","分页"+page);
        mModel.playlist(page, pageSize, categoryId, keyword)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            // Same first-page flag as video: false for the first page, true for
                            // any page after it.
                            mView.onGetSongList(bean.getData(), page != NetConstant.FIRST_PAGE);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }
}
