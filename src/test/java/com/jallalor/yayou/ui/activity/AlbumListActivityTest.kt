/*
 * Follows the music tab's more button to the paged album list. It checks the first page of albums
 * and one row's singer, then drives one load-more until the list reports that no pages remain.
 * Finally it checks that tapping the third album hands the detail screen that album's id.
 */
package com.jallalor.yayou.ui.activity

import com.jallalor.yayou.R
import com.jallalor.yayou.ui.MiscScreens
import com.jallalor.yayou.adapter.AlbumAdapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MusicScreens
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlbumListActivityTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    /** "More" on the music tab opens the album list; past its last page it says no more; an album opens. */
    @Test
    fun moreOpensThePagedAlbumList() {
        server.start()
        val tab = MusicScreens.openMusicTab()
        tab.findViewById<android.view.View>(R.id.iv_more).performClick()
        val activity = MiscScreens.next(tab, AlbumListActivity::class.java)
        val rv = MiscScreens.list(activity.window.decorView)
        MiscScreens.waitUntil("the albums") { rv.adapter?.itemCount ?: 0 > 0 }
        val adapter = rv.adapter as AlbumAdapter
        assertEquals(listOf("晨光", "远方的路", "夜航"), adapter.data.map { it.name })
        assertEquals("周远", MiscScreens.row<android.widget.TextView>(rv, 1, R.id.tv_singer_name).text.toString())

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smart_public)
        // autoLoadMore fires the same load-more listener a pull-up would.
        refresh.autoLoadMore()
        // Both conditions are needed: the idle state shows the request has finished, and the
        // no-more flag shows the server returned an empty page.
        MiscScreens.waitUntil("the end of the list") { refresh.state == RefreshState.None && MiscScreens.noMoreData(refresh) }
        // The extra page added nothing, so the count stays at the 3 albums of the first page.
        assertEquals(3, adapter.itemCount)

        MiscScreens.row<android.view.View>(rv, 2, R.id.iv_album).let { (it.parent as android.view.View).performClick() }
        // The album in row 2 reaches the detail screen as the string extra "content", here "3".
        assertEquals("3", MiscScreens.nextIntent(activity, AlbumDetailActivity::class.java).getStringExtra("content"))
    }
}
