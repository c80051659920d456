package com.jallalor.yayou.ui.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlidingTabLayoutMeTest {

    /** As "my collect" uses it: tabs with counts, a count changed after a delete, a tab tapped. */
    @Test
    fun countsRefreshInPlaceAndTappingATabTurnsThePager() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        val tabs = SlidingTabLayoutMe(activity)
        activity.setContentView(android.widget.LinearLayout(activity).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(tabs)
            addView(pager)
        })
        tabs.setViewPager(pager, arrayOf("歌曲", "视频", "歌单"), arrayOf("3", "0", "7"), activity,
            arrayListOf(Fragment(), Fragment(), Fragment()))

        fun tab(i: Int) = ((tabs.getChildAt(0) as android.view.ViewGroup).getChildAt(i) as TextView)
        assertEquals("歌曲 3", tab(0).text.toString())

        tabs.numbers[0] = "2"
        tabs.notifyDataSetChanged()
        assertEquals("歌曲 2", tab(0).text.toString())
        assertEquals("歌单 7", tab(2).text.toString())

        tab(2).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(tab(2).isSelected)
    }
}
