/*
 * Robolectric tests of the feed's inline player. Each test starts the local AppServer, logs in,
 * opens the video tab and takes the player from one list row. It then clicks the player's buttons
 * and polls until the player's state, a dialog, a started activity or a toast shows the outcome.
 * Setup gives ShadowMediaPlayer info for every source, so playback can reach the playing state,
 * and teardown releases the GSY players before stopping the server. Tests that call onWifi fake a
 * connected Wi-Fi network first, while the mobile-data test leaves connectivity as it is.
 */
package com.jallalor.yayou.ui.view.video

import android.app.Dialog
import com.jallalor.yayou.ui.MiscScreens
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallalor.yayou.R
import com.jallalor.yayou.manager.RetrofitManager
import com.jallalor.yayou.server.AppServer
import com.jallalor.yayou.ui.VideoScreens
import com.jallalor.yayou.ui.activity.PayActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The inline player in the video feed; rows: 0 member discount, 1 VIP only, 2 paid, 3 free (标清 / 高清). */
@RunWith(RobolectricTestRunner::class)
class SwitchTypeVideoTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in
     * start() and stopped in stop().
     */
    private val server = AppServer()
    private lateinit var rv: RecyclerView

    @Before
    fun start() {
        server.start()
        // every source "plays" for 60 s once prepared
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    @After
    fun stop() {
        // GSYVideoManager is a singleton that outlives each test's activity, so its players are
        // released here to keep playback from carrying into the next test.
        GSYVideoManager.releaseAllVideos()
        server.stop()
    }

    /**
     * This must run after start(). It logs in, opens the video tab, keeps the feed list in rv and
     * returns the SwitchTypeVideo shown in the given row.
     */
    private fun player(position: Int): SwitchTypeVideo {
        MiscScreens.login()
        val (activity, _) = VideoScreens.openVideoTab()
        rv = MiscScreens.list(activity.window.decorView)
        return MiscScreens.row(rv, position, R.id.sample_video)
    }

    /**
     * getDeclaredField looks only at fields declared on GSYBaseVideoPlayer itself, not on its
     * subclasses or parents, so a name declared anywhere else throws NoSuchFieldException.
     */
    private fun field(player: GSYBaseVideoPlayer, name: String): Any? =
        GSYBaseVideoPlayer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(player)

    private fun state(player: GSYBaseVideoPlayer) = field(player, "mCurrentState") as Int

    private fun onWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The arguments are Wi-Fi as the type, 0 as the subtype, then available and connected, so
        // a check of the active network sees Wi-Fi rather than mobile data.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    private fun dialogText(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /** On mobile data a free video asks first; "continue" plays it. */
    @Test
    fun freeVideoStartsAfterTheMobileDataTip() {
        val player = player(3)
        player.findViewById<View>(R.id.start).performClick()
        // This polls until the newest dialog holds tv_allow; the ?. copes with no dialog having
        // been shown yet.
        MiscScreens.waitUntil("the mobile-data tip") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_allow) != null }
        val tip = ShadowDialog.getLatestDialog()
        // The state is still normal while the tip shows, which proves the tip comes before
        // playback starts rather than alongside it.
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, state(player))

        tip.findViewById<View>(R.id.tv_allow).performClick()
        MiscScreens.waitUntil("playing") { state(player) == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING }
        assertTrue(player.canPlay)
    }

    /** On Wi-Fi the first play sends the play record; the quality switch plays the other source. */
    @Test
    fun firstPlaySendsThePlayRecordAndTheQualitySwitches() {
        onWifi()
        val player = player(3)
        player.findViewById<View>(R.id.start).performClick()
        MiscScreens.waitUntil("playing") { state(player) == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING }
        val api = RetrofitManager.getInstance().api
        // The record may reach the server after playback starts, so this polls the record list
        // (arguments 1 and 10) until video 1 appears; orEmpty turns null data into an empty list.
        MiscScreens.waitUntil("the play record") {
            api.videoPlayRecord(1, 10).blockingFirst().data.orEmpty().any { it.video_id == "1" }
        }

        player.findViewById<View>(R.id.switchSize).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val types = dialog.findViewById<RecyclerView>(R.id.rv_switch_type)
        // The dialog lists exactly two qualities in this order, and row 1 is the one that is not
        // playing yet.
        assertEquals(listOf("标清", "高清"), (0 until 2).map { MiscScreens.row<TextView>(types, it, R.id.tv_switch_type).text.toString() })
        MiscScreens.row<View>(types, 1, R.id.tv_switch_type).performClick()
        // The button label changes on the click itself, before the new source plays.
        assertEquals("高清", player.findViewById<TextView>(R.id.switchSize).text.toString())
        // This moves the main looper's clock 600 ms ahead so that tasks posted with delays up to
        // that length run; the switch itself is then awaited by polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        MiscScreens.waitUntil("playing 高清") { state(player) == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING }
        // mUrl holds the URL the player now uses, which must be the HD file of video 1.
        assertTrue((field(player, "mUrl") as String).endsWith("video1_hd.mp4"))
    }

    /** A paid video doesn't play: it offers the buy dialog, whose "pay" opens the pay screen. */
    @Test
    fun paidVideoOffersTheBuyDialogInsteadOfPlaying() {
        onWifi()
        val player = player(2)
        player.findViewById<View>(R.id.start).performClick()
        // tv_confirm marks the buy dialog, as tv_allow marks the mobile-data tip.
        MiscScreens.waitUntil("the buy dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("付费视频", dialogText(dialog, R.id.tv_title))
        // The state is normal both before and after confirming, so offering or choosing payment
        // never starts playback.
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, state(player))

        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // nextStartedActivity takes the next intent the app started, or null if there is none, so
        // assertNotNull checks that a screen was opened.
        val pay = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(pay)
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        assertEquals("2", pay.getStringExtra("goods_id"))
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, state(player))
    }

    /** Picking the quality that already plays changes nothing and says so. */
    @Test
    fun pickingTheCurrentQualityOnlySaysSo() {
        onWifi()
        val player = player(3)
        player.findViewById<View>(R.id.start).performClick()
        MiscScreens.waitUntil("playing") { state(player) == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING }

        player.findViewById<View>(R.id.switchSize).performClick()
        val types = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_switch_type)
        MiscScreens.row<View>(types, 0, R.id.tv_switch_type).performClick()
        // The toast is the only effect: the label and the playing state stay as they were.
        assertEquals("已经是 标清", ShadowToast.getTextOfLatestToast())
        assertEquals("标清", player.findViewById<TextView>(R.id.switchSize).text.toString())
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, state(player))
    }
}
