/*
 * Logs a user in with phone and password: the number is checked locally first, then the login flow
 * runs on the IO dispatcher and the returned user reaches the caller's callback, while each
 * failure path goes to the inherited onError.
 */
package com.jallalor.yayou.viewmodel.user

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.jallalor.yayou.R
import com.jallalor.yayou.bean.UserInformation
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.net.api.ApiKt
import com.briberix.common.base.BaseModel
import com.jallalor.yayou.constant.NetConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PwdLoginViewModel : BaseModel() {

    private val api by lazy { RetrofitManager.getInstance().apiKt }

    fun pwdLogin(phone: String, pwd: String, onNext: (data: UserInformation) -> Unit) {
        if (!RegexUtils.isMobileExact(phone)) {
            return onError(Utils.getApp().getString(R.string.please_input_right_phone))
        }

        viewModelScope.launch {
            api.login(phone, pwd)
                .flowOn(Dispatchers.IO)
                .catch {
                    onError(it)
                }.collect {
                    // Only a success code reaches onNext; data is then asserted non-null, so a
                    // success reply without data throws here.
                    if (it.code == NetConstant.SUCCESS_CODE) onNext.invoke(it.data!!) else onError(it.msg)
                }
        }
    }

}
