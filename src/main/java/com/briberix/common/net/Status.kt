/*
 * Lists the three request phases that NetworkState reports: running, succeeded and failed.
 */
package com.briberix.common.net

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED,
}
