/*
 * Drives a VIP membership screen: it loads VIP settings, and it buys a membership by first
 * creating an order and then paying it through WeChat or Alipay. Each network call is an Rx stream
 * put through RxScheduler.obsIoMain and bound to the view's auto-dispose lifecycle. A success code
 * passes data to the view, while other codes go to onFail and stream errors go to onServerError.
 * The payment helpers run only after vipPay gets an order_id back.
 */
package com.jallalor.yayou.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.jallalor.yayou.base.BasePresenter
import com.jallalor.yayou.constant.NetConstant
import com.jallalor.yayou.contract.VipCenterContract
import com.jallalor.yayou.net.RxScheduler
import com.jallalor.yayou.utils.pay.PayResult
import com.jallalor.yayou.utils.pay.wechat.WeChatPay
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipCenterPresenter : BasePresenter<VipCenterContract.Model, VipCenterContract.View>(),
    VipCenterContract.Presenter {
    override fun createModel(): VipCenterContract.Model {
        // The anonymous object overrides nothing, so every Model call uses the interface's own
        // default bodies.
        return object : VipCenterContract.Model {}
    }

    override fun vipSetting() {
        // If mModel is null the chain yields null and the !! throws, whereas the other methods
        // skip silently.
        mModel?.vipSetting()?.compose(RxScheduler.obsIoMain())!!.`as`(mView!!.bindAutoDispose())
            .subscribe({
                if (it.code == NetConstant.SUCCESS_CODE) {
                    // A successful response with null data reports nothing to the view.
                    if (it.data != null) {
                        mView!!.onVipSetting(it.data!!)
                    }
                } else {
                    mView?.onFail(it.msg)
                }
            }) { t: Throwable? ->
                mView?.onServerError(
                    t!!
                )
            }
    }

    override fun vipPay(payWay: String, goodsId: String) {
        // The order is created with the fixed first argument "4" before the pay way is checked, so
        // an unsupported pay way still creates an order.
        mModel?.order("4", goodsId)?.compose(RxScheduler.obsIoMain())
            ?.`as`(mView!!.bindAutoDispose())
            ?.subscribe({
                if (it.code == NetConstant.SUCCESS_CODE) {
                    val order_id = it.data["order_id"].asString
                    when (payWay) {
                        "1" -> {
                            wechatPay(order_id)
                        }
                        "2" -> {
                            alipay(order_id)
                        }
                        else -> {
                            mView?.onFail("暂不支持的类型")
                        }
                    }
                } else {
                    mView?.onFail(it.msg)
                }
            }) { t: Throwable? ->
                mView!!.onServerError(
                    t!!
                )
            }
    }

    private fun alipay(order_id: String) {
        mModel?.alipay(order_id)?.compose(RxScheduler.obsIoMain())
            ?.`as`(mView!!.bindAutoDispose())
            ?.subscribe({
                if (it.code == NetConstant.SUCCESS_CODE) {
                    val pay_info = it.data["pay_info"].asString
                    onAliPay(pay_info)
                } else {
                    mView?.onFail(it.msg)
                }
            }) { t: Throwable? ->
                mView?.onServerError(
                    t!!
                )
            }
    }

    private fun onAliPay(pay_info: String) {
        // payV2 blocks until Alipay returns, so it runs on the IO dispatcher. GlobalScope is not
        // cancelled with the view, which is why mView is read null-safely afterwards.
        GlobalScope.launch(Dispatchers.IO) {
            PayTask(ActivityUtils.getTopActivity())
            val alipay = PayTask(ActivityUtils.getTopActivity())
            val result: Map<String, String> = alipay.payV2(pay_info, true)
            val payResult =
                PayResult(result)

            // The view callbacks must run on the main thread.
            withContext(Dispatchers.Main) {
                // "9000": paid, "6001": cancelled by the user
                when (payResult.resultStatus) {
                    "9000" -> {
                        mView?.onPaySuccess()
                    }
                    "6001" -> {
                        mView?.onPayCancel()
                    }
                    else -> {
                        // Any status other than the two above counts as a failure.
                        mView?.onPayFail()
                    }
                }

            }

        }


    }

    private fun wechatPay(order_id: String) {
        mModel?.wechat(order_id)?.compose(RxScheduler.obsIoMain())
            ?.`as`(mView!!.bindAutoDispose())
            ?.subscribe({
                if (it.code == NetConstant.SUCCESS_CODE) {
                    // WeChat takes pay_info as a JSON object, while Alipay takes it as a string.
                    val pay_info = it.data["pay_info"].asJsonObject
                    WeChatPay.pay(pay_info)
                    val view = mView
                    // The outcome is observed only when the view is a LifecycleOwner; otherwise
                    // the payment starts but no result is reported.
                    if (view is LifecycleOwner) {

                        WeChatPay.payResult.observe(view, Observer {

                            if (it is BaseResp) {
                                // errCode 0 is a success, and any other code, errors included, is
                                // reported as a cancel rather than a failure.
                                if (it.errCode == 0) {
                                    view.onPaySuccess()
                                } else {
                                    view.onPayCancel()
                                }
                            }

                        })
                    }
                } else {
                    mView?.onFail(it.msg)
                }
            }) { t: Throwable? ->
                mView?.onServerError(
                    t!!
                )
            }
    }
}
