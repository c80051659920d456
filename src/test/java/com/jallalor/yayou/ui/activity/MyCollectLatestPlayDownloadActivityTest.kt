/*
 * Drives MyCollectLatestPlayDownloadActivity through its collect, recently played and download
 * modes against a local AppServer, with the seeded account logged in. Each test first puts data in
 * place through the app's own Api or straight into Room. It then opens the screen as another
 * activity would, through go() and the started intent. The tabs are fragments told apart by their
 * param1 argument; the tests read each tab's RecyclerView and use the toolbar's edit item and the
 * confirm dialog. Download tests bind FileDownloader's service in this process.
 */
package com.jallalor.yayou.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jallalor.yayou.adapter.DownloadVideoAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.MiscScreens
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MineScreens
import com.jallalor.yayou.ui.fragment.PublicOnlyRecyclerOneFragment
import com.jallalor.yayou.room.table.media.DownloadVideo
import com.jallalor.yayou.utils.FileDownLoadUtil
import com.briberix.ormosia.sql.AppDatabase
import com.lzx.starrysky.StarrySky
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MyCollectLatestPlayDownloadActivityTest {
    private val server = AppServer()
    /**
     * The Api is fetched on first use, which comes after start() has run.
     */
    private val api by lazy { RetrofitManager.getInstance().api }

    @Before
    fun start() {
        server.start()
        MiscScreens.login()
    }

    @After
    fun stop() = server.stop()

    /** Opens the screen as the Mine tab does, with [flag] 1 collect, 2 recently played, 3 downloads. */
    private fun open(flag: Int): MyCollectLatestPlayDownloadActivity {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MyCollectLatestPlayDownloadActivity.go(from, flag)
        return MiscScreens.next(from, MyCollectLatestPlayDownloadActivity::class.java)
    }

    /** The list of the tab whose fragment shows [listFlag] (1-8). */
    private fun list(activity: MyCollectLatestPlayDownloadActivity, listFlag: Int): RecyclerView {
        // The pager may create a tab after the screen opens, so the wait lasts until that fragment
        // has a view.
        MiscScreens.waitUntil("tab $listFlag") {
            activity.supportFragmentManager.fragments.any { it.arguments?.getInt("param1") == listFlag && it.view != null }
        }
        // Only a PublicOnlyRecyclerOneFragment is taken, whatever other fragment carries the same
        // flag.
        val page = activity.supportFragmentManager.fragments
            .first { it is PublicOnlyRecyclerOneFragment && it.arguments?.getInt("param1") == listFlag }
        return page.requireView().findViewById(R.id.rv_public)
    }

    /**
     * A missing adapter counts as 0, so waits can poll before the list is set up.
     */
    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    private fun edit(activity: MyCollectLatestPlayDownloadActivity) {
        // The toolbar's store item puts the lists into edit mode, where rows show select boxes.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_store, 0)
    }

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** Two songs collected elsewhere are listed under My collections; one is deleted in edit mode and the tab's count follows. */
    @Test
    fun collectedSongsAreListedAndOneIsDeleted() {
        // musicCollect toggles, so each id is called exactly once to end up collected.
        api.musicCollect("1").blockingFirst()
        api.musicCollect("7").blockingFirst()
        val activity = open(MyCollectLatestPlayDownloadActivity.COLLECT)
        val rv = list(activity, 1)
        val tabs = activity.findViewById<ViewGroup>(R.id.slide_tab).getChildAt(0) as ViewGroup
        val musicTab = { (tabs.getChildAt(0) as TextView).text.toString() }
        // Both the list and the music tab's title, which ends with its count, must show 2.
        MiscScreens.waitUntil("the collected songs") { count(rv) == 2 && musicTab().endsWith(" 2") }

        edit(activity)
        // Row 0 is selected and deleted. The final assert shows song 1 stays collected, so row 0
        // held song 7.
        MiscScreens.row<View>(rv, 0, R.id.iv_select).performClick()
        activity.findViewById<View>(R.id.tv_delete).performClick()
        confirm()
        // The wait polls the server's list because the uncollect reply arrives on another thread.
        MiscScreens.waitUntil("the uncollect") { api.collectMusicList().blockingFirst().data.size == 1 }
        assertEquals(1, count(rv))
        MiscScreens.waitUntil("the music tab's count") { musicTab().endsWith(" 1") }
        assertEquals("1", api.collectMusicList().blockingFirst().data[0].music_id)
    }

    /** Three collected videos are listed under My collections, each with its own player when the list scrolls. */
    @Test
    fun collectedVideosAreListedEachWithItsOwnPlayer() {
        for (id in listOf("1", "2", "3")) api.videocollect(id).blockingFirst()
        val rv = list(open(MyCollectLatestPlayDownloadActivity.COLLECT), 2)
        MiscScreens.waitUntil("the collected videos") { count(rv) == 3 }
        val (all, scrolled) = playCounts(rv)
        // Three distinct play counts show each row is bound to its own video. Equal lists show
        // that a reused holder is rebound rather than keeping the previous row's player.
        assertEquals(3, all.distinct().size)
        assertEquals(all, scrolled)
    }

    /** The play counts of the video rows of [rv] laid out all at once, then as shown scrolled a row at a time. */
    private fun playCounts(rv: RecyclerView): Pair<List<String>, List<String>> {
        MiscScreens.layout(rv)
        // Rows without tv_play_count give null and are dropped, so only video rows are compared.
        val read = { row: View -> row.findViewById<TextView>(R.id.tv_play_count)?.text?.toString() }
        // The first list reads every row laid out at once. scrolled() reads the same rows one at a
        // time through reused holders.
        return (0 until count(rv)).mapNotNull { read(rv.findViewHolderForAdapterPosition(it)!!.itemView) } to MiscScreens.scrolled(rv, read).filterNotNull()
    }

    /** Delete with nothing selected: the screen asks to select first and the collections stay. */
    @Test
    fun deleteWithNothingSelectedAsksToSelect() {
        api.musicCollect("1").blockingFirst()
        val activity = open(MyCollectLatestPlayDownloadActivity.COLLECT)
        val rv = list(activity, 1)
        MiscScreens.waitUntil("the collected song") { count(rv) == 1 }

        edit(activity)
        activity.findViewById<View>(R.id.tv_delete).performClick()
        confirm()
        // The toast is the only sign the delete was refused; the list and the server both still
        // hold the one song.
        MiscScreens.waitUntil("the hint") { MiscScreens.toasted("请先选择") }
        assertEquals(1, count(rv))
        assertEquals(1, api.collectMusicList().blockingFirst().data.size)
    }

    /**
     * Songs started from a row over the main screen, as the song lists start them, are recorded once
     * each and listed under recently played, newest first.
     */
    @Test
    fun playedSongsAreListedUnderRecentlyPlayed() {
        // Every media source reports 60 s length and no prepare delay, so the shadow player can
        // start playing.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Skips the consent dialog on MainActivity.
        SPUtils.getInstance().put("first", false)
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (id in listOf("1", "5")) {
            // Each song is waited on before the next starts, which fixes the order of the two
            // plays.
            MusicPlayActivity.go(from, id)
            MiscScreens.waitUntil("song $id to play") { StarrySky.with().getNowPlayingSongId() == id }
        }
        MiscScreens.waitUntil("the plays on the server") { api.musicPlayRecord(1, 10).blockingFirst().data.size == 2 }
        // The play of song 1 also reaches its listen count on the server.
        assertEquals(12801, api.musicDetail("1").blockingFirst().data.listen_num)
        val activity = open(MyCollectLatestPlayDownloadActivity.LATEST_PLAY)
        val rv = list(activity, 4)
        MiscScreens.waitUntil("the played songs") { count(rv) == 2 }
        // Newest first: song 5, played last, is in row 0.
        assertEquals("夜航", MiscScreens.row<TextView>(rv, 0, R.id.tv_song_name).text.toString())
        assertEquals("晨光", MiscScreens.row<TextView>(rv, 1, R.id.tv_song_name).text.toString())
    }

    /** A recently played song is downloaded from edit mode and found, finished, under My downloads. */
    @Test
    fun downloadedSongIsListedUnderDownloads() {
        MineScreens.bindDownloadService()
        // The play is recorded straight through the Api, so recently played holds one song without
        // any playback.
        api.musicPlayRecord("1").blockingFirst()
        val played = open(MyCollectLatestPlayDownloadActivity.LATEST_PLAY)
        val rv = list(played, 4)
        MiscScreens.waitUntil("the played song") { count(rv) == 1 }
        edit(played)
        MiscScreens.row<View>(rv, 0, R.id.iv_select).performClick()
        played.findViewById<View>(R.id.tv_download).performClick()

        // The download is not awaited at this point; the finished tab (flag 6) is polled until the
        // song shows there.
        val downloads = open(MyCollectLatestPlayDownloadActivity.DOWNLOAD)
        val done = list(downloads, 6)
        MiscScreens.waitUntil("the finished download") { count(done) == 1 }
        assertEquals("晨光", MiscScreens.row<TextView>(done, 0, R.id.tv_song_name).text.toString())
        // offMain is needed because Room refuses main-thread queries. single() asserts there is
        // exactly one finished row, and its file must have content.
        val row = MineScreens.offMain { AppDatabase.db.downloadMusicDao.findMediaByStatus(FileDownLoadUtil.HAD_DOWNLOAD) }.single()
        assertTrue(File(row.localUrl!!).length() > 0)
    }

    /**
     * Two video downloads left paused are listed under downloading, each row with its own player
     * when a holder is reused: select all picks them, and a status queues its video again.
     */
    @Test
    fun pausedVideoDownloadsAreSelectedAndResumed() {
        MineScreens.bindDownloadService()
        val videos = api.video(1, 10).blockingFirst().data.filter { it.id == "1" || it.id == "2" }
        // Both videos are stored with status FileDownLoadUtil.NOT, so the downloading tab lists
        // them without any download having run.
        MineScreens.offMain { AppDatabase.db.downloadVideoDao.insertAll(*videos.map { DownloadVideo(it.id.toLong(), 0, it, null, FileDownLoadUtil.NOT, 0) }.toTypedArray()) }
        val downloads = open(MyCollectLatestPlayDownloadActivity.DOWNLOAD)
        val rv = list(downloads, 8)
        // There are three items for two videos because one row sits ahead of the videos, which the
        // offset below accounts for.
        MiscScreens.waitUntil("the paused videos") { count(rv) == 3 }
        val (all, scrolled) = playCounts(rv)
        assertEquals(all, scrolled)

        // Selecting pager page 2 makes edit and select-all apply to this tab.
        downloads.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        edit(downloads)
        downloads.findViewById<View>(R.id.ll_select_all).performClick()
        assertTrue(MiscScreens.row<View>(rv, 1, R.id.iv_select_video).isSelected)
        assertTrue(MiscScreens.row<View>(rv, 2, R.id.iv_select_video).isSelected)

        // Video 1's position in the whole list is its index in the video adapter plus the one row
        // ahead of the videos.
        val free = 1 + ((rv.adapter as ConcatAdapter).adapters[3] as DownloadVideoAdapter).data.indexOfFirst { it.id == 1L }
        MiscScreens.row<View>(rv, free, R.id.tv_download_status).performClick()
        // The wait ends once video 1's stored row shows a downloading or finished status with a
        // nonzero downloadUrlId.
        MiscScreens.waitUntil("the video queued again") {
            MineScreens.offMain { AppDatabase.db.downloadVideoDao.findMediaByStatus(FileDownLoadUtil.DOWNLOADING, FileDownLoadUtil.HAD_DOWNLOAD) }.any { it.id == 1L && it.downloadUrlId != 0L }
        }
    }
}
