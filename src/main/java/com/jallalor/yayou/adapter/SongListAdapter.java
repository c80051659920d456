/*
 * Binds playlists as tiles showing the name, a formatted play count and a cover image that Glide
 * loads from the bean's cover value.
 */
package com.jallalor.yayou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.SongListBean;
import com.jallalor.yayou.utils.TextUtil;

public class SongListAdapter extends BaseQuickAdapter<SongListBean, BaseViewHolder> {

    public SongListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongListBean item) {
        // The play count is formatted through TextUtil with the row's context before it is shown.
        helper.setText(R.id.tv_play_numbers, TextUtil.playAmount( helper.itemView.getContext(),item.getPlay_count()))
                .setText(R.id.tv_album_name,item.getName());
        Glide.with(helper.itemView.getContext()).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_album));
    }
}
