/*
 * Opens the rank screen from the music tab and checks the hot and new ranks' top three songs. They
 * show as numbered "n. name - singer" lines, with several singers joined by "/". The test then
 * opens the popular rank and checks that its detail title shows and that it lists all six songs in
 * the order the server gives them.
 */
package com.jallalor.yayou.ui.activity

import android.widget.TextView
import com.jallalor.yayou.ui.MiscScreens
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.MusicAdapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MusicScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankActivityTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    /** The music tab's rank entry shows the three ranks' top songs; a rank lists all its songs. */
    @Test
    fun ranksShowTheirTopSongsAndARankListsItsSongs() {
        server.start()
        val tab = MusicScreens.openMusicTab()
        tab.findViewById<android.view.View>(R.id.tv_rank_music).performClick()
        val activity = MiscScreens.next(tab, RankActivity::class.java)
        val hot = activity.findViewById<TextView>(R.id.tv_rank_hot_songs)
        // The rank texts stay empty until the server's reply is bound.
        MiscScreens.waitUntil("the ranks") { hot.text.isNotEmpty() }
        assertEquals("1. 远方的路 - 周远\n2. 晨光 - 林清\n3. 山海 - 周远", hot.text.toString())
        assertEquals("1. 雨后 - 林清/周远\n2. 夜航 - 夜航乐队\n3. 山海 - 周远",
            activity.findViewById<TextView>(R.id.tv_rank_new_songs).text.toString())

        activity.findViewById<android.view.View>(R.id.ll_rank_popular).performClick()
        val rv = MiscScreens.list(activity.window.decorView)
        // Elvis binds tighter than ">", so a missing adapter counts as zero items and the wait
        // goes on until one is set and filled.
        MiscScreens.waitUntil("the rank's songs") { rv.adapter?.itemCount ?: 0 > 0 }
        assertEquals("飙升榜", activity.findViewById<TextView>(R.id.tv_rank_detail_title).text.toString())
        assertEquals(listOf("远方的路", "山海", "晨光", "微风", "夜航", "雨后"), (rv.adapter as MusicAdapter).data.map { it.name })
    }
}
