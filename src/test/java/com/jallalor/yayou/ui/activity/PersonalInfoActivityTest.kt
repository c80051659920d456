/*
 * Drives PersonalInfoActivity after logging in against AppServer. One test changes every field
 * through its own picker (wheel popup, date dialog, address list, family dialog), saves from the
 * toolbar menu and reads the stored profile back through the Api. The other two check that the
 * gender picker's confirm takes the wheel's item and that a one-letter nickname is refused. open()
 * waits for the screen's own user-info refresh, since that refresh refills the fields and would
 * overwrite edits made before it lands.
 */
package com.jallalor.yayou.ui.activity

import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.jallalor.yayou.R
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MiscScreens.login
import com.jallalor.yayou.ui.MiscScreens.pickPicture
import com.jallalor.yayou.ui.MiscScreens.tap
import com.jallalor.yayou.ui.MiscScreens.tapToPick
import com.jallalor.yayou.ui.MiscScreens.waitForToast
import com.jallalor.yayou.ui.MiscScreens.waitUntil
import com.jallalor.yayou.ui.dialog.FamilySelectDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PersonalInfoActivityTest {
    private val server = AppServer()

    @Before
    fun setUp() {
        server.start()
        login()
    }

    @After
    fun tearDown() = server.stop()

    /** The screen once its own refresh of the user info has come back (it refills the fields). */
    private fun open(): PersonalInfoActivity {
        // The wait compares references, so it ends once UserInfoManager holds any other object
        // than the one read before the screen opened, even one with equal contents.
        val before = UserInfoManager.getInfo()
        val screen = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        waitUntil("the user info refreshed") { UserInfoManager.getInfo() !== before }
        return screen
    }

    private fun save(screen: PersonalInfoActivity) {
        // Triggers the toolbar menu's action_store item directly, as a tap on the menu would.
        screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_store, 0)
    }

    /** A tap on the wheel one row below its centre, as a finger would pick the next item. */
    private fun tapNextRow(wheel: WheelView) {
        // The row height is taken as 18sp times 2.2. Where sp maps 1:1 to px, that is 39.6 px, so
        // the tap lands 39.6 px below the wheel's centre.
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, wheel.resources.displayMetrics) * 2.2f
        val y = wheel.height / 2f + row
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point, 50 ms apart, read as a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100f, y, 0))
    }

    @Test
    fun editEveryFieldAndSave() {
        val screen = open()
        assertEquals("丫友小明", screen.findViewById<EditText>(R.id.et_nick_name).text.toString())

        tapToPick(screen.findViewById(R.id.civ_head))
        pickPicture(screen, "avatar.png")
        // The avatar becomes a URL under the server's uploads/ path only after the upload reply
        // arrives.
        waitUntil("the avatar uploaded") { screen.params.avatar?.startsWith(server.baseUrl() + "uploads/") == true }

        screen.findViewById<EditText>(R.id.et_nick_name).setText("小明同学")

        tap(screen.findViewById(R.id.tv_gender))
        // The gender picker is a PopupWindow, found as the application's latest one; moving one
        // row picks 女.
        tapNextRow(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.wheelview))
        assertEquals("女", screen.findViewById<TextView>(R.id.tv_gender).text.toString())

        tap(screen.findViewById(R.id.tv_birthday))
        val birthday = ShadowDialog.getLatestDialog()
        // DatePicker months count from 0, so month 2 is March, giving "2001-03-14".
        birthday.findViewById<DatePicker>(R.id.date_picker).updateDate(2001, 2, 14)
        tap(birthday.findViewById(R.id.tv_sure))
        assertEquals("2001-03-14", screen.findViewById<TextView>(R.id.tv_birthday).text.toString())

        tap(screen.findViewById(R.id.tv_address))
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_address)
        // The address is picked in three levels, with 北京市 as both province and city. The adapter
        // is read afresh on each pass, so positions follow what the previous click loaded. first
        // throws if a name is missing.
        for (name in listOf("北京市", "北京市", "东城区")) {
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
            list.performItemClick(null, position, position.toLong())
        }
        assertEquals("北京市北京市东城区", screen.findViewById<TextView>(R.id.tv_address).text.toString())

        screen.findViewById<EditText>(R.id.et_personal_intro).setText("周末爱听民谣")

        tap(screen.findViewById(R.id.cl_family))
        // The family list loads from the server; the dialog is found by its "family" tag once its
        // list has four items.
        waitUntil("the family list") {
            (screen.supportFragmentManager.findFragmentByTag("family") as FamilySelectDialog?)
                ?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 4
        }
        val rv = screen.supportFragmentManager.findFragmentByTag("family")!!.requireView().findViewById<RecyclerView>(R.id.rv)
        // Measuring 1080 wide with a tall limit and laying out binds the rows, so the holder at
        // position 2 exists for the tap.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        tap(rv.findViewHolderForAdapterPosition(2)!!.itemView)
        waitUntil("the family picked") { screen.findViewById<TextView>(R.id.tv_family).text.toString() == "孩子" }

        save(screen)
        // Saving finishes the screen, and only then is the success toast awaited.
        waitUntil("saved") { screen.isFinishing }
        waitForToast("保存成功")
        val info = RetrofitManager.getInstance().api.userInfo().blockingFirst().data
        assertEquals("小明同学", info.username)
        // The gender picked as 女 is stored as 2, and the address as three ids, one per level.
        assertEquals(2, info.gender)
        assertEquals("2001-03-14", info.birthday)
        assertEquals(listOf("110000", "110100", "110101"), info.address.map { it.id })
        assertEquals("东城区", info.address[2].name)
        assertEquals("周末爱听民谣", info.signature)
        assertEquals("孩子", info.family_info.name)
        assertEquals(screen.params.avatar, info.avatar)
    }

    /** 确定 hands on the item the wheel stands on and closes the picker: a 女 picks 男 by 确定 alone. */
    @Test
    fun genderSureTakesTheWheelsChoice() {
        val screen = open()
        // The first pass moves the wheel to 女 and confirms. The second confirms without moving,
        // taking 男 where the reopened wheel stands, which leaves params.gender as "1".
        for ((move, gender) in listOf(true to "女", false to "男")) {
            tap(screen.findViewById(R.id.tv_gender))
            val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            if (move) tapNextRow(picker.contentView.findViewById(R.id.wheelview))
            tap(picker.contentView.findViewById(R.id.tv_sure))
            assertFalse(picker.isShowing)
            assertEquals(gender, screen.findViewById<TextView>(R.id.tv_gender).text.toString())
        }
        assertEquals("1", screen.params.gender)
    }

    @Test
    fun oneLetterNicknameIsNotSaved() {
        val screen = open()
        // One letter breaks the nickname length rule: the screen stays open and the server keeps
        // the old name.
        screen.findViewById<EditText>(R.id.et_nick_name).setText("A")
        save(screen)
        waitForToast(screen.getString(R.string.tip_username_length_error))
        assertFalse(screen.isFinishing)
        assertEquals("丫友小明", RetrofitManager.getInstance().api.userInfo().blockingFirst().data.username)
    }
}
