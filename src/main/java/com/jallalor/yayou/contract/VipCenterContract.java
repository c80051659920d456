/*
 * Lists VIP purchase options and takes payment. The model can fetch the settings, place an order
 * for a goods type and id, and request an Alipay or WeChat payment by id, all through the shared
 * Retrofit API. The presenter exposes only vipSetting and vipPay, and the view has separate
 * callbacks for the settings list and for success, failure and cancel.
 */
package com.jallalor.yayou.contract;

import com.google.gson.JsonObject;
import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.VipSettingBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

public interface VipCenterContract {
    interface View extends BaseView {
        void onVipSetting(List<VipSettingBean> vipSettingBeans);
        void onPaySuccess();
        void onPayFail();
        void onPayCancel();
    }

    interface Model extends BaseModel {
        default Observable<Bean<List<VipSettingBean>>> vipSetting() {
            return RetrofitManager.getInstance().getApi().vipSetting();
        }

        /**
         * Order and both payment calls return a raw Gson JsonObject payload, so callers pick
         * fields by name with no typed bean to check them.
         */
        default Observable<Bean<JsonObject>> order(String goodsType, String goodsId) {
            return RetrofitManager.getInstance().getApi().order(goodsType, goodsId);
        }

        default Observable<Bean<JsonObject>> alipay(String id) {
            return RetrofitManager.getInstance().getApi().alipay(id);
        }

        default Observable<Bean<JsonObject>> wechat(String id) {
            return RetrofitManager.getInstance().getApi().wechatPay(id);
        }
    }

    interface Presenter {
        void vipSetting();

        /**
         * A single entry point that carries the chosen payWay and goods id, with the three
         * outcomes reported through onPaySuccess, onPayFail and onPayCancel.
         */
        void vipPay(String payWay, String goodsId);
    }
}
