/*
 * Holds library counters as LiveData for the UI. The download total combines two database count
 * streams, one for music and one for video, whose observers each cache their latest count and post
 * the sum.
 */
package com.jallalor.yayou.viewmodel.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.briberix.ormosia.sql.AppDatabase

class AppViewModel : ViewModel() {

    val collectNum = MutableLiveData<Int>()

    val songListNum = MutableLiveData<Int>()
    /**
     * Both cached counts start at zero, so until each stream first emits, the total covers only
     * the other one.
     */
    private var musicDownloadCount = 0
    private var videoDownloadCount = 0

    val downloadNum = MutableLiveData<Int>()

    val recentlyPlayedNum = MutableLiveData<Int>()

    val loginPhone by lazy {
        MutableLiveData<String>()
    }

    val loginPwd by lazy {
        MutableLiveData<String>()
    }

    init {
        AppDatabase.db.downloadMusicDao.countAll().observeForever(object : Observer<Int> {
            override fun onChanged(integer: Int) {
                musicDownloadCount = integer
                // With 3 music and 2 video downloads this posts 5, whichever count changed last.
                downloadNum.postValue(musicDownloadCount +videoDownloadCount)
            }
        })

        AppDatabase.db.downloadVideoDao.countAll().observeForever(object : Observer<Int> {
            override fun onChanged(integer: Int) {
                videoDownloadCount =  integer
                downloadNum.postValue(musicDownloadCount +videoDownloadCount)
            }
        })

    }

    fun refreshCount() {
    }
}
