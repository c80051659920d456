/*
 * Drives the new-era screen from the video tab against AppServer and checks three things: the
 * title, the video names in the order they arrive, and where the second row's author avatar leads.
 * That avatar tap must start SingerDetailActivity with a "content" extra of "1". JUnit builds a
 * new test object for each test method, so each run gets its own AppServer, started inside the
 * test and stopped after it.
 */
package com.jallalor.yayou.ui.activity

import android.view.View
import com.jallalor.yayou.ui.MiscScreens
import android.widget.TextView
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.VideoAdapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.VideoScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewEraActivityTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    /** "新时代" from the video tab lists the new-era videos; an author's avatar opens the singer. */
    @Test
    fun newEraListsItsVideosFromTheVideoTab() {
        server.start()
        val (tab, _) = VideoScreens.openVideoTab()
        tab.findViewById<View>(R.id.tv_new_era).performClick()
        val newEra = MiscScreens.next(tab, NewEraActivity::class.java)

        assertEquals("新时代", newEra.findViewById<TextView>(R.id.tv_title).text.toString())
        val rv = MiscScreens.list(newEra.window.decorView)
        // The list is filled by a network reply on another thread, so the wait polls until the
        // adapter holds at least one item before its data is read.
        MiscScreens.waitUntil("the new-era list") { rv.adapter!!.itemCount > 0 }
        val adapter = rv.adapter as VideoAdapter
        assertEquals(listOf("街头即兴 第一期", "晨光 MV"), adapter.data.map { it.name })

        MiscScreens.row<View>(rv, 1, R.id.civ_video_author).performClick()
        val singer = shadowOf(newEra).nextStartedActivity
        assertEquals(SingerDetailActivity::class.java.name, singer.component!!.className)
        assertEquals("1", singer.getStringExtra("content"))
    }
}
