package com.jallalor.yayou.viewmodel.music

import androidx.lifecycle.MutableLiveData

private object MusicPlayViewModelPositionOb2 : () -> MutableLiveData<Long> {
    override fun invoke(): MutableLiveData<Long> {
        // Each call returns a new, empty LiveData with no initial position.
        return MutableLiveData()
    }
}
