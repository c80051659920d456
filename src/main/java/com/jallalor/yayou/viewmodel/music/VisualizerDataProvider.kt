package com.jallalor.yayou.viewmodel.music

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new, empty LiveData, so callers never share visualizer data.
 */
object VisualizerDataProvider : () -> MutableLiveData<ByteArray> {
    override fun invoke(): MutableLiveData<ByteArray> = MutableLiveData()
}
