package com.jallalor.yayou.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import org.junit.Assert.assertTrue
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the Mine, collection and song list tests: waiting for replies, rows, next screens. */
object MineScreens {

    fun waitUntil(what: String, done: () -> Boolean) = MiscScreens.waitUntil(what, done)

    /** Logs the seeded account in through the app's own API and UserInfoManager. */
    fun login() = MiscScreens.login()

    /** The view [id] in row [position] of [rv], with every row laid out. */
    fun <T : View> row(rv: RecyclerView, position: Int, id: Int): T {
        layout(rv)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
    }

    /** The activity [from] started last, built with that intent and set up. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${cls.simpleName}, got ${intent.component}", intent.component?.className == cls.name)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Room refuses queries on the main thread: [query] runs on another and its result comes back. */
    fun <T> offMain(query: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get()

    /**
     * Binds FileDownloader's service as Android does for a declared service (Robolectric starts no
     * services by itself), so downloads run through the real engine in this process.
     */
    fun bindDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        FileDownloader.setup(app)
        val service = Robolectric.setupService(FileDownloadService.SeparateProcessService::class.java)
        val binder = service.onBind(Intent(app, FileDownloadService.SeparateProcessService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), binder)
    }
}
