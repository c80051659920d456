/*
 * Adapter whose rows all show the same fixed layout, one row per string in its data.
 */
package com.jallalor.yayou.adapter.assist;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 添加到歌单弹窗的"新建歌单"行：每一项是一行固定的内容，点击由调用方处理。
 */
public class AddAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Binds nothing, so each row looks the same whatever string it holds.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
    }
}
