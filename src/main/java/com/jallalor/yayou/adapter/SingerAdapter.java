/*
 * Shows a ranked list of singers with name, avatar and either a collect count or a search count,
 * chosen by one adapter-wide flag. The rank number comes from the row's bound position, and the
 * first three rows also get a rank image.
 */
package com.jallalor.yayou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.SingerInfoBean;
import com.jallalor.yayou.utils.TextUtil;

public class SingerAdapter extends BaseQuickAdapter<SingerInfoBean, BaseViewHolder> {
    private boolean isCollect;

    public SingerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * The flag decides the text of every row, so changing it rebinds all of them.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SingerInfoBean item) {
        //@param1=收藏数  @param2=搜索指数
        String searchText = isCollect
                ? String.format(helper.itemView.getContext().getString(R.string.people_collect_songs), TextUtil.collectAmount(item.getCollected_num()))
                : String.format(helper.itemView.getContext().getString(R.string.people_search_songs), TextUtil.searchAmount(item.getSearch_num()));
        // The rank is the zero-based bound position plus one, so the first row reads "1" and the
        // fourth reads "4".
        helper.setText(R.id.tv_singer_name, item.getUsername())
                .setText(R.id.tv_collect_numbers, searchText)
                .setText(R.id.tv_rank, String.valueOf(helper.getBindingAdapterPosition() + 1));
        // Glide fetches the avatar asynchronously and sets it on the row's image view once loaded.
        Glide.with(helper.itemView.getContext()).load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.civ_singer_head));
        // Only the top three positions show a rank icon; other rows clear what a recycled holder
        // last set.
        if (helper.getBindingAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_rank_icon, R.drawable.ranking_1);
        } else if (helper.getBindingAdapterPosition() == 1) {
            helper.setImageResource(R.id.iv_rank_icon, R.drawable.ranking_2);
        } else if (helper.getBindingAdapterPosition() == 2) {
            helper.setImageResource(R.id.iv_rank_icon, R.drawable.ranking_3);
        } else {
            helper.setImageDrawable(R.id.iv_rank_icon, null);
        }
    }
}
