/*
 * Exercises the music player end to end under Robolectric. MusicPlayActivity.go decides what to do
 * with a song id, the player MusicDetail2Activity is built from the intent it starts, and
 * StarrySky is checked for what actually plays. Each test starts from MiscScreens.fresh and a new
 * AppServer and makes every media source report 60 seconds, so seeks and song ends fall on fixed
 * numbers. tearDown stops playback, logs out and stops the server. Asynchronous work is awaited
 * with waitFor, which idles the main looper between polls; taps go through click, which moves the
 * clock past the app's debounce window.
 */
package com.jallalor.yayou.ui.activity.music

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.audiofx.Visualizer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.MiscScreens
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.constant.Constant
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.activity.MusicPlayActivity
import com.jallalor.yayou.ui.fragment.music.MusicControlFragment
import com.jallalor.yayou.ui.fragment.music.MusicLyricsFragment
import com.jallalor.yayou.utils.Utils
import com.jallalor.yayou.utils.music.MusicUtil
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel
import com.jaygoo.widget.RangeSeekBar
import com.lzx.starrysky.StarrySky
import me.wcy.lrcview.LrcView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowVisualizer
import java.time.Duration

/**
 * Issue 8: the player against the server stand-in (free songs 1, 5, 7; paid 4; taken down 6).
 * MediaPlayer decodes nothing under Robolectric, so every data source "plays" for a minute.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MusicPlayerTest {
    private val server = AppServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Order: reset first, then start the server, then set the media length that every later
        // assertion assumes.
        MiscScreens.fresh()
        server.start()
        // Every data source reports a length of 60,000 ms, so half the seek bar is 30,000 ms, and
        // idling 61 s runs past the end of a song.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    @After
    fun tearDown() {
        // Playback is stopped before the logout and the server stop, so nothing keeps playing into
        // the next test.
        StarrySky.with().stopMusic()
        if (UserInfoManager.isLogin()) UserInfoManager.onLogout()
        server.stop()
    }

    // ---- jobs ----

    @Test
    fun freeSongOpensPlaysPausesAndSeeks() {
        val page = openPlayer("1").controlPage()
        waitFor("晨光 to play") { StarrySky.with().isPlaying() && page.text(R.id.tv_title) == "晨光" }
        // While playing, the button shows ic_suspended_big. After the tap it shows ic_play_big.
        waitFor("the pause icon") { page.icon(R.id.iv_play) == R.drawable.ic_suspended_big }

        page.click(R.id.iv_play)
        waitFor("the play icon") { page.icon(R.id.iv_play) == R.drawable.ic_play_big }
        assertFalse(StarrySky.with().isPlaying())

        val bar = page.findViewById<RangeSeekBar>(R.id.seek_progress)
        // The bar's max is set from the song length once that is known; a drag before that would
        // map to a different time.
        waitFor("the bar to learn the length") { bar.maxProgress == 60_000f }
        // Every event lands at the middle of the bar: 0.5 × 60,000 ms gives the expected 30,000
        // ms, within 500 ms.
        drag(bar, bar.width / 2f, bar.width / 2f)
        assertEquals(30_000f, StarrySky.with().getPlayingPosition().toFloat(), 500f)
    }

    @Test
    fun nextAndPreviousSwitchSongs() {
        // Opening 1 and then 5 puts both in the queue. The test expects previous from 5 to go to 1
        // and next to come back to 5.
        openPlayer("1")
        val page = openPlayer("5").controlPage()
        waitFor("夜航") { page.text(R.id.tv_title) == "夜航" }

        page.click(R.id.iv_pre)
        waitFor("晨光 again") { page.text(R.id.tv_title) == "晨光" && StarrySky.with().isPlaying() }
        page.click(R.id.iv_next)
        waitFor("夜航 again") { page.text(R.id.tv_title) == "夜航" && StarrySky.with().isPlaying() }
        assertEquals("5", StarrySky.with().getNowPlayingSongId())
    }

    /** Single cycle chosen on the player also holds for a list started later (playList reads it back). */
    @Test
    fun singleCycleRepeatsTheSong() {
        val page = openPlayer("1").controlPage()
        // One tap on the repeat button. getNextRepeatIndex(false) is read back to show that the
        // stored mode is now REPEAT_MODE_ONE in Constant.repeats.
        page.click(R.id.iv_repeat_mode)
        assertEquals(StarrySky.REPEAT_MODE_ONE, Constant.repeats[Utils.getNextRepeatIndex(false)])

        // A new list of 5 and 7 starts at index 0 after the mode was set on the player, so the
        // list must pick up the stored mode.
        MusicUtil.playList(listOf(song("5"), song("7")), true, 0)
        waitFor("夜航 to play") { StarrySky.with().isPlaying() && StarrySky.with().getNowPlayingSongId() == "5" }
        // 61 s of main-looper time passes the 60 s length. Under single cycle, song 5 starts over
        // instead of moving on to 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitFor("夜航 again") { StarrySky.with().isPlaying() }
        assertEquals("5", StarrySky.with().getNowPlayingSongId())
    }

    /** The lyrics come in GBK; dragging them to a line seeks there and that line lights up. */
    @Test
    fun lyricsFollowThePosition() {
        val player = openPlayer("1")
        player.findViewById<View>(R.id.tv_lyric).performClick()
        val lrc = player.lyricsPage().findViewById<LrcView>(R.id.lrc)
        // The lit line is the text drawn nearest the view's vertical middle; see litLine.
        waitFor("the lyrics") { litLine(lrc) == "窗外的光照进来" }

        // lineHeight is how far the drag moves the lyrics. The test expects this to land on the
        // next line, whose time is 1500 ms.
        val lineHeight = 15 * app.resources.displayMetrics.scaledDensity * 2.2f
        // vertical = true keeps x at the middle and moves y upward by lineHeight.
        drag(lrc, lrc.height / 2f, lrc.height / 2f - lineHeight, vertical = true)
        assertEquals(1500f, StarrySky.with().getPlayingPosition().toFloat(), 100f)
        waitFor("the second line") { litLine(lrc) == "新的一天慢慢展开" }
    }

    @Test
    fun collectMarksTheSong() {
        // Collecting needs a logged-in user, which login() sets up through the api.
        login()
        val page = openPlayer("1").controlPage()
        waitFor("晨光") { page.text(R.id.tv_title) == "晨光" }

        page.click(R.id.iv_love)
        waitFor("the collected heart") { page.findViewById<View>(R.id.iv_love).isSelected }
        // tv_love shows the collect count, expected to read 561 after this user's collect.
        assertEquals("561", page.text(R.id.tv_love))
    }

    @Test
    fun paidSongOffersTheBuyDialog() {
        login()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MusicPlayActivity.go(host, "4")
        // For a logged-in user, a paid song shows a dialog. The checks below confirm that it does
        // not start the player or playback.
        waitFor("the buy dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.music_pay), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertNull(shadowOf(host).nextStartedActivity)
        assertFalse(StarrySky.with().isPlaying())
    }

    /** A song taken down (6) is refused with a message, and no player opens. */
    @Test
    fun takenDownSongIsRefused() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MusicPlayActivity.go(host, "6")
        waitFor("the message") { MiscScreens.toasted("音乐已下架") }
        assertNull(shadowOf(host).nextStartedActivity)
    }

    /** The queue [5, 1] is listed in play order, not in the database's. */
    @Test
    fun queueListsThePlayingListAndPlaysAPick() {
        // Opening 5 and then 1 gives the queue [5, 1] with 1 playing.
        openPlayer("5")
        val player = openPlayer("1")
        player.controlPage().click(R.id.iv_menu)
        // The queue is shown as a child fragment of the control fragment, under the tag
        // music_list.
        val queue = player.controlFragment().childFragmentManager.findFragmentByTag("music_list")!!
        val rv = queue.requireView().findViewById<RecyclerView>(R.id.rv)
        // On each poll, layout() gives the list a fixed size so its rows get bound as children.
        // Two children means both songs are shown.
        waitFor("two rows") { layout(rv); rv.childCount == 2 }
        assertEquals("夜航", (rv.getChildAt(0).findViewById<TextView>(R.id.tv_title)).text.toString())
        // Row 1 is song 1, which is playing, so it shows the playing marker.
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById<View>(R.id.iv_playing).visibility)

        rv.getChildAt(0).performClick()
        waitFor("夜航 to play") { StarrySky.with().getNowPlayingSongId() == "5" && StarrySky.with().isPlaying() }
        // Picking a row plays it and also closes the queue, so the fragment is no longer added.
        assertFalse(queue.isAdded)
    }

    @Test
    fun volumeBarSetsTheVolume() {
        val page = openPlayer("1").controlPage()
        waitFor("晨光 to play") { StarrySky.with().isPlaying() }

        // The tap on iv_music_control reveals the volume bar.
        page.click(R.id.iv_music_control)
        val bar = page.findViewById<RangeSeekBar>(R.id.seek_volume)
        assertEquals(View.VISIBLE, bar.visibility)
        drag(bar, bar.width / 2f, bar.width / 2f)
        // The middle of the bar gives a volume of 0.5, within 0.02.
        assertEquals(0.5f, StarrySky.with().getVolume(), 0.02f)
    }

    /** With the microphone allowed, the player's waveform is drawn as bars under the cover. */
    @Test
    @Config(shadows = [DeviceVisualizer::class])
    fun visualizerDrawsTheWaveform() {
        // With RECORD_AUDIO granted, the view model creates a Visualizer, reachable through
        // MusicPlayViewModel.mVisualizer.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val page = openPlayer("1").controlPage()
        waitFor("the visualizer") { StarrySky.with().isPlaying() && MusicPlayViewModel.mVisualizer != null }

        val visualizer = Shadow.extract<ShadowVisualizer>(MusicPlayViewModel.mVisualizer)
        visualizer.setSource(object : ShadowVisualizer.VisualizerSource {
            override fun getWaveForm(waveform: ByteArray): Int {
                // Every byte of the captured waveform is set to the same value. Returning 0
                // reports success.
                waveform.fill(0xC0.toByte())
                return 0
            }
        })
        // The captured data is delivered through the main looper, so the looper is idled briefly
        // before drawing.
        visualizer.triggerDataCapture()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val canvas = draw(page.findViewById(R.id.v_visualizer))
        // The view is expected to draw 40 rounded bars. The first bar's top must lie more than 5
        // px above the canvas top.
        assertEquals(40, canvas.roundRectPaintHistoryCount)
        assertTrue(canvas.getDrawnRoundRect(0).top < -5f)
    }

    /** After two trips to the background, one screen-off opens one lock screen. */
    @Test
    fun lockScreenShowsThePlayingSong() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The host's controller is kept so the app can be paused and resumed.
        MusicPlayActivity.go(host.get(), "1")
        waitFor("晨光 to play") { StarrySky.with().isPlaying() }

        // Pause, resume, pause sends the app to the background twice. The screen-off broadcast
        // must then start one lock screen, not one per trip.
        host.pause().resume().pause()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        // generateSequence takes every activity start recorded for the app until it returns null,
        // and keeps those for the lock screen.
        val locks = generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.className == LockMusicActivity::class.java.name }.toList()
        assertEquals(1, locks.size)
        val lock = Robolectric.buildActivity(LockMusicActivity::class.java, locks[0]).setup().get()
        waitFor("the song on the lock screen") { lock.findViewById<TextView>(R.id.tv_name).text.toString() == "晨光" }
        // The lock screen shows ic_suspended_big because the song is still playing.
        assertEquals(R.drawable.ic_suspended_big, lock.findViewById<ImageView>(R.id.iv_play).resId())
    }

    // ---- helpers ----

    /** The capture sizes a device's Visualizer offers; Robolectric's has none. */
    @Implements(Visualizer::class)
    class DeviceVisualizer : ShadowVisualizer() {
        companion object {
            @JvmStatic
            @Implementation
            fun getCaptureSizeRange(): IntArray = intArrayOf(128, 1024)
        }
    }

    /**
     * Runs everything queued on the main looper that is due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls for up to 15 s of wall time and idles the looper on each round, so posted work and
        // results delivered to the main thread can run. On timeout, check fails with a message
        // naming what was awaited.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The sleep lets background threads, such as calls to the server, make progress
            // between polls.
            Thread.sleep(20)
        }
    }

    /** Opens a song as the song lists do and returns the player screen it starts. */
    private fun openPlayer(id: String): MusicDetail2Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MusicPlayActivity.go(host, id)
        // The start is polled with peek, which leaves the intent in place for nextStartedActivity
        // to take on the next line.
        waitFor("the player to open") { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        // Fails at once if go opened some other screen.
        assertEquals(MusicDetail2Activity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MusicDetail2Activity::class.java, intent).setup().get()
    }

    /**
     * first throws if no MusicControlFragment has been added yet.
     */
    private fun MusicDetail2Activity.controlFragment() =
        supportFragmentManager.fragments.first { it is MusicControlFragment }

    private fun MusicDetail2Activity.controlPage(): View = controlFragment().requireView()

    private fun MusicDetail2Activity.lyricsPage(): View =
        supportFragmentManager.fragments.first { it is MusicLyricsFragment }.requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.icon(id: Int) = findViewById<ImageView>(id).resId()

    /**
     * createdFromResId is the resource the drawable was loaded from, so icons are compared by
     * resource id.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    /** A tap on a debounced button; the app takes no other tap for a second after it. */
    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        // 1100 ms of looper time moves past the one-second window, so the app accepts the next
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    private fun drag(view: View, from: Float, to: Float, vertical: Boolean = false) {
        // All events share the down time t; each event takes the current time as its event time.
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, at: Float): MotionEvent {
            // A vertical drag runs down the middle column at the given y; a horizontal one runs
            // along the middle row at the given x.
            val x = if (vertical) view.width / 2f else at
            val y = if (vertical) at else view.height / 2f
            return MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0)
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from))
        // A midpoint move comes before the final move. When from equals to, both moves stay in
        // place and the drag is a press at a single point.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, (from + to) / 2))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, to))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to))
        idle()
    }

    private fun draw(view: View): ShadowLegacyCanvas {
        // In legacy graphics mode the canvas shadow records draw calls, which the tests read
        // instead of pixels.
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        return Shadow.extract(canvas)
    }

    /** The lyric line drawn in the middle of the view, where the current line stands. */
    private fun litLine(lrc: LrcView): String? {
        val canvas = draw(lrc)
        // Drawn text events are ranked by how far their y lies from half the view height. The
        // result is null if no text was drawn.
        return (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it) }
            .minByOrNull { Math.abs(it.y - lrc.height / 2f) }?.text
    }

    private fun layout(rv: RecyclerView) {
        // The exact size lets the RecyclerView measure, lay out and bind rows without a parent.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 720, 640)
    }

    /**
     * Fetched through the api, so playList gets the song objects as the server returns them.
     */
    private fun song(id: String): MusicsBean = RetrofitManager.getInstance().api.musicDetail(id).blockingFirst().data

    private fun login() {
        // Logs in through the api and stores the reply's data as the current user, without going
        // through any login screen.
        val reply = RetrofitManager.getInstance().api.login("13800138000", "123456").blockingFirst()
        UserInfoManager.onLogin(reply.data)
    }
}
