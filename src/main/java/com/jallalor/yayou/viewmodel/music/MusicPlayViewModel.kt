/*
 * Fronts the StarrySky player for the music screens. Play requests are turned from MusicsBean into
 * SongInfo, saved to the local database and handed to the player. The current song is tracked as
 * an id, and currentMusic switch-maps that id to a database query. startWatchMusic registers this
 * object as a player listener and polls duration and position once a second until stopWatchMusic
 * or onCleared cancels it, while onMusicSwitch feeds each new song id back into currentMusicId.
 * Detail lookups try the download table, then the music table, then the network.
 */
package com.jallalor.yayou.viewmodel.music

import android.annotation.SuppressLint
import android.media.audiofx.Visualizer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.constant.Constant
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.net.api.ApiKt
import com.jallalor.yayou.utils.DialogUtil
import com.jallalor.yayou.utils.FileDownLoadUtil
import com.jallalor.yayou.utils.TextUtil
import com.jallalor.yayou.utils.Utils
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.common.PlaybackStage
import com.lzx.starrysky.control.OnPlayerEventListener
import com.lzx.starrysky.provider.SongInfo
import com.briberix.common.base.BaseModel
import com.briberix.ormosia.sql.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import me.bogerchan.niervisualizer.NierVisualizerManager

/**
 * 功能介绍：播放器
 */
class MusicPlayViewModel : BaseModel(), OnPlayerEventListener,
    MusicPlayControl {

    /**
     * Resolved on first access from the shared RetrofitManager instance.
     */
    val api: ApiKt by lazy {
        RetrofitManager.getInstance().apiKt
    }

    /**
     * Seeded asynchronously, so the first read returns an empty LiveData. The last played id from
     * the download table is posted once the IO query finishes, unless that id is the empty string.
     */
    val currentMusicId: MutableLiveData<String> by lazy {
        val stringLiveData: MutableLiveData<String> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val lastPlayMusic = AppDatabase.db.downloadMusicDao.lastPlayMusic()
            if (lastPlayMusic != ""){
                stringLiveData.postValue(lastPlayMusic)
            }
        }
        stringLiveData
    }

    val currentMusic: LiveData<MusicsBean> by lazy {
        // Each new id swaps the source to a fresh database query, so observers follow both the id
        // and later changes to that row.
        Transformations.switchMap(currentMusicId){ id ->
            AppDatabase.db.musicInfoDao.query(id)
        }
    }


    /**
     * 播放器总时长
     */
    val durationOb:MutableLiveData<Long> by lazy { MutableLiveData<Long>()  }

    /**
     * 播放器播放进度
     */
    val positionOb:MutableLiveData<Long> by lazy { MutableLiveData<Long>() }

    /**
     * 播放状态
     */
    val playStates:MutableLiveData<PlaybackStage> by lazy {
        // Reuses the player's own playback state LiveData instead of creating a new one.
        StarrySky.with().playbackState()
    }

    /**
     * 音量
     */
    val volumeOb:MutableLiveData<Float> by lazy { MutableLiveData<Float>() }

    /**
     *nvDataSource 音频可视化数据
     */
    val nvDataSource: NierVisualizerManager.NVDataSource by lazy { MusicNVDataSource() }

    /**
     * Reading currentMusic here forces the lazy currentMusicId to initialize, so the last-played
     * query starts as soon as the ViewModel is built.
     */
    init {
        currentMusic.observeForever(RefreshFloatObserver)
        playStates.observeForever(PlaybackStageObserver(this))
        playStates.observeForever {
            // Keep the visualizer running only while music is playing
            if (isPlaying()) {
                startVisualizer()
            } else {
                stopVisualizer()
            }
        }
    }

    // The polling started by startWatchMusic; stopWatchMusic cancels it.
    private var watchJob: Job? = null

    /**
     * Each call adds the listener and starts a new polling coroutine. The loop waits one second
     * before each read, so the first duration and position arrive about a second after the call.
     */
    fun startWatchMusic(){
        StarrySky.with().addPlayerEventListener(this)
        watchJob = viewModelScope.launch(Dispatchers.IO) {
            while (true){
                delay(1000)
                durationOb.postValue(StarrySky.with().getDuration())
                positionOb.postValue(StarrySky.with().getPlayingPosition())
            }
        }
    }


    /**
     * Cancelling the job ends the loop at its next delay, because delay checks for cancellation.
     */
    fun stopWatchMusic(){
        StarrySky.with().removePlayerEventListener(this)
        watchJob?.cancel()
    }


    fun stopVisualizer(){
        mVisualizer?.enabled=false
    }

    fun startVisualizer(){
        // The permission request is asynchronous, so on a first call mVisualizer can still be null
        // when the next line runs, and the ?. call then does nothing.
        if (mVisualizer == null){
            PermissionUtils.permission(
               PermissionConstants.MICROPHONE
            ).callback(StartVisualizerCallback()).request()
        }

        mVisualizer?.enabled=true

    }

    /**
     * Removes the player listener and the polling job when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        stopWatchMusic()
    }

    override fun onBuffering() {
        GlobalScope.launch {
        }
    }

    override fun onPlayerPause() {

    }

    override fun onPlayerStart() {

    }

    override fun onPlayerStop() {

    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    /**
     * Only a song found in the music table updates currentMusicId; a song id with no row leaves
     * the current id unchanged.
     */
    override fun onMusicSwitch(songInfo: SongInfo) {
        GlobalScope.launch {
            AppDatabase.db.musicInfoDao.findMediaById(songInfo.songId)?.let {
                currentMusicId.postValue(it.id)
            }
        }
    }

    override fun onPlayCompletion(songInfo: SongInfo) {

    }

    /**
     * Copies the fields the player needs; the singer info is flattened into one artist string by
     * TextUtil.
     */
    private fun mapToSongInfo(musicBean: MusicsBean): SongInfo {
        val info = SongInfo()
        info.songId = musicBean.id
        info.songUrl = musicBean.file
        info.songName = musicBean.name
        info.artist = TextUtil.getSingerName(musicBean.singer_info)
        info.songCover = musicBean.cover
        return info
    }

    /**
     * 播放音乐
     */
    override fun play(musicBean: MusicsBean, isReplace: Boolean) {
        // If the song is already playing, saving and restarting are skipped, but its id is still
        // posted below.
        if (musicBean.id != StarrySky.with().getNowPlayingSongId()){
            saveMusic(musicBean)
            val info = mapToSongInfo(musicBean)
            // With isReplace, the whole play list becomes this one song at index 0; otherwise the
            // song is played by its info without replacing the list.
            if (isReplace){
                StarrySky.with().playMusic(arrayListOf(info),0)
            }else {
                StarrySky.with().playMusicByInfo(info)
            }
            val repeatMode = Constant.repeatImg[Utils.getNextRepeatIndex(false)]
        }
        currentMusicId.postValue(musicBean.id)
    }

    override fun playList(musicBeans: List<MusicsBean>, isReplace: Boolean, index: Int) {
        // Every bean is saved, including ones that cannot be played.
        saveMusic(*musicBeans.toTypedArray())
        var selectIndex =0
        // An out-of-range index gives null, so no song matches and playback starts at position 0.
        val selectMusic = musicBeans.getOrNull(index)
        // Filtering happens before indexing, so selectIndex is a position in the playable list.
        // For example, with A, B (not playable) and C, an index of 2 picks C, which lands at
        // position 1.
        val songInfos = musicBeans.filter {
            it.isCan_play
        }.mapIndexed{ i, musicsBean ->
            if (musicsBean == selectMusic){
                selectIndex = i
            }
            mapToSongInfo(musicsBean)
        }.toMutableList()
        // A size difference means at least one song was filtered out.
        if (musicBeans.size != songInfos.size){
            ToastUtils.showShort("部分歌曲不可播放！")
        }
        StarrySky.with().playMusic(songInfos,selectIndex)
        // The repeat mode is reapplied after every list load, taken from Constant.repeats at the
        // index Utils.getNextRepeatIndex(false) returns.
        StarrySky.with().setRepeatMode(Constant.repeats[Utils.getNextRepeatIndex(false)], true)
    }

    override fun isPlaying(): Boolean {
        return StarrySky.with().isPlaying()
    }

    override fun pause() {
        if (!StarrySky.with().isPaused()){
            StarrySky.with().pauseMusic()
        }
    }

    override fun resumePlay() {
        // With a null or empty play list there is nothing to restore, so only a toast is shown.
        if (StarrySky.with().getPlayList().isNullOrEmpty()){
            ToastUtils.showShort("没有任何歌曲！")
        }else {
            StarrySky.with().restoreMusic()
        }

    }

    override fun seekTo(position: Long) {
        LogUtils.dTag("pisa","position:$position,duration:${StarrySky.with().getDuration()}")
        StarrySky.with().seekTo(position)
    }

    /**
     * All ids are fetched in one batch query and then reordered to follow the player list. The
     * result keeps play-list order and drops ids with no database row.
     */
    override suspend fun getNowPlayList(): List<MusicsBean> =
        StarrySky.with().getPlayList().map { songInfo -> songInfo.songId }.let { ids ->
            val byId = AppDatabase.db.musicInfoDao.findMediaById(*ids.toTypedArray()).associateBy { it.id }
            ids.mapNotNull { byId[it] }
        }

    /**
     * Each read of this property builds a new LiveData and launches a new query, so two reads give
     * two separate objects.
     */
    override val nowPlayListData: LiveData<List<MusicsBean>> get() =
        MutableLiveData<List<MusicsBean>>().also { it ->
            viewModelScope.launch(Dispatchers.IO) {
                it.postValue(getNowPlayList())
            }
        }


    /**
     * Returns whether a skip happened; when the player reports no previous song, a toast is shown
     * and false is returned.
     */
    override fun skipToPrevious(): Boolean {
        return if (StarrySky.with().isSkipToPreviousEnabled()){
            StarrySky.with().skipToPrevious()
            true
        }else {
            ToastUtils.showShort("没有上一首")
            false
        }


    }

    override fun skipToNext(): Boolean {
        return if (StarrySky.with().isSkipToNextEnabled()){
            StarrySky.with().skipToNext()
            true
        }else {
            ToastUtils.showShort("没有下一首了")
            false
        }
    }

    override fun collect(id: String) {
        doCollect(id)
    }

    /**
     * A logged-in user triggers doCollectRequest with this ViewModel and the id. Otherwise a login
     * dialog is shown over the top activity with an empty callback.
     */
    private fun doCollect(id: String) {
        if (UserInfoManager.isLogin()) {
            viewModelScope.launch {
                doCollectRequest(
                    this@MusicPlayViewModel,
                    id
                )
            }
        } else {
            val topActivity = ActivityUtils.getTopActivity()
            DialogUtil.showLoginDialog(topActivity) {
            }
        }
    }

    override fun unCollect(id: String) {
        doCollect(id)
    }

    /**
     * Runs on IO; an empty last-played id yields null without querying the music table.
     */
    override suspend fun lastPlayMusic():MusicsBean? = withContext(Dispatchers.IO) {
        AppDatabase.db.downloadMusicDao.lastPlayMusic().takeIf {
            it.isNotEmpty()
        }?.let {
            AppDatabase.db.musicInfoDao.findMediaById(it)
        }
    }

    override fun pauseMusic() {
        StarrySky.with().pauseMusic()
    }

    /**
     * With a current song id the player resumes it. Otherwise the last played song from the
     * database is played without replacing the list, and nothing happens if there is none.
     */
    override fun restoreMusic() {
        if (!StarrySky.with().getNowPlayingSongId().isNullOrEmpty()) {
            StarrySky.with().restoreMusic()
        } else {
            viewModelScope.launch {
                lastPlayMusic()?.let {
                    play(it, false)
                }
            }

        }

    }

    /**
     * The insert runs on IO without being awaited, so play and playList go on before it finishes.
     */
    private fun saveMusic(vararg musicBean: MusicsBean) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.db.musicInfoDao.insertAll(*musicBean)
        }
    }

    /**
     * The id is parsed to an Int for the download table. A downloaded row has its bean's file
     * pointed at the local copy before its id is posted; a missing or not yet downloaded row falls
     * through to requestMusicNet.
     */
    fun musicDetail(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.db.downloadMusicDao.findMediaById(Integer.parseInt(id))?.also { downloadMusicTable ->
                if (downloadMusicTable.downloadStatus == FileDownLoadUtil.HAD_DOWNLOAD){
                    //已下载
                    downloadMusicTable.musicBean.file=downloadMusicTable.localUrl
                    currentMusicId.postValue(downloadMusicTable.musicBean.id)
                }else {
                    //没有下载
                    requestMusicNet(id)
                }
            }?:requestMusicNet(id)
        }
    }

    /**
     * Checks the database first, then the network. A network result is inserted before its id is
     * posted, so the query behind currentMusic can find the row.
     */
    suspend fun requestMusicNet(id: String) {
        AppDatabase.db.musicInfoDao.findMediaById(id)?.also { musicBean ->
            LogUtils.dTag("pisa","从数据库获取")
            currentMusicId.postValue(musicBean.id)
        }?: let {
            LogUtils.dTag("pisa","从网络获取")
            RetrofitManager.getInstance().apiKt.musicDetail(id)
                .flowOn(Dispatchers.IO)
                .catch {
                    // This single-argument onError takes the Throwable; it is not the listener
                    // callback with a code and a message.
                    onError(it)
                }
                .collect {
                    it.data?.also { musicBean ->
                        AppDatabase.db.musicInfoDao.insertAll(musicBean)
                        currentMusicId.postValue(musicBean.id)
                    }
                }
        }
    }


    /**
     * The Visualizer and its data live in the companion, so every instance of this ViewModel
     * shares them; the suppression covers holding the Visualizer in a static field.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        var mVisualizer: Visualizer?=null
        val visualizerData: MutableLiveData<ByteArray> by lazy { MutableLiveData<ByteArray>() }


    }

}
