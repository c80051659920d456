/*
 * Shows collected songs with edit-mode selection and a mark on the playing row. convert fills text
 * and cover from the nested music bean, shows the select box in edit mode and the option button
 * otherwise, and colors the playing row. playSong records the playing row and rebinds all rows
 * when it changes, and pause rebinds them too. Rows are compared by object identity, so the bean
 * passed to playSong must be the instance held in the list.
 */
package com.jallalor.yayou.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseSelectAdapter;
import com.jallalor.yayou.bean.CollectedMusicBean;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.utils.GlideUtils;
import com.jallalor.yayou.utils.TextUtil;
import com.lzx.starrysky.StarrySky;

public class CollectMusicAdapter extends BaseSelectAdapter<CollectedMusicBean> {
    /**
     * Row last passed to playSong; it stays null until the first call, and while it is null no row
     * is marked.
     */
    private CollectedMusicBean mData;
    private boolean isPause = false;

    public CollectMusicAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_select, R.id.iv_song_option);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectedMusicBean item) {
        if (item.getMusic() != null) {
            holder.setText(R.id.tv_sales, TextUtil.sales(item.getMusic().getPay_num(), item.getMusic().getAttribute()))
                    .setText(R.id.tv_singer, TextUtil.getSingerName(item.getMusic().getSinger_info()))
                    .setText(R.id.tv_song_name, item.getMusic().getName())
                    .setGone(R.id.tv_vip_flag, item.getMusic().getAttribute() != 2)
                    .setGone(R.id.tv_fee, item.getMusic().getAttribute() != 4);
            GlideUtils.getInstance().loadImg(item.getMusic().getCover(), holder.getView(R.id.iv_song1));
        }

        holder.setGone(R.id.iv_select, !mIsEdit)
                .setGone(R.id.iv_song_option, mIsEdit);
        holder.getView(R.id.iv_select).setSelected(selectSet.contains(item));
        // A row turns yellow only when it is the playSong row and the player's current song id
        // equals its music_id, so a stopped or switched player turns it white again on the next
        // rebind.
        if (mData != null && item == mData && TextUtils.equals(item.getMusic_id(), StarrySky.Companion.with().getNowPlayingSongId())) {
            holder.setTextColor(R.id.tv_singer, holder.itemView.getContext().getResources().getColor(R.color.color_f4d830))
                    .setTextColor(R.id.tv_song_name, holder.itemView.getContext().getResources().getColor(R.color.color_f4d830));
        } else {
            holder.setTextColor(R.id.tv_singer, holder.itemView.getContext().getResources().getColor(R.color.color_FFFFFF))
                    .setTextColor(R.id.tv_song_name, holder.itemView.getContext().getResources().getColor(R.color.color_FFFFFF));

        }

        holder.setVisible(R.id.iv_play_flag, mData != null? item == mData && TextUtils.equals(item.getMusic_id(), StarrySky.Companion.with().getNowPlayingSongId()): false);
    }


    public void playSong(CollectedMusicBean data) {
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
