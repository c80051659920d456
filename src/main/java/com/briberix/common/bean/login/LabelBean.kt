/*
 * Holds one interest label's id, name, timestamps and hasAdd flag, all as strings.
 */
package com.briberix.common.bean.login

data class LabelBean(
    val createTime: String,
    val hasAdd: String,
    val interestId: String,
    val interestName: String,
    val updateTime: String
)
