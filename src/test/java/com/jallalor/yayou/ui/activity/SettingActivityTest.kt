/*
 * Turns teen mode on and off through the setting screen's switch and checks that a second
 * SettingActivity shows the stored on state. It then logs out and expects LoginActivity started
 * with FLAG_ACTIVITY_CLEAR_TASK. Login happens before each test, and teardown closes teen mode
 * before stopping the server, so the mode is off again even when the test fails midway.
 */
package com.jallalor.yayou.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Switch
import com.jallalor.yayou.R
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MiscScreens.login
import com.jallalor.yayou.ui.MiscScreens.tap
import com.jallalor.yayou.ui.MiscScreens.waitUntil
import com.jallalor.yayou.ui.activity.user.LoginActivity
import com.jallalor.yayou.utils.TeensUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val server = AppServer()

    @Before
    fun setUp() {
        server.start()
        login()
    }

    @After
    fun tearDown() {
        TeensUtils.closeTeen()
        server.stop()
    }

    @Test
    fun teenModeOnAndOffThenLogOut() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val teens = screen.findViewById<View>(R.id.switch_teens_mode) as Switch
        assertFalse(teens.isChecked)

        tap(teens)
        // The switch's effect is polled through TeensUtils rather than read at once.
        waitUntil("teen mode on") { TeensUtils.isTeenMode() }
        // the switch shows the stored state when the screen opens again
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue((again.findViewById<View>(R.id.switch_teens_mode) as Switch).isChecked)

        // Taps the first screen's switch again, not the second's.
        tap(teens)
        waitUntil("teen mode off") { !TeensUtils.isTeenMode() }

        tap(screen.findViewById<View>(R.id.cl_logout))
        waitUntil("logged out") { !UserInfoManager.isLogin() }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // A non-zero bitwise and means FLAG_ACTIVITY_CLEAR_TASK is among the intent's flags.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
