/*
 * Holds one video comment; replies nest as a list of the same type in back, and the body is also
 * split into typed Content parts.
 */
package com.briberix.common.bean.video

data class CommentBean(
    val commentId: String,
    var content: String,
    val createTime: String,
    val nickname: String,
    val avatar: String,
    val userId: String,
    val videoId: String,
    var likeNumber: String,
    var hasLike: String,
    val backNickname: String?,
    var back:ArrayList<CommentBean>? = null,
    val contents: List<Content>,
    var isLike:Boolean = false
)
