/*
 * Drives the feedback screen against a local AppServer with the seeded account logged in. Text
 * with an uploaded picture is sent. A picture deleted before sending leaves the image url empty.
 * Empty text is refused with a toast. Submission goes through the toolbar's store item, and the
 * tests inspect the feedbacks the server recorded. Before each test the server starts and the user
 * logs in; after it, the server stops.
 */
package com.jallalor.yayou.ui.activity

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.jallalor.yayou.R
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MiscScreens.login
import com.jallalor.yayou.ui.MiscScreens.pickPicture
import com.jallalor.yayou.ui.MiscScreens.tapToPick
import com.jallalor.yayou.ui.MiscScreens.waitForToast
import com.jallalor.yayou.ui.MiscScreens.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    private val server = AppServer()

    @Before
    fun setUp() {
        server.start()
        login()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The store item doubles as submit on this screen, so its title is checked before it is
     * invoked as a tap would.
     */
    private fun submit(screen: FeedBackActivity) {
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(screen.getString(R.string.submit), toolbar.menu.findItem(R.id.action_store).title)
        toolbar.menu.performIdentifierAction(R.id.action_store, 0)
    }

    /** The feedback screen with [text] typed and a picture picked and uploaded. */
    private fun withPicture(text: String): FeedBackActivity {
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.et_feedback_content).setText(text)
        // tapToPick clears PictureSelector's double-open guard; without that, the picker could
        // refuse to open within its window.
        tapToPick(screen.findViewById(R.id.iv_feedback))
        pickPicture(screen, "feedback.png")
        // The delete icon becoming visible is taken as the sign that the upload reply is in.
        waitUntil("the picture uploaded") { screen.findViewById<View>(R.id.iv_delete).visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun sendFeedbackWithAPicture() {
        val screen = withPicture("希望能加上歌词翻译")
        submit(screen)
        // The screen finishing shows the server accepted the feedback. The toast is awaited
        // separately because it may come on a later looper pass.
        waitUntil("the feedback sent") { screen.isFinishing }
        waitForToast("感谢您的反馈")
        // single() also asserts that exactly one feedback was recorded.
        val sent = server.feedbacks().single()
        assertEquals("希望能加上歌词翻译", sent.get("content").asString)
        // The upload is served under the server's own uploads path, so the url begins with its
        // base url.
        assertTrue(sent.get("img_url").asString.startsWith(server.baseUrl() + "uploads/"))
    }

    @Test
    fun deletedPictureIsNotSent() {
        val screen = withPicture("图片发错了")
        screen.findViewById<View>(R.id.iv_delete).performClick()

        submit(screen)
        waitUntil("the feedback sent") { screen.isFinishing }
        // After the delete, the feedback is still sent, but with an empty img_url.
        assertEquals("", server.feedbacks().single().get("img_url").asString)
    }

    @Test
    fun emptyFeedbackIsNotSent() {
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        submit(screen)
        waitForToast(screen.getString(R.string.input_feedback_content))
        // The screen stays open and nothing reaches the server.
        assertFalse(screen.isFinishing)
        assertTrue(server.feedbacks().isEmpty())
    }
}
