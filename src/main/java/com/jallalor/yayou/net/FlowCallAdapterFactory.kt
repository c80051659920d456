package com.jallalor.yayou.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.await
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets Retrofit interfaces return Flow<T>: each collection sends the request once and emits the
 * parsed body; an HTTP error status or a failed call is thrown into the flow (for its catch).
 */
object FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType(): Type = bodyType

            // A call can run only once, so each collection sends a clone.
            override fun adapt(call: Call<Any>): Flow<Any> = flow { emit(call.clone().await()) }
        }
    }
}
