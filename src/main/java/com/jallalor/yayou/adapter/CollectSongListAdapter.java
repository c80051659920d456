/*
 * Shows collected playlists with play count, name and cover, plus a select box that appears in
 * edit mode. Selection lives in each bean's select flag, and mHadSelectNumber counts the selected
 * rows. select and selectAll keep the flags and the count in step, while setHadSelectNumber
 * overwrites the count without touching the beans.
 */
package com.jallalor.yayou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.CollectedSongListBean;
import com.jallalor.yayou.utils.TextUtil;

public class CollectSongListAdapter extends BaseQuickAdapter<CollectedSongListBean, BaseViewHolder> {

    private boolean mIsEdit;

    /**
     * Number of rows whose select flag is set.
     */
    private int mHadSelectNumber;

    public int getHadSelectNumber() {
        return mHadSelectNumber;
    }

    public void setHadSelectNumber(int hadSelectNumber) {
        mHadSelectNumber = hadSelectNumber;
    }

    public CollectSongListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_select_play_list);
    }

    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectedSongListBean item) {
        if (item.getPlaylist() != null) {
            holder.setText(R.id.tv_play_numbers, TextUtil.playAmount(holder.itemView.getContext(), item.getPlaylist().getPlay_count()));
            holder.setText(R.id.tv_album_name, item.getPlaylist().getName());
            Glide.with(holder.itemView).load(item.getPlaylist().getCover()).into((ImageView) holder.getView(R.id.iv_album));
        }

        // setVisible uses INVISIBLE, so outside edit mode the box keeps its space in the row.
        holder.setVisible(R.id.iv_select_play_list, mIsEdit)
                .getView(R.id.iv_select_play_list).setSelected(item.isSelect());
    }

    public void select(int position) {
        // 取反
        getItem(position).setSelect(!getItem(position).isSelect());
        // The count follows the new flag: with 3 selected, turning an unselected row on gives 4,
        // and turning a selected row off gives 2.
        setHadSelectNumber(getItem(position).isSelect()? mHadSelectNumber + 1 : mHadSelectNumber - 1);
        notifyDataSetChanged();
    }

    public void selectAll(boolean isSelect) {
        // The count becomes the full list size or 0 before the flags change, so an empty list
        // gives 0 either way.
        setHadSelectNumber(isSelect? getData().size() : 0);
        for (CollectedSongListBean item : getData()) {
            item.setSelect(isSelect);
        }
        notifyDataSetChanged();
    }

}
