/*
 * Binds each purchased-song record through its nested song, showing the first singer's name, the
 * song name and the cover. A row counts as playing only when its song is the same object passed to
 * playSong and its id equals the id the StarrySky player reports as now playing. Such a row gets
 * the highlight colour, and also the play flag unless pause was called. playSong redraws when
 * given a new object, and pause always redraws.
 */
package com.jallalor.yayou.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.bean.PurchaseMusicBean;
import com.jallalor.yayou.bean.SingerInfoBean;
import com.lzx.starrysky.StarrySky;

import java.util.List;

/**
 * 购买记录-音乐
 */
public class PurchaseMusicAdapter extends BaseQuickAdapter<PurchaseMusicBean, BaseViewHolder> {

    private MusicsBean mData;

    //判断播放暂停
    private boolean isPause = false;

    public PurchaseMusicAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_song_option);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PurchaseMusicBean item) {
        MusicsBean music = item.getMusic();
        List<SingerInfoBean> singerInfo = music.getSinger_info();
        // The first singer is read directly, so each song must have at least one entry in its
        // singer list.
        holder.setText(R.id.tv_singer, singerInfo.get(0).getUsername())
                .setText(R.id.tv_song_name, music.getName());
        // Both reference identity and the player's current id are checked, so a row is highlighted
        // only if playSong received this very object and the player is on that song.
        if (mData != null&&music==mData&&TextUtils.equals(music.getId(), StarrySky.Companion.with().getNowPlayingSongId())) {
            holder.setTextColor(R.id.tv_singer, holder.itemView.getContext().getResources().getColor(R.color.color_f4d830))
                    .setTextColor(R.id.tv_song_name, holder.itemView.getContext().getResources().getColor(R.color.color_f4d830));
        } else {
            holder.setTextColor(R.id.tv_singer, holder.itemView.getContext().getResources().getColor(R.color.color_FFFFFF))
                    .setTextColor(R.id.tv_song_name, holder.itemView.getContext().getResources().getColor(R.color.color_FFFFFF));
        }
        // Unlike the colours, the flag also hides while paused, so a paused song keeps its
        // highlight but loses the flag.
        holder.setVisible(R.id.iv_play_flag, !isPause && mData != null&&music==mData&&TextUtils.equals(music.getId(), StarrySky.Companion.with().getNowPlayingSongId()));
        Glide.with(holder.itemView).load(music.getCover()).into((ImageView) holder.getView(R.id.iv_song1));
    }

    public void playSong(MusicsBean data) {
        isPause = false;
        if (data != mData) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    public void pause() {
        isPause = true;
        notifyDataSetChanged();
    }
}
