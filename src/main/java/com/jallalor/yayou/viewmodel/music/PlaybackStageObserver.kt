package com.jallalor.yayou.viewmodel.music

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.jallalor.yayou.net.Bean
import com.lzx.starrysky.common.PlaybackStage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PlaybackStageObserver(private val viewModel: MusicPlayViewModel) : Observer<PlaybackStage> {
    private var lastSongId: String? = null

    override fun onChanged(playbackStage: PlaybackStage) {
        val currentSongId = playbackStage.songInfo?.songId
        if (currentSongId != null) {
            // Skips stage events for the song of the last stage, so pause, resume or buffering
            // never posts again or records a second play. currentMusicId is not compared: play()
            // and onMusicSwitch post the new song's id too, and may do so before its first stage.
            if (currentSongId == lastSongId) return
            lastSongId = currentSongId
            viewModel.currentMusicId.postValue(currentSongId)
            // Records the play off the main thread and sends failures to the view model's error
            // handler, while the response itself is dropped.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Records the song of this stage, even if the track changed before this ran.
                viewModel.api.musicPlayRecord(currentSongId)
                    .flowOn(Dispatchers.IO)
                    .catch { e ->
                        viewModel.onError(e)
                    }
                    .collect { bean: Bean<*> ->
                    }
            }
        }
    }

}
