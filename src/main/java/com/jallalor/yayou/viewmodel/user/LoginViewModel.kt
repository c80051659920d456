/*
 * Runs SMS-code login for the UI. sendSms requests a code and, on success, posts a once-per-second
 * resend countdown to countdownOb, which observers can show as the send button text. smsLogin
 * submits the phone number and code and passes the returned user data to a callback. Both launch
 * on viewModelScope, do the request upstream on Dispatchers.IO, and report failures through
 * onError.
 */
package com.jallalor.yayou.viewmodel.user

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.bean.UserInformation
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.net.api.ApiKt
import com.briberix.common.base.BaseModel
import com.jallalor.yayou.constant.NetConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LoginViewModel:BaseModel() {
    internal val api:ApiKt = RetrofitManager.getInstance().apiKt
    /**
     * Label text: the initial string, then 59 down to 1 with a seconds suffix, then
     * R.string.retry_sms.
     */
    val countdownOb: MutableLiveData<String> = MutableLiveData()
    /**
     * While this job is active, a second sendSms is refused, so the lock covers the whole
     * countdown, not only the request.
     */
    internal var smsJob: Job? = null

    init {
        countdownOb.postValue("\u53d1\u9001\u9a8c\u8bc1\u7801")
    }

    fun sendSms(phone:String) {
        // The duplicate-send check comes before the empty-phone check.
        if (smsJob?.isActive == true) {
            onError("\u8bf7\u4e0d\u8981\u91cd\u590d\u53d1\u9001\u9a8c\u8bc1\u7801")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            onError("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a")
            return
        }
        smsJob = viewModelScope.launch {
            api.sendCode(phone)
                .flowOn(Dispatchers.IO)
                .catch {
                    // catch only covers the request flow upstream; an exception thrown inside the
                    // collect block below is not handled here. A failed request cancels this job
                    // (itself, as below: smsJob may not be set yet), so no countdown runs.
                    onError(it)
                    cancel()
                }.collect { it ->
                    if (it.code == NetConstant.SUCCESS_CODE) {
                        ToastUtils.showShort(it.msg)
                    } else {
                        onError(it.msg)
                        // cancel() only marks the job cancelled, so the retry label on the next
                        // line is still posted.
                        cancel()
                        countdownOb.postValue(StringUtils.getString(R.string.retry_sms))
                    }
                }
            // a failed send cancelled this job; keep the retry text instead of starting the countdown
            if (!isActive) return@launch
            // resend countdown, one second per step
            for (i in 59 downTo 1) {
                // Each post comes about one second after the last: 59 first, then 1 about 58
                // seconds later, then the retry text a second after that.
                countdownOb.postValue("$i\u79d2")
                delay(1000)
            }
            countdownOb.postValue(StringUtils.getString(R.string.retry_sms))
        }
    }

    /**
     * Not guarded by a job, so repeated calls send repeated requests.
     */
    fun smsLogin(phone: String,sms_code: String,onNext:(data: UserInformation)->Unit) {
        viewModelScope.launch {
            api.smsLogin(phone,sms_code)
                .flowOn(Dispatchers.IO)
                .catch {
                    onError(it)
                }.collect { it ->
                    if (it.code == NetConstant.SUCCESS_CODE) {
                        // flowOn affects only the upstream request, so this block runs on
                        // viewModelScope's dispatcher, and so do onNext and the toast.
                        onNext(it.data)
                        ToastUtils.showShort(it.msg)
                    } else {
                        onError(it.msg)
                    }
                }
        }
    }
}
