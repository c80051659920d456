/*
 * Drives the account screens as a user would: logging in by SMS code or by password, registering,
 * resetting the password, logging out, and the checks each screen makes before it sends a request.
 * Each test builds the login screen and reaches every later screen by building the activity from
 * the intent the previous screen started. The local AppServer is started and MiscScreens.fresh is
 * called before each test, and both are done again afterwards. Text goes in through type and taps
 * through tap, while waitUntil pumps the main looper until a server reply has taken effect,
 * failing after ten seconds.
 */
package com.jallalor.yayou.ui.activity.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.MiscScreens
import com.jallalor.yayou.app.AppApplication
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The account screens against the server stand-in, driven as a user drives them: the login screen
 * as DialogUtil.showLoginDialog and UserInfoManager.onLogout open it, each next screen from the
 * intent the previous one started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class AccountTest {
    private val server = AppServer()
    /**
     * The account the login and reset tests use; logInByPassword expects the server to accept it
     * with the password "123456".
     */
    private val seededPhone = "13800138000"

    @Before
    fun setUp() {
        // Started before any screen is built, so the screens' first requests find the server
        // running.
        server.start()
        MiscScreens.fresh()
    }

    @After
    fun tearDown() {
        // Stopping the server and calling MiscScreens.fresh again puts the next test in the same
        // starting state as this one.
        server.stop()
        MiscScreens.fresh()
    }

    @Test
    fun registerWithTheSmsCode() {
        val login = startLogin()
        tap(login, R.id.tv_register)
        // The register button starts step one; open builds that screen from the intent, so any
        // extras the login screen put on it reach the new screen.
        val step1 = open(shadowOf(login).nextStartedActivity)
        assertEquals(login.getString(R.string.register), text(step1, R.id.tv_title))
        val step2 = passSmsCheck(step1, "13900001111")
        // On this screen et_pwd takes the user name: the name typed here is what the login reply
        // reports as username below.
        type(step2, R.id.et_pwd, "新朋友")
        type(step2, R.id.et_confirm_pwd, "abc123")
        tap(step2, R.id.tv_confirm)
        // Step two finishing is the sign that the registration reply has come back, and step one
        // is expected to have closed with it.
        waitUntil("registered") { step2.isFinishing }
        assertTrue(step1.isFinishing)
        // Logs in directly through the API and blocks for the first reply, so the assertion checks
        // the account the screens created on the server.
        val reply = RetrofitManager.getInstance().api.login("13900001111", "abc123").blockingFirst()
        assertEquals("新朋友", reply.data.infoBean.username)
    }

    @Test
    fun logInBySmsCode() {
        val login = startLogin()
        type(login, R.id.et_phone, seededPhone)
        // Ticks the agreement box, without which the login request is refused (see
        // loggingInNeedsTheAgreementTicked).
        tap(login, R.id.iv_check_argument)
        tap(login, R.id.tv_send_code)
        // The server records the code it sent for each phone, and null means none has been sent
        // yet.
        waitUntil("SMS code sent") { server.smsCode(seededPhone) != null }
        // On the login screen et_pwd takes the SMS code when logging in by code.
        type(login, R.id.et_pwd, server.smsCode(seededPhone))
        tap(login, R.id.tv_login)
        waitUntil("logged in") { UserInfoManager.isLogin() }
        assertTrue(UserInfoManager.getToken().startsWith("Bearer "))
        assertTrue(login.isFinishing)
    }

    @Test
    fun logInByPassword() {
        logInByPassword(startLogin(), seededPhone, "123456")
        assertTrue(UserInfoManager.getToken().startsWith("Bearer "))
    }

    @Test
    fun resetPasswordThenLogInWithTheNewOne() {
        val login = startLogin()
        tap(login, R.id.tv_forget_pwd)
        val step2 = passSmsCheck(open(shadowOf(login).nextStartedActivity), seededPhone)
        type(step2, R.id.et_pwd, "654321")
        type(step2, R.id.et_confirm_pwd, "654321")
        tap(step2, R.id.tv_confirm)
        waitUntil("password reset") { step2.isFinishing }
        // Logs in on the first login screen with the new password, which only works if the reset
        // reached the server.
        logInByPassword(login, seededPhone, "654321")
    }

    @Test
    fun logOut() {
        logInByPassword(startLogin(), seededPhone, "123456")
        // A plain activity is in front when onLogout runs, and the intent it started is read from
        // that activity's shadow.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserInfoManager.onLogout()
        assertFalse(UserInfoManager.isLogin())
        // After logout the stored token is the empty string, not null.
        assertEquals("", UserInfoManager.getToken())
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the login screen replaces the whole task rather
        // than stacking on it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun sendingACodeNeedsAPhone() {
        val login = startLogin()
        // With no phone typed, the button text must stay as it was, which shows that no countdown
        // began.
        val before = text(login, R.id.tv_send_code)
        tap(login, R.id.tv_send_code)
        assertTrue(MiscScreens.toasted("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a"))
        assertEquals(before, text(login, R.id.tv_send_code))
    }

    /** A code the server refuses (a wrong phone number) starts no countdown: the retry text shows. */
    @Test
    fun refusedCodeStartsNoCountdown() {
        val login = startLogin()
        type(login, R.id.et_phone, "123")
        val before = text(login, R.id.tv_send_code)
        tap(login, R.id.tv_send_code)
        // Waits for the reply to change the button text at all, then runs the clock two more
        // seconds so a countdown, if one had started, would have moved the text on.
        MiscScreens.waitUntil("the reply") { text(login, R.id.tv_send_code) != before }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(login.getString(R.string.retry_sms), text(login, R.id.tv_send_code))
    }

    /** With the server down, a code request starts no countdown and can be made again. */
    @Test
    fun serverDownStartsNoCountdown() {
        // Set before the screen is built, so its code request fails.
        MiscScreens.serverDown()
        val login = startLogin()
        type(login, R.id.et_phone, seededPhone)
        val before = text(login, R.id.tv_send_code)
        tap(login, R.id.tv_send_code)
        // the failed request needs a few seconds; a countdown would have begun by then
        repeat(40) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        // The text is unchanged, so no countdown ran.
        assertEquals(before, text(login, R.id.tv_send_code))
        tap(login, R.id.tv_send_code)
        // A second tap must not bring up the repeat-request toast, because the failed request was
        // not counted as sent.
        assertFalse(MiscScreens.toasted("\u8bf7\u4e0d\u8981\u91cd\u590d\u53d1\u9001\u9a8c\u8bc1\u7801"))
    }

    @Test
    fun loggingInNeedsTheAgreementTicked() {
        val login = startLogin()
        type(login, R.id.et_phone, seededPhone)
        type(login, R.id.et_pwd, "123456")
        tap(login, R.id.tv_login)
        assertTrue(MiscScreens.toasted(login.getString(R.string.please_agree_arguments)))
        assertFalse(UserInfoManager.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun registeringRefusesAShortPassword() {
        val login = startLogin()
        tap(login, R.id.tv_register)
        val step2 = passSmsCheck(open(shadowOf(login).nextStartedActivity), "13900002222")
        type(step2, R.id.et_pwd, "新朋友")
        // Five characters is too short for the register screen, so it shows a toast and stays
        // open.
        type(step2, R.id.et_confirm_pwd, "12345")
        tap(step2, R.id.tv_confirm)
        assertTrue(MiscScreens.toasted(login.getString(R.string.tip_password_length_error)))
        assertFalse(step2.isFinishing)
    }

    /** Login screen → password login screen → logged in. */
    private fun logInByPassword(login: Activity, phone: String, password: String) {
        tap(login, R.id.iv_check_argument)
        tap(login, R.id.tv_pwd_login)
        val pwdLogin = open(shadowOf(login).nextStartedActivity)
        // On the password-login screen et_pwd takes the phone number and et_confirm_pwd takes the
        // password.
        type(pwdLogin, R.id.et_pwd, phone)
        type(pwdLogin, R.id.et_confirm_pwd, password)
        tap(pwdLogin, R.id.tv_confirm)
        waitUntil("logged in") { UserInfoManager.isLogin() }
    }

    /** Register / forgot-password step one: phone, the code the server printed, next → step two. */
    private fun passSmsCheck(step1: Activity, phone: String): Activity {
        type(step1, R.id.et_phone, phone)
        tap(step1, R.id.tv_send_code)
        waitUntil("SMS code sent") { server.smsCode(phone) != null }
        type(step1, R.id.et_sms_code, server.smsCode(phone))
        tap(step1, R.id.tv_next)
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity on the next
        // line still returns it.
        waitUntil("code checked") { shadowOf(step1).peekNextStartedActivity() != null }
        return open(shadowOf(step1).nextStartedActivity)
    }

    private fun startLogin(): Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent?): Activity {
        assertNotNull("no screen was started", intent)
        // The class is looked up by the component's name. The cast cannot be checked, hence the
        // suppression above.
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * s is nullable because the server's recorded code is nullable.
     */
    private fun type(a: Activity, id: Int, s: String?) = a.findViewById<EditText>(id).setText(s)

    /** One tap, then a second's pause, so the screens' shared click debouncing takes the next tap. */
    private fun tap(a: Activity, id: Int) {
        assertTrue(a.findViewById<View>(id).performClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    /** Replies come on OkHttp's threads: run the main looper until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
