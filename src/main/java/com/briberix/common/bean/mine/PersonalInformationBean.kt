/*
 * Holds one user's profile as an immutable value, with generated equals, hashCode, toString and
 * copy built from every property.
 */
package com.briberix.common.bean.mine

/**
 * Every property is non-null with no default, so each one must be supplied when an instance is
 * created.
 */
data class PersonalInformationBean(
    val address: String,
    val age: Int,
    val areaCode: String,
    val birth: String,
    val birthday: String,
    val cityCode: String,
    val createTime: String,
    val experience: String,
    val inviteCode: String,
    val isAuth: Int,
    val level: Int,
    val netEaseToken: String,
    val nickname: String,
    val platformNum: String,
    val avatar: String,
    val provinceCode: String,
    val sex: Int,
    val signature: String,
    val updateTime: String,
    val userId: String,
    val userType: Int,
    val backImage: String,
    val interest: List<Interest>
)
