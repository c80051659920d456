/*
 * Gives view models one error path and one success path. onError(String) wraps the message in an
 * ApiException with code 300, using an empty string for null, and forwards it to
 * onError(Throwable). That method posts an error NetworkState only for ApiException, and logs
 * every throwable.
 */
package com.briberix.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sw.common.net.ApiException
import com.briberix.common.net.NetworkState

open class BaseModel : ViewModel() {

    val networkState: MutableLiveData<NetworkState> by lazy { MutableLiveData<NetworkState>() }

    fun onError(t: Throwable) {
        // postValue lets this run off the main thread; other throwable types change no state and
        // are only logged.
        when (t) {
            is ApiException -> networkState.postValue(NetworkState.error(t.message))
        }
        LogUtils.dTag("pisa", t)
    }

    fun onError(msg: String?) {
        onError(ApiException(300, msg?: ""))
    }

    /**
     * Shows msg, then runs block.
     */
    fun onSuccess(msg: String?, block: () -> Unit) {
        ToastUtils.showShort(msg)
        block()
    }

}
