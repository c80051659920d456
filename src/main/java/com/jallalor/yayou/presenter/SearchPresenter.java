package com.jallalor.yayou.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.contract.SearchContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

/**
 * Presenter for the search screen.
 */
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View>
        implements SearchContract.Presenter {

    @Override
    protected SearchContract.Model createModel() {
        return new SearchContract.Model() {
        };
    }

    @Override
    public void search(String keyword) {
        // Logs each keyword under the "pisa" tag before making the request.
        LogUtils.dTag("pisa", "search:" + keyword);
        mModel.search(keyword)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null) {
                            mView.onGetSearachData(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtils.dTag("pisa",e));
    }

    public void videoCollect(String id) {
        mModel.videoCollect(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Success message requires both code 200 and non-null data; a 200 response
                        // with null data produces no callback.
                        if (bean.getData() != null) {
                            mView.onCollectSuccess("收藏成功");
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }
}
