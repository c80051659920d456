/*
 * Checks that WebViewActivity shows the title it is given, loads the URL it is given, and through
 * its WebViewClient follows web links but blocks a link with another scheme and shows a toast.
 * open calls start from a plain activity and builds the screen from the intent that call left
 * behind.
 */
package com.jallalor.yayou.ui.activity.webview

import android.content.Intent
import android.widget.TextView
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.MiscScreens.waitForToast
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private fun open(title: String, url: String): WebViewActivity {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WebViewActivity.start(from, title, url)
        val intent: Intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensThePageAndFollowsOnlyWebLinks() {
        val screen = open("活动", "https://example.com/act")
        assertEquals("活动", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val wv = screen.findViewById<WebView>(R.id.wv)
        // The app's WebView wraps a platform WebView, reached through its view property, and that
        // WebView's shadow records the last URL loaded.
        val system = shadowOf(wv.view as android.webkit.WebView)
        assertEquals("https://example.com/act", system.lastLoadedUrl)

        assertTrue(wv.webViewClient.shouldOverrideUrlLoading(wv, "https://example.com/next"))
        assertEquals("https://example.com/next", system.lastLoadedUrl)
        // The client reports this link as handled too, but it loads nothing, so the last URL stays
        // the one before.
        assertTrue(wv.webViewClient.shouldOverrideUrlLoading(wv, "weixin://dl/business"))
        waitForToast("已拦截不合法跳转")
        assertEquals("https://example.com/next", system.lastLoadedUrl)
    }
}
