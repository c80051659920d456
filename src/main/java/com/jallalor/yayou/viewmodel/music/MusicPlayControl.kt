/*
 * Declares the playback contract a music controller implements: starting a single song or a list,
 * pausing and resuming, skipping, seeking, collecting, and reading the current queue and the last
 * played song.
 */
package com.jallalor.yayou.viewmodel.music

import androidx.lifecycle.LiveData

import com.jallalor.yayou.bean.MusicsBean

interface MusicPlayControl {

    /**
     * Observers see the current play list change here, while getNowPlayList returns it once and
     * must be called from a coroutine.
     */
    val nowPlayListData: LiveData<List<MusicsBean>>

    /**
     * 播放音乐
     *
     * @param musicBean 歌曲
     * @param isReplace 是否替换播放列表
     */
    fun play(musicBean: MusicsBean, isReplace: Boolean)

    /**
     * 暂停播放
     */
    fun pause()

    fun collect(id: String)

    fun unCollect(id: String)

    fun isPlaying(): Boolean

    /**
     * 跳到上一首 返回是否可以继续播放
     */
    fun skipToPrevious(): Boolean

    /**
     * 跳到下一首 返回是否可以继续播放
     */
    fun skipToNext(): Boolean

    /**
     * 暂停播放
     */
    fun pauseMusic()

    /**
     * 恢复播放
     */
    fun restoreMusic()

    /**
     * 继续播放
     */
    fun resumePlay()

    /**
     * 播放列表
     */
    fun playList(musicBeans: List<MusicsBean>, isReplace: Boolean, index: Int)

    /**
     * seek
     */
    fun seekTo(position: Long)

    /**
     * 获取播放列表
     */
    suspend fun getNowPlayList(): List<MusicsBean>

    /**
     * 获取上一次播放的歌曲
     */
    suspend fun lastPlayMusic(): MusicsBean?

}
