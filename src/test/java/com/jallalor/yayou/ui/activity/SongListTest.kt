/*
 * Runs the app's song-list screens against a local AppServer, with a user that @Before logs in.
 * Screens are driven through their views, toolbar menus, popups and the CreateSongListDialog.
 * Results are checked directly through the Retrofit api with blocking calls (myLists, the collect
 * lists, playlist details). Helpers start each screen from a blank FragmentActivity, so
 * MiscScreens.next can pick up the intent it fires. The api and the UI reach the same server, so
 * lists created through the api in one step appear on screen in the next.
 */
package com.jallalor.yayou.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.MiscScreens
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.MineScreens
import com.jallalor.yayou.ui.dialog.CreateSongListDialog
import com.lzx.starrysky.StarrySky
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SongListTest {
    private val server = AppServer()
    /**
     * Lazy, so RetrofitManager is first reached on use inside a test, after start() has run the
     * server and logged in.
     */
    private val api by lazy { RetrofitManager.getInstance().api }

    @Before
    fun start() {
        server.start()
        // Order matters: the server is started before the login, and every test here relies on
        // being logged in.
        MiscScreens.login()
    }

    @After
    fun stop() = server.stop()

    /**
     * A bare host activity, used only as the starting point for the go(...) calls.
     */
    private fun launcher() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun detail(id: String, mine: Boolean): SongListDetailActivity {
        val from = launcher()
        // mine selects the owner's view of the list. The edit test passes true for a list it
        // created; the others pass false.
        SongListDetailActivity.go(from, id, mine)
        return MiscScreens.next(from, SongListDetailActivity::class.java)
    }

    private fun menu(activity: android.app.Activity, id: Int) {
        // performIdentifierAction runs the menu item's action as a tap on it would.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
    }

    /** Types [name] into the create dialog the activity shows and sends it. */
    private fun createInDialog(activity: FragmentActivity, name: String) {
        // The dialog is looked up by a tag equal to its class's simple name. Polling covers the
        // time before the fragment is added and its dialog is showing.
        MiscScreens.waitUntil("the create dialog") {
            (activity.supportFragmentManager.findFragmentByTag(CreateSongListDialog::class.java.simpleName) as CreateSongListDialog?)?.dialog?.isShowing == true
        }
        val dialog = activity.supportFragmentManager.findFragmentByTag(CreateSongListDialog::class.java.simpleName) as CreateSongListDialog
        // The input and send views live in the dialog's own window, not in the activity's layout,
        // so the lookup goes through that window's decorView.
        val sheet = dialog.dialog!!.window!!.decorView
        sheet.findViewById<EditText>(R.id.et_input).setText(name)
        sheet.findViewById<View>(R.id.tv_send).performClick()
    }

    /**
     * The first page, of up to ten, of the current user's lists, read straight from the server to
     * check what the screens did.
     */
    private fun myLists() = api.myPlaylist(1, 10).blockingFirst().data

    /**
     * Robolectric keeps the most recently shown PopupWindow for the app. The !! fails the test if
     * no popup has been shown.
     */
    private fun popup(): PopupWindow = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!

    /** With eleven lists of mine, the add-to-list popup shows ten, and its load-more the eleventh, each time it opens. */
    @Test
    fun addToListPopupPagesFromTheFirstPageEachTime() {
        // Eleven lists are one more than the ten on a page, so the add-to-list popup needs a
        // second page.
        for (i in 1..11) api.createSongList("歌单$i").blockingFirst()
        val activity = detail("1", false)
        val rv = activity.findViewById<RecyclerView>(R.id.rv_public)
        // List 1 is expected to show three songs.
        MiscScreens.waitUntil("the songs") { (rv.adapter?.itemCount ?: 0) == 3 }
        // The wait below asks for exactly 11 rows. If the second opening kept the pages loaded by
        // the first, it would already show 12 rows, and that wait would time out.
        repeat(2) {
            MiscScreens.row<View>(rv, 0, R.id.iv_song_menu).performClick()
            val menu = popup().contentView
            // The menu's actions get their listeners only after the song detail loads, so a
            // listener being set is the ready signal.
            MiscScreens.waitUntil("the song detail") { menu.findViewById<View>(R.id.tv_add_to_songlist).hasOnClickListeners() }
            menu.findViewById<View>(R.id.tv_add_to_songlist).performClick()
            // popup() is called again because the tap on add-to-list shows a new popup, the list
            // picker, which is now the latest one.
            val content = popup().contentView
            val lists = content.findViewById<RecyclerView>(R.id.rv_public)
            // 11 rows are the ten lists of page one plus the create row.
            MiscScreens.waitUntil("the first page and the create row") { (lists.adapter?.itemCount ?: 0) == 11 }
            // autoLoadMore fires the refresh layout's load-more, as scrolling to the end would,
            // which asks for page two.
            content.findViewById<SmartRefreshLayout>(R.id.smart_public).autoLoadMore()
            MiscScreens.waitUntil("the second page") { lists.adapter!!.itemCount == 12 }
            popup().dismiss()
        }
    }

    /** My song lists: create one through the dialog, see it listed, delete it. */
    @Test
    fun createAndDeleteMySongList() {
        val activity = Robolectric.buildActivity(MySongListActivity::class.java).setup().get()
        // The new-list icon opens CreateSongListDialog, which createInDialog then fills in and
        // sends.
        activity.findViewById<View>(R.id.iv_new_song_list).performClick()
        createInDialog(activity, "路上听")
        val rv = activity.findViewById<RecyclerView>(R.id.rv_public)
        // Exactly one row is expected once the new list is created.
        MiscScreens.waitUntil("the new list") { (rv.adapter?.itemCount ?: 0) == 1 }
        assertEquals("路上听", MiscScreens.row<TextView>(rv, 0, R.id.tv_songlist_name).text.toString())

        // After the delete, the list must also be gone on the server; myLists checks that rather
        // than relying on the adapter count.
        MiscScreens.row<View>(rv, 0, R.id.tv_delete).performClick()
        MiscScreens.waitUntil("the delete") { rv.adapter!!.itemCount == 0 }
        assertTrue(myLists().isEmpty())
    }

    /** An empty name: the server refuses it, the screen says so and no list appears. */
    @Test
    fun createWithEmptyNameIsRefused() {
        val activity = Robolectric.buildActivity(MySongListActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_new_song_list).performClick()
        // The name is only spaces, so this case passes only if such a name is refused like an
        // empty one.
        createInDialog(activity, "  ")
        MiscScreens.waitUntil("the refusal") { MiscScreens.toasted("请输入歌单名称") }
        assertTrue(myLists().isEmpty())
    }

    /** The song menu: collect a song, add it to a new list, add another song to that list. */
    @Test
    fun songMenuCollectsAndAddsSongsToMyList() {
        val activity = detail("1", false)
        val rv = activity.findViewById<RecyclerView>(R.id.rv_public)
        MiscScreens.waitUntil("the songs") { (rv.adapter?.itemCount ?: 0) == 3 }

        // Each call taps the row's menu icon and returns the content of the popup that the tap
        // showed.
        fun openMenu(position: Int): View {
            MiscScreens.row<View>(rv, position, R.id.iv_song_menu).performClick()
            return popup().contentView
        }

        var menu = openMenu(0)
        MiscScreens.waitUntil("the song detail") { menu.findViewById<View>(R.id.tv_collect).hasOnClickListeners() }
        menu.findViewById<View>(R.id.tv_collect).performClick()
        // the menu closes once the song's row in Room is updated
        MiscScreens.waitUntil("the collect") { api.collectMusicList().blockingFirst().data.size == 1 &&
            !popup().isShowing }

        menu = openMenu(0)
        MiscScreens.waitUntil("the song detail") { menu.findViewById<View>(R.id.tv_add_to_songlist).hasOnClickListeners() }
        menu.findViewById<View>(R.id.tv_add_to_songlist).performClick()
        var lists = popup().contentView.findViewById<RecyclerView>(R.id.rv_public)
        // Row 0 of the picker is the create row. Tapping it opens the create dialog on the detail
        // activity.
        MiscScreens.row<View>(lists, 0, R.id.tv_create_song_list).performClick()
        createInDialog(activity, "清晨")
        // The new list must hold this one song and the picker must have closed. myLists is fetched
        // again on every poll.
        MiscScreens.waitUntil("the new list with the song") { myLists().size == 1 && myLists()[0].music_count == 1 && !popup().isShowing }

        menu = openMenu(2)
        MiscScreens.waitUntil("the song detail") { menu.findViewById<View>(R.id.tv_add_to_songlist).hasOnClickListeners() }
        menu.findViewById<View>(R.id.tv_add_to_songlist).performClick()
        lists = popup().contentView.findViewById(R.id.rv_public)
        // Two rows now: the create row and the list just made, which sits at position 1.
        MiscScreens.waitUntil("my lists") { (lists.adapter?.itemCount ?: 0) == 2 }
        MiscScreens.row<View>(lists, 1, R.id.cl_my_song_list).performClick()
        MiscScreens.waitUntil("the second song") { myLists()[0].music_count == 2 }
        val songs = api.playlistDetail(myLists()[0].id).blockingFirst().data.musics.map { it.id }
        // Song 1 was added first and song 7, from the third row of list 1, second. The list keeps
        // them in the order they were added.
        assertEquals(listOf("1", "7"), songs)
    }

    /** Song list detail: play all, on a control detached and attached again, plays the playable songs; another user's list is collected. */
    @Test
    fun playAllAndCollectAnotherUsersList() {
        val activity = detail("2", false)
        val rv = activity.findViewById<RecyclerView>(R.id.rv_public)
        MiscScreens.waitUntil("the songs") { (rv.adapter?.itemCount ?: 0) == 3 }
        // Removing and re-adding the control runs it through detach and attach before any playback
        // starts.
        val control = activity.findViewById<View>(R.id.music_control)
        (control.parent as android.view.ViewGroup).apply { removeView(control); addView(control) }

        activity.findViewById<View>(R.id.tv_play).performClick()
        // Play all is expected to start on song 7.
        MiscScreens.waitUntil("playback") { StarrySky.with().nowPlayingSongId == "7" }

        activity.findViewById<View>(R.id.civ_head).performClick()
        // Tapping the owner's head collects the list. It shows up as the single entry in the
        // server's collected song lists.
        MiscScreens.waitUntil("the collect") { api.collectSongList().blockingFirst().data.size == 1 }
        assertEquals("2", api.collectSongList().blockingFirst().data[0].play_list_id)
    }

    /** Edit a list: a blank name is ignored, name and intro typed in, three categories picked (a fourth is refused), a new cover, saved. */
    @Test
    fun editNameIntroCategoriesAndCover() {
        // The list is made through the api, so it belongs to the logged-in user and can be opened
        // with mine = true.
        api.createSongList("旧名").blockingFirst()
        val id = myLists()[0].id
        val detail = detail(id, true)
        MiscScreens.waitUntil("the list") { detail.findViewById<TextView>(R.id.tv_songlist_name).text.toString() == "旧名" }
        detail.findViewById<View>(R.id.tv_edit_info).performClick()
        // The edit screen is built from the intent that the detail screen started. Its controller
        // is kept so that pause and resume can be driven on it.
        val editController = Robolectric.buildActivity(EditSongListInfoActivity::class.java,
            org.robolectric.Shadows.shadowOf(detail).nextStartedActivity).setup()
        val edit = editController.get()

        // Each edit goes through InputSonglistNameIntroActivity. The pause then resume on the edit
        // screen acts as the return to it, which makes it pick up the typed value.
        fun type(viewId: Int, text: String) {
            edit.findViewById<View>(viewId).performClick()
            val input = MiscScreens.next(edit, InputSonglistNameIntroActivity::class.java)
            (input.findViewById<View>(R.id.et_song_list_name_intro) as EditText).setText(text)
            menu(input, R.id.action_complete)
            editController.pause().resume()
        }
        // A name of only spaces must leave the old name 旧名 on the edit screen.
        type(R.id.tv_songlist_name, "   ")
        assertEquals("旧名", edit.findViewById<TextView>(R.id.tv_songlist_name).text.toString())
        type(R.id.tv_songlist_name, "新名字")
        type(R.id.tv_to_input_intro, "早上听的歌")
        assertEquals("新名字", edit.findViewById<TextView>(R.id.tv_songlist_name).text.toString())

        edit.findViewById<View>(R.id.iv_to_select_category).performClick()
        val pick = MiscScreens.next(edit, SelectSongListCategoryActivity::class.java)
        val categories = pick.findViewById<RecyclerView>(R.id.rv_public)
        // Four categories are offered. All four are tapped to show that the choice stops at three.
        MiscScreens.waitUntil("the categories") { (categories.adapter?.itemCount ?: 0) == 4 }
        for (p in 0 until 4) {
            // Rows are laid out again before each tap: view holders exist only for laid-out rows,
            // and a tap may rebind them.
            MiscScreens.layout(categories)
            categories.findViewHolderForAdapterPosition(p)!!.itemView.performClick()
        }
        menu(pick, R.id.action_complete)
        editController.pause().resume()
        // A visible tv_label3 means three labels came back to the edit screen.
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tv_label3).visibility)

        edit.findViewById<View>(R.id.iv_song_face).performClick()
        val picture = File.createTempFile("cover", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Instead of opening the picker UI, the test calls its result listener directly with a
        // temp file as the chosen picture's path, which starts the upload.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { realPath = picture.path }))
        // The toast confirms the upload. The new cover reaches the list only through the store
        // action that follows.
        MiscScreens.waitUntil("the upload") { MiscScreens.toasted("封面替换成功，请点击保存按钮") }
        menu(edit, R.id.action_store)
        // The save is asynchronous, so the name is polled. Once the name matches, the other fields
        // are read from the same saved list.
        MiscScreens.waitUntil("the save") { api.playlistDetail(id).blockingFirst().data.name == "新名字" }

        val saved = api.playlistDetail(id).blockingFirst().data
        assertEquals("早上听的歌", saved.introduce)
        // Only the first three taps count, kept in the order they were tapped.
        assertEquals(listOf("华语", "安静", "运动"), saved.cat_info.map { it.name })
        // The cover is checked only for containing uploads/.
        assertTrue(saved.cover.contains("uploads/"))
    }
}
