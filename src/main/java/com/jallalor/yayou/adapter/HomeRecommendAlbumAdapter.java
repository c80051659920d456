/*
 * Binds one recommended album per row, showing its name, its play count formatted by TextUtil with
 * the row's context, and its cover loaded with Glide into the album image. No child click ids are
 * registered here, so rows carry no separate sub-view clicks.
 */
package com.jallalor.yayou.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.HomeBean;
import com.jallalor.yayou.utils.TextUtil;

/**
 * 首页-推荐专辑
 */
public class HomeRecommendAlbumAdapter extends BaseQuickAdapter<HomeBean.RecommendedListBean, BaseViewHolder> {
    public HomeRecommendAlbumAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeBean.RecommendedListBean item) {
        holder.setText(R.id.tv_album_name, item.getName());
        holder.setText(R.id.tv_play_numbers, TextUtil.playAmount(holder.itemView.getContext(), item.getPlay_count()));
        Glide.with(holder.itemView).load(item.getCover()).into((ImageView) holder.getView(R.id.iv_album));
    }
}
