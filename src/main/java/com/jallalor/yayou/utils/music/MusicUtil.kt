/*
 * A process-wide singleton that checks whether a track may be played before playback and forwards
 * playback commands to a MusicPlayViewModel taken from the application's ViewModelStore.
 * inspectMusicValidity uses a finished local download when the device is offline, and otherwise
 * asks the server through networkMusic. networkMusic shows takedown, login or purchase prompts, or
 * saves the track to the local music table and calls back. The MusicPlayControl overrides only
 * delegate to the view model: some quietly do nothing when it is absent, while others throw
 * NullPointerException. canPlaySet is shared state that networkMusic fills and clearStatus
 * empties.
 */
package com.jallalor.yayou.utils.music

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.ui.activity.PayActivity
import com.jallalor.yayou.ui.view.FloatLayout
import com.jallalor.yayou.utils.DialogUtil
import com.jallalor.yayou.utils.FileDownLoadUtil
import com.jallalor.yayou.viewmodel.music.MusicPlayControl
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel
import com.briberix.ormosia.sql.AppDatabase
import com.jallalor.yayou.constant.NetConstant
import com.yhao.floatwindow.FloatWindow
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

object MusicUtil : MusicPlayControl {

    /**
     * Created lazily with no initial value; within this object it is only exposed, never set.
     */
    val repeatMode: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    //可以播放的音乐id的hashSet
    private val canPlaySet: HashSet<String> by lazy { HashSet<String>() }

    /**
     * Resolved once on first use; if the Application is not a ViewModelStoreOwner the result is
     * null, and lazy caches that null for the life of the process.
     */
    private val musicViewModel : MusicPlayViewModel? by lazy {
        val rootViewModelStore = Utils.getApp()
        if(rootViewModelStore is ViewModelStoreOwner){
            ViewModelProvider(rootViewModelStore).get(MusicPlayViewModel::class.java)
        }else{
            null
        }
    }

    /**
     * Uses !! instead of the safe calls used elsewhere, so the first read throws when
     * musicViewModel is null.
     */
    val currentMusic: LiveData<MusicsBean> by lazy { musicViewModel!!.currentMusic }

    /**
     * 清空音乐缓存状态
     */
    fun clearStatus() {
        // Removes the ids that networkMusic recorded after a successful server check.
        canPlaySet.clear()
    }

    /**
     * 检测音乐的有效性
     * @param musicId 音乐id
     * @param onNext 音乐可以播放时回调
     */
    fun inspectMusicValidity(context: Context, musicId: String, onNext: () -> Unit) {

        // Runs in GlobalScope on the main dispatcher, so it is not tied to the caller's lifecycle
        // and onNext may run after the calling screen is gone; onNext itself always runs on the
        // main thread.
        GlobalScope.launch(Dispatchers.Main) {

            val isNetworkAvailable = withContext(Dispatchers.IO){
                NetworkUtils.isAvailable()
            }
            if (isNetworkAvailable) {
                networkMusic(musicId, onNext)
            } else {
                // 具体关于数据库的操作
                // 获取音乐的详细信息
                val music = withContext(Dispatchers.IO) {
                    // The id is parsed as an Int for the download table, so a non-numeric id
                    // throws NumberFormatException here.
                    AppDatabase.db.downloadMusicDao.findMediaById(musicId.toInt())
                }
                // A row whose download is not finished is handled like a missing row and falls
                // through to the server request, even though the network check above found no
                // connection.
                if (music == null || music.downloadStatus != FileDownLoadUtil.HAD_DOWNLOAD) {
                    networkMusic(musicId, onNext)
                } else {
                    val musicBean = music.musicBean
                    // Storing the local path in the bean lets the player use the downloaded file
                    // instead of a remote URL.
                    musicBean.setFile(music.localUrl)
                    // 判断是否已存入数据库
                    withContext(Dispatchers.IO) {
                        AppDatabase.db.musicInfoDao.apply {
                            // An upsert where a count of 0 means no stored row yet, so a track is
                            // inserted once and updated after that.
                            if (queryExist(musicBean.id) == 0) {
                                addMusic(musicBean)
                            } else {
                                updateMusic(musicBean)
                            }
                        }
                    }
                    // Unlike the online path, this path does not add the id to canPlaySet.
                    onNext()
                }
            }
        }
    }

    /**
     * flowOn moves only the upstream request to IO, so the collect block runs in the caller's
     * context (main, via inspectMusicValidity). catch also covers only upstream errors: it shows a
     * toast, and onNext is never called.
     */
    private suspend fun networkMusic(musicId: String, onNext: () -> Unit) {
        RetrofitManager.getInstance().apiKt
            .musicDetail(musicId)
            .flowOn(Dispatchers.IO)
            .catch { ToastUtils.showShort("服务器异常") }
            .collect {
                if (it.code == NetConstant.SUCCESS_CODE) {
                    // Assumes every success response carries data; a null payload throws here.
                    val musicDetail = it.data!!
                    when {
                        // The order of branches matters: a track with status 0 shows the takedown
                        // toast, even when it is otherwise playable.
                        musicDetail.status == 0 -> {
                            ToastUtils.showShort("音乐已下架")
                        }
                        !musicDetail.isCan_play -> {
                            // A logged-out user sees only the login dialog and never a purchase
                            // prompt.
                            if(!UserInfoManager.isLogin()){
                                DialogUtil.showLoginDialog(ActivityUtils.getTopActivity(),null)
                                return@collect
                            }
                            // attribute picks the prompt: 1 is a material purchase that passes the
                            // user's VIP flag (a missing user info counts as 0, so false), 2 is a
                            // VIP prompt, and 4 is a music purchase. Any other value shows
                            // nothing.
                            if(musicDetail.attribute == 1){
                                DialogUtil.showBuyMaterial(ActivityUtils.getTopActivity(),musicDetail.price,{
                                    PayActivity.start(
                                        ActivityUtils.getTopActivity(),
                                        musicDetail.name,
                                        musicDetail.cover,
                                        musicDetail.price,
                                        musicDetail.pay_price,
                                        "2",
                                        musicDetail.id,
                                        (UserInfoManager.getInfo()?.is_vip ?: 0) != 0
                                    )
                                },true)
                            }else if(musicDetail.attribute == 2){
                                DialogUtil.showBuyVipTip(ActivityUtils.getTopActivity(),{
                                    PayActivity.start(
                                        ActivityUtils.getTopActivity(),
                                        musicDetail.name,
                                        musicDetail.cover,
                                        musicDetail.price,
                                        musicDetail.pay_price,
                                        "2",
                                        musicDetail.id,
                                        false
                                    )
                                },true)
                            }else if(musicDetail.attribute == 4){
                                DialogUtil.showBuyMusic(ActivityUtils.getTopActivity(),musicDetail.price,{
                                    PayActivity.start(
                                        ActivityUtils.getTopActivity(),
                                        musicDetail.name,
                                        musicDetail.cover,
                                        musicDetail.price,
                                        musicDetail.pay_price,
                                        "2",
                                        musicDetail.id,
                                        false
                                    )
                                },true)
                            }
                            // Ends handling of this response without saving the track or calling
                            // onNext.
                            return@collect
                        }
                        else -> {
                            // Saves the track on IO before recording its id and calling onNext, so
                            // the local music table already holds the row when the callback runs.
                            withContext(Dispatchers.IO) {
                                AppDatabase.db.musicInfoDao.apply {
                                    if (queryExist(musicDetail.id) == 0) {
                                        addMusic(musicDetail)
                                    } else {
                                        updateMusic(musicDetail)
                                    }
                                }
                            }
                            // Ids are stored as-is, so adding the same id again leaves the set
                            // unchanged.
                            canPlaySet.add(musicDetail.id)
                            onNext()
                        }
                    }
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
    }

    /**
     * 播放一首音乐
     * @param musicId 音乐id
     */
    fun playMusicById(lifecycleOwner: LifecycleOwner, musicId: String) {
        // The lookup runs on IO inside the owner's lifecycleScope, so it is cancelled on destroy.
        // An id with no stored row does nothing, and play is called from the IO thread.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.db.musicInfoDao.findMediaById(musicId)?.apply {
                MusicUtil.play(this, false)
            }
        }
    }

    /**
     * 刷新浮窗
     */
    fun refreshFloatLayout() {

        // Runs on GlobalScope's default dispatcher and switches to main only for view work.
        // lastPlayMusic is queried twice, once to set the cover and once to decide whether to
        // hide.
        GlobalScope.launch {
            val floatWindow = FloatWindow.get()
            lastPlayMusic()?.apply {

                withContext(Dispatchers.Main) {

                    FloatLayout.setImage(cover)
                }
            }
            // With no float window, the cover is still set but the hide step is skipped; this
            // method only hides and never shows the window.
            floatWindow?: return@launch
            if (lastPlayMusic() == null) {
                // 隐藏浮窗
                withContext(Dispatchers.Main){
                    floatWindow.hide()
                }
            }
        }
    }

    override fun play(musicBean: MusicsBean, isReplace: Boolean) {
        musicViewModel?.play(musicBean,isReplace)
    }

    override fun playList(musicBeans: List<MusicsBean>, isReplace: Boolean, index: Int) {
        musicViewModel?.playList(musicBeans,isReplace,index)
    }

    override fun isPlaying(): Boolean {
        // Reports false both when nothing is playing and when the view model is unavailable.
        return musicViewModel?.isPlaying() == true
    }

    override fun pause() {
        musicViewModel?.pause()
    }

    override fun resumePlay() {
        musicViewModel?.resumePlay()
    }

    override fun seekTo(position: Long) {
        musicViewModel?.seekTo(position)
    }

    override suspend fun getNowPlayList(): List<MusicsBean> {
        // This method and the ones that follow throw NullPointerException when the view model is
        // unavailable, while the unit-returning commands do nothing.
        return musicViewModel?.getNowPlayList()?:throw NullPointerException()
    }

    override val nowPlayListData: LiveData<List<MusicsBean>> get() {
        return musicViewModel?.nowPlayListData?:throw NullPointerException()
    }

    override fun skipToPrevious(): Boolean {
        return musicViewModel?.skipToPrevious()?:throw NullPointerException()
    }

    override fun skipToNext(): Boolean {
        return musicViewModel?.skipToNext()?:throw NullPointerException()
    }

    override fun collect(id: String) {
        musicViewModel?.collect(id)
    }

    override fun unCollect(id: String) {
        musicViewModel?.unCollect(id)
    }

    override suspend fun lastPlayMusic(): MusicsBean? {
        // Returns null both when no track was played last and when the view model is unavailable;
        // refreshFloatLayout treats both cases as a reason to hide the window.
        return musicViewModel?.lastPlayMusic()
    }

    override fun pauseMusic() {
        musicViewModel?.pauseMusic()
    }

    override fun restoreMusic() {
        musicViewModel?.restoreMusic()
    }
}
