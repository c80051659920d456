/*
 * Checks that SongListAndVideoActivity builds its pager tabs from category lists fetched from a
 * local AppServer. The title is 视频 when the screen is opened from the video tab and 更多歌单 when it
 * is opened with a bare intent. Both tests wait for the pager adapter before reading page titles.
 * They then use pageList to turn the pager and poll until the chosen page's RecyclerView holds
 * rows.
 */
package com.jallalor.yayou.ui.activity

import android.content.Intent
import com.jallalor.yayou.ui.MiscScreens
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.SongListAdapter
import com.jallalor.yayou.adapter.VideoAdapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.VideoScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SongListAndVideoActivityTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    /** Turns the pager to [page] and waits for that category's list. */
    private fun pageList(activity: SongListAndVideoActivity, page: Int): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // Setting currentItem first makes the pager create that page, so the fragment taken from
        // getItem can get a view and load its list.
        pager.currentItem = page
        val fragment = (pager.adapter as FragmentStatePagerAdapter).getItem(page)
        // The fragment's view and its adapter both arrive asynchronously, so the row count is
        // polled. A missing view or adapter counts as zero rows.
        MiscScreens.waitUntil("page $page") {
            (fragment.view?.findViewById<RecyclerView>(R.id.rv_public)?.adapter?.itemCount ?: 0) > 0
        }
        return fragment.requireView().findViewById(R.id.rv_public)
    }

    private fun titles(activity: SongListAndVideoActivity): List<String> {
        val adapter = activity.findViewById<ViewPager>(R.id.view_pager).adapter!!
        // Titles come from the pager adapter, so this check does not depend on the tab strip
        // having been laid out.
        return (0 until adapter.count).map { adapter.getPageTitle(it).toString() }
    }

    /** Flag 2, from the video tab: the video categories are tabs, and switching tabs switches lists. */
    @Test
    fun videoCategoriesSwitchLists() {
        server.start()
        // Only the tab is needed from the pair. Clicking its tv_video view is what launches the
        // activity with the video categories.
        val (tab, _) = VideoScreens.openVideoTab()
        tab.findViewById<View>(R.id.tv_video).performClick()
        val activity = MiscScreens.next(tab, SongListAndVideoActivity::class.java)
        assertEquals("视频", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        MiscScreens.waitUntil("the video categories") { activity.findViewById<ViewPager>(R.id.view_pager).adapter != null }
        assertEquals(listOf("音乐MV", "现场", "幕后花絮"), titles(activity))

        val first = pageList(activity, 0).adapter as VideoAdapter
        assertEquals(listOf("晨光 MV"), first.data.map { it.name })
        val second = pageList(activity, 1).adapter as VideoAdapter
        assertEquals(listOf("街头即兴 第一期", "山海 现场版"), second.data.map { it.name })
    }

    /** Flag 1, as the music tab opens it (no flag): song-list categories after "全部". */
    @Test
    fun songListCategoriesStartWithAll() {
        server.start()
        val context = RuntimeEnvironment.getApplication()
        // The explicit intent carries no extras, so the activity's branch for an absent flag is
        // the one tested.
        val activity = Robolectric.buildActivity(SongListAndVideoActivity::class.java,
            Intent(context, SongListAndVideoActivity::class.java)).setup().get()
        assertEquals("更多歌单", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        MiscScreens.waitUntil("the song-list categories") { activity.findViewById<ViewPager>(R.id.view_pager).adapter != null }
        assertEquals(listOf("全部", "华语", "安静", "运动", "夜晚"), titles(activity))

        val all = pageList(activity, 0).adapter as SongListAdapter
        // Page 0 is the 全部 page and is expected to hold 4 lists, while page 4 (夜晚) holds only the
        // list 深夜摇滚.
        assertEquals(4, all.itemCount)
        val fourth = pageList(activity, 4).adapter as SongListAdapter
        assertEquals(listOf("深夜摇滚"), fourth.data.map { it.name })
    }
}
