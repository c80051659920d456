/*
 * Holds a user's profile, with every field nullable and defaulting to null so any field may be
 * left out. The var fields can be changed in place, while the val fields stay fixed once built.
 */
package com.briberix.ormosia.bean.login

/**
 * As a data class, its equality and copy cover all listed fields, the mutable ones included.
 */
data class UserInfo(
    var address: String? = null,
    val age: Int? = null,
    var areaCode: String? = null,
    var birth: String? = null,
    var birthday: String? = null,
    var cityCode: String? = null,
    val createTime: String? = null,
    val experience: Int? = null,
    var inviteCode: String? = null,
    val isAuth: Int? = null,
    val level: Int? = null,
    val netEaseToken: String? = null,
    var nickname: String? = null,
    val platformNum: String? = null,
    var avatar: String? = null,
    var provinceCode: String? = null,
    var sex: Int? = null,
    var signature: String? = null,
    val updateTime: String? = null,
    val userId: String? = null,
    val isFirst:String?=null,
    val qrCode:String?=null,
    var backImage:String?=null,
    val userType: Int? = null
)
