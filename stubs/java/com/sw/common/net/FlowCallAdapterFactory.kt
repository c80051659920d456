// Stand-in for the com.sw.common.net network helpers, written for this project.
package com.sw.common.net

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets a Retrofit method return Flow<T>: each collection runs the call once on the IO dispatcher and
 * emits the body. A non-2xx reply or an empty body fails the flow with [ApiException] (the HTTP code);
 * I/O failures pass through as they are.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow 需要泛型参数，例如 Flow<BaseBean<Any>>" }
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Flow<Any> = flow {
                val response = call.clone().execute()
                if (!response.isSuccessful) {
                    throw ApiException(response.code(), response.message().ifEmpty { "HTTP " + response.code() })
                }
                emit(response.body() ?: throw ApiException(response.code(), "响应体为空"))
            }.flowOn(Dispatchers.IO)
        }
    }
}
