/*
 * Shows playlist search results as tiles with a cover, a formatted play count and a name in which
 * TextUtil highlights the search keyword.
 */
package com.jallalor.yayou.adapter.search;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.SearchBean;
import com.jallalor.yayou.utils.TextUtil;

public class SearchSongListAdapter extends BaseQuickAdapter<SearchBean.PlaylistBean, BaseViewHolder> {

    private String keyword;

    public SearchSongListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The keyword is read only during binding, so every row is rebound to apply it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.PlaylistBean item) {
        helper.setText(R.id.tv_play_numbers, TextUtil.playAmount(helper.itemView.getContext(), item.getPlay_count()))
                .setText(R.id.tv_album_name,setSpannableText(item.getName()));
        Glide.with(helper.itemView).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_album));
    }

    private CharSequence setSpannableText(String content) {
        return TextUtil.setHighlightSearchTxt(content, keyword);
    }
}
