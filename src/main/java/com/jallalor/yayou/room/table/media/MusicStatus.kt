/*
 * Maps only the downloadStatus column of the music download table.
 */
package com.jallalor.yayou.room.table.media

import androidx.room.Entity

@Entity(tableName = "DOWNLOAD_MUSIC_TABLE")
data class MusicStatus(
    var downloadStatus: Int,//下载状态
)
