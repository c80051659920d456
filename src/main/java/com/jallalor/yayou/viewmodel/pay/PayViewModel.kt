/*
 * Turns a purchase into a payment outcome that is published on payResultOb. pay requests an order
 * from api, then uses payWay to fetch pay info for WeChat or Alipay. Failed responses and flow
 * errors go to onError. Alipay outcomes come back from the SDK call itself. WeChat outcomes arrive
 * later through WeChatPay.payResult, which this object observes from construction until onCleared.
 */
package com.jallalor.yayou.viewmodel.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.utils.pay.PayResult
import com.jallalor.yayou.utils.pay.wechat.WeChatPay
import com.briberix.common.base.BaseModel
import com.jallalor.yayou.constant.NetConstant
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class PayViewModel : BaseModel(), Observer<BaseResp> {

    /**
     * Result codes posted to payResultOb; their setters are private, so only this companion can
     * change them.
     */
    companion object states {
        var SUCCESS = 1
            private set
        var FAIL = 2
            private set
        var CANCEL = 3
            private set
    }

    private val api = RetrofitManager.getInstance().apiKt

    /**
     * Receives one code from states for each finished payment attempt; lazy, so it is created on
     * first access.
     */
    val payResultOb : MutableLiveData<Int> by lazy {
        return@lazy MutableLiveData<Int>()
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed in onCleared.
        WeChatPay.payResult.observeForever(this)
    }

    /**
     * 支付
     * @param payWay : 支付类型 1=微信 2=支付宝
     * @param goods_type: 商品类型
     * @param goodsId : 商品id
     */
    fun pay(payWay: String, goods_type: String, goodsId: String) {
        viewModelScope.launch {
            api.order(goods_type,goodsId)
                .catch { onError(it) }
                .flowOn(Dispatchers.IO)
                .collect {
                    // Only a success code leads on to payment; for example, payWay "3" with a
                    // successful order still ends in onError.
                    if(it.code == NetConstant.SUCCESS_CODE){
                        // order_id is read from the response's JSON data and passed as the key for
                        // the second request.
                        val order_id = it.data.get("order_id").asString
                        if(payWay == "1"){
                            //微信
                            wechatPay(order_id)
                        }else if(payWay == "2"){
                            //支付宝
                            alipay(order_id)
                        }else{
                            onError("暂不支持的类型")
                        }
                    }else{
                        onError(it.msg)
                    }
                }
        }
    }

    //支付宝
    private fun alipay(order_id: String){
        viewModelScope.launch {
            api.alipay(order_id)
                .catch {
                    onError(it)
                }
                .flowOn(Dispatchers.IO)
                .collect{
                    if(it.code == NetConstant.SUCCESS_CODE){
                        val payInfo = it.data.get("pay_info").asString
                        onAliPay(payInfo)
                    }else{
                        onError(it.msg)
                    }
                }
        }
    }

    private fun onAliPay(payInfo: String) {
        // payV2 blocks until the Alipay flow finishes, so it runs on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            PayTask(ActivityUtils.getTopActivity())
            val payResult =
                PayResult(PayTask(ActivityUtils.getTopActivity()).payV2(payInfo, true))
            withContext(Dispatchers.Main) {
               // Status "9000" maps to SUCCESS and "6001" to CANCEL; any other status, such as
               // "4000", maps to FAIL.
               when(payResult.resultStatus){
                   "9000" -> payResultOb.postValue(states.SUCCESS) //成功
                   "6001" -> payResultOb.postValue(states.CANCEL)  //取消
                   else ->    payResultOb.postValue(states.FAIL)   //失败
               }
            }
        }
    }

    //微信
    private fun wechatPay(order_id: String){
        viewModelScope.launch {
            api.wechatPay(order_id)
                .catch {
                    onError(it)
                }
                .flowOn(Dispatchers.IO)
                .collect{
                    if(it.code == NetConstant.SUCCESS_CODE){
                        // The method ends after handing pay_info to WeChatPay; the outcome later
                        // reaches onChanged.
                        WeChatPay.pay(it.data.get("pay_info").asJsonObject)
                    }else{
                        onError(it.msg)
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        WeChatPay.payResult.removeObserver(this)
    }

    /**
     * errCode 0 posts SUCCESS; any other non-null response, for example errCode -2, posts CANCEL;
     * a null response posts nothing.
     */
    override fun onChanged(it: BaseResp?) {
        //微信
        if (it?.errCode == 0) {
            payResultOb.postValue(states.SUCCESS)
        } else if (it is BaseResp) {
            payResultOb.postValue(states.CANCEL)
        }
    }
}
