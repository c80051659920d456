package com.jallalor.yayou.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.ui.fragment.VideoFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the video and search screen tests: waiting for replies, the video tab, rows. */
object VideoScreens {

    fun waitUntil(what: String, done: () -> Boolean) = MiscScreens.waitUntil(what, done)

    fun login() = MiscScreens.login()

    /** The video tab as the app shows it: VideoFragment in its host activity, list loaded. */
    fun openVideoTab(): Pair<FragmentActivity, VideoFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil("the video feed") { list(activity.window.decorView).adapter?.itemCount ?: 0 > 0 }
        return activity to fragment
    }

    fun list(root: View, id: Int = com.jallalor.yayou.R.id.rv_public): RecyclerView = root.findViewById(id)

    /** The view [id] in row [position] of [rv], with every row laid out. */
    fun <T : View> row(rv: RecyclerView, position: Int, id: Int): T {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** Pulls up for the next page: SmartRefreshLayout hands the gesture to the screen's load-more listener. */
    fun loadMore(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
        val listener = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            .apply { isAccessible = true }.get(layout) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
        listener.onLoadMore(layout)
    }

    /** Whether the list said it has no more pages. */
    fun noMoreData(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout): Boolean =
        com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData")
            .apply { isAccessible = true }.getBoolean(layout)

    /** The activity [from] started last, built with that intent and set up. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${cls.simpleName}, got ${intent.component}", intent.component?.className == cls.name)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
