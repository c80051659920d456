/*
 * Pairs a list of History entries with a count of missions completed today.
 */
package com.briberix.common.bean.video

data class MissionBean(
    val history: List<History>,
    val todayCompletedCount: Int
)
