/*
 * Keeps a three-entry list of download counts in step with the download store. registerToListen
 * ties four status-filtered LiveData streams to an owner. Any emission from them triggers
 * refreshDownloadCount, which recounts off the main thread and posts the result.
 */
package com.jallalor.yayou.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallalor.yayou.utils.FileDownLoadUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCollectLatestPlayDownloadViewModel : ViewModel() {
    /**
     * The entries, in order, are the finished music count, the finished video count, and the
     * in-progress count as returned by getDownLoadingNum.
     */
    val mTabCounts = MutableLiveData<List<String>>()
    /**
     * Observers end with the owner's lifecycle. Calling this twice for the same owner adds a
     * second set, so each change would refresh twice.
     */
    fun registerToListen(owner: LifecycleOwner) {
        FileDownLoadUtil.getInstance()
            .getDownloadMusicsLiveData(FileDownLoadUtil.HAD_DOWNLOAD)
            .observe(owner, Observer {
                refreshDownloadCount()
            })
        FileDownLoadUtil.getInstance()
            .getDownloadVideoLiveData(FileDownLoadUtil.HAD_DOWNLOAD)
            .observe(owner, Observer { refreshDownloadCount() })
        FileDownLoadUtil.getInstance()
            .getDownloadMusicsLiveData(
                FileDownLoadUtil.DOWNLOADING
            )
            .observe(owner, Observer { refreshDownloadCount() })
        FileDownLoadUtil.getInstance()
            .getDownloadVideoLiveData(
                FileDownLoadUtil.DOWNLOADING
            )
            .observe(owner, Observer { refreshDownloadCount() })
    }

    fun refreshDownloadCount(){
        viewModelScope.launch {
            // The store reads run on the IO dispatcher, and postValue then hands the list to the
            // main thread.
            val downloadCounts = withContext(Dispatchers.IO) {
                arrayListOf(
                    FileDownLoadUtil.getInstance().getDownloadMusics(FileDownLoadUtil.HAD_DOWNLOAD).size.toString(),
                    FileDownLoadUtil.getInstance().getDownloadVideo(FileDownLoadUtil.HAD_DOWNLOAD).size.toString(),
                    FileDownLoadUtil.getInstance().getDownLoadingNum()
                )
            }
            mTabCounts.postValue(downloadCounts)
        }
    }
}
