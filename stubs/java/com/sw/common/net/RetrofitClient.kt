// Stand-in for the com.sw.common.net network helpers, written for this project.
package com.sw.common.net

import com.briberix.common.constant.NetConstant
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds one Retrofit per host (Gson bodies, Call and Flow replies) and the API services on it. */
class RetrofitClient private constructor() {

    private val client = OkHttpClient()
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    fun <T> getApi(service: Class<T>, host: String): T =
        retrofits.getOrPut(host) {
            Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(FlowCallAdapterFactory())
                .build()
        }.create(service)

    companion object {
        private val shared by lazy { RetrofitClient() }

        fun getInstance(): RetrofitClient = shared

        /** The system property yayou.server (a base URL) overrides the built-in host. */
        fun getDefaultHost(): String = System.getProperty("yayou.server") ?: NetConstant.BASE_URL
    }
}
