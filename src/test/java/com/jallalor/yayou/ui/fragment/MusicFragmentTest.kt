package com.jallalor.yayou.ui.fragment

import android.widget.TextView
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.MiscScreens
import com.jallalor.yayou.adapter.AlbumAdapter
import com.jallalor.yayou.adapter.Music2Adapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MusicScreens
import com.jallalor.yayou.ui.activity.music.MusicDetail2Activity
import com.jallalor.yayou.ui.activity.SongListAndVideoActivity
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric, where a started activity is only recorded and never launched, so the
 * music activity stays on screen after a song is tapped.
 */
@RunWith(RobolectricTestRunner::class)
class MusicFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test starts and stops its own server.
     */
    private val server = AppServer()

    @Before
    fun start() {
        MiscScreens.fresh()
        server.start()
    }

    @After
    fun stop() = server.stop()

    /** Albums and category tabs load; a tab pages its songs, past the last page it says no more. */
    @Test
    fun categoryTabsPageTheirSongs() {
        val activity = MusicScreens.openMusicTab()
        val albums = MiscScreens.list(activity.window.decorView, R.id.rv_album).adapter as AlbumAdapter
        assertEquals(listOf("晨光", "远方的路", "夜航"), albums.data.map { it.name })

        // "全部" first, then the server's four categories
        val tabs = (activity.findViewById<SlidingTabLayoutMe>(R.id.slide_tab).getChildAt(0) as android.view.ViewGroup)
        assertEquals(listOf("全部", "流行", "民谣", "摇滚", "轻音乐"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        // Elvis binds tighter than ">", so this reads (count ?: 0) > 0, and a list with no adapter
        // yet counts as empty.
        MiscScreens.waitUntil("all songs") { MusicScreens.currentSongs(activity).adapter?.itemCount ?: 0 > 0 }
        // the six songs on the shelf
        assertEquals(6, MusicScreens.currentSongs(activity).adapter!!.itemCount)

        // Child 0 is "全部", so child 1 is the first server category, "流行".
        tabs.getChildAt(1).performClick()
        MiscScreens.waitUntil("the pop songs") { MusicScreens.currentSongs(activity).adapter?.itemCount ?: 0 > 0 }
        val rv = MusicScreens.currentSongs(activity)
        assertEquals(listOf("晨光", "微风", "雨后"), (rv.adapter as Music2Adapter).data.map { it.name })
        assertEquals("林清", MiscScreens.row<TextView>(rv, 0, R.id.tv_singer).text.toString())

        // pulling up past the last page: the list keeps its songs and says there is no more
        val refresh = rv.parent as SmartRefreshLayout
        refresh.autoLoadMore()
        // The None state shows the pull-up has finished, not only that the no-more flag is set.
        MiscScreens.waitUntil("the end of the list") { refresh.state == RefreshState.None && MiscScreens.noMoreData(refresh) }
        // Still three songs: the empty last page added nothing and cleared nothing.
        assertEquals(3, rv.adapter!!.itemCount)

        // pulling the tab down loads albums and categories again and rebuilds the tabs
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        // Kept to compare by identity, because the rebuilt pager also has five pages and its count
        // alone cannot show the rebuild.
        val before = pager.adapter
        activity.findViewById<SmartRefreshLayout>(R.id.smart_music).autoRefresh()
        MiscScreens.waitUntil("the tabs rebuilt") { pager.adapter !== before }
        assertEquals(5, pager.adapter!!.count)

        // the song-list entry opens the song-list categories
        activity.findViewById<android.view.View>(R.id.rv_song_list_category).performClick()
        MiscScreens.nextIntent(activity, SongListAndVideoActivity::class.java)
    }

    /** A song opens the player; its more button opens the song menu. */
    @Test
    fun aSongOpensThePlayerAndItsMenu() {
        val activity = MusicScreens.openMusicTab()
        MiscScreens.waitUntil("all songs") { MusicScreens.currentSongs(activity).adapter?.itemCount ?: 0 > 0 }
        val rv = MusicScreens.currentSongs(activity)
        // The name view only finds row 0; the click goes to the whole row view.
        rv.findContainingItemView(MiscScreens.row(rv, 0, R.id.tv_song_name))!!.performClick()
        // Waits until the intent is recorded before checking which screen it starts.
        MiscScreens.waitUntil("the player") { shadowOf(activity).peekNextStartedActivity() != null }
        MiscScreens.nextIntent(activity, MusicDetail2Activity::class.java)

        MiscScreens.row<android.view.View>(rv, 0, R.id.iv_song_option).performClick()
        MiscScreens.waitUntil("the song menu") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
    }
}
