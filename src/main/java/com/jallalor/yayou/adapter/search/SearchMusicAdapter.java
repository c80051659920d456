/*
 * Lists music search results, highlighting the keyword in the singer name always and in the song
 * name only in search mode. The row holding the bean passed to playSong is tinted and shows a play
 * marker, but only while StarrySky reports that same song id as now playing. The keyword and the
 * played song apply to the whole adapter, so setting either one rebinds every row.
 */
package com.jallalor.yayou.adapter.search;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.utils.TextUtil;
import com.lzx.starrysky.StarrySky;

public class SearchMusicAdapter extends BaseQuickAdapter<MusicsBean, BaseViewHolder> {

    private String keyword;
    private MusicsBean mData;
    private boolean isPause = false;

    private boolean mIsSearch = false;

    public SearchMusicAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_song_option);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind, so set it before the list is shown.
     */
    public void setIsSearch(boolean isSearch) {
        this.mIsSearch = isSearch;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicsBean item) {
        helper.setText(R.id.tv_singer, setSpannableText(TextUtil.getSingerName(item.getSinger_info())))
                .setText(R.id.tv_song_name, mIsSearch ? setSpannableText(item.getName()) : item.getName())
                .setGone(R.id.tv_vip_flag, item.getAttribute() != 2)
                .setGone(R.id.tv_fee, item.getAttribute() != 4);

        // A row matches only if it is the very object passed to playSong and its id equals
        // StarrySky's now-playing id, so an equal bean from a reloaded list does not match.
        if (mData != null && item == mData && TextUtils.equals(item.getId(), StarrySky.Companion.with().getNowPlayingSongId())) {
            //playing state
            helper.setTextColor(R.id.tv_singer, helper.itemView.getResources().getColor(R.color.color_f4d830))
                    .setTextColor(R.id.tv_song_name, helper.itemView.getResources().getColor(R.color.color_f4d830));
        } else {
            helper.setTextColor(R.id.tv_singer, helper.itemView.getResources().getColor(R.color.color_FFFFFF))
                    .setTextColor(R.id.tv_song_name, helper.itemView.getResources().getColor(R.color.color_FFFFFF));
        }
        helper.setVisible(R.id.iv_play_flag, mData != null && item == mData && TextUtils.equals(item.getId(), StarrySky.Companion.with().getNowPlayingSongId()));
        Glide.with(helper.itemView).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_song1));
    }

    public void playSong(MusicsBean data) {
        isPause = false;
        // Rebinds only when a different object is passed; passing the same bean again leaves the
        // rows as they are.
        if (data != mData) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    public void pause() {
        isPause = true;
        // Rebinds every row so each one rechecks the now-playing id.
        notifyDataSetChanged();
    }

    /**
     * 设置搜索文本高亮
     */
    private CharSequence setSpannableText(String content) {
        return TextUtil.setHighlightSearchTxt(content, keyword);
    }
}
