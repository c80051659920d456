/*
 * A vertical seek-bar volume control whose bar starts at the StarrySky player volume on a 0–100
 * scale. Only releasing the thumb applies a new level: it sets the player volume and posts the
 * value to the view model, while drags in progress change nothing.
 */
package com.jallalor.yayou.ui.view.music

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jaygoo.widget.VerticalRangeSeekBar
import com.jallalor.yayou.R
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel
import com.lzx.starrysky.StarrySky

class VolumeView @JvmOverloads constructor(context: Context ,attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),OnRangeChangedListener{

    private val seekBar : VerticalRangeSeekBar by lazy { findViewById(R.id.seek) }

    init {
        inflate(context,R.layout.layout_volume_bar,this)
        seekBar.setOnRangeChangedListener(this)
        // Volume fraction times 100 (e.g. 0.6 becomes 60), set after inflation so the lazy lookup
        // finds the bar.
        seekBar.setProgress(StarrySky.with().volume * 100)
    }

    var viewModel:MusicPlayViewModel? = null

    override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {

    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

    }


    /**
     * Progress divided by 100 gives the fraction back; a null view falls back to 1, full volume.
     */
    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        StarrySky.with().setVolume(view?.leftSeekBar?.getProgress()?.div(100f) ?: 1f)
        viewModel?.volumeOb?.postValue(view?.leftSeekBar?.getProgress()?.div(100f) ?: 1f)
    }
}
