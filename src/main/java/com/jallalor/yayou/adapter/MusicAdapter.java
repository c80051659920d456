/*
 * Binds each song row of the playing pages with a serial number taken from its position and the
 * list size, plus the singer, name, sales text and VIP and fee badges. The row whose id matches
 * the song given to playSong gets the highlight colour on number, singer and name, loses its sales
 * text and shows the play flag; other rows are coloured by status. playSong redraws only when a
 * different object is passed, while pause and freshPlay always redraw the whole list.
 */
package com.jallalor.yayou.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.utils.TextUtil;

/**
 * 首页热门推荐-单曲-各个播放页面
 */

public class MusicAdapter extends BaseQuickAdapter<MusicsBean, BaseViewHolder> {

    private MusicsBean mData;
    //判断播放暂停
    private boolean isPause = false;

    public MusicAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_song_menu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MusicsBean item) {
        holder
                .setText(R.id.tv_songlist_sort_number, TextUtil.getSerialNumber(holder.getBindingAdapterPosition(), getItemCount()))
                .setText(R.id.tv_song_author, TextUtil.getSingerName(item.getSinger_info()))
                .setText(R.id.tv_song_name, item.getName())
                .setText(R.id.tv_sales, TextUtil.sales(item.getPay_num(), item.getAttribute()))
                .setVisible(R.id.tv_sales, true)
                .setTextColor(R.id.tv_song_name, Color.parseColor("#828282"))
                .setGone(R.id.tv_vip_info, item.getAttribute() != 2)
                .setGone(R.id.tv_fee, item.getAttribute() != 4);
        if (mData != null && TextUtils.equals(mData.getId(), item.getId())) {
            holder.setTextColor(R.id.tv_songlist_sort_number, holder.itemView.getResources().getColor(R.color.color_f4d830))
                    .setTextColor(R.id.tv_song_author, holder.itemView.getResources().getColor(R.color.color_f4d830))
                    .setTextColor(R.id.tv_song_name, holder.itemView.getResources().getColor(R.color.color_f4d830))
                    .setVisible(R.id.tv_sales, false);
        } else {
            // Status 0 colours all three texts in the alert colour; any other status makes the
            // number and name white but keeps the singer in the alert colour.
            if (item.getStatus() == 0) {
                holder.setTextColor(R.id.tv_songlist_sort_number, holder.itemView.getResources().getColor(R.color.color_FF8282))
                        .setTextColor(R.id.tv_song_author, holder.itemView.getResources().getColor(R.color.color_FF8282))
                        .setTextColor(R.id.tv_song_name, holder.itemView.getResources().getColor(R.color.color_FF8282));
            } else {
                holder.setTextColor(R.id.tv_songlist_sort_number, holder.itemView.getResources().getColor(R.color.color_FFFFFF))
                        .setTextColor(R.id.tv_song_author, holder.itemView.getResources().getColor(R.color.color_FF8282))
                        .setTextColor(R.id.tv_song_name, holder.itemView.getResources().getColor(R.color.color_FFFFFF));
            }
        }
        // The play flag follows the same id match as the colours above.
        holder.setVisible(R.id.iv_play_flag, mData != null && TextUtils.equals(mData.getId(), item.getId()));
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

    /**
     * 刷新数据
     */
    public void freshPlay() {
        notifyDataSetChanged();
    }

}
