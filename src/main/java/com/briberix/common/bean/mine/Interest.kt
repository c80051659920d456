/*
 * A plain id and name pair whose data-class equality compares both fields.
 */
package com.briberix.common.bean.mine

data class Interest(
    val interestId: String,
    val interestName: String
)
