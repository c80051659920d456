/*
 * Exposes download lists of music and video, filtered by sets of statuses. A refresh call posts
 * the statuses, and switchMap swaps the list to a new store query for them, dropping the previous
 * source.
 */
package com.jallalor.yayou.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jallalor.yayou.room.table.media.DownloadMusic
import com.jallalor.yayou.room.table.media.DownloadVideo
import com.jallalor.yayou.utils.FileDownLoadUtil

class PublicOnlyRecyclerOneViewModel : ViewModel() {
    val musicTargetStatus: MutableLiveData<IntArray> by lazy { MutableLiveData<IntArray>() }
    val videoTargetStatus: MutableLiveData<IntArray> by lazy { MutableLiveData<IntArray>() }
    private val musicListData by lazy {
        Transformations.switchMap(
            musicTargetStatus
        ) {
            FileDownLoadUtil.getInstance().getDownloadMusicsLiveData(*it)
        }
    }
    private val videoListData by lazy {
        Transformations.switchMap(
            videoTargetStatus
        ) {
            FileDownLoadUtil.getInstance().getDownloadVideoLiveData(*it)
        }
    }

    /**
     * Statuses are posted, so the list updates only after the main thread runs, and only while
     * getMusicList has an active observer.
     */
    fun refreshMusicList(vararg targetStatus: Int) {
        musicTargetStatus.postValue(targetStatus)
    }

    fun refreshVideoList(vararg targetStatus: Int) {
        videoTargetStatus.postValue(targetStatus)
    }

    fun getMusicList(): LiveData<List<DownloadMusic>> = musicListData
    fun getVideoList(): LiveData<List<DownloadVideo>> = videoListData
}
