/*
 * Loads paged search results for videos, playlists and music by keyword, and toggles a video's
 * collected state. Each request flows from the model through the shared RxScheduler transformer
 * and bindAutoDispose into a subscriber that branches on the response code. The paged methods pass
 * the view a flag that is false for NetConstant.FIRST_PAGE and true for any other page, and they
 * skip the callback when a success carries null data. All stream errors are only logged.
 */
package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.SearchResultContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View>
        implements SearchResultContract.Presenter {
    @Override
    protected SearchResultContract.Model createModel() {
        // An empty anonymous Model whose calls fall through to the contract's default methods.
        return new SearchResultContract.Model() {
        };
    }

    @Override
    public void video(int page, int pageSize, String keyword) {
        // page and pageSize go to the model unchanged, with no range check here.
        mModel.video(page, pageSize,keyword)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            // For example, requesting FIRST_PAGE yields false and the page after
                            // it yields true. The flag comes from the requested page, not from the
                            // response.
                            mView.onVideoData(bean.getData(), page != NetConstant.FIRST_PAGE);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void videoCollect(String id) {
        mModel.videoCollect(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // The collect and uncollect codes are split so the view receives true after
                    // collecting and false after uncollecting. Any other code is a failure.
                    if (bean.getCode() == NetConstant.COLLECT_SUCCESS_CODE) {
                        mView.onCollectSuccess(bean.getMsg(),true);
                    }else if (bean.getCode()==NetConstant.UN_COLLECT_SUCCESS_CODE){
                        mView.onCollectSuccess(bean.getMsg(),false);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void playlist(int page, int pageSize, String keyword) {
        mModel.playlist(page,pageSize,keyword)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData()!=null) {
                            mView.onGetSongList(bean.getData(), page != NetConstant.FIRST_PAGE);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void music(int page, int pageSize, String keyword) {
        mModel.music(page,pageSize,keyword)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean ->{
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData()!=null) {
                            mView.onMusicData(bean.getData(), page != NetConstant.FIRST_PAGE);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }
}
