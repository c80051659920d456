/*
 * Binds each of the user's playlists with its name, its song count formatted into the song_numbers
 * string, and its cover. The delete button and the row container are registered for child clicks,
 * so deleting and opening a playlist arrive as separate clicks.
 */
package com.jallalor.yayou.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.MyPlayListBean;

/**
 * 我的-我的歌单
 */
public class MySongListAdapter extends BaseQuickAdapter<MyPlayListBean, BaseViewHolder> {

    public MySongListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_delete, R.id.cl_my_song_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyPlayListBean item) {
        // The count goes through String.format, so the song_numbers string must hold one
        // placeholder for it.
        holder.setText(R.id.tv_songs_num, String.format(holder.itemView.getContext().getString(R.string.song_numbers), item.getMusic_count())).setText(R.id.tv_songlist_name, item.getName());
        Glide.with(holder.itemView).load(item.getCover()).into((ImageView) holder.getView(R.id.iv_songlist));
    }
}
