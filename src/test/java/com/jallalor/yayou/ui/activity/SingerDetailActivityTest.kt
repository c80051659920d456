/*
 * Drives the singer detail screen under Robolectric against a local AppServer that each test
 * starts and the @After hook stops. The first test reaches the screen through SingerRankActivity's
 * list and waits for the pager adapter, its sign that the singer reply arrived. It then checks the
 * header, the tab labels, the songs fragment and the intent that an album row starts. The second
 * test opens the screen directly with SingerDetailActivity.go for ids whose replies carry an error
 * or no birthday. Each assertion after a MiscScreens.waitUntil depends on that wait's condition
 * having become true.
 */
package com.jallalor.yayou.ui.activity

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.MiscScreens
import com.jallalor.yayou.adapter.MusicAdapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MusicScreens
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingerDetailActivityTest {
    /**
     * One server per test instance: JUnit makes a new instance for each test, and stop() runs
     * after each test even when it fails.
     */
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    /** A singer from the singer rank: header, three tabs with counts, their songs, an album opens. */
    @Test
    fun singerShowsSongsVideosAndAlbums() {
        server.start()
        val rank = Robolectric.buildActivity(SingerRankActivity::class.java).setup().get()
        val singers = MiscScreens.list(rank.window.decorView)
        // Row 0 can only be clicked once the rank list has rows. The click goes to the parent of
        // the head image, which is the row's container.
        MiscScreens.waitUntil("the singers") { singers.adapter?.itemCount ?: 0 > 0 }
        (MiscScreens.row<android.view.View>(singers, 0, R.id.civ_singer_head).parent as android.view.View).performClick()
        val activity = MiscScreens.next(rank, SingerDetailActivity::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // The pager adapter is set only when the singer reply has been applied, so a non-zero
        // count means the header below is filled in.
        MiscScreens.waitUntil("the singer") { pager.adapter?.count ?: 0 > 0 }
        assertEquals("周远", activity.findViewById<TextView>(R.id.tv_songlist_author).text.toString())
        // Child 0 of the tab layout is the strip that holds one TextView per tab. Index 0 is the
        // music tab and index 2 the album tab, with counts of 3 songs and 1 album.
        val tabs = activity.findViewById<SlidingTabLayoutMe>(R.id.slide_tab).getChildAt(0) as ViewGroup
        assertEquals("音乐 3", (tabs.getChildAt(0) as TextView).text.toString())
        assertEquals("专辑 1", (tabs.getChildAt(2) as TextView).text.toString())

        // getItem(0) is called again on every poll. The wait relies on it returning the fragment
        // the pager attached; a fresh instance would never get a view, and the wait would time
        // out.
        MiscScreens.waitUntil("the songs tab") { (pager.adapter as FragmentStatePagerAdapter).getItem(0).view != null }
        val songs = (pager.adapter as FragmentStatePagerAdapter).getItem(0).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_public)
        assertEquals(listOf("远方的路", "山海", "雨后"), (songs.adapter as MusicAdapter).data.map { it.name })

        // Clicking the third tab moves the pager to the albums page, so that fragment is created
        // and gets a view.
        tabs.getChildAt(2).performClick()
        MiscScreens.waitUntil("the albums tab") { (pager.adapter as FragmentStatePagerAdapter).getItem(2).view != null }
        val albums = (pager.adapter as FragmentStatePagerAdapter).getItem(2).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_public)
        (MiscScreens.row<android.view.View>(albums, 0, R.id.iv_album).parent as android.view.View).performClick()
        // The album row must start AlbumDetailActivity with the album id, here "2", in the
        // "content" extra.
        assertEquals("2", MiscScreens.nextIntent(activity, AlbumDetailActivity::class.java).getStringExtra("content"))
    }

    /** A link to a singer the server doesn't know: its message is shown, no tabs; one with no birthday says so. */
    @Test
    fun unknownSingerSaysSo() {
        server.start()
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The server answers id "99" with the 歌手不存在 message.
        SingerDetailActivity.go(from, "99")
        val activity = MiscScreens.next(from, SingerDetailActivity::class.java)
        MiscScreens.waitUntil("the reply") { MiscScreens.toasted("歌手不存在") }
        // A null adapter shows that the error reply left the screen without building its tabs.
        assertEquals(null, activity.findViewById<ViewPager>(R.id.view_pager).adapter)

        // A singer the server gives no birthday: the unknown-birthday text.
        SingerDetailActivity.go(from, "4")
        val noBirthday = MiscScreens.next(from, SingerDetailActivity::class.java)
        // The birthday line is read only after the pager is set, which marks this singer's reply
        // as applied.
        MiscScreens.waitUntil("the singer") { noBirthday.findViewById<ViewPager>(R.id.view_pager).adapter != null }
        assertEquals("出生日期未知", noBirthday.findViewById<TextView>(R.id.tv_born_in).text.toString())
    }
}
