/*
 * Fetches a rank list, and the detail of one ranking by numeric id, and hands them to the view.
 * Both requests go from the model through the shared RxScheduler transformer and bindAutoDispose
 * into a subscriber that branches on the response code. Stream errors are logged at debug level
 * only, with no view callback.
 */
package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.RankContract;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

public class RankPresenter extends BasePresenter<RankContract.Model, RankContract.View>
        implements RankContract.Presenter {

    @Override
    protected RankContract.Model createModel() {
        // An empty anonymous Model, so calls reach the contract's default methods.
        return new RankContract.Model() {
        };
    }

    @Override
    public void ranklist() {
        mModel.ranklist()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // A non-200 code, or a 200 response whose data is null, goes to onFail.
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetRankList(bean.getData());
                        } else {
                            mView.onFail(bean.getMsg());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.d(e.getMessage()));
    }

    @Override
    public void ranklistDetail(int id) {
        // Uses the same branching as ranklist, so a null detail payload also reaches onFail. The
        // log prefix names the method so the two error streams can be told apart.
        mModel.ranklistDetail(id)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                        if (bean.getData() != null) {
                            mView.onGetRankListDetail(bean.getData());
                        } else {
                            mView.onFail(bean.getMsg());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.d("ranklistDetail" + e.getMessage()));
    }

}
