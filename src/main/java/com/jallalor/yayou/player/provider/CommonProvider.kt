package com.jallalor.yayou.player.provider

import com.lzx.starrysky.provider.MediaQueueProvider
import com.lzx.starrysky.provider.SongInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * StarrySky's play queue. Copy-on-write, since the music view model reads it off the main thread.
 */
class CommonProvider : MediaQueueProvider {

    private val songs = CopyOnWriteArrayList<SongInfo>()

    /**
     * Returns the live list, so holders see later updates. Iterating it works on a snapshot.
     */
    override fun getSongList(): List<SongInfo> = songs

    override fun updateMediaList(songInfos: List<SongInfo>) {
        songs.clear()
        songs.addAll(songInfos)
    }

    override fun addMediaInfo(songInfo: SongInfo) {
        // Songs whose songId is already queued are ignored, so the queue holds no duplicate ids.
        if (getIndexById(songInfo.songId) < 0) songs.add(songInfo)
    }

    /**
     * -1 when no song has that id.
     */
    override fun getIndexById(songId: String): Int = songs.indexOfFirst { it.songId == songId }
}
