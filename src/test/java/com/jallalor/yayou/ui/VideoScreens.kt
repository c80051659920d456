package com.jallalor.yayou.ui

import androidx.fragment.app.FragmentActivity
import com.jallalor.yayou.ui.fragment.VideoFragment
import org.robolectric.Robolectric

/** Shared steps of the video and search screen tests: the video tab, loading more. */
object VideoScreens {

    /** The video tab as the app shows it: VideoFragment in its host activity, list loaded. */
    fun openVideoTab(): Pair<FragmentActivity, VideoFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VideoFragment()
        // commitNow so the fragment's view exists and its load has begun before the wait.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        MiscScreens.waitUntil("the video feed") { MiscScreens.list(activity.window.decorView).adapter?.itemCount ?: 0 > 0 }
        return activity to fragment
    }

    /** Pulls up for the next page: SmartRefreshLayout hands the gesture to the screen's load-more listener. */
    fun loadMore(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
        // The listener is taken by reflection instead of a drag; if the screen never set it, the
        // cast fails.
        val listener = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            .apply { isAccessible = true }.get(layout) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
        listener.onLoadMore(layout)
    }
}
