/*
 * Room row for one video download: the VideoBean, its download id, the local path, status and
 * progress.
 */
package com.jallalor.yayou.room.table.media

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jallalor.yayou.bean.VideoBean

@Entity(tableName = "DOWNLOAD_VIDEO_TABLE")
data class DownloadVideo(
    @PrimaryKey
    val id: Long = 0,
    var downloadUrlId: Long,//下载在线地址的ID
    val videoBean: VideoBean,
    var localUrl: String?,//下载视频的本地路径
    var downloadStatus: Int,//下载状态
    var fileProgress: Int//文件下载进度
)
