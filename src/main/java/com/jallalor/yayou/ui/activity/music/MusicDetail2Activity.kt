/*
 * Shows a now-playing screen with two swipeable pages, a playback control page and a lyrics page,
 * under a pair of text tabs. Tab taps and page swipes both go through selectTabByPosition, which
 * moves the pager and highlights the matching tab, so the two stay in step. The current track
 * comes from a MusicPlayViewModel taken from appViewModelProvider, and its observer reloads the
 * background cover when the track changes. The companion start method either plays a track by id
 * before opening the screen or reopens it for the track already loaded.
 */
package com.jallalor.yayou.ui.activity.music

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.databinding.ActivityMusicDetailBinding
import com.jallalor.yayou.ui.dialog.PopUtil
import com.jallalor.yayou.ui.fragment.music.MusicControlFragment
import com.jallalor.yayou.ui.fragment.music.MusicLyricsFragment
import com.jallalor.yayou.utils.music.MusicUtil
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel
import com.briberix.common.base.BaseActivity
import com.briberix.common.base.BaseFragment
import com.briberix.common.base.BasePagerAdapter
import com.briberix.common.util.GlideUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicDetail2Activity : BaseActivity(), ViewPager.OnPageChangeListener {

    private val binding: ActivityMusicDetailBinding by lazy { ActivityMusicDetailBinding.bind(contentView) }
    private val adapter: BasePagerAdapter by lazy { BasePagerAdapter(supportFragmentManager) }
    private val musicViewModel: MusicPlayViewModel by lazy { appViewModelProvider.get(MusicPlayViewModel::class.java) }
    /**
     * Index order matches the pager pages: 0 is the music tab and 1 the lyric tab.
     */
    private val tabs: Array<TextView> by lazy {
        arrayOf(binding.tvMusic, binding.tvLyric)
    }

    override fun getResLayout(): Int {
        return R.layout.activity_music_detail
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"))
        BarUtils.setNavBarLightMode(this, false)
        // The list order fixes the page indices (0 control, 1 lyrics) that the tabs and
        // selectTabByPosition rely on.
        adapter.setFragments(listOf<BaseFragment>(
            MusicControlFragment.newInstance(), MusicLyricsFragment.newInstance()
        ))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.viewPager.adapter = adapter
        // Registering the activity makes swipes call onPageSelected, which recolors the tabs.
        binding.viewPager.addOnPageChangeListener(this)
        initListener()
        // Starts on the control page with the music tab highlighted.
        selectTabByPosition(0)
    }

    /**
     * Id of the last observed track, used to skip reloading the cover for the same track; null
     * until a track arrives.
     */
    private var currentMusicId: String? = null

    override fun initListener() {
        super.initListener()
        musicViewModel.currentMusic.observe(this) {
            // Reload the background cover only when the track changes
            if (currentMusicId != it?.id && it != null) {
                GlideUtils.getInstance().loadImg(it.cover, binding.ivBgCover)
            }
            // Recorded even for null, so the sequence A, null, A loads A's cover twice, while A, A
            // loads it once.
            currentMusicId = it?.id
        }
        // One debounced handler serves all three views and branches on which view was clicked.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(binding.tvMusic, binding.tvLyric, binding.ivMore)) {
            if (it == binding.tvMusic) {
                selectTabByPosition(0)
            } else if (it == binding.tvLyric) {
                selectTabByPosition(1)
            } else if (it == binding.ivMore) {
                // The more menu opens only when a track is loaded; otherwise the tap does nothing.
                musicViewModel.currentMusic.value?.let { bean ->
                    PopUtil.getInstance(this, lifecycle).initDetailMenu(window.decorView).initClickLayout(bean)
                }
            }
        }
    }

    private fun selectTabByPosition(position: Int) {
        // Positions outside 0 until the pager's child view count fall back to page 0; with two
        // children, 1 stays 1 and 5 becomes 0.
        binding.viewPager.currentItem = if (position < binding.viewPager.childCount && position >= 0) {
            position
        } else {
            0
        }
        var index = 0
        // Highlights the tab whose index equals the requested position and dims every other tab.
        for (tab in tabs) {
            if (index == position) {
                tab.setTextColor(ColorUtils.getColor(R.color.color_FFFFFF))
            } else {
                tab.setTextColor(ColorUtils.getColor(R.color.color_80FFFFFF))
            }
            index++
        }
    }

    override fun onShowLoading() {}

    override fun onHideLoading() {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Keeps the tab colors in step when the user swipes instead of tapping.
        selectTabByPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, musicId: String?) {
            // A non-null id means a specific track: it is validated first, and only on success is
            // it played and the screen opened on the main dispatcher.
            if (musicId is String) {
                MusicUtil.inspectMusicValidity(context, musicId) {
                    // The launch needs a lifecycle scope, so a context that is not a
                    // LifecycleOwner gets neither playback nor the screen.
                    if (context is LifecycleOwner) {
                        context.lifecycleScope.launch(Dispatchers.Main) {
                            MusicUtil.playMusicById(context, musicId)
                            context.startActivity(Intent(context, MusicDetail2Activity::class.java))
                        }
                    }
                }
            } else {
                // Without an id, the screen opens only when something is playing or a current
                // track is set.
                if (MusicUtil.isPlaying() || MusicUtil.currentMusic.value != null) {
                    context.startActivity(Intent(context, MusicDetail2Activity::class.java))
                }
            }
        }

    }
}
