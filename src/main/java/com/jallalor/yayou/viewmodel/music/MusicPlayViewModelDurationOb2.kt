package com.jallalor.yayou.viewmodel.music

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new, empty LiveData with no initial duration value.
 */
private object MusicPlayViewModelDurationOb2 : () -> MutableLiveData<Long> {
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData()
    }
}
