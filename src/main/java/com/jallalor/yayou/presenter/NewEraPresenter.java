package com.jallalor.yayou.presenter;

import com.jallalor.yayou.base.BasePresenter;
import com.jallalor.yayou.contract.NewEraContact;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.utils.LogUtil;

/**
 * Presenter for the new-era video list and video collection.
 */
public class NewEraPresenter extends BasePresenter<NewEraContact.NewEraModel, NewEraContact.NewEraView>
        implements NewEraContact.NewEraPresenter {

    @Override
    protected NewEraContact.NewEraModel createModel() {
        return new NewEraContact.NewEraModel() {
        };
    }

    @Override
    public void refresh() {
        mModel.newAge()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (bean.getData() != null) {
                            mView.setNewData(bean.getData());
                        }
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }

    @Override
    public void videoCollect(String videoId) {
        mModel.videoCollect(videoId)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // 2001 = now collected, 2002 = now uncollected; any other code is a failure.
                    if (bean.getCode() == 2001) {
                        mView.onCollectSuccess(bean.getMsg(), true);
                    } else if (bean.getCode() == 2002) {
                        mView.onCollectSuccess(bean.getMsg(), false);
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> LogUtil.e(e.getMessage()));
    }
}
