/*
 * A volume control in which tapping a mute/voice icon shows or hides a group holding a horizontal
 * seek bar. The bar's 0–100 progress maps to the StarrySky player volume, 0–1. Dragging sets the
 * volume live, and releasing the bar also posts the value to the view model. Showing the group or
 * dragging restarts a three-second coroutine that hides the group again, but only once
 * lifecycleOwner has been set.
 */
package com.jallalor.yayou.ui.view.music

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jallalor.yayou.R
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Volume2View @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), OnRangeChangedListener {

    private val seekBar: RangeSeekBar by lazy { findViewById(R.id.seek_volume) }
    private val ivMusicControl by lazy { findViewById<ImageView>(R.id.iv_music_control) }
    private val ivMusicVolume by lazy { findViewById<ImageView>(R.id.iv_music_volume) }
    private val groupVolumeControl by lazy { findViewById<Group>(R.id.group_volume_control) }

    init {
        // Inflation must run before any of the lazy views above is touched, since each lazy
        // findViewById resolves on first use.
        inflate(context,R.layout.layout_volume_bar_2,this)
        seekBar.setOnRangeChangedListener(this)
        // Player volume is a fraction, so times 100 gives bar progress (e.g. 0.35 becomes 35); a
        // negative result leaves the bar and icon as inflated.
        val volume = StarrySky.with().volume * 100
        if (volume < 0) {
            //未打开播放器
        }else if (volume == 0f) {
            ivMusicControl.setImageResource(R.drawable.ic_mute)
            seekBar.setProgress(0f,100f)
        }else {
            ivMusicControl.setImageResource(R.drawable.ic_voice_1)
            seekBar.setProgress(volume,100f)
        }
        // Icon taps reach onClick through ClickUtils global debouncing.
        ClickUtils.applyGlobalDebouncing(arrayOf(ivMusicControl),this::onClick)
    }
    /**
     * The host sets both properties after construction; without lifecycleOwner no auto-hide job
     * starts, and without viewModel nothing is posted on release.
     */
    var viewModel: MusicPlayViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {

        // Each range change restarts the hide timer, which keeps the group visible while dragging.
        refreshVolumeJob()
        // The elvis binds before ==, so a null view counts as 0; progress 0 shows mute and
        // anything else shows the voice icon.
        if (view?.leftSeekBar?.getProgress() ?: 0f == 0f) {
            ivMusicControl.setImageResource(R.drawable.ic_mute)
        } else {

            ivMusicControl.setImageResource(R.drawable.ic_voice_1)
        }
        // Progress divided by 100 (e.g. 40 becomes 0.4); a null view falls back to full volume, 1.
        StarrySky.with().setVolume(view?.leftSeekBar?.getProgress()?.div(100f) ?: 1f)
    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

    }


    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        StarrySky.with().setVolume(view?.leftSeekBar?.getProgress()?.div(100f) ?: 1f)
        // The same fraction is published to the view model's volumeOb.
        viewModel?.volumeOb?.postValue(view?.leftSeekBar?.getProgress()?.div(100f) ?: 1f)
    }

    fun onClick(v: View){
        if (v == ivMusicControl) {
            if (groupVolumeControl.visibility == View.GONE){

                // The current player volume is read again on each opening, so the bar and icon
                // match changes made elsewhere.
                val volume = StarrySky.with().volume * 100
                if (volume < 0) {
                    //未打开播放器
                    ToastUtils.showShort("未初始化播放器。")
                }else if (volume == 0f) {
                    ivMusicControl.setImageResource(R.drawable.ic_mute)
                    seekBar.setProgress(0f,100f)
                    groupVolumeControl.visibility = View.VISIBLE
                }else {
                    ivMusicControl.setImageResource(R.drawable.ic_voice_1)
                    seekBar.setProgress(volume,100f)
                    groupVolumeControl.visibility = View.VISIBLE
                }
                // Runs in every opening branch, including the negative one where the group stays
                // hidden.
                refreshVolumeJob()
            }else{
                groupVolumeControl.visibility = View.GONE
            }
        }
    }

    /**
     * Holds the pending auto-hide; cancelling it before relaunching leaves only the newest
     * countdown.
     */
    private var volumeHideJob: Job? = null
    private fun refreshVolumeJob(){
        volumeHideJob?.cancel()
        // lifecycleScope cancels the job when the owner is destroyed; the job stays null while
        // lifecycleOwner is unset.
        volumeHideJob = lifecycleOwner?.lifecycleScope?.launch {
            delay(3 * 1000L)
            groupVolumeControl.visibility = View.GONE
        }
    }
}
