/*
 * Binds video search results to rows with an embedded SwitchTypeVideo player. The player is always
 * set up from the single file_path, with a fixed default quality label and the size switch hidden.
 * The keyword is highlighted in the video name and the author name, and changing it rebinds every
 * row. Each row also shows labels, duration, sales text, collect count, the author's avatar and a
 * creator badge.
 */
package com.jallalor.yayou.adapter.search;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.SearchBean;
import com.jallalor.yayou.ui.view.video.SwitchTypeVideo;
import com.jallalor.yayou.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoAdapter extends BaseQuickAdapter<SearchBean.VideoBean, BaseViewHolder> {

    private String keyword;

    public SearchVideoAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on these four views go to the child-click listener rather than the row click.
        addChildClickViewIds(R.id.iv_forward, R.id.iv_collect, R.id.iv_download, R.id.civ_video_author);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.VideoBean item) {
        SwitchTypeVideo videoPlayer = helper.getView(R.id.sample_video);

        videoPlayer.setDefaultVideoType("标准");
        videoPlayer.setSwitchSizeVisible(false);

        ImageView imageView = new ImageView(helper.itemView.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(helper.itemView).load(item.getCover()).into(imageView);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setUp(item.getFile_path(), false, "", item.getId());
        List<String> labelList = new ArrayList<>();
        // cat_info and user are read here without null checks, so every item needs both.
        for (SearchBean.VideoBean.CatInfoBeanX catInfoBean : item.getCat_info()) {
            labelList.add(catInfoBean.getName());
        }
        videoPlayer.setLabel(labelList.toArray(new String[0]));
        videoPlayer.setAttribute(item.getAttribute());
        // Same zero-padded split as the main video feed but with no upper guard: 59 seconds gives
        // "00:59", and 3600 gives "60:00".
        String minute = item.getDuration() / 60 < 10
                ? "0" +  (item.getDuration() / 60)
                : String.valueOf(item.getDuration() / 60);
        String second = item.getDuration() % 60 < 10
                ? "0" + (item.getDuration() % 60)
                : String.valueOf(item.getDuration() % 60);
        helper.setText(R.id.tv_video_intro, setSpannableText(item.getName()))
                .setText(R.id.tv_sales, TextUtil.sales(item.getPay_num(), item.getAttribute()))
                .setText(R.id.tv_video_author, setSpannableText(item.getUser().getUsername()))
                .setText(R.id.tv_like_numbers, item.getCollect_num())
                .setText(R.id.tv_video_duration, minute + ":" + second)
                .setVisible(R.id.tv_video_author_flag, item.getUser().getIs_creators() == 1);
        helper.getView(R.id.iv_collect).setSelected(item.isIs_collect());
        Glide.with(helper.itemView).load(item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.civ_video_author));
    }

    private CharSequence setSpannableText(String content) {
        return TextUtil.setHighlightSearchTxt(content, keyword);
    }
}
