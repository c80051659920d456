package com.jallalor.yayou.net

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Lets Retrofit interfaces return Flow<T>: each collection sends the request once, on OkHttp's own
 * threads, and emits the parsed body; an HTTP error status, an empty body or a failed call is
 * thrown into the flow (for its catch).
 */
object FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for every non-Flow return type.
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        // A Kotlin Flow<Foo> arrives as Flow<? extends Foo>. The upper bound Foo is the type the
        // converter parses.
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Flow<Any> = flow {
                // Each collection emits exactly one value and then completes, or throws.
                emit(suspendCancellableCoroutine<Any> { cont ->
                    // A call can run only once, so each collection sends a clone.
                    val running = call.clone()
                    // Cancelling the collecting coroutine cancels the HTTP call.
                    cont.invokeOnCancellation { running.cancel() }
                    running.enqueue(object : Callback<Any> {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            val body = response.body()
                            // A successful status with a null body, such as 204, is also thrown as
                            // HttpException, since Flow<Any> cannot emit null.
                            if (response.isSuccessful && body != null) cont.resume(body)
                            else cont.resumeWithException(HttpException(response))
                        }

                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            cont.resumeWithException(t)
                        }
                    })
                })
            }
        }
    }
}
