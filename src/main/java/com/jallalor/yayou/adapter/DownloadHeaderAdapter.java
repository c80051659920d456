/*
 * Adapter for the section titles of the download list; each item is a title string shown in one
 * row.
 */
package com.jallalor.yayou.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;

/**
 * 下载中列表的分组标题（"音乐" / "视频"），放在 ConcatAdapter 中各组之前。
 */
public class DownloadHeaderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DownloadHeaderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The layout passed to the constructor must contain a tv_title TextView.
        holder.setText(R.id.tv_title, item);
    }
}
