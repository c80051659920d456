/*
 * Loads music categories with an extra leading "all" entry, pages of music, one music item's
 * details and the first page of albums, and records a play. Most calls send non-success codes to
 * onFail, but musicDetail uses onMusicError and sends transport errors to onServerError, while
 * musicPlayRecord ignores its response. A private helper turns a detail request into an Observable
 * of its bare data.
 */
package com.jallalor.yayou.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.MusicContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MusicPresenter extends BasePresenter<MusicContract.Model, MusicContract.View> implements MusicContract.Presenter {
    @Override
    protected MusicContract.Model createModel() {
        return new MusicContract.Model() {
        };
    }

    @Override
    public void musicCategory() {
        mModel.musicCategory()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        // The response data is serialised with Gson and logged before the null
                        // check; Gson writes a null payload as the text null.
                        LogUtil.d("folio bean.getData()" + (new Gson().toJson(bean.getData())));
                        if (bean.getData() != null) {
                            // The copy keeps the insert below from changing the response's own
                            // list.
                            List<CatInfoBean> list = new ArrayList<>(bean.getData());
                            // 添加  全部  类型
                            CatInfoBean allCategory = new CatInfoBean();
                            allCategory.setId("");
                            allCategory.setName(StringUtils.getString(R.string.all));
                            // Inserting at index 0 keeps the entry first: a response [A, B]
                            // becomes [all, A, B], and an empty response becomes just [all].
                            list.add(0, allCategory);
                            mView.onMusicCategoryData(list);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> {
                    // Transport errors are logged here with LogUtils rather than the LogUtil used
                    // by the other methods.
                    LogUtils.d(throwable);
                });
    }

    @Override
    public void music(int page, int pageSize, String categoryId, String keyword) {
        mModel.music(page, pageSize, categoryId, keyword)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onMusicData(bean.getData(), page != NetConstant.FIRST_PAGE);
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    @Override
    public void musicDetail(String id) {
        mModel.musicDetail(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onMusicDetailData(bean.getData());
                        }
                    } else {
                        // Non-success codes go to onMusicError instead of onFail, and transport
                        // errors go to onServerError.
                        mView.onMusicError(bean.getMsg());
                    }
                }, mView::onServerError);
    }

    @Override
    public void musicPlayRecord(String id) {
        // Records a play of the given id; the response and its code are both ignored, and only
        // transport errors are logged.
        mModel.musicPlayRecord(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }


    /**
     * 专辑列表
     */
    public void album() {
        // Always requests the first page with NetConstant.PAGE_SIZE, so the view is told false,
        // and the data is passed without a null check.
        mModel.album(NetConstant.FIRST_PAGE, NetConstant.PAGE_SIZE)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        mView.onGetAlbumData(bean.getData(), false);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    /*
     * 拿到网络详情映射
     */
    private Observable<MusicsBean> getNetMusicInfo(String id) {
        // Unlike musicDetail, this adds no view binding, leaving subscription to the caller; on
        // success with data it emits the data, and on a non-success code it calls onMusicError
        // inside map.
        return mModel.musicDetail(id)
                .map(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            return bean.getData();
                        }
                    } else {
                        mView.onMusicError(bean.getMsg());
                    }
                    return null;
                })
                .compose(RxScheduler.obsIoMain());
    }
}
