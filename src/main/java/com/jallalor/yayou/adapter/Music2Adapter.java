/*
 * Binds each song row of the hot-picks list and, when search mode is on, highlights the search
 * keyword in the name. A song whose id matches the one passed to playSong is shown in the
 * highlight colour with the play flag and without its sales text; other songs are coloured by
 * status. playSong, pause and setKeyword each redraw the whole list. A flag set during binding
 * lets playSong repeat a redraw for the same song until some row has been bound.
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
import com.jallalor.yayou.utils.TextUtil;

/**
 * 首页热门推荐-单曲
 */

public class Music2Adapter extends BaseQuickAdapter<MusicsBean, BaseViewHolder> {

    private MusicsBean mData;
    //判断播放暂停
    private boolean isPause = false;
    private String keyword;
    //是否为搜索
    private boolean mIsSearch = false;
    /**
     * Set true by every convert and false by each redraw that playSong triggers. While it is
     * false, playSong redraws even for the same song: two playSong(A) calls before any row binds
     * cause two redraws, but after a bind the second call is skipped.
     */
    private boolean isConsumeBreak;

    public Music2Adapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_song_option);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; the new mode applies on the next bind, so call it before setting data or
     * the keyword.
     */
    public void setIsSearch(boolean isSearch) {
        mIsSearch = isSearch;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MusicsBean item) {
        isConsumeBreak = true;
        // Sales text is made visible on every bind before the playing check can hide it, so a
        // recycled row that was playing shows its sales again.
        holder
                .setText(R.id.tv_singer, TextUtil.getSingerName(item.getSinger_info()))
                .setText(R.id.tv_sales, TextUtil.sales(item.getPay_num(), item.getAttribute()))
                .setVisible(R.id.tv_sales, true)
                .setText(R.id.tv_song_name, mIsSearch ? setSpannableText(item.getName()) : item.getName());
        if (mData != null && TextUtils.equals(mData.getId(), item.getId())) {
            holder.setTextColor(R.id.tv_singer, holder.itemView.getResources().getColor(R.color.color_f4d830))
                    .setTextColor(R.id.tv_song_name, holder.itemView.getResources().getColor(R.color.color_f4d830))
                    .setVisible(R.id.tv_sales, false);
        } else {
            // Status 0 colours both lines in the alert colour; any other status turns both white.
            if (item.getStatus() == 0) {
                holder.setTextColor(R.id.tv_singer, holder.itemView.getResources().getColor(R.color.color_FF8282))
                        .setTextColor(R.id.tv_song_name, holder.itemView.getResources().getColor(R.color.color_FF8282));
            } else {
                holder.setTextColor(R.id.tv_singer, holder.itemView.getResources().getColor(R.color.color_FFFFFF))
                        .setTextColor(R.id.tv_song_name, holder.itemView.getResources().getColor(R.color.color_FFFFFF));
            }
        }
        holder.setVisible(R.id.iv_play_flag, mData != null && TextUtils.equals(mData.getId(), item.getId()))
                .setGone(R.id.tv_vip_flag, item.getAttribute() != 2)
                .setGone(R.id.tv_fee, item.getAttribute() != 4);
        Glide.with(holder.itemView).load(item.getCover()).into((ImageView) holder.getView(R.id.iv_song1));
    }

    public void playSong(MusicsBean data) {
        isPause = false;
        if (data != mData || !isConsumeBreak) {
            isConsumeBreak = false;
            mData = data;
            notifyDataSetChanged();
        }
    }

    public void pause() {
        isPause = true;
        notifyDataSetChanged();
    }

    /**
     * Highlighting uses whatever keyword setKeyword last stored.
     */
    private CharSequence setSpannableText(String name) {
        return TextUtil.setHighlightSearchTxt(name, keyword);
    }

}
