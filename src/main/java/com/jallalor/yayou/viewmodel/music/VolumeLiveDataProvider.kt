package com.jallalor.yayou.viewmodel.music

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new, empty MutableLiveData, never a shared instance.
 */
internal object VolumeLiveDataProvider : () -> MutableLiveData<Float> {
    override fun invoke(): MutableLiveData<Float> {
        return MutableLiveData<Float>()
    }

}
