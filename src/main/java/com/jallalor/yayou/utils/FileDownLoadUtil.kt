/*
 * Tracks music and video downloads made with FileDownloader and mirrors each task's state into the
 * Room download tables. addDownLoad checks login and purchase state, then queues a task tagged by
 * media kind. It inserts or updates the row keyed by media id, storing the download id the queue
 * returned, and only then starts the queue with the shared downloadListener. The listener's
 * callbacks find rows by that download id and rewrite their status and percent. The status codes
 * PENDING, DOWNLOADING, NOT and HAD_DOWNLOAD are the state shared by the listener, the status
 * queries and the counters.
 */
package com.jallalor.yayou.utils

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.bean.VideoBean
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.room.table.media.DownloadMusic
import com.jallalor.yayou.room.table.media.DownloadVideo
import com.jallalor.yayou.room.table.media.MusicProgress
import com.jallalor.yayou.room.table.media.VideoProgress
import com.jallalor.yayou.ui.activity.PayActivity
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.briberix.ormosia.sql.AppDatabase
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 用来处理下载的工具类
 */
class FileDownLoadUtil {
    /**
     * Holds the status codes written to the status column of both tables, plus the lazily built
     * single instance.
     */
    companion object {
        //   已经达到下载的个数
        @JvmField
        var MAX_IN_DOWNLOAD = 5
        //   正在等待
        @JvmField
        var PENDING = 1
        //   正在下载
        @JvmField
        var DOWNLOADING = 2
        //   没有下载
        @JvmField
        var NOT = 3
        //   已经下载
        @JvmField
        var HAD_DOWNLOAD = 4

        /**
         * One instance means one downloadListener object, and start(downloadListener, ...) only
         * launches queued tasks registered with that same listener, so every caller must go
         * through getInstance.
         */
        private val downloadUtil by lazy(FileDownLoadUtil::class.java) { FileDownLoadUtil() }

        // The listener's writes run one at a time in callback order, so a late progress write
        // can't follow completed().
        private val listenerDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

        /**
         * Lets Java callers reach the shared instance as a static method.
         */
        @JvmStatic
        fun getInstance(): FileDownLoadUtil = downloadUtil
    }

    /**
     * 下载监听器
     */
    val downloadListener by lazy {
        // Each callback logs, moves its database work onto listenerDispatcher, picks the music or
        // video table by the task tag, and rewrites every row whose download id equals task.id.
        object : FileDownloadListener() {
            /**
             * A warning changes no row.
             */
            override fun warn(task: BaseDownloadTask) {
            }

            /**
             * Retries write nothing; the row keeps its last status until progress, completion,
             * pause or error.
             */
            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
//           自动重试回调
            }

            /**
             * Marks rows PENDING with the current percent; a zero totalBytes, which is common
             * before the size is known, gives 0.
             */
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                LogUtils.dTag("pisa", " soFarBytes: " + soFarBytes + ", totalBytes: " + totalBytes)
                GlobalScope.launch(listenerDispatcher) {
                    // The tag is the string given in addDownLoad; any tag not starting with
                    // "music" is treated as video.
                    if ((task.tag as String).startsWith("music")) {
                        val musicsList = AppDatabase.db.downloadMusicDao.findMediaByDownloadId(task.id)
                        for (music in musicsList) {
                            AppDatabase.db.downloadMusicDao.updateDownload(MusicProgress(music.id, task.targetFilePath, PENDING, percent(soFarBytes, totalBytes)))
                        }
                    } else {
                        val videoList = AppDatabase.db.downloadVideoDao.findMediaByDownloadId(task.id)
                        for (video in videoList) {
                            AppDatabase.db.downloadVideoDao.updateDownload(VideoProgress(video.id, task.targetFilePath, PENDING, percent(soFarBytes, totalBytes)))
                        }
                    }
                }

            }

            /**
             * Marks rows DOWNLOADING; for example, 5,000,000 of 20,000,000 bytes stores 25.
             */
            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                LogUtils.dTag("pisa", " soFarBytes: " + soFarBytes + ", totalBytes: " + totalBytes)
                GlobalScope.launch(listenerDispatcher) {
                    if ((task.tag as String).startsWith("music")) {
                        val musicsList = AppDatabase.db.downloadMusicDao.findMediaByDownloadId(task.id)
                        for (music in musicsList) {
                            AppDatabase.db.downloadMusicDao.updateDownload(MusicProgress(music.id, task.targetFilePath, DOWNLOADING, percent(soFarBytes, totalBytes)))
                        }
                    } else {
                        val videoList = AppDatabase.db.downloadVideoDao.findMediaByDownloadId(task.id)
                        for (video in videoList) {
                            AppDatabase.db.downloadVideoDao.updateDownload(VideoProgress(video.id, task.targetFilePath, DOWNLOADING, percent(soFarBytes, totalBytes)))
                        }
                    }
                }
            }

            /**
             * Completion stores HAD_DOWNLOAD and a fixed 100 whatever the byte counts, along with
             * the final file path.
             */
            override fun completed(task: BaseDownloadTask) {
                LogUtils.dTag("pisa", "下载完成${task.targetFilePath}")
                GlobalScope.launch(listenerDispatcher) {
                    if ((task.tag as String).startsWith("music")) {
                        val musicsList = AppDatabase.db.downloadMusicDao.findMediaByDownloadId(task.id)
                        for (music in musicsList) {
                            AppDatabase.db.downloadMusicDao.updateDownload(MusicProgress(music.id, task.targetFilePath, HAD_DOWNLOAD, 100))
                        }
                    } else {
                        val videoList = AppDatabase.db.downloadVideoDao.findMediaByDownloadId(task.id)
                        for (video in videoList) {
                            AppDatabase.db.downloadVideoDao.updateDownload(VideoProgress(video.id, task.targetFilePath, HAD_DOWNLOAD, 100))
                        }
                    }
                }
            }

            /**
             * A pause stores NOT and resets the percent to 0, so a paused row reads as not
             * downloaded; resuming builds a new task through addDownLoad.
             */
            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                GlobalScope.launch(listenerDispatcher) {
                    if ((task.tag as String).startsWith("music")) {
                        val musicsList = AppDatabase.db.downloadMusicDao.findMediaByDownloadId(task.id)
                        for (music in musicsList) {
                            AppDatabase.db.downloadMusicDao.updateDownload(MusicProgress(music.id, task.targetFilePath, NOT, 0))
                        }
                    } else {
                        val videoList = AppDatabase.db.downloadVideoDao.findMediaByDownloadId(task.id)
                        for (video in videoList) {
                            AppDatabase.db.downloadVideoDao.updateDownload(VideoProgress(video.id, task.targetFilePath, NOT, 0))
                        }
                    }
                }
            }

            /**
             * An error is logged and recorded exactly like a pause: NOT with 0 percent.
             */
            override fun error(task: BaseDownloadTask, e: Throwable) {
                LogUtils.dTag("pisa", e)
                GlobalScope.launch(listenerDispatcher) {
                    if ((task.tag as String).startsWith("music")) {
                        val musicsList = AppDatabase.db.downloadMusicDao.findMediaByDownloadId(task.id)
                        for (music in musicsList) {
                            AppDatabase.db.downloadMusicDao.updateDownload(MusicProgress(music.id, task.targetFilePath, NOT, 0))
                        }
                    } else {
                        val videoList = AppDatabase.db.downloadVideoDao.findMediaByDownloadId(task.id)
                        for (video in videoList) {
                            AppDatabase.db.downloadVideoDao.updateDownload(VideoProgress(video.id, task.targetFilePath, NOT, 0))
                        }
                    }
                }
            }
        }
    }

    /**
     * 暂停所有进行中的任务
     */
    fun resetAllTask() {
        // Only asks the library to pause; rows change later, as paused() fires for each task.
        GlobalScope.launch(Dispatchers.IO) {
            FileDownloader.getImpl().pauseAll()
        }
    }

    /**
     * 添加下载任务
     */
    fun addDownLoad(url: String?, tag: String, media: Any) {
        // Nothing is queued unless a user is logged in; otherwise the else branch at the end shows
        // the login dialog.
        if(UserInfoManager.isLogin()){
        // A music item that is delisted or not playable ends here, through a toast or a purchase
        // dialog, and is never queued.
        if (media is MusicsBean) {
            if (media.isCan_play == false || media.status == 0) {
                // Status 0 is handled before any purchase check, so a delisted item never opens a
                // payment dialog.
                if (media.status == 0) {
                    ToastUtils.showShort("该音乐已下架！")
                    return
                }
                // Attribute 1 opens a per-item purchase dialog with the price and attribute 2
                // opens a VIP prompt; any other attribute returns silently.
                if (media.attribute == 1) {
                    DialogUtil.showBuyMaterial(
                        ActivityUtils.getTopActivity(),
                        media.price,
                        {
                            // "2" marks a music purchase; the last argument is true only when the
                            // user info exists and is_vip is nonzero, so missing info counts as
                            // non-VIP.
                            PayActivity.start(
                                ActivityUtils.getTopActivity(),
                                media.name,
                                media.cover,
                                media.price,
                                media.pay_price,
                                "2",
                                media.id,
                                (UserInfoManager.getInfo()?.is_vip ?: 0) != 0
                            )
                        },
                        true
                    )
                } else if (media.attribute == 2) {
                    // The VIP prompt's pay action always passes false for the VIP flag.
                    DialogUtil.showBuyVipTip(
                        ActivityUtils.getTopActivity(),
                        {
                            // Runs only when the user accepts the VIP prompt.
                            PayActivity.start(
                                ActivityUtils.getTopActivity(),
                                media.name,
                                media.cover,
                                media.price,
                                media.pay_price,
                                "2",
                                media.id,
                                false
                            )
                        },
                        true
                    )
                }
                return
            }
        }
        // The video checks mirror the music ones, except attribute is compared as a string and "1"
        // marks a video purchase.
        if (media is VideoBean) {
            if (media.isCan_play == false || media.status == 0) {
                if (media.status == 0) {
                    ToastUtils.showShort("该视频已下架！")
                    return
                }
                // "1" and "2" are compared as strings, so numeric forms like "01" match neither
                // branch and return silently.
                if (media.attribute == "1") {

                    DialogUtil.showBuyMaterial(
                        ActivityUtils.getTopActivity(),
                        media.price,
                        {
                            PayActivity.start(
                                ActivityUtils.getTopActivity(),
                                media.name,
                                media.cover,
                                media.price,
                                media.pay_price,
                                "1",
                                media.id,
                                (UserInfoManager.getInfo()?.is_vip ?: 0) != 0
                            )
                        },
                        true
                    )

                } else if (media.attribute == "2") {
                    DialogUtil.showBuyVipTip(
                        ActivityUtils.getTopActivity(),
                        {
                            PayActivity.start(
                                ActivityUtils.getTopActivity(),
                                media.name,
                                media.cover,
                                media.price,
                                media.pay_price,
                                "1",
                                media.id,
                                false
                            )
                        },
                        true
                    )
                }
                return
            }
        }
        // Null and empty URLs are both rejected here, after the purchase checks, so a playable
        // item with no URL only shows a toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("url地址无效！")
            return
        }

        ToastUtils.showShort(StringUtils.getString(R.string.join_download_list))


        // The capacity check, queueing and DAO writes run on the IO dispatcher, off the caller's
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            // 已满则新任务先记为等待
            val hasFullTask = hasFullTask()
            // The true in setPath treats the path as a directory, so the library picks the file
            // name; enqueue() only queues the task and returns its int id, and nothing downloads
            // until start().
            val task = FileDownloader.getImpl().create(url)
                .setTag(tag)
                .setPath(FileDownloadUtils.getDefaultSaveRootPath(), true)
                .setListener(downloadListener)
                .asInQueueTask()
                .enqueue()

            // The tag prefix decides both the table and the cast, so a tag starting with "music"
            // must come with a MusicsBean and any other tag with a VideoBean.
            if (tag.startsWith("music")) {
                // Zero means no row for this media id yet; a repeat download overwrites the
                // existing row with the new download id, null paths and 0 percent.
                if (AppDatabase.db.downloadMusicDao.queryExist((media as MusicsBean).id.toLong()) == 0) {
                    // The row is written before start() below, so the first callbacks can find it
                    // by download id.
                    AppDatabase.db.downloadMusicDao.insertAll(
                        DownloadMusic(
                            media.id.toLong(), task.toLong(), media, null, null,
                            if (hasFullTask) PENDING else DOWNLOADING, 0
                        )
                    )
                } else {
                    AppDatabase.db.downloadMusicDao.updateAll(
                        DownloadMusic(
                            media.id.toLong(), task.toLong(), media, null, null,
                            if (hasFullTask) PENDING else DOWNLOADING, 0
                        )
                    )
                }
            } else {
                // Same insert-or-update as the music branch, keyed by the video id.
                if (AppDatabase.db.downloadVideoDao.queryExist((media as VideoBean).id.toLong()) == 0) {
                    AppDatabase.db.downloadVideoDao.insertAll(
                        DownloadVideo(
                            media.id.toLong(),
                            task.toLong(), media, null,
                            if (hasFullTask) PENDING else DOWNLOADING, 0
                        )
                    )
                } else {
                    AppDatabase.db.downloadVideoDao.updateAll(
                        DownloadVideo(
                            media.id.toLong(),
                            task.toLong(), media, null,
                            if (hasFullTask) PENDING else DOWNLOADING, 0
                        )
                    )
                }
            }

            // Five network threads matches MAX_IN_DOWNLOAD's initial value.
            FileDownloader.getImpl().setMaxNetworkThreadCount(5)
            // Starts every queued task bound to downloadListener; true asks the library for its
            // serial queue.
            FileDownloader.getImpl().start(downloadListener, true)


        }
    } else {
        // The login dialog gets an empty callback, so logging in does not retry the download.
        DialogUtil.showLoginDialog(ActivityUtils.getTopActivity()){

        }
    }

    }

    /**
     * 停止下载
     */
    fun pause(taskId: Int) {
        // taskId is the library's download id stored in the row; the row changes only when
        // paused() fires.
        FileDownloader.getImpl().pause(taskId)

    }

    /**
     * 继续下载
     */
    fun resume(url: String?, tag: String, media: Any) {
        // Resuming repeats every login, purchase and URL check and overwrites the row with a new
        // task, since paused rows keep no progress.
        addDownLoad(url, tag, media)

    }

    /**
     * 重置状态
     */
    fun reset() {
        // Both tables are reset on the IO dispatcher; what resetDownloadStatus writes is up to
        // each DAO.
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.db.downloadMusicDao.resetDownloadStatus()
            AppDatabase.db.downloadVideoDao.resetDownloadStatus()
        }
    }

    /**
     * The percent of [totalBytes] that [soFarBytes] is; a zero total gives 0. Widening to Long
     * keeps soFarBytes * 100 from overflowing Int for files above about 21 MB; e.g. 30,000,000 of
     * 60,000,000 bytes gives 50.
     */
    private fun percent(soFarBytes: Int, totalBytes: Int): Int =
        if (totalBytes == 0) 0 else (soFarBytes.toLong() * 100 / totalBytes).toInt()

    /**
     * 判断是否已经达到下载最大个数
     */
    suspend fun hasFullTask(): Boolean {
        // Only rows in DOWNLOADING count; MAX_IN_DOWNLOAD or more of them is full.
        return getDownloadingTask() >= MAX_IN_DOWNLOAD
    }

    /**
     * 判断下载视频和音乐总个数
     * @return 视频和音乐总个数
     */
    suspend fun getDownloadingTask(): Int {
        // Only DOWNLOADING rows are counted, not PENDING ones; for example, 3 video rows and 2
        // music rows give 5, which makes hasFullTask true.
        val video = AppDatabase.db.downloadVideoDao.findMediaByStatus(DOWNLOADING)
        val music = AppDatabase.db.downloadMusicDao.findMediaByStatus(DOWNLOADING)
        return video.size + music.size
    }

    /**
     * The statuses are spread into a single DAO query, which runs on the caller's thread.
     */
    fun getDownloadMusics(vararg targetStatus: Int): List<DownloadMusic> {
        return AppDatabase.db.downloadMusicDao.findMediaByStatus(*targetStatus)
    }

    /**
     * The LiveData comes from the DAO, so observers get a new list whenever the listener's writes
     * change matching rows.
     */
    fun getDownloadMusicsLiveData(vararg targetStatus: Int): LiveData<List<DownloadMusic>> {
        return AppDatabase.db.downloadMusicDao.findMediaByStatusLiveData(*targetStatus)
    }

    /**
     * Unlike the music variant, this takes a single status.
     */
    fun getDownloadVideo(targetStatus: Int): List<DownloadVideo> {
        return AppDatabase.db.downloadVideoDao.findMediaByStatus(targetStatus)
    }

    /**
     * Video counterpart of getDownloadMusicsLiveData, with the same vararg filter.
     */
    fun getDownloadVideoLiveData(vararg targetStatus: Int): LiveData<List<DownloadVideo>> {
        return AppDatabase.db.downloadVideoDao.findMediaByStatusLiveData(*targetStatus)
    }


    /**
     * 获得已下载的个数
     */
    fun getHadDownloadNum(): String {
        // Counts finished rows in both tables and returns the sum as text for display.
        val musicNum = getDownloadMusics(HAD_DOWNLOAD).size
        val videoNum = getDownloadVideo(HAD_DOWNLOAD).size
        return (musicNum + videoNum).toString()
    }


    /**
     * 获得正在下载的个数
     */
    fun getDownLoadingNum(): String {
        // Paused and failed rows, stored as NOT, count as in progress together with PENDING and
        // DOWNLOADING, using three queries per table.
        val musicNum = getDownloadMusics(PENDING).size+getDownloadMusics(DOWNLOADING).size+getDownloadMusics(NOT).size
        val videoNum = getDownloadVideo(PENDING).size+getDownloadVideo(DOWNLOADING).size+getDownloadVideo(NOT).size
        return (musicNum + videoNum).toString()
    }
}
