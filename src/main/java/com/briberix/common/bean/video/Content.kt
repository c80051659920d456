/*
 * Holds one typed piece of a comment body, with an optional numeric item id.
 */
package com.briberix.common.bean.video

data class Content(
    val content: String,
    val itemId: Long?,
    val type: Int
)
