/*
 * Fills each row of the music player list with the song name, a short singer line, and a highlight
 * when the row is the song StarrySky reports as now playing.
 */
package com.jallalor.yayou.adapter.music

import android.graphics.Color
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallalor.yayou.R
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.databinding.ItemMusic3Binding
import com.lzx.starrysky.StarrySky

/**
 * 音乐播放器列表的适配器
 */
class MusicPlayerAdapter : BaseQuickAdapter<MusicsBean, BaseViewHolder>(R.layout.item_music_3, null) {

    override fun convert(holder: BaseViewHolder, item: MusicsBean) {
        val bind = DataBindingUtil.bind<ItemMusic3Binding>(holder.itemView)
        if (bind != null) {
            bind.tvTitle.text = item.name
            // Takes at most the first two singers, joined by "/". For example, singers a, b, c
            // give the line "-a/b……", one singer a gives "-a", and no singers give "-".
            val authorString = item.singer_info.subList(0, item.singer_info.size.coerceAtMost(2)).joinToString(
                "/", "", ""
            ) { it.username }
            bind.tvAuthor.text = if (item.singer_info.size > 2) "-${authorString}……" else "-${authorString}"

            // Both branches set visibility and colors because row views are reused. The playing
            // row turns yellow with the icon shown, and every other row goes back to white with it
            // hidden.
            if (item.id == StarrySky.with().getNowPlayingSongId()) {
                bind.ivPlaying.visibility = View.VISIBLE
                bind.tvTitle.setTextColor(Color.parseColor("#F4D830"))
                bind.tvAuthor.setTextColor(Color.parseColor("#F4D830"))
            } else {
                bind.ivPlaying.visibility = View.GONE
                bind.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                bind.tvAuthor.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }
}
