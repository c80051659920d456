/*
 * Logs in, then through the API collects song "1" and records a play of song "5". Only after that
 * does it show MineFragment in a bare FragmentActivity, so the tab's name, counts and lists
 * reflect that data. Every check on loaded data polls with MiscScreens.waitUntil. The test ends by
 * tapping the collect entry and checking the intent it starts.
 */
package com.jallalor.yayou.ui.fragment

import android.widget.TextView
import com.jallalor.yayou.ui.MiscScreens
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallalor.yayou.R
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MineScreens
import com.jallalor.yayou.ui.activity.MyCollectLatestPlayDownloadActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    /** A logged-in user opens the Mine tab and sees their name, counts and the songs they played and collected. */
    @Test
    fun mineTabShowsOwnData() {
        server.start()
        MiscScreens.login()
        val api = RetrofitManager.getInstance().api
        // blockingFirst waits for each reply, so the server holds both records before the fragment
        // asks for them.
        api.musicCollect("1").blockingFirst()
        api.musicPlayRecord("5").blockingFirst()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views can be searched on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        val root = activity.window.decorView
        MiscScreens.waitUntil("the user info") { root.findViewById<TextView>(R.id.tv_user_name).text.toString() == "丫友小明" }
        MiscScreens.waitUntil("the counts") { root.findViewById<TextView>(R.id.tv_collect_count).text.toString() == "1" }
        assertEquals("1", root.findViewById<TextView>(R.id.tv_latest_listen_count).text.toString())

        val rv = root.findViewById<RecyclerView>(R.id.rv_more)
        // Reads the titles again on each poll, since the list's rows change as its sections load.
        val titles = {
            val adapter = rv.adapter!!
            (0 until adapter.itemCount).map { p ->
                MiscScreens.row<TextView>(rv, p, R.id.tv_title).text.toString()
            }
        }
        // containsAll allows other titles alongside these two.
        MiscScreens.waitUntil("the sections") { titles().containsAll(listOf("晨光", "夜航")) }

        root.findViewById<android.view.View>(R.id.ll_my_collect).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MyCollectLatestPlayDownloadActivity::class.java.name, next.component!!.className)
        // The flag extra defaults to 0 when absent, so a missing extra fails unless COLLECT is 0.
        assertEquals(MyCollectLatestPlayDownloadActivity.COLLECT, next.getIntExtra("flag", 0))
    }
}
