/*
 * Follows the songs "more" link from SearchActivity into SearchResultActivity and searches again
 * from there, against a local AppServer that the test starts and the @After method stops. Each
 * search is fired by setting the box's text and sending it IME_ACTION_SEARCH. Results arrive off
 * the main thread, so every check waits with MiscScreens.waitUntil. The test keeps one
 * Music2Adapter throughout, so the screen must refill that adapter for each new keyword rather
 * than replace it.
 */
package com.jallalor.yayou.ui.addui

import android.view.View
import com.jallalor.yayou.ui.MiscScreens
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.Music2Adapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.VideoScreens
import com.jallalor.yayou.ui.activity.SearchActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchResultActivityTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    /** "更多" under the songs pages through the songs for the keyword and searches again from its box, once finding none. */
    @Test
    fun moreSongsPageAndSearchAgain() {
        server.start()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.et_search).apply {
            setText("雨")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The result section is shown only once results are in, so its visibility marks the reply.
        MiscScreens.waitUntil("the results") { search.findViewById<View>(R.id.ll_search_result).visibility == View.VISIBLE }
        search.findViewById<View>(R.id.tv_more_music).performClick()
        val more = MiscScreens.next(search, SearchResultActivity::class.java)
        assertEquals("单曲", more.findViewById<TextView>(R.id.tv_title).text.toString())

        val rv = MiscScreens.list(more.window.decorView)
        MiscScreens.waitUntil("page 1") { rv.adapter!!.itemCount > 0 }
        val adapter = rv.adapter as Music2Adapter
        // The keyword "雨" finds exactly one song on the first page.
        assertEquals(listOf("雨后"), adapter.data.map { it.name })

        val refresh = more.findViewById<SmartRefreshLayout>(R.id.smart_public)
        VideoScreens.loadMore(refresh)
        // Loading more finds nothing: the layout reports no more data and the list keeps its
        // single song.
        MiscScreens.waitUntil("the end of the list") { MiscScreens.noMoreData(refresh) }
        assertEquals(1, adapter.itemCount)

        more.findViewById<EditText>(R.id.et_search).apply {
            setText("林清")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // Compared as a set, so the order in which the three songs come back does not matter.
        MiscScreens.waitUntil("the new keyword's songs") { adapter.data.map { it.name }.toSet() == setOf("晨光", "微风", "雨后") }

        more.findViewById<EditText>(R.id.et_search).apply {
            setText("没有这首歌")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // A keyword that finds nothing must clear the earlier songs, not leave them showing.
        MiscScreens.waitUntil("no songs for a keyword that finds none") { adapter.data.isEmpty() }
    }
}
