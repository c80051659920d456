/*
 * Holds one user's records as a nullable list of music records and a single nullable video record.
 */
package com.jallalor.yayou.bean.mine

import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.bean.VideoBean

data class MineRecordBean(
    val music_record: List<MusicRecord>?,
    val video_record: VideoRecord?
) {
    data class MusicRecord(
        val created_at: String,
        val id: Int,
        val music: MusicsBean?,
        val music_id: Int,
        val user_id: Int
    )

    /**
     * Only one video record is held, unlike the music list, and its video may be null.
     */
    data class VideoRecord(
        val created_at: String,
        val id: Int,
        val user_id: Int,
        val video: VideoBean?,
        val video_id: Int
    )
}
