/*
 * Shows the current track's lyrics in a LrcView beside a play/pause button. It is driven by the
 * shared MusicPlayViewModel and the StarrySky player. initView sets the button icon from whether
 * the player is playing, then calls initListener. initListener subscribes to the view model's
 * current music, position and play-state LiveData. Dragging the lyrics seeks the player and the
 * view model together, and tapping the button pauses or restores playback.
 */
package com.jallalor.yayou.ui.fragment.music

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClickUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.databinding.FragmentMusicLyricBinding
import com.jallalor.yayou.utils.TextUtil
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel
import com.lzx.starrysky.StarrySky
import com.briberix.common.base.BaseFragment
import me.wcy.lrcview.LrcView

class MusicLyricsFragment : BaseFragment() {
    /**
     * Bound lazily to mRootView, so it must not be read before the base class has inflated the
     * root view.
     */
    private val binding: FragmentMusicLyricBinding by lazy {
        FragmentMusicLyricBinding.bind(mRootView)
    }

    /**
     * Taken from appViewModelProvider, so the instance is shared with other screens rather than
     * scoped to this fragment.
     */
    private val musicViewModel: MusicPlayViewModel by lazy {
        appViewModelProvider.get(MusicPlayViewModel::class.java)
    }

    companion object {

        fun newInstance(): MusicLyricsFragment {
            return MusicLyricsFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }

    }

    override fun getRootView(): Any = R.layout.fragment_music_lyric

    override fun initView() {
        super.initView()
        if (StarrySky.with().isPlaying()){
            binding.ivPlay.setImageResource(R.drawable.ic_suspended_small)
        }else{
            binding.ivPlay.setImageResource(R.drawable.ic_plaay_small)
        }
        initListener()
    }

    override fun initListener() {
        super.initListener()
        musicViewModel.currentMusic.observe(this, Observer {
            // Each new track reloads the lyric file from its URL, decoded as GBK, and refreshes
            // the title and singer text.
            binding.lrc.loadLrcByUrl(it.lyric_file,"GBK")
            binding.tvTitle.text = it.name
            binding.tvAuthor.text = TextUtil.getSingerName(it.singer_info)
        })
        // The time chosen by dragging is pushed to the lyric view, the player and the view model
        // in that order. Returning true reports the click as handled.
        binding.lrc.setDraggable(true,  LrcView.OnPlayClickListener {
            binding.lrc.updateTime(it)
            StarrySky.with().seekTo(it)
            musicViewModel.seekTo(it)
            return@OnPlayClickListener true
        })
        musicViewModel.positionOb.observe(this, Observer {
            binding.lrc.updateTime(it)
        })
        musicViewModel.playStates.observe(this, Observer {
            // Stages other than START, PAUSE, STOP and COMPLETION leave the icon unchanged.
            when(it.stage){
                "START" -> {
                    binding.ivPlay.setImageResource(R.drawable.ic_suspended_small)
                }
                "PAUSE" -> {
                    binding.ivPlay.setImageResource(R.drawable.ic_plaay_small)
                }
                "STOP", "COMPLETION" -> {
                    binding.ivPlay.setImageResource(R.drawable.ic_plaay_small)
                }
            }
        })
        // Global debouncing drops rapid repeated taps on ivPlay before they reach onClick.
        ClickUtils.applyGlobalDebouncing(arrayOf(binding.ivPlay), View.OnClickListener(::onClick))
    }

    private fun onClick(v: View){
        when(v){
            binding.ivPlay -> {
                if (StarrySky.with().isPlaying()){
                    StarrySky.with().pauseMusic()
                }else{
                    StarrySky.with().restoreMusic()
                }
            }
        }

    }

    /**
     * The base class's loading callbacks are left empty, so this screen shows no loading state.
     */
    override fun onShowLoading() {
    }

    override fun onHideLoading() {
    }

}
