package com.jallalor.yayou.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.fragment.MusicFragment
import org.robolectric.Robolectric

/** Shared steps of the music tab, album, rank and singer screen tests. */
object MusicScreens {

    /** The music tab in its host activity, with albums and category tabs loaded. */
    fun openMusicTab(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its views exist before the wait.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MusicFragment()).commitNow()
        MiscScreens.waitUntil("the albums and the category tabs") {
            // Albums and category tabs come from separate replies, so both must be in before
            // returning.
            MiscScreens.list(activity.window.decorView, R.id.rv_album).adapter?.itemCount ?: 0 > 0 &&
                (activity.findViewById<ViewPager>(R.id.view_pager).adapter?.count ?: 0) > 0
        }
        return activity
    }

    /** The list of the song page the pager shows now. */
    fun currentSongs(activity: Activity): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // The adapter's item for the current position; requireView throws if that fragment has no
        // view.
        val page = (pager.adapter as FragmentStatePagerAdapter).getItem(pager.currentItem)
        return page.requireView().findViewById(R.id.rv_public)
    }
}
