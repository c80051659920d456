/*
 * Binds each message row with its creation date and the content of its nested data object. The
 * delete button and the row container are registered for child clicks, so a listener can handle
 * deleting and opening separately.
 */
package com.jallalor.yayou.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.MessageBean;

/**
 * 消息中心
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_delete, R.id.cl_message);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MessageBean item) {
        // The title is cleared to an empty string on every bind, and item.getData() must be
        // non-null for the content to be read.
        holder.setText(R.id.tv_message_title,"")
                .setText(R.id.tv_message_date,item.getCreated_at())
                .setText(R.id.tv_message_content,item.getData().getContent());
    }
}
