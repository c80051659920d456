package com.jallalor.yayou.ui

import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the Mine, collection, download and song list tests: Room off the main thread, the download service. */
object MineScreens {

    /** Room refuses queries on the main thread: [query] runs on another and its result comes back. */
    fun <T> offMain(query: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get()

    /**
     * Binds FileDownloader's service as Android does for a declared service (Robolectric starts no
     * services by itself), so downloads run through the real engine in this process.
     */
    fun bindDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        // Setup comes before binding so FileDownloader holds the application when it connects.
        FileDownloader.setup(app)
        val service = Robolectric.setupService(FileDownloadService.SeparateProcessService::class.java)
        val binder = service.onBind(Intent(app, FileDownloadService.SeparateProcessService::class.java))
        // From here on, a bind to that component gets this binder, so the engine runs without a
        // separate process.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), binder)
    }
}
