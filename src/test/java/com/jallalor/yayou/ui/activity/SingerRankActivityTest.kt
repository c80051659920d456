package com.jallalor.yayou.ui.activity

import android.os.SystemClock
import com.jallalor.yayou.ui.MiscScreens
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.SingerAdapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MusicScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingerRankActivityTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    private fun swipe(view: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        // From and to the same point is a tap: no move.
        for ((action, x) in listOfNotNull(MotionEvent.ACTION_DOWN to fromX, (MotionEvent.ACTION_MOVE to toX).takeIf { toX != fromX }, MotionEvent.ACTION_UP to toX)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 40f, 0))
        }
    }

    /** Singers by collects, medals for the first three only; a short swipe changes nothing, a long one switches to hot searches, a tap after it nothing; a singer opens. */
    @Test
    fun swipeSwitchesCollectAndSearchRanks() {
        server.start()
        val activity = Robolectric.buildActivity(SingerRankActivity::class.java).setup().get()
        val rv = MiscScreens.list(activity.window.decorView)
        MiscScreens.waitUntil("the collect rank") { rv.adapter?.itemCount ?: 0 > 0 }
        val adapter = rv.adapter as SingerAdapter
        assertEquals(listOf("周远", "林清", "夜航乐队", "白桦"), adapter.data.map { it.username })
        assertEquals("2070人收藏", MiscScreens.row<TextView>(rv, 0, R.id.tv_collect_numbers).text.toString())
        // scrolled a row at a time, the fourth row shows no medal from a reused holder
        assertEquals(null, MiscScreens.scrolled(rv) { it.findViewById<ImageView>(R.id.iv_rank_icon).drawable }.last())

        val area = activity.findViewById<View>(R.id.fl_scroll)
        // A 10 px move must leave the collect rank showing.
        swipe(area, 300f, 290f)
        // The condition is always true; the call only gives a pause before checking that nothing
        // changed.
        MiscScreens.waitUntil("a moment") { true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_collect_rank).visibility)

        // A 200 px right-to-left move switches to the hot-search rank.
        swipe(area, 300f, 100f)
        MiscScreens.waitUntil("the search rank") { !adapter.isCollect }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_hot_search_rank).visibility)
        // The same row view shows the search count once switched.
        assertEquals("870人搜索", MiscScreens.row<TextView>(rv, 0, R.id.tv_collect_numbers).text.toString())
        // A tap after the switch must not switch back.
        swipe(area, 50f, 50f)
        MiscScreens.waitUntil("a moment") { true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_hot_search_rank).visibility)

        (MiscScreens.row<View>(rv, 1, R.id.civ_singer_head).parent as View).performClick()
        // The singer's id travels in the "content" extra; row 1 of the hot-search order is singer
        // "1".
        assertEquals("1", MiscScreens.nextIntent(activity, SingerDetailActivity::class.java).getStringExtra("content"))
    }

    /** With the server down, the rank screen says the request failed. */
    @Test
    fun serverDownIsShown() {
        val port = MiscScreens.serverDown()
        Robolectric.buildActivity(SingerRankActivity::class.java).setup()
        // The toast carries the HTTP client's own connection error, port included, so it follows
        // that library's wording.
        MiscScreens.waitForToast("Failed to connect to /127.0.0.1:$port")
    }
}
