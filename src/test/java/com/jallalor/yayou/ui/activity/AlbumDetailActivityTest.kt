/*
 * Checks the album detail screen against a local AppServer, which it reaches in two ways. One test
 * taps the first album in the music tab's carousel. The other calls AlbumDetailActivity.go with an
 * id the server does not have. Each test starts the server itself, and the After hook stops it.
 */
package com.jallalor.yayou.ui.activity

import android.widget.TextView
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.MiscScreens
import com.jallalor.yayou.adapter.MusicAdapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MusicScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlbumDetailActivityTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    /** An album in the music tab's carousel opens its detail with its songs. */
    @Test
    fun albumFromTheMusicTabShowsItsSongs() {
        server.start()
        val tab = MusicScreens.openMusicTab()
        val albums = MiscScreens.list(tab.window.decorView, R.id.rv_album)
        (MiscScreens.row<android.view.View>(albums, 0, R.id.iv_album).parent as android.view.View).performClick()
        // next() checks that the tab's last started intent targets AlbumDetailActivity, then
        // builds the screen from that intent so its extras arrive.
        val activity = MiscScreens.next(tab, AlbumDetailActivity::class.java)
        val rv = MiscScreens.list(activity.window.decorView)
        // The album arrives on another thread, so the header texts are read only after rows
        // appear.
        MiscScreens.waitUntil("the album") { rv.adapter?.itemCount ?: 0 > 0 }
        assertEquals("晨光", activity.findViewById<TextView>(R.id.tv_album_name).text.toString())
        assertEquals("林清", activity.findViewById<TextView>(R.id.tv_singer_name).text.toString())
        assertEquals(listOf("晨光", "微风"), (rv.adapter as MusicAdapter).data.map { it.name })
    }

    /** A link to an album the server no longer has: its message is shown and the list stays empty. */
    @Test
    fun missingAlbumSaysSo() {
        server.start()
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AlbumDetailActivity.go(from, "99")
        val activity = MiscScreens.next(from, AlbumDetailActivity::class.java)
        // The list is also empty before any reply comes, so only the toast proves the reply
        // arrived and was handled.
        MiscScreens.waitUntil("the reply") { MiscScreens.toasted("专辑不存在") }
        assertEquals(0, MiscScreens.list(activity.window.decorView).adapter!!.itemCount)
    }
}
