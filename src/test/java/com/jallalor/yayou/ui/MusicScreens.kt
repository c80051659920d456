package com.jallalor.yayou.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.fragment.MusicFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the music tab, album, rank and singer screen tests. */
object MusicScreens {

    fun waitUntil(what: String, done: () -> Boolean) = MiscScreens.waitUntil(what, done)

    /** The music tab in its host activity, with albums and category tabs loaded. */
    fun openMusicTab(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MusicFragment()).commitNow()
        waitUntil("the albums and the category tabs") {
            list(activity.window.decorView, R.id.rv_album).adapter?.itemCount ?: 0 > 0 &&
                (activity.findViewById<ViewPager>(R.id.view_pager).adapter?.count ?: 0) > 0
        }
        return activity
    }

    /** The list of the song page the pager shows now. */
    fun currentSongs(activity: Activity): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val page = (pager.adapter as FragmentStatePagerAdapter).getItem(pager.currentItem)
        return page.requireView().findViewById(R.id.rv_public)
    }

    fun list(root: View, id: Int = R.id.rv_public): RecyclerView = root.findViewById(id)

    /** The view [id] in row [position] of [rv], with every row laid out. */
    fun <T : View> row(rv: RecyclerView, position: Int, id: Int): T {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        val holder = rv.findViewHolderForAdapterPosition(position)
        return (holder ?: error("no row $position")).itemView.findViewById(id)
    }

    /** Whether the list said it has no more pages. */
    fun noMoreData(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout): Boolean =
        com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData")
            .apply { isAccessible = true }.getBoolean(layout)

    /** The intent [from] started last, which must be for [cls]. */
    fun nextIntent(from: Activity, cls: Class<*>): Intent {
        val intent: Intent? = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent!!
    }

    /** The activity [from] started last, built with that intent and set up. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A =
        Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get()
}
