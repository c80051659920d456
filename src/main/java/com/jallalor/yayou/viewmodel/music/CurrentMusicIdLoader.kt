/*
 * Reads the saved "lastMusicId" preference and posts it into the given LiveData, but only when the
 * stored id is neither null nor empty.
 */
package com.jallalor.yayou.viewmodel.music

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

class CurrentMusicIdLoader(private val musicIdOb: MutableLiveData<String>) {
    operator fun invoke() {
        val currentId = SPUtils.getInstance().getString("lastMusicId")
        if (currentId != null) {
            LogUtils.dTag("pisa", currentId)
            if (!TextUtils.isEmpty(currentId)) {
                // postValue lets this run off the main thread.
                musicIdOb.postValue(currentId)
            }
        }
    }
}
