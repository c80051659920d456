/*
 * Shows the full-screen player controls and keeps them in step with an app-wide
 * MusicPlayViewModel. initView sizes the cover and seek bar, starts the waveform visualizer and
 * then calls initListener. initListener registers LiveData observers for track, play state,
 * duration, position and repeat mode, and routes debounced button taps to onClick. While the user
 * drags the seek bar, isUserTouch blocks position updates, and the seek is sent only on release.
 * The visualizer started in initView is stopped in onDestroyView.
 */
package com.jallalor.yayou.ui.fragment.music

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jallalor.yayou.R
import com.jallalor.yayou.constant.Constant
import com.jallalor.yayou.databinding.FragmentMusicDetailBinding
import com.jallalor.yayou.ui.dialog.music.MusicListDialog
import com.jallalor.yayou.ui.view.music.ColumnarType5Renderer
import com.jallalor.yayou.utils.TextUtil
import com.jallalor.yayou.utils.Utils
import com.jallalor.yayou.utils.music.MusicUtil
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel
import com.briberix.common.base.BaseFragment
import com.briberix.common.util.GlideUtils
import com.briberix.common.util.ktx.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.bogerchan.niervisualizer.NierVisualizerManager
import kotlin.math.min

class MusicControlFragment : BaseFragment() {

    override fun getRootView(): Any = R.layout.fragment_music_detail

    /**
     * Taken from the app-scoped provider, so this screen shares playback state with any other
     * screen that gets MusicPlayViewModel the same way.
     */
    private val musicViewModel by lazy {
        appViewModelProvider[MusicPlayViewModel::class.java]
    }
    private val musicListDialog by lazy {
        MusicListDialog()
    }

    /**
     * 音浪：把播放器的波形数据（nvDataSource）画在封面下方
     */
    private val visualizerManager by lazy {
        // Created on first access, which is the start call in initView, and fed from the player's
        // waveform source.
        NierVisualizerManager().apply { init(musicViewModel.nvDataSource) }
    }

    override fun initView() {
        super.initView()
        if (musicViewModel.isPlaying()) {
            binding.ivPlay.setImageResource(R.drawable.ic_suspended_big)
        } else {
            binding.ivPlay.setImageResource(R.drawable.ic_play_big)
            // If not yet playing, polls once a second and switches to the pause icon as soon as
            // playback starts; the loop runs in the fragment's lifecycleScope and is cancelled
            // with it.
            lifecycleScope.launch {
                while (!musicViewModel.isPlaying()) {
                    delay(1000)
                }
                binding.ivPlay.setImageResource(R.drawable.ic_suspended_big)
            }
        }

        // The cover is a square sized against an 812x375 reference, using integer division. On
        // 1920x1080 the height gives 1920*325/812 = 768 and the width gives 1080*325/375 = 936, so
        // the side is 768.
        val min = min(
            ScreenUtils.getAppScreenHeight() * 325 / 812,
            ScreenUtils.getAppScreenWidth() * 325 / 375
        )
        binding.ivCover.layoutParams = binding.ivCover.layoutParams.apply {
            height = min
            width = min
        }

        binding.seekProgress.layoutParams = binding.seekProgress.layoutParams.apply {
            // Widened by one thumb width so that the track left after subtracting the thumb (see
            // the indicator maths below) matches the cover width.
            width = binding.ivCover.layoutParams.width + thumbWidth
        }

        binding.volumeBar.viewModel = musicViewModel
        binding.volumeBar.lifecycleOwner = this
        visualizerManager.start(binding.vVisualizer, ColumnarType5Renderer())

        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        visualizerManager.stop()
    }


    override fun onResume() {
        super.onResume()
        // Re-reads the repeat mode on return to the screen, since it may have changed elsewhere
        // while the fragment was paused.
        binding.ivRepeatMode.setImageResource(Constant.repeatBig[Utils.getNextRepeatIndex(false)])
    }

    override fun initListener() {
        super.initListener()
        MusicUtil.repeatMode.observe(this) {
            binding.ivRepeatMode.setImageResource(Constant.repeatBig[Utils.getNextRepeatIndex(false)])
        }
        musicViewModel.currentMusic.observe(this) {
            it?.let {
                // Cover, title and singer reload only when the track id changes; collect state and
                // count refresh on every emission.
                if (currentMusicId != it.id) {
                    GlideUtils.getInstance().loadRadiusImg(4.dp, it.cover, binding.ivCover)
                    binding.tvTitle.text = it.name
                    binding.tvAuthor.text = TextUtil.getSingerName(it.singer_info)
                }
                currentMusicId = it.id
                binding.ivLove.isSelected = it.is_collect
                binding.tvLove.text = TextUtil.collectAmountUtil999(it.collect_num.toString())
            }
        }
        musicViewModel.playStates.observe(this) {
            // Any other stage leaves the button icon unchanged.
            when (it.stage) {
                "COMPLETION",
                "STOP",
                "PAUSE" -> {
                    binding.ivPlay.setImageResource(R.drawable.ic_play_big)
                }
                "START" -> {
                    binding.ivPlay.setImageResource(R.drawable.ic_suspended_big)
                }
            }
        }
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                binding.ivPlay,
                binding.ivMenu,
                binding.ivPre,
                binding.ivNext,
                binding.ivLove,
                binding.ivRepeatMode
            )
        ) {
            onClick(it)
        }
        musicViewModel.durationOb.observe(this) {
            val max = it.toFloat()
            // A duration of zero or less is ignored, so the previous range stays in place.
            if (max > 0f) {
                binding.seekProgress.setRange(0f, max)
            }
        }
        musicViewModel.positionOb.observe(this) {
            // Skipped while the user drags, so incoming positions don't yank the thumb back.
            if (!isUserTouch) {
                binding.seekProgress.setProgress(it.toFloat())
                val layoutParams = binding.tvIndicator.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    val progressPercent: Float =
                        binding.seekProgress.leftSeekBar?.progress?.div(binding.seekProgress.maxProgress)
                            ?: 0f
                    // Centres the time label over the thumb. With left=20, label width 80, bar
                    // width 400, thumb 20 and progress 0.5: (20-40)+380*0.5 = 170, plus 10 gives
                    // 180. The label centre is then 220, which is 20+10+190.
                    layoutParams.marginStart = (((binding.seekProgress.left -
                            binding.tvIndicator.width / 2) + (binding.seekProgress.width -
                            thumbWidth) * progressPercent).toInt()) + (thumbWidth / 2)
                    // Made visible in a post, after the new margin has been applied.
                    binding.tvIndicator.post {
                        binding.tvIndicator.visibility = View.VISIBLE
                    }
                } else {
                    binding.tvIndicator.visibility = View.GONE
                }
                binding.tvIndicator.layoutParams = layoutParams
                // Shows elapsed over total time, both formatted from the current values.
                binding.tvIndicator.text = Utils.timeDisplay(it) + "/" +
                        Utils.timeDisplay(binding.seekProgress.maxProgress.toLong())
            }
        }
        binding.seekProgress.setOnRangeChangedListener(onSeekChange)
    }

    private fun onClick(v: View) {
        when (v) {
            binding.ivPlay -> {
                if (musicViewModel.isPlaying()) {
                    musicViewModel.pauseMusic()
                } else {
                    musicViewModel.restoreMusic()
                }
            }
            binding.ivMenu -> {
                // Prevents showing the same dialog instance twice.
                if (!musicListDialog.isAdded) {
                    musicListDialog.show(childFragmentManager, "music_list")
                }
            }
            binding.ivPre -> {
                musicViewModel.skipToPrevious()
            }
            binding.ivNext -> {
                musicViewModel.skipToNext()
            }
            binding.ivLove -> {
                // Uses the view model's current id, not the local field; a null id does nothing.
                // The selected state decides whether to collect or uncollect.
                val currentMusicId = musicViewModel.currentMusicId.value
                if (currentMusicId is String) {
                    if (binding.ivLove.isSelected.not()) {
                        musicViewModel.collect(currentMusicId)
                    } else {
                        musicViewModel.unCollect(currentMusicId)
                    }
                }
            }
            binding.ivRepeatMode -> {
                Utils.switchMode(binding.ivRepeatMode, Constant.repeatBig)
            }
        }
    }

    /**
     * 监听是否是用户拖动的进度条
     */
    var isUserTouch = false

    /**
     * 进度条拖动开始和结束的监听
     */
    private val onSeekChange = object : OnRangeChangedListener {
        override fun onRangeChanged(
            view: RangeSeekBar?,
            leftValue: Float,
            rightValue: Float,
            isFromUser: Boolean
        ) {

        }

        // Hides the time label for the duration of the drag.
        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            isUserTouch = true
            binding.tvIndicator.visibility = View.GONE
        }

        // Seeks only once, on release, to the left thumb's value truncated to a Long.
        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            isUserTouch = false
            view?.leftSeekBar?.progress?.let { musicViewModel.seekTo(it.toLong()) }
        }
    }

    val binding by lazy {
        // Bound to mRootView on first access and cached from then on.
        FragmentMusicDetailBinding.bind(mRootView)
    }

    val thumbWidth by lazy {
        // The scaled thumb width, read once and reused for layout sizing and label positioning.
        binding.seekProgress.leftSeekBar.thumbScaleWidth.toInt()
    }

    override fun onShowLoading() {
    }

    override fun onHideLoading() {
    }

    /**
     * Id of the track whose cover and text are currently shown; it is compared in the currentMusic
     * observer to avoid reloading the same track.
     */
    private var currentMusicId: String? = null

    companion object {
        fun newInstance(): MusicControlFragment {

            // The arguments bundle is empty; the fragment reads its state from the view model.
            val args = Bundle()

            val fragment = MusicControlFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
