/*
 * Binds each membership purchase record with its order number, a status label and colour, the
 * membership name, the time, and the price shown twice, as the amount due and the amount paid. The
 * status label and colour are picked from two parallel arrays using the record's type.
 */
package com.jallalor.yayou.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.PurchaseMemberBean;

/**
 * 购买记录-会员
 */
public class PurchaseMemberAdapter extends BaseQuickAdapter<PurchaseMemberBean, BaseViewHolder> {

    /**
     * Parallel arrays indexed by type minus one: type 1 picks the first label and colour and type
     * 3 the last, so type must be 1 to 3.
     */
    private String[] status = {"待支付", "已完成", "已关闭"};
    /**
     * Colours are read from the application resources once, when the adapter is constructed.
     */
    private int[] colors = {Utils.getApp().getResources().getColor(R.color.color_traction_pending),Utils.getApp().getResources().getColor(R.color.color_traction_complete),Utils.getApp().getResources().getColor(R.color.color_traction_close)};

    public PurchaseMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PurchaseMemberBean item) {
        // The due and paid fields are both formatted from the same price value.
        holder.setText(R.id.tv_order_number, String.format(holder.itemView.getContext().getString(R.string.order_number), item.getOrder_number()))
                .setText(R.id.tv_traction_status, status[item.getType() - 1])
                .setTextColor(R.id.tv_traction_status,colors[item.getType() - 1])
                .setText(R.id.tv_member_type, item.getVip().getName())
                .setText(R.id.tv_traction_time, item.getCreated_at())
                .setText(R.id.tv_need_pay, String.format(holder.itemView.getContext().getString(R.string.yuan), item.getPrice()))
                .setText(R.id.tv_actual_pay, String.format(holder.itemView.getContext().getString(R.string.actual_pay), item.getPrice()));
    }
}
