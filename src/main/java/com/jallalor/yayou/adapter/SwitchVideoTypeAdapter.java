/*
 * Lists the video variants a player can switch between, binding each model's name into one text
 * view; the adapter keeps no other state.
 */
package com.jallalor.yayou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.SwitchVideoModel;

public class SwitchVideoTypeAdapter extends BaseQuickAdapter<SwitchVideoModel, BaseViewHolder> {

    public SwitchVideoTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SwitchVideoModel switchVideoModel) {
        baseViewHolder.setText(R.id.tv_switch_type, switchVideoModel.getName());
    }
}
