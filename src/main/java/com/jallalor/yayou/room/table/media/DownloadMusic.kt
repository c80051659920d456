/*
 * Room row for one music download: the song's MusicsBean, its download id, the local song and
 * lyric paths, status and progress.
 */
package com.jallalor.yayou.room.table.media

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jallalor.yayou.bean.MusicsBean

@Entity(tableName = "DOWNLOAD_MUSIC_TABLE")
data class DownloadMusic(
    @PrimaryKey
    val id: Long = 0,
    var downloadUrlId: Long,//下载在线地址的ID
    val musicBean: MusicsBean,
    var localUrl: String? = null,//下载音乐的本地路径
    var localLyricFile: String? = null,//音乐歌词文件
    var downloadStatus: Int,//下载状态
    var fileProgress: Int//文件下载进度
)
