/*
 * A compound list header that shows a play button, a repeat-mode icon, a cover image and a song
 * count, with views bound by ButterKnife each time it attaches. Callers supply a song-list lambda,
 * a MusicPlayControl and a LifecycleOwner. The owner's playback-state observer matches the
 * now-playing song id against the list to set the button state and cover. refreshStatus re-reads
 * that state on attach and whenever the data source changes. The first play tap starts the whole
 * list from its first song; later taps pause or resume.
 */
package com.jallalor.yayou.ui.view.music

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.jallalor.yayou.R
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.constant.Constant
import com.jallalor.yayou.utils.Utils
import com.jallalor.yayou.viewmodel.music.MusicPlayControl
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.common.PlaybackStage
import com.lzx.starrysky.provider.SongInfo

class MusicListControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    @BindView(R.id.civ_play)
    @JvmField
    var civPlay: ShapeableImageView? = null

    @BindView(R.id.iv_play_sort)
    @JvmField
    var ivPlaySort: ImageView? = null

    @BindView(R.id.tv_play)
    @JvmField
    var ivPlay: ImageView? = null

    @BindView(R.id.tv_songlist_numbers)
    @JvmField
    var tvSonglistNumbers: TextView? = null

    private var unbinder: Unbinder? = null
    private var musicPlayControl: MusicPlayControl? = null
    /**
     * Stays true until a non-empty list is started from this view, and nothing here sets it back,
     * so afterwards the play button only pauses or resumes.
     */
    private var isFirstPlay = true

    /**
     * Invoked on every playback event and refresh, so the current list contents are always read
     * rather than a stored copy.
     */
    private var dataSource: (() -> List<MusicsBean>?)? = null
    private var lifecycleOwner: LifecycleOwner? = null

    init {
        inflate(context, R.layout.merge_music_list_control, this)
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        // Only react to playback of a song that belongs to this list; otherwise show the album cover
        StarrySky.with().playbackState().observe(lifecycleOwner) {
            // singleOrNull gives null for zero matches and for several, so a list holding two
            // songs with the same id is treated as not playing.
            val currentMusic =
                (dataSource?.invoke() ?: emptyList()).filter { data -> data.id == it.songInfo?.songId }
                    .singleOrNull()
            if (currentMusic is MusicsBean) {
                when (it.stage) {
                    PlaybackStage.START, PlaybackStage.SWITCH -> {
                        // isSelected is false while a song of this list plays and true otherwise.
                        ivPlay?.isSelected = false
                        it.songInfo?.songCover?.let { cover -> setCover(cover, false) }
                    }
                    PlaybackStage.PAUSE, PlaybackStage.STOP, PlaybackStage.COMPLETION -> {
                        ivPlay?.isSelected = true
                    }
                    PlaybackStage.ERROR -> {
                        ToastUtils.showShort("音频播放失败，请检查网络环境及\n播放地址是否有效")
                    }
                    else -> {}
                }
            } else {
                // A song from another list, or no song at all, puts the button in the not-playing
                // state and falls back to the remembered album cover.
                ivPlay?.isSelected = true
                albumCover?.let {
                    setCover(it, true)
                }
            }
        }
    }

    /**
     * Written only by setCover(..., true), so per-song covers shown during playback never replace
     * it.
     */
    private var albumCover: String? = null

    fun setMusicCount(count: Int) {
        // For example, a count of 12 shows "12 首".
        tvSonglistNumbers?.text = "$count"+" 首"
    }

    fun setCover(cover: String, isAlbumCover: Boolean) {
        if (isAlbumCover)
            this.albumCover = cover
        civPlay?.let {
            // Glide.with(this) ties the image request to this view.
            Glide.with(this)
                .load(cover)
                .into(it)
        }
    }

    fun setMusicControl(musicPlayControl: MusicPlayControl) {
        this.musicPlayControl = musicPlayControl
    }

    fun setDataSource(dataSource: (() -> List<MusicsBean>?)) {
        this.dataSource = dataSource
        refreshStatus()
    }

     /**
      * Before the list is started, only the button and repeat icon are reset; afterwards the
      * current song is also looked up to restore its play state and cover.
      */
     fun refreshStatus() {
        if (isFirstPlay) {
            ivPlay?.isSelected = true
            ivPlaySort?.setImageResource(Constant.repeatImg[Utils.getNextRepeatIndex(false)])
        } else {
            ivPlay?.isSelected = true
            ivPlaySort?.setImageResource(Constant.repeatImg[Utils.getNextRepeatIndex(false)])
            dataSource?.invoke()
                ?.filter { data -> data.id == StarrySky.with().nowPlayingSongId }
                ?.singleOrNull()?.let {
                    // Selected is the inverse of isPlaying, matching the observer's convention.
                    ivPlay?.isSelected = !(StarrySky.with().isPlaying())
                    setCover(it.cover, false)
                }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Views are null until bound, so the ?. calls before attach do nothing; binding here and
        // refreshing right after fills them in. Any earlier binding is released first because
        // attach can repeat.
        unbinder?.unbind()
        unbinder = ButterKnife.bind(this)
        refreshStatus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After unbinding, updates reach no views until the next attach rebinds them.
        unbinder?.unbind()
        unbinder = null
    }


    @OnClick(R.id.iv_play_sort, R.id.tv_play)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_play_sort -> {
                Utils.switchMode(ivPlaySort, Constant.repeatImg)
            }
            R.id.tv_play -> {
                if (isFirstPlay) {
                    val songs = dataSource?.invoke()
                    if (songs.isNullOrEmpty()) {
                        ToastUtils.showShort("歌单是空的！")
                    } else {
                        musicPlayControl?.playList(songs, true, 0)
                        Utils.recoveryRepeatMode()
                        // Set once the list is started, so a later tap toggles pause and resume.
                        isFirstPlay = false
                    }
                } else {
                    // A null musicPlayControl fails this check, and the ?. call in the else branch
                    // then does nothing.
                    if (musicPlayControl?.isPlaying() == true) {
                        musicPlayControl?.pause()
                    } else {
                        musicPlayControl?.resumePlay()
                    }
                }
            }
        }

    }
}
