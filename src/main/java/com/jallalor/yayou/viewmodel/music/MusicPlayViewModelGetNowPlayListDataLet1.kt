package com.jallalor.yayou.viewmodel.music

import androidx.lifecycle.MutableLiveData

private class MusicPlayViewModelGetNowPlayListDataLet1 constructor(private val data: MutableLiveData<List<*>>, private val model: MusicPlayViewModel) {
    suspend operator fun invoke() {
        // postValue lets this run off the main thread; observers get the list later.
        data.postValue(model.getNowPlayList())
    }
}
