/*
 * Groups a login token and phone with the required UserInfo profile.
 */
package com.briberix.ormosia.bean.login

data class LoginBean(
    val token: String,
    val phone: String,
    val userInfo: UserInfo
)
