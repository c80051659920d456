/*
 * Runs a keyword search and toggles a video's collected state, passing the results to the view.
 * Both calls go through the model, the shared RxScheduler transformer and bindAutoDispose. A
 * search success with null data produces no callback.
 */
package com.jallalor.yayou.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.SearchContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View>
        implements SearchContract.Presenter {

    @Override
    protected SearchContract.Model createModel() {
        // An empty anonymous Model; its calls use the contract's default methods.
        return new SearchContract.Model() {
        };
    }

    @Override
    public void search(String keyword) {
        // Every keyword is logged under the debug tag before the request, and search errors go to
        // the same tag rather than to the view.
        LogUtils.dTag("pisa", "search:" + keyword);
        mModel.search(keyword)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetSearchData(bean.getData());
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
                    if (bean.getCode() == NetConstant.COLLECT_SUCCESS_CODE || bean.getCode() == NetConstant.UN_COLLECT_SUCCESS_CODE) {
                        // The boolean is true only for COLLECT_SUCCESS_CODE, so the view learns
                        // the new state without parsing the message.
                        mView.onCollectSuccess(bean.getMsg(), bean.getCode() == NetConstant.COLLECT_SUCCESS_CODE);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }
}
