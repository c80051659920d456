/*
 * Checks the message screen of a logged-in user against a local AppServer. The three seeded
 * messages load, and the newest opens in a detail view within the same screen. Back returns to the
 * list. Deleting the message through the confirm dialog removes it from both the list and the
 * server.
 */
package com.jallalor.yayou.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallalor.yayou.R
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MiscScreens.login
import com.jallalor.yayou.ui.MiscScreens.tap
import com.jallalor.yayou.ui.MiscScreens.waitUntil
import com.jallalor.yayou.ui.dialog.ClearDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    private val server = AppServer()

    @Before
    fun setUp() {
        server.start()
        login()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Lays the list out 1080 wide and up to 20000 high so every row has a holder;
     * findViewHolderForAdapterPosition returns null for rows that are not laid out.
     */
    private fun row(rv: RecyclerView, position: Int, id: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    fun readAMessageThenDeleteIt() {
        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_public)
        // The wait ends only at exactly 3 rows; any other count keeps waiting until the timeout
        // fails the test.
        waitUntil("the messages") { rv.adapter?.itemCount == 3 }
        assertEquals(screen.getString(R.string.message), screen.findViewById<TextView>(R.id.tv_title).text)

        // newest first: "会员优惠"
        tap(row(rv, 0, R.id.cl_message))
        // The list and the detail share one activity. The detail's scroll view becoming visible
        // marks the switch, and the title changes along with it.
        waitUntil("the message detail") { screen.findViewById<View>(R.id.ns_detail).visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.message_detail), screen.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("2021-05-10 10:00:00", screen.findViewById<TextView>(R.id.tv_message_detail_time).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.wb).text.toString().contains("年度会员限时优惠"))

        // Back leaves the detail and shows the list again instead of closing the screen.
        screen.onBackPressed()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.smart_public).visibility)
        tap(row(rv, 0, R.id.tv_delete))
        waitUntil("the delete dialog") { screen.supportFragmentManager.findFragmentByTag("ClearDialog") != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("ClearDialog") as ClearDialog
        tap(dialog.requireView().findViewById(R.id.tv_confirm))
        // The row count falling to 2 is the sign the delete reply came back.
        waitUntil("the row removed") { rv.adapter?.itemCount == 2 }

        val left = RetrofitManager.getInstance().api.message().blockingFirst().data
        // Asked again from the server, the two remaining messages come in the order ids 2, then 1.
        assertEquals(listOf("2", "1"), left.map { it.id })
    }
}
