/*
 * A music screen meant to appear over the lock screen. It mirrors the play state, current track,
 * lyric position and collect status held in MusicPlayViewModel, and sends button taps back to that
 * view model. initView sets the first play icon, starts a clock refreshed every second and makes
 * the window show over the keyguard. It then starts the arrow animation and calls initListener to
 * register the observers and click handlers. Every loop runs in lifecycleScope, so each one ends
 * when the activity's lifecycle is destroyed.
 */
package com.jallalor.yayou.ui.activity.music

import android.app.KeyguardManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.base.BaseActivity
import com.jallalor.yayou.base.BasePresenter
import com.jallalor.yayou.databinding.ActivityLockMusicBinding
import com.jallalor.yayou.ui.dialog.music.MusicListDialog
import com.jallalor.yayou.utils.TextUtil
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel
import com.briberix.common.util.GlideUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LockMusicActivity : BaseActivity<BasePresenter<*, *>>() {
    /**
     * Id of the track whose cover, lyrics, name and artist are on screen. Each currentMusic
     * emission is compared with it, so those loads repeat only when the track changes.
     */
    private var currentMusicId: String? = null
    /**
     * Binds to the already inflated contentView instead of inflating a layout; the result is
     * nullable, so every use goes through safe calls.
     */
    private val binding: ActivityLockMusicBinding? by lazy { DataBindingUtil.bind(contentView) }
    private val musicViewModel: MusicPlayViewModel by lazy {
        appViewModelProvider.get(
            MusicPlayViewModel::class.java
        )
    }
    private val musicListDialog: MusicListDialog by lazy { MusicListDialog() }
    override fun getResLayout(): Int {
        return R.layout.activity_lock_music
    }

    override fun initView() {
        super.initView()
        // When nothing is playing, the icon starts as play and a coroutine checks isPlaying once
        // per second. The first time it is true, the icon switches to pause and that loop ends.
        if (musicViewModel.isPlaying()) {
            binding?.ivPlay?.setImageResource(R.drawable.ic_suspended_big)
        } else {
            binding?.ivPlay?.setImageResource(R.drawable.ic_play_big)
            lifecycleScope.launch {
                while (!musicViewModel.isPlaying()) {
                    delay(1000)
                }
                binding?.ivPlay?.setImageResource(R.drawable.ic_suspended_big)
            }

        }
        // HOUR_OF_DAY gives 24-hour time, so 9:05 pm shows as 21:05. The date line is month, day,
        // then the weekday that TimeUtils returns for the current Date.
        lifecycleScope.launch {
            while (true) {
                val calendar = Calendar.getInstance()
                binding?.tvTime?.text =
                    String.format(
                        "%02d:%02d",
                        calendar[Calendar.HOUR_OF_DAY],
                        calendar[Calendar.MINUTE]
                    )
                // Calendar.MONTH is zero-based
                binding?.tvData?.text =
                    "${calendar[Calendar.MONTH] + 1}月" +
                            calendar[Calendar.DAY_OF_MONTH] + "日" +
                            TimeUtils.getChineseWeek(Date())
                delay(1000)
            }
        }
        // API 27 and later use requestDismissKeyguard plus setShowWhenLocked; older versions set
        // the deprecated window flags instead. The dismiss callback overrides nothing, so the
        // result of the request is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val keyguardManager = getSystemService(KEYGUARD_SERVICE)
            if (keyguardManager is KeyguardManager) {
                keyguardManager.requestDismissKeyguard(
                    this,
                    object : KeyguardManager.KeyguardDismissCallback() {})
            }
            setShowWhenLocked(true)
        } else {
            @Suppress("DEPRECATION") window
                .addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                )
        }
        onBackTipAnim()
        initListener()
    }

    override fun initListener() {
        super.initListener()
        // START shows the pause icon, and COMPLETION, STOP and PAUSE show the play icon. Any other
        // stage leaves the icon as it is.
        musicViewModel.playStates.observe(this) {
            when (it.stage) {
                "START" -> {
                    binding?.ivPlay?.setImageResource(R.drawable.ic_suspended_big)
                }

                "COMPLETION", "STOP", "PAUSE" -> {
                    binding?.ivPlay?.setImageResource(R.drawable.ic_play_big)
                }

                else -> {}
            }
        }
        musicViewModel.currentMusic.observe(this) {

            // A null track is skipped, so the last track shown stays on screen.
            if (it == null) {
                return@observe
            }
            if (currentMusicId != it.id) {
                GlideUtils.getInstance().loadImg(it?.cover, binding?.ivCover)
                binding?.lrc?.loadLrcByUrl(it?.lyric_file, "GBK")
                binding?.tvName?.text = it?.name
                binding?.tvArtist?.text = TextUtil.getSingerName(it.singer_info)
            }
            // The collect state and count below update on every emission, even for the same track,
            // so they pick up changes after collect or unCollect.
            currentMusicId = it.id
            binding?.ivLove?.isSelected = it.is_collect
            binding?.tvLove?.text = TextUtil.collectAmountUtil999(it.collect_num.toString())
        }
        musicViewModel.positionOb.observe(this) {
            // Each position emission moves the lyric view to that playback time.
            binding?.lrc?.updateTime(it)
        }
        val views = listOf(
            binding?.ivPlay,
            binding?.ivMenu,
            binding?.ivPre,
            binding?.ivNext,
            binding?.ivLove
        )
        // The five controls share one debounce, so rapid taps across any of them fire only the
        // first action.
        ClickUtils.applyGlobalDebouncing(views.toTypedArray()) { v ->
            onClick(v)
        }
    }

    private fun onClick(v: View) {
        // Matches the clicked view against the binding's views. The play button pauses or restores
        // according to the current isPlaying value.
        when (v) {
            binding?.ivPlay -> {
                if (musicViewModel.isPlaying()) {
                    musicViewModel.pauseMusic()
                } else {
                    musicViewModel.restoreMusic()
                }
            }

            binding?.ivMenu -> {

                // The isAdded check keeps another tap from showing the dialog fragment again while
                // it is still attached.
                if (!musicListDialog.isAdded) {
                    musicListDialog.show(supportFragmentManager, "music_list")
                }
            }

            binding?.ivPre -> {
                musicViewModel.skipToPrevious()
            }

            binding?.ivNext -> {
                musicViewModel.skipToNext()
            }
            binding?.ivLove -> {
                // This local shadows the field and reads the view model's id; nothing happens when
                // it is null. An unselected heart calls collect and a selected one calls
                // unCollect.
                val currentMusicId = musicViewModel.currentMusicId.value
                currentMusicId?.run {
                    if (binding?.ivLove?.isSelected == false) {
                        musicViewModel.collect(currentMusicId)
                    } else {
                        musicViewModel.unCollect(currentMusicId)
                    }

                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    private fun onBackTipAnim() {
        // Cycles the tint of the three arrows to hint the back gesture
        lifecycleScope.launch {
            val colors = arrayOf(
                Color.parseColor("#33FFFFFF"),
                Color.parseColor("#66FFFFFF"),
                Color.parseColor("#FFFFFFFF"),
            )
            var increase = 0
            while (isActive) {
                // increase moves by one every 666 ms, and each arrow reads the colors at a
                // different offset. At increase 1, arrow1 gets index 0 ("#33FFFFFF"), arrow2 index
                // 2 ("#FFFFFFFF") and arrow3 index 1 ("#66FFFFFF"). The pattern repeats every
                // three steps.
                increase++
                delay(666)
                binding?.run {
                    ImageViewCompat.setImageTintList(
                        ivArrow1,
                        ColorStateList.valueOf(colors[(increase + 2) % colors.size])
                    )
                    ImageViewCompat.setImageTintList(
                        ivArrow2,
                        ColorStateList.valueOf(colors[(increase + 1) % colors.size])
                    )
                    ImageViewCompat.setImageTintList(
                        ivArrow3,
                        ColorStateList.valueOf(colors[(increase + 0) % colors.size])
                    )
                }
            }
        }

    }

}
