/*
 * Loads the logged-in user's "mine" screen data and publishes each part to its own LiveData:
 * recent plays, a playlist preview with its total count, collections and local downloads. All four
 * steps run one after another in a single viewModelScope coroutine, and each flow is collected to
 * completion before the next request starts. The network flows run upstream on Dispatchers.IO.
 * Their catch blocks post empty or placeholder values, while a non-success code posts null and
 * passes the message to onError.
 */
package com.jallalor.yayou.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallalor.yayou.bean.MyPlayListBean
import com.jallalor.yayou.bean.mine.MineCollectBean
import com.jallalor.yayou.bean.mine.MineRecordBean
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.room.table.media.DownloadMusic
import com.jallalor.yayou.room.table.media.DownloadVideo
import com.briberix.common.base.BaseModel
import com.briberix.ormosia.sql.AppDatabase
import com.jallalor.yayou.constant.NetConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MineViewModel:BaseModel() {

    /**
     * Resolved lazily, so the Retrofit instance is first fetched on the first refreshData call.
     */
    private val api by lazy { RetrofitManager.getInstance().apiKt }

    val recentData:MutableLiveData<MineRecordBean> by lazy { MutableLiveData() }
    val collectData:MutableLiveData<MineCollectBean> by lazy { MutableLiveData() }
    val mySongListData:MutableLiveData<List<MyPlayListBean>> by lazy { MutableLiveData() }
    val mySongCount:MutableLiveData<Int> by lazy { MutableLiveData() }
    val downloadData:MutableLiveData<MineDownloadBean> by lazy { MutableLiveData() }
    /**
     * videoDownload is nullable because the query result is reduced with singleOrNull.
     */
    data class MineDownloadBean(val musicDownload:List<DownloadMusic>,val videoDownload: DownloadVideo?)

    fun refreshData() {
        /**
         * When logged out nothing is posted, so observers keep whatever values they last had.
         */
        if(UserInfoManager.isLogin()){
            viewModelScope.launch {
                //近期播放历史  [1]
                api.minePlayRecord()
                    .flowOn(Dispatchers.IO)
                    .catch {
                        //异常情况下返回空数据
                        recentData.postValue(MineRecordBean(emptyList(),null))
                    }
                    .collect {
                        if(it.code==NetConstant.SUCCESS_CODE){
                            recentData.postValue(it.data)
                        }else{
                            // A non-success code posts null, while a thrown exception posts an
                            // empty bean, so observers must handle both cases.
                            recentData.postValue(null)
                            onError(it.msg)
                        }
                    }

                //我的歌单  [2]
                api.myPlaylist(1,3)
                    .flowOn(Dispatchers.IO)
                    .catch {
                        mySongCount.postValue(0)
                        mySongListData.postValue(emptyList())
                    }
                    .collect {
                        if(it.code==NetConstant.SUCCESS_CODE){
                            // Falls back to 0 when pages or total is missing, so the count is
                            // never null.
                            mySongCount.postValue(it.pages?.total?:0)
                            mySongListData.postValue(it.data)
                        }else{
                            // The total is still posted on failure, so the count can be nonzero
                            // while the list is null.
                            mySongCount.postValue(it.pages?.total?:0)
                            mySongListData.postValue(null)
                            onError(it.msg)
                        }
                    }

                //播放收藏 [3]
                api.minePlayCollect()
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // Placeholder bean with all three fields null, rather than a null value.
                        collectData.postValue(MineCollectBean(null,null,null))
                    }
                    .collect {
                        if(it.code==NetConstant.SUCCESS_CODE){
                            collectData.postValue(it.data)
                        }else{
                            collectData.postValue(null)
                            onError(it.msg)
                        }
                    }

                //下载内容 [4]
                flow<MineDownloadBean>{
                    val db = AppDatabase.db
                    emit(MineDownloadBean(
                            db.downloadMusicDao.findAll(2),
                            db.downloadVideoDao.findAll(1).singleOrNull()
                    ))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        // Unlike the network steps, nothing is posted to downloadData on failure;
                        // only the Throwable goes to onError.
                        onError(it)
                    }
                    .collect { downloadData.postValue(it) }
            }
        }
    }
}
