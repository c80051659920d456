/*
 * Opens SearchActivity by tapping the video tab's search box and submits keywords through the IME
 * search action, as the keyboard's search key would. One test checks that a keyword fills three
 * sections: songs, videos and song lists, each with exactly the expected names. The other checks
 * that a blank keyword brings the server's hint toast and leaves the results hidden.
 */
package com.jallalor.yayou.ui.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.search.SearchMusicAdapter
import com.jallalor.yayou.adapter.search.SearchSongListAdapter
import com.jallalor.yayou.adapter.search.SearchVideoAdapter
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.VideoScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.jallalor.yayou.ui.MiscScreens

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val server = AppServer()

    @After
    fun stop() = server.stop()

    private fun openSearch(): SearchActivity {
        val (tab, _) = VideoScreens.openVideoTab()
        // Tapping the box starts SearchActivity instead of editing in place; MiscScreens.next
        // takes the started screen.
        tab.findViewById<View>(R.id.et_search).performClick()
        return MiscScreens.next(tab, SearchActivity::class.java)
    }

    private fun search(activity: SearchActivity, keyword: String) {
        val box = activity.findViewById<EditText>(R.id.et_search)
        box.setText(keyword)
        // Calling onEditorAction with IME_ACTION_SEARCH runs the box's editor-action handling
        // without a keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** From the video tab's search box: a keyword finds songs, videos and song lists. */
    @Test
    fun aKeywordFindsSongsVideosAndSongLists() {
        server.start()
        val activity = openSearch()
        search(activity, "夜")
        val results = activity.findViewById<View>(R.id.ll_search_result)
        // The results container turns visible only after the reply arrives, so it marks when the
        // lists are filled.
        MiscScreens.waitUntil("the results") { results.visibility == View.VISIBLE }

        val root = activity.window.decorView
        val songs = MiscScreens.list(root, R.id.rv_search_music).adapter as SearchMusicAdapter
        val videos = MiscScreens.list(root, R.id.rv_search_video).adapter as SearchVideoAdapter
        val lists = MiscScreens.list(root, R.id.rv_search_song_list).adapter as SearchSongListAdapter
        assertEquals(listOf("夜航"), songs.data.map { it.name })
        assertEquals(listOf("夜航 录音棚幕后"), videos.data.map { it.name })
        assertEquals(listOf("深夜摇滚"), lists.data.map { it.name })
    }

    /** An empty keyword goes to the server as it is, which answers with a hint; no sections show. */
    @Test
    fun anEmptyKeywordGetsTheServersHint() {
        server.start()
        val activity = openSearch()
        // The keyword is two spaces. The wait is on the hint toast, because the results container
        // never turns visible here.
        search(activity, "  ")
        MiscScreens.waitUntil("the hint") { MiscScreens.toasted("请输入搜索内容") }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_search_result).visibility)
    }
}
