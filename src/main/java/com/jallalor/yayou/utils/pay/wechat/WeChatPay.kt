/*
 * Turns a server-issued payment JSON into a WeChat Pay request and sends it through a lazily
 * created, registered SDK handle; payResult is shared state that is reset before each send.
 */
package com.jallalor.yayou.utils.pay.wechat

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatPay {
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(Utils.getApp(), null).apply { registerApp("YOUR_WECHAT_APP_ID") }
    }
    val payResult by lazy { MutableLiveData<BaseResp>() }

    fun pay(pay_info: JsonObject) {
        // Clears any earlier response so that observers of payResult do not take a stale one as
        // this payment's outcome.
        payResult.postValue(null)
        val request = PayReq()
        // Each of these keys must be present as a string; a missing key makes the lookup null and
        // the call throws.
        request.appId = pay_info["appid"].asString
        request.partnerId = pay_info["partnerid"].asString
        request.prepayId = pay_info["prepayid"].asString
        request.packageValue = "Sign=WXPay"
        request.nonceStr = pay_info["noncestr"].asString
        request.timeStamp = pay_info["timestamp"].asString
        request.sign = pay_info["sign"].asString
        api.sendReq(request)
    }

}
