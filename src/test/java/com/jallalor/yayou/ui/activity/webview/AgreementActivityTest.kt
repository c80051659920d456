/*
 * Checks the agreement screens. Each start or go call is made from one plain activity, and opened
 * takes the next intent that activity started, checks its class and builds the screen from it. A
 * local AppServer runs around each test. AgreementActivity's text arrives after the screen is
 * built, so the test waits for it, while ContractActivity's page is read from the last
 * loadDataWithBaseURL call its WebView received.
 */
package com.jallalor.yayou.ui.activity.webview

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jallalor.yayou.R
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MiscScreens.waitUntil
import com.jallalor.yayou.ui.activity.ContractActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest {
    private val server = AppServer()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() = server.stop()

    /** The screen the app opens from (the login screen, the VIP centre, ... call start from theirs). */
    private val from by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    /** The screen the app's start(...) opens, built from the intent it sent. */
    private fun <A : android.app.Activity> opened(cls: Class<A>): A {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun eachAgreementShowsItsTitleAndText() {
        // Maps each type code from "1" to "5" to its expected title and to a phrase the text must
        // contain.
        val expected = mapOf("1" to ("用户协议" to "注册或使用本应用即表示"), "2" to ("隐私政策" to "不会向第三方出售"),
            "3" to ("会员服务协议" to "会员服务自支付成功起生效"), "4" to ("会员规则" to "会员可收听会员专享歌曲"),
            "5" to ("功能介绍" to "丫友提供音乐、视频"))
        for ((type, text) in expected) {
            AgreementActivity.start(from, type)
            val screen = opened(AgreementActivity::class.java)
            val content = screen.findViewById<TextView>(R.id.tv_content)
            // Each type gets its own wait, since each screen fills tv_content only when its text
            // arrives.
            waitUntil("agreement $type") { content.text.isNotEmpty() }
            assertEquals(text.first, screen.findViewById<TextView>(R.id.tv_title).text.toString())
            assertTrue(content.text.toString().contains(text.second))
        }
    }

    @Test
    fun privacyTextShipsWithTheApp() {
        ContractActivity.go(from, R.string.user_contract)
        val screen = opened(ContractActivity::class.java)
        assertEquals(screen.getString(R.string.user_contract), (screen.findViewById<View>(R.id.tv_title) as TextView).text.toString())
        // The page is checked as data passed to loadDataWithBaseURL, not as a URL, so the text
        // comes with the app.
        val page = shadowOf(screen.findViewById<View>(R.id.webView) as android.webkit.WebView).lastLoadDataWithBaseURL
        assertTrue(page.data.startsWith("丫友隐私保护说明"))
        assertEquals("UTF-8", page.encoding)
    }
}
