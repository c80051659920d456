/*
 * Binds each album bean to one list row: the singer names formatted by TextUtil, the album name,
 * and the cover loaded by Glide into the row's image view.
 */
package com.jallalor.yayou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.AlbumBean;
import com.jallalor.yayou.utils.TextUtil;

public class AlbumAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    public AlbumAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumBean item) {
        // Both setText calls chain because each one returns the same holder.
        holder.setText(R.id.tv_singer_name, TextUtil.getSingerName(item.getSinger_info()))
                .setText(R.id.tv_album_name, item.getName());
        Glide.with(holder.itemView.getContext()).load(item.getCover()).into((ImageView) holder.getView(R.id.iv_album));
    }
}
