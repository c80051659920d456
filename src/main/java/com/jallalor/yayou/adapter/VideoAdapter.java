/*
 * Binds a feed of videos, setting up an embedded SwitchTypeVideo player in each row along with
 * cover, author, labels, duration and collect state. A full bind rebuilds the player setup from
 * the bean. A partial bind with a VideoBean payload refreshes just the like count and collect
 * icon. The isSingerDetail flag switches the player to a single file path and hides the download
 * group, duration and divider. Replacing the list pauses the shared GSYVideoManager player.
 */
package com.jallalor.yayou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.SwitchVideoModel;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.ui.view.video.SwitchTypeVideo;
import com.jallalor.yayou.utils.TextUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private boolean isSingerDetail = false;

    public VideoAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on these three views reach the child-click listener instead of the row click.
        addChildClickViewIds(R.id.iv_collect, R.id.iv_download, R.id.civ_video_author);
    }

    public boolean isSingerDetail() {
        return isSingerDetail;
    }

    /**
     * Read only during binding and does not rebind, so set it before data arrives.
     */
    public void setSingerDetail(boolean singerDetail) {
        isSingerDetail = singerDetail;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Any payload that is not a VideoBean is ignored, and the count and flag come from the
        // payload object, not from item.
        for (Object object : payloads) {
            if (object instanceof VideoBean) {
                VideoBean model = (VideoBean) object;
                holder.setText(R.id.tv_like_numbers, TextUtil.collectAmount(model.getCollect_num()))
                        .getView(R.id.iv_collect).setSelected(model.isIs_collect());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        SwitchTypeVideo videoPlayer = helper.getView(R.id.sample_video);
        if (item.getPath_list() != null && item.getPath_list().size() > 0) {
            // The first path's label becomes the default quality label, even in singer detail,
            // where only file_path is played.
            videoPlayer.setDefaultVideoType(item.getPath_list().get(0).getLabel());
        }

        // A fresh ImageView is made on every bind and handed to the player as its thumbnail, with
        // Glide filling it from the cover.
        ImageView imageView = new ImageView(helper.itemView.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(helper.itemView.getContext()).load(item.getCover()).into(imageView);
        videoPlayer.setThumbImageView(imageView);
        // Switchable sources are offered only outside singer detail and only when paths exist;
        // otherwise the player gets the single file_path and its size switch is hidden.
        if (!isSingerDetail && item.getPath_list() != null && !item.getPath_list().isEmpty()) {
            List<SwitchVideoModel> videoModelList = new ArrayList<>();
            for (VideoBean.PathListBean model : item.getPath_list()) {
                videoModelList.add(new SwitchVideoModel(model.getLabel(), model.getUrl(), item.getId()));
            }
            videoPlayer.setUp(videoModelList, false, "", item.getId());
        } else {
            videoPlayer.setUp(item.getFile_path(), false, "");
            videoPlayer.setSwitchSizeVisible(false);
        }
        videoPlayer.setVideoId(item.getId());
        videoPlayer.setPlayAmount(TextUtil.playAmount(item.getView_num()) + "次播放");
        List<String> labelList = new ArrayList<>();
        if (item.getCat_info() != null) {
            for (CatInfoBean catInfoBean:item.getCat_info() ) {
                labelList.add(catInfoBean.getName());
            }
            // When cat_info is null, the player gets no labels through the no-argument setLabel.
            videoPlayer.setLabel(labelList.toArray(new String[0]));
        }else {
            videoPlayer.setLabel();
        }
        videoPlayer.setAttribute(item.getAttribute());
        String minute = "0", second = "0";
        // Duration is split into zero-padded minutes and seconds: 125 gives "02" and "05", shown
        // as "02:05". A value equal to Integer.MAX_VALUE keeps the "0:0" default. Minutes are not
        // capped, so 6000 seconds reads "100:00".
        if (item.getDuration() < Integer.MAX_VALUE) {
            minute = item.getDuration() / 60 < 10
                    ? "0" + (item.getDuration() / 60)
                    : String.valueOf(item.getDuration() / 60);
            second = item.getDuration() % 60 < 10
                    ? "0" + (item.getDuration() % 60)
                    : String.valueOf(item.getDuration() % 60);
        }

        helper.setText(R.id.tv_video_intro, item.getName())
                .setText(R.id.tv_sales, TextUtil.sales(item.getPay_num(), item.getAttribute()))
                .setText(R.id.tv_video_author, item.getUser() != null ? item.getUser().getUsername() : "")
                .setText(R.id.tv_like_numbers, TextUtil.collectAmount(item.getCollect_num()))
                .setText(R.id.tv_video_duration, minute + ":" + second)
                .setVisible(R.id.iv_vip, item.getUser() != null && item.getUser().getIs_vip() == 1)
                .setVisible(R.id.tv_video_author_flag, item.getUser() != null && item.getUser().getIs_creators() == 1);
        helper.getView(R.id.iv_collect).setSelected(item.isIs_collect());
        // Without a user, the author name is blank, both badges are hidden and the avatar load is
        // skipped.
        if (item.getUser() != null) {
            Glide.with(helper.itemView).load(item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.civ_video_author));
        }
        videoPlayer.setIsSinger(isSingerDetail);
        setSingerDetailVisible(helper, item);
    }

    private void setSingerDetailVisible(BaseViewHolder holder, VideoBean item) {
        // In singer detail, the download group and attribute text turn invisible but keep their
        // space, while duration and divider are gone and take no space.
        holder.setVisible(R.id.group_not_download, !isSingerDetail)
                .setGone(R.id.tv_video_duration, isSingerDetail)
                .setGone(R.id.v_diver,isSingerDetail)
                .setVisible(R.id.tv_video_attribute, !isSingerDetail);
    }

    @Override
    public void setList(Collection<? extends VideoBean> list) {
        super.setList(list);
        // Runs after the new rows are set, so whatever the shared player was running is paused.
        GSYVideoManager.onPause();
    }
}
