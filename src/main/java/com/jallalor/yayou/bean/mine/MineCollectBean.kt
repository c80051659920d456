/*
 * Bundles one user's collected music, song list and video entries; every part and each nested item
 * is nullable and needs a null check.
 */
package com.jallalor.yayou.bean.mine

import com.jallalor.yayou.bean.CollectedSongListBean
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.bean.VideoBean

data class MineCollectBean(
    val music_collect: MusicCollect?,
    val playlist_collect: CollectedSongListBean?,
    val video_collect: VideoCollect?
) {
    /**
     * music may be null even while music_id holds a value.
     */
    data class MusicCollect(
        val created_at: String,
        val id: Int,
        val music: MusicsBean?,
        val music_id: Int,
        val updated_at: String,
        val user_id: Int
    )

    data class VideoCollect(
        val created_at: String,
        val id: Int,
        val updated_at: String,
        val user_id: Int,
        val video: VideoBean?,
        val video_id: Int
    )
}
