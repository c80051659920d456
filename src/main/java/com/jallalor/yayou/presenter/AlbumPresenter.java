/*
 * Requests a page of albums or one album's details from the model, runs each response through the
 * shared scheduler transformer and the view's AutoDispose binding, and reports data or the
 * server's message to the view. Transport errors are only logged, so the view gets no callback for
 * them.
 */
package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.AlbumContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

/**
 * @Des 专辑子项p
 **/
public class AlbumPresenter extends BasePresenter<AlbumContract.Model, AlbumContract.View> implements AlbumContract.Presenter {

    @Override
    protected AlbumContract.Model createModel() {
        // The empty anonymous body means every request method used below comes from the Model type
        // itself.
        return new AlbumContract.Model() {
        };
    }

    @Override
    public void album(int page, int pageSize) {
        mModel.album(page, pageSize)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        // The flag is false for the first page and true for every later page;
                        // unlike albumDetail, the data is passed even when it is null.
                        mView.onGetAlbumData(bean.getData(), page != NetConstant.FIRST_PAGE);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }

    @Override
    public void albumDetail(String id) {
        mModel.albumDetail(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetAlbumDetail(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, throwable -> LogUtil.e(throwable.getMessage()));
    }
}
