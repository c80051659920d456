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
                    // The collect toggle answers 2001 (now collected) or 2002 (now uncollected);
                    // any other code is a failure.
                    if (bean.getCode() == 2001 || bean.getCode() == 2002) {
                        mView.onCollectSuccess(bean.getMsg(), bean.getCode() == 2001);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }
}
