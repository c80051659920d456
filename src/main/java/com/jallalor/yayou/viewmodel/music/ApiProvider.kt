package com.jallalor.yayou.viewmodel.music

import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.net.api.ApiKt

/**
 * Each call reads the API from the RetrofitManager instance instead of holding its own copy.
 */
object ApiProvider : () -> ApiKt {
    override fun invoke(): ApiKt {
        return RetrofitManager.getInstance().apiKt
    }
}
