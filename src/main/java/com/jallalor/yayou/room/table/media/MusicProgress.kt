/*
 * Partial view of the music download table that updateDownload uses to write progress columns
 * only.
 */
package com.jallalor.yayou.room.table.media

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DOWNLOAD_MUSIC_TABLE")
data class MusicProgress(
    @PrimaryKey
    val id: Long = 0,
    var localUrl: String? = null,//下载解析后的网址地址
    var downloadStatus: Int,//下载状态
    var fileProgress: Int//文件下载进度
)
