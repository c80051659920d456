package com.briberix.common.bean

/**
 * Reply envelope of the common ApiService: a status code, the server's message and the payload,
 * which may be absent.
 */
data class BaseBean<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
