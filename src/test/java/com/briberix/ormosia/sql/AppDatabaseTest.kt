package com.briberix.ormosia.sql

import com.blankj.utilcode.util.Utils
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.bean.SingerInfoBean
import com.jallalor.yayou.room.table.media.DownloadMusic
import com.jallalor.yayou.room.table.media.MusicProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    // as the app's Application does on start; AppDatabase.db opens the database through Utils.getApp()
    @Before
    fun initUtils() = Utils.init(RuntimeEnvironment.getApplication())

    // Room refuses the main thread, so the DAOs are used from the IO pool as the screens do.
    @Test
    fun storesAndFindsASongAndItsDownload() = runBlocking(Dispatchers.IO) {
        // AppDatabase.db needs Utils initialised first, which the @Before step does; both DAOs
        // below come from this one instance.
        val db = AppDatabase.db
        val song = MusicsBean().apply {
            id = "7"
            name = "晴天"
            cover = "http://127.0.0.1/7.png"
            singer_info = listOf(SingerInfoBean().apply { id = "3"; username = "歌手甲" })
        }
        // the player saves a fetched song, then shows it by id and remembers it as the last one
        db.musicInfoDao.insertAll(song)
        // query is called for its effect: the next line expects it to have recorded song 7 as the
        // last one played.
        db.musicInfoDao.query("7")
        assertEquals("歌手甲", db.musicInfoDao.findMediaById("7").singer_info[0].username)
        assertEquals("7", db.downloadMusicDao.lastPlayMusic())

        // a download is queued as FileDownLoadUtil queues it (status 2), then finishes (status 4)
        db.downloadMusicDao.insertAll(DownloadMusic(7, 42, song, null, null, 2, 0))
        // The progress update targets row id 7, so downloadUrlId 42 and the stored song must
        // survive it, as the asserts below check.
        db.downloadMusicDao.updateDownload(MusicProgress(7, "/sdcard/7.mp3", 4, 100))
        // single fails both when no row with id 7 has status 4 and when more than one does.
        val done = db.downloadMusicDao.findMediaByStatus(4).single { it.id == 7L }
        assertEquals(42L, done.downloadUrlId)
        assertEquals("/sdcard/7.mp3", done.localUrl)
        assertEquals("晴天", done.musicBean.name)
    }
}
