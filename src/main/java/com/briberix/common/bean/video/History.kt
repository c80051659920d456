/*
 * Records one per-user entry with view duration, mission count and creation time.
 */
package com.briberix.common.bean.video

data class History(
    val createdAt: String,
    val id: Int,
    val missionCount: Int,
    val userId: String,
    val viewDuration: Int
)
