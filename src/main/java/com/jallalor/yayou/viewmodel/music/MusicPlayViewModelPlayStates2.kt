package com.jallalor.yayou.viewmodel.music

import androidx.lifecycle.MutableLiveData
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.common.PlaybackStage

object MusicPlayViewModelPlayStates2 : () -> MutableLiveData<PlaybackStage> {
    override fun invoke(): MutableLiveData<PlaybackStage> {
        // Hands back the player library's own playback-state LiveData instead of creating a new
        // one.
        return StarrySky.with().playbackState()
    }
}
