/*
 * Logs in and opens the video tab through VideoScreens, then checks the first page of the feed, an
 * empty next page, and collecting and uncollecting the first video. Each collect tap waits for its
 * toast. The row is then looked up again through MiscScreens.row, and its icon's selected state
 * and its like count are checked. The count must rise by one and then return to where it began.
 */
package com.jallalor.yayou.ui.fragment

import android.widget.TextView
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.VideoAdapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.VideoScreens
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.jallalor.yayou.ui.MiscScreens

@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    /** The feed pages in, and a video is collected and uncollected from its row. */
    @Test
    fun feedPagesInAndAVideoIsCollectedAndUncollected() {
        server.start()
        MiscScreens.login()
        val (activity, _) = VideoScreens.openVideoTab()
        val rv = MiscScreens.list(activity.window.decorView)
        val adapter = rv.adapter as VideoAdapter
        // the four videos on the shelf, newest first
        assertEquals(4, adapter.itemCount)
        assertEquals("街头即兴 第一期", adapter.getItem(0).name)

        // the next page is empty: the list says there is no more
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smart_public)
        VideoScreens.loadMore(refresh)
        // noMoreData turns true once a load-more finds nothing, and the four videos must stay in
        // the list.
        MiscScreens.waitUntil("the end of the feed") { MiscScreens.noMoreData(refresh) }
        assertEquals(4, adapter.itemCount)

        // The like count is read from the item before the first tap. Its collect_num is parsed to
        // an Int so the count after collecting can be worked out.
        val likes = adapter.getItem(0).collect_num.toInt()
        MiscScreens.row<android.view.View>(rv, 0, R.id.iv_collect).performClick()
        MiscScreens.waitUntil("the collect reply") { MiscScreens.toasted("收藏成功") }
        // The row is looked up again rather than kept, since the reply may rebind it.
        assertTrue(MiscScreens.row<android.view.View>(rv, 0, R.id.iv_collect).isSelected)
        assertEquals((likes + 1).toString(), MiscScreens.row<TextView>(rv, 0, R.id.tv_like_numbers).text.toString())

        MiscScreens.row<android.view.View>(rv, 0, R.id.iv_collect).performClick()
        MiscScreens.waitUntil("the uncollect reply") { MiscScreens.toasted("取消收藏成功") }
        assertFalse(MiscScreens.row<android.view.View>(rv, 0, R.id.iv_collect).isSelected)
        assertEquals(likes.toString(), MiscScreens.row<TextView>(rv, 0, R.id.tv_like_numbers).text.toString())
    }
}
