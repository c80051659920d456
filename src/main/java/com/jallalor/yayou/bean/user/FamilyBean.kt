/*
 * Holds one family record: numeric id, name, and creation and update time strings.
 */
package com.jallalor.yayou.bean.user

data class FamilyBean(
    val created_at: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
