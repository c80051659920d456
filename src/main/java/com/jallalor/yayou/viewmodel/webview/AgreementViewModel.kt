/*
 * Each refreshData call starts one request in viewModelScope, so the request is cancelled when the
 * ViewModel is cleared. A success posts the name and the parsed body into the two LiveData fields,
 * and any other outcome goes to onError.
 */
package com.jallalor.yayou.viewmodel.webview

import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallalor.yayou.manager.RetrofitManager
import com.briberix.common.base.BaseModel
import com.jallalor.yayou.constant.NetConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 协议页：按类型取协议的标题和正文（正文是 HTML）。
 */
class AgreementViewModel : BaseModel() {

    private val api by lazy { RetrofitManager.getInstance().apiKt }

    val title: MutableLiveData<String> by lazy { MutableLiveData() }

    val content: MutableLiveData<CharSequence> by lazy { MutableLiveData() }

    fun refreshData(type: String) {
        viewModelScope.launch {
            // flowOn moves only the request upstream onto the IO pool; collect still runs on
            // viewModelScope's dispatcher.
            api.agreement(type)
                .flowOn(Dispatchers.IO)
                .catch {
                    onError(it)
                }.collect {
                    // Both a success code and non-null data are needed; otherwise the server's msg
                    // goes to onError, while thrown errors reach the catch above.
                    if (it.code == NetConstant.SUCCESS_CODE && it.data != null) {
                        title.postValue(it.data!!.name)
                        content.postValue(HtmlCompat.fromHtml(it.data!!.content, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    } else {
                        onError(it.msg)
                    }
                }
        }
    }
}
