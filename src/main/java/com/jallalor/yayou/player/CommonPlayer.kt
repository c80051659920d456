/*
 * Plays one SongInfo at a time for StarrySky by creating a new MediaPlayer on each play call and
 * reporting its lifecycle through the Playback.Callback. play releases the previous player,
 * prepares the new one asynchronously and starts it only in the prepared listener. Until then the
 * prepared flag keeps pause, resume, seek and the position reads away from the player. The volume
 * is held in level, so it carries over when the player is replaced.
 */
package com.jallalor.yayou.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.lzx.starrysky.playback.Playback
import com.lzx.starrysky.playback.offline.ExoCache
import com.lzx.starrysky.provider.SongInfo

/**
 * StarrySky's playback: one song at a time through MediaPlayer. A song whose audio is in the
 * ExoCache plays from the cached file, any other from its url (a web address or a local path).
 */
class CommonPlayer(private val context: Context, private val cache: ExoCache) : Playback {

    private var player: MediaPlayer? = null
    /**
     * True only from the prepared listener until the next release; MediaPlayer rejects pause, seek
     * and position calls in its earlier states.
     */
    private var prepared = false
    private var level = 1f
    private var callback: Playback.Callback? = null

    override fun play(songInfo: SongInfo) {
        // The last player is released first, so a second play while a song is loading or sounding
        // never leaves two players running.
        release()
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener {
            prepared = true
            it.setVolume(level, level)
            it.start()
            callback?.onStart()
        }
        mp.setOnCompletionListener { callback?.onCompletion() }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener as well.
        mp.setOnErrorListener { _, what, extra ->
            release()
            callback?.onError(what, "播放出错($what, $extra)")
            true
        }
        mp.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) callback?.onBuffering()
            // Returning false leaves every info event unhandled; the only one reported is the
            // start of buffering.
            false
        }
        try {
            val url = songInfo.songUrl
            val source = if (cache.isCached(url)) cache.getCacheFile(url).path else url
            mp.setDataSource(context, Uri.parse(source))
            mp.prepareAsync()
            // Buffering is reported as soon as preparation starts, and onStart follows from the
            // prepared listener once the source is ready.
            callback?.onBuffering()
        } catch (e: Exception) {
            // setDataSource can throw on a bad url or path; the player is released and the error
            // goes out with what = -1 and the exception's message.
            release()
            callback?.onError(-1, e.message ?: e.toString())
        }
    }

    override fun pause() {
        val mp = player ?: return
        // On an unprepared or already paused player this does nothing and sends no callback.
        if (prepared && mp.isPlaying) {
            mp.pause()
            callback?.onPause()
        }
    }

    override fun resume() {
        val mp = player ?: return
        if (prepared && !mp.isPlaying) {
            mp.start()
            callback?.onStart()
        }
    }

    override fun stop() {
        // With no player there is nothing to stop and no onStop is sent, so repeated stops report
        // only once.
        if (player == null) return
        release()
        callback?.onStop()
    }

    override fun seekTo(position: Long) {
        if (prepared) player?.seekTo(position.toInt())
    }

    override fun isPlaying(): Boolean = prepared && player?.isPlaying == true

    override fun getCurrentPosition(): Long = if (prepared) player?.currentPosition?.toLong() ?: 0L else 0L

    /**
     * MediaPlayer gives -1 when the duration is unknown, as for some streams; coerceAtLeast turns
     * that into 0.
     */
    override fun getDuration(): Long = if (prepared) player?.duration?.toLong()?.coerceAtLeast(0L) ?: 0L else 0L

    /**
     * Stored even when no player exists, so the next play applies it in its prepared listener.
     */
    override fun setVolume(volume: Float) {
        level = volume
        player?.setVolume(volume, volume)
    }

    override fun getVolume(): Float = level

    override fun getAudioSessionId(): Int = player?.audioSessionId ?: 0

    override fun setCallback(callback: Playback.Callback?) {
        this.callback = callback
    }

    /**
     * prepared is cleared before the release so the guarded calls stop at once; with no player
     * only the flag changes.
     */
    private fun release() {
        prepared = false
        player?.release()
        player = null
    }
}
