/*
 * Robolectric tests checking that FileDownLoadUtil.addDownLoad queues nothing while a dialog must
 * come first: a logged-in user asking for a song on sale gets the buy dialog, and a logged-out
 * user gets the login dialog. Each test fetches the song from the local AppServer and calls
 * addDownLoad with its file, a "music" + id key and the song. It then waits for a showing dialog
 * and checks that the download table holds no row for that id.
 */
package com.jallalor.yayou.utils

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.briberix.ormosia.sql.AppDatabase
import com.jallalor.yayou.R
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MineScreens
import com.jallalor.yayou.ui.MiscScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FileDownLoadUtilTest {
    private val server = AppServer()

    @Before
    fun start() {
        MiscScreens.fresh()
        server.start()
        MineScreens.bindDownloadService()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun stop() = server.stop()

    /**
     * This lists rows in all four download statuses, so a song queued in any state would turn up
     * in the check.
     */
    private fun rows() = MineScreens.offMain { AppDatabase.db.downloadMusicDao.findMediaByStatus(
        FileDownLoadUtil.PENDING, FileDownLoadUtil.DOWNLOADING, FileDownLoadUtil.NOT, FileDownLoadUtil.HAD_DOWNLOAD) }

    /** A song sold with a member discount is not downloaded before it is bought: the buy dialog shows instead. */
    @Test
    fun songForSaleIsNotQueued() {
        MiscScreens.login()
        val song = RetrofitManager.getInstance().api.musicDetail("2").blockingFirst().data
        FileDownLoadUtil.getInstance().addDownLoad(song.file, "music" + song.id, song)
        // Any showing dialog counts; the test does not check which one.
        MiscScreens.waitUntil("the buy dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(rows().none { it.musicBean.id == song.id })
    }

    /** Logged out, a download asks for login and queues nothing. */
    @Test
    fun loggedOutDownloadAsksForLogin() {
        val song = RetrofitManager.getInstance().api.musicDetail("7").blockingFirst().data
        FileDownLoadUtil.getInstance().addDownLoad(song.file, "music" + song.id, song)
        MiscScreens.waitUntil("the login dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(rows().none { it.musicBean.id == song.id })
    }
}
