/*
 * Holds shared string keys and one integer sequence identifier as compile-time constants for use
 * across the app.
 */
package com.briberix.common.constant

object Constant {
    const val KEY_USER_INFO = "userInfo"
    const val KEY_USER_TOKEN: String = "KEY_USER_TOKEN"
    const val KEY_USER_PHONE: String = "KEY_USER_PHONE"
    const val KEY_HINT: String = "hint"
    const val KEY_POSITION: String = "POSITION"
    const val TYPE_ALIAS_SEQUENCE: Int = 0x352//别名设置序列
}
