/*
 * Holds profile data: counts as strings, interests as Interest pairs, and backImage as the only
 * nullable field.
 */
package com.briberix.common.bean.mine

/**
 * Only isConcern is a var, so it can change on an existing instance.
 */
data class HomePageBean(
    val avatar: String,
    val concernNumber: String,
    val fansNumber: String,
    val interests: List<Interest>,
    var isConcern: String,
    val level: Int,
    val likeNumber: String,
    val signature: String,
    val loveNumber: String,
    val nickname: String,
    val platformNum: String,
    val produceNumber: String,
    val backImage: String?,
    val sex: Int,
    val isAuth: Int
)
