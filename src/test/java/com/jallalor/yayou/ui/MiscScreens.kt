package com.jallalor.yayou.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import butterknife.internal.DebouncingOnClickListener
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.app.ActivityLifeCallback
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Shared steps of the screen tests: waiting for replies, a fresh start, login, toasts, taps, rows, next screens. */
object MiscScreens {

    /** Runs the main looper until [done] holds; replies come on other threads, so it waits (20 s at most). */
    fun waitUntil(what: String, done: () -> Boolean) {
        // 20 000 ms deadline; done() is checked before the assert, so a condition met on the last
        // pass still counts.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // idleFor also moves the looper clock 50 ms, so delayed posts such as debounce resets
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // A real sleep gives the network threads time to post their replies.
            Thread.sleep(20)
        }
    }

    /**
     * Static singletons outlive a test: the user and settings (UserInfoManager, SPUtils), and the
     * click debouncing switches of ButterKnife and ClickUtils, which a test ending within a second
     * of a tap leaves off (the task that turns them on again is dropped with the looper's queue),
     * and ActivityLifeCallback's count of resumed activities, which no test pauses back to zero.
     */
    @JvmStatic
    fun fresh() {
        SPUtils.getInstance().clear()
        // Nulling the singleton means the next test does not start with the previous test's user.
        UserInfoManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        for (switch in listOf(DebouncingOnClickListener::class.java.getDeclaredField("enabled"),
                ClickUtils.OnDebouncingClickListener::class.java.getDeclaredField("mEnabled"))) {
            switch.isAccessible = true
            // true is the state in which a tap goes through, so the first tap of the next test is
            // not swallowed.
            switch.setBoolean(null, true)
        }
        // Back to the values of a fresh process.
        ActivityLifeCallback::class.java.getDeclaredField("aliveCount").apply { isAccessible = true }.setInt(null, 0)
        ActivityLifeCallback::class.java.getDeclaredField("lockRegistered").apply { isAccessible = true }.setBoolean(null, false)
    }

    /** Logs the seeded account in through the app's own API and UserInfoManager, from a fresh singleton. */
    fun login() {
        fresh()
        // fresh() runs first so no stale token goes out with this request; the caller must have
        // started the server.
        val bean = RetrofitManager.getInstance().api.login("13800138000", "123456").blockingFirst()
        UserInfoManager.onLogin(bean.data)
    }

    /**
     * Whether a toast with [text] showed in this test (the analytics SDK's may come after it).
     * ToastUtils shows its text in a view of its own on the toast (not through Toast.setText), so
     * the text is read from that view.
     */
    @JvmStatic
    fun toasted(text: String): Boolean = ShadowToast.showedToast(text) ||
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { textIn(it.view) == text }

    /**
     * Depth-first: the first TextView met gives the text, even when it is empty.
     */
    private fun textIn(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    /** Taps [view] and lets the main looper run (ButterKnife's click guard opens again from there). */
    fun tap(view: View) {
        view.performClick()
        // Running the queue lets the click guard open again and any navigation the click posted
        // take place.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps [view], which opens the picture picker. PictureSelector ignores a second open within
     * 800 ms of the last (a process-wide static); each test's clock starts afresh, so the guard is
     * cleared and the clock moved past it first.
     */
    fun tapToPick(view: View) {
        // 0 makes the last open look long past.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Moves the clock 1 s, beyond the 800 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(view)
    }

    /** Waits for the toast [text]; ToastUtils shows it from the main looper. */
    fun waitForToast(text: String) = waitUntil("the toast \"$text\"") { toasted(text) }

    /**
     * What the gallery hands back when the user picks a picture: PictureSelector gives its result
     * listener (set by the screen's forResult) the picked file.
     */
    fun pickPicture(from: Activity, name: String) {
        val picker = shadowOf(from).nextStartedActivity
        assertTrue("the picture picker was not opened", picker?.component?.className?.startsWith("com.luck.picture.lib.") == true)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // An 8x8 PNG makes a real, decodable file for the upload.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Calls the listener directly instead of driving the picker; the screen must already have
        // set it through forResult.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply {
            path = file.path
            realPath = file.path
            mimeType = "image/png"
        }))
    }

    /**
     * rv_public is the list id most screens share; pass another id for other lists.
     */
    fun list(root: View, id: Int = R.id.rv_public): RecyclerView = root.findViewById(id)

    /** Points the app at a loopback port that nothing listens on, as when the server is down, and returns the port. */
    fun serverDown(): Int {
        // Binding port 0 gets a free port; closing it at once leaves nothing listening, so
        // connections there are refused.
        val port = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("yayou.server", "http://127.0.0.1:$port/")
        return port
    }

    /** The view [id] in row [position] of [rv], with every row laid out. */
    fun <T : View> row(rv: RecyclerView, position: Int, id: Int): T {
        // Lays out every row first; a position still without a holder fails with "no row".
        layout(rv)
        val holder = rv.findViewHolderForAdapterPosition(position)
        return (holder ?: error("no row $position")).itemView.findViewById(id)
    }

    /** [read] of each row of [rv] as the list shows it scrolled one row at a time, one row high with no cached rows, so holders are reused. */
    fun <T> scrolled(rv: RecyclerView, read: (View) -> T): List<T> {
        rv.setItemViewCacheSize(0)
        // Padding plus 1 px leaves room for one row at a time.
        val height = rv.paddingTop + rv.paddingBottom + 1
        return (0 until rv.adapter!!.itemCount).map {
            // One row per step with no view cache forces the adapter to rebind recycled holders,
            // so stale row state would show.
            rv.scrollToPosition(it)
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, height)
            read(rv.findViewHolderForAdapterPosition(it)!!.itemView)
        }
    }

    fun layout(rv: RecyclerView) {
        // 1080 px wide and up to 20000 px tall, enough to lay out every row of the test lists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
    }

    /** Whether the list said it has no more pages. */
    fun noMoreData(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout): Boolean =
        com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData")
            .apply { isAccessible = true }.getBoolean(layout)

    /** The intent [from] started last, which must be for [cls]. */
    fun nextIntent(from: Activity, cls: Class<*>): Intent {
        val intent: Intent? = shadowOf(from).nextStartedActivity
        // Fails naming the expected class both when nothing was started and when another class
        // was.
        assertEquals(cls.name, intent?.component?.className)
        return intent!!
    }

    /** The activity [from] started last, built with that intent and set up. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A =
        Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get()
}
