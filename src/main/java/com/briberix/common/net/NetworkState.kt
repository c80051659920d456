/*
 * Pairs a Status with an optional message, and the private constructor limits instances to the
 * companion's values.
 */
package com.briberix.common.net

data class NetworkState private constructor(val status: Status, val msg: String? = null) {

    companion object {

        val LOADED = NetworkState(Status.SUCCESS)

        val LOADING = NetworkState(Status.RUNNING)

        /**
         * EMPTY shares FAILED with error(), so only msg tells them apart.
         */
        val EMPTY = NetworkState(Status.FAILED, "没有更多数据")

        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
