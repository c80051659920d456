/*
 * Binds each watched-video record into a row that holds an embedded video player together with the
 * video's name, sales text, author, collect count, duration and avatar. On each bind, initVideo
 * rebuilds the player's source list from the video's paths, sets a cover thumbnail, and passes in
 * the id, play count, category labels and attribute. Replacing the list through setList also
 * pauses shared GSY playback. The isSingerDetail flag is only stored and returned here.
 */
package com.jallalor.yayou.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.PurchaseVideoBean;
import com.jallalor.yayou.bean.SwitchVideoModel;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.ui.view.video.SwitchTypeVideo;
import com.jallalor.yayou.utils.TextUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 我的-观看记录-视频
 */
public class PurchaseVideoAdapter extends BaseQuickAdapter<PurchaseVideoBean, BaseViewHolder> {

    private boolean isSingerDetail = false;//是否是歌手详情跳转过来的

    public boolean isSingerDetail() {
        return isSingerDetail;
    }

    public void setSingerDetail(boolean singerDetail) {
        isSingerDetail = singerDetail;
    }

    public PurchaseVideoAdapter(int layoutResId) {
        super(layoutResId);
        // Forward, collect, download and the author avatar are registered as child-click targets.
        addChildClickViewIds(R.id.iv_forward, R.id.iv_collect, R.id.iv_download, R.id.civ_video_author);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PurchaseVideoBean item) {
        VideoBean video = item.getVideo();
        initVideo(holder, item);
        String minute = "0", second = "0";
        // Duration in seconds is split into zero-padded minutes and seconds: 125 becomes 02:05,
        // and 3725 becomes 62:05 because minutes are not wrapped into hours. A duration not below
        // Integer.MAX_VALUE keeps the default 0:0.
        if (video.getDuration() < Integer.MAX_VALUE) {
            minute = video.getDuration() / 60 < 10 ? "0" + video.getDuration() / 60 : String.valueOf(video.getDuration() / 60);
            second = video.getDuration() % 60 < 10 ? "0" + video.getDuration() % 60 : String.valueOf(video.getDuration() % 60);
        }
        holder.setText(R.id.tv_video_intro, video.getName())
                .setText(R.id.tv_sales, TextUtil.sales(video.getPay_num(), video.getAttribute()))
                .setText(R.id.tv_video_author, video.getUser().getUsername())
                .setText(R.id.tv_like_numbers, TextUtil.collectAmount(video.getCollect_num()))
                .setText(R.id.tv_video_duration, minute + ":" + second)
                .setVisible(R.id.tv_video_author_flag, video.getUser().getIs_creators() == 1);
        // The collect button's selected state mirrors the video's collected flag and is reset on
        // every bind for recycled rows.
        holder.getView(R.id.iv_collect).setSelected(video.isIs_collect());
        Glide.with(holder.itemView).load(video.getUser().getAvatar()).into((ImageView) holder.getView(R.id.civ_video_author));
    }

    private void initVideo(@NonNull BaseViewHolder holder, PurchaseVideoBean item) {
        SwitchTypeVideo player = holder.getView(R.id.sample_video);

        // The first path's label becomes the default quality; with no paths the default is left
        // unchanged and the source list below stays empty.
        if (item.getVideo().getPath_list() != null && item.getVideo().getPath_list().size() > 0)
            player.setDefaultVideoType(item.getVideo().getPath_list().get(0).getLabel());
        List<SwitchVideoModel> list = new ArrayList<>();
        if (item.getVideo().getPath_list() != null) {
            for (VideoBean.PathListBean pathBean : item.getVideo().getPath_list()) {
                list.add(new SwitchVideoModel(pathBean.getLabel(), pathBean.getUrl(), item.getVideo().getId()));
            }
        }

        // A new thumbnail view is created on each bind, and the cover is loaded into it before it
        // is handed to the player.
        ImageView imageView = new ImageView(holder.itemView.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(holder.itemView).load(item.getVideo().getCover()).into(imageView);
        player.setThumbImageView(imageView);
        player.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        });
        // Sources are passed with false as the second argument and an empty title, and the
        // record's own id, not the video id, goes last; the video id is set separately below.
        player.setUp(list, false, "", item.getId());
        List<String> names = new ArrayList<>();
        // Category names are gathered in order into the label array, so getCat_info must be
        // non-null.
        for (CatInfoBean info : item.getVideo().getCat_info()) {
            names.add(info.getName());
        }
        player.setVideoId(item.getVideo().getId());
        // The play count here uses the single-argument playAmount followed by a fixed suffix.
        player.setPlayAmount(TextUtil.playAmount(item.getVideo().getView_num()) + "次播放");
        player.setLabel(names.toArray(new String[]{}));
        player.setAttribute(item.getVideo().getAttribute());
    }

    @Override
    public void setList(@Nullable Collection<? extends PurchaseVideoBean> list) {
        // Data is swapped first, then GSYVideoManager.onPause pauses current playback, so a video
        // from the old list does not keep playing behind the new rows.
        super.setList(list);
        GSYVideoManager.onPause();
    }
}
