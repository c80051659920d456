/*
 * Home screen contract with one round trip: Presenter.home asks for the home payload, Model.home
 * returns it as an Observable, and the View may override onHomeData to show it.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.HomeBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

public interface HomeContract {

    interface View extends BaseView {
        default void onHomeData(HomeBean homeBean) {
        }
    }

    interface Presenter {
        void home();
    }

    interface Model extends BaseModel {
        default Observable<Bean<HomeBean>> home() {
            return RetrofitManager.getInstance().getApi().home();
        }
    }

}
