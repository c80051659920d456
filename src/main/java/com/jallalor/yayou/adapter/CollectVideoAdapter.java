/*
 * Shows collected videos, each row holding an embedded SwitchTypeVideo player plus author, sales,
 * like count and duration. convert skips rows whose video is null and calls initVideo only when
 * the holder was not yet set up for this video, then binds text and selection on every call.
 * initVideo turns the path list into switchable sources and adds a cover thumbnail, play count and
 * category labels. setList replaces the data and then pauses GSYVideoManager playback.
 */
package com.jallalor.yayou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseSelectAdapter;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.CollectedVideoBean;
import com.jallalor.yayou.bean.SwitchVideoModel;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.ui.view.video.SwitchTypeVideo;
import com.jallalor.yayou.utils.TextUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectVideoAdapter extends BaseSelectAdapter<CollectedVideoBean> {

    public CollectVideoAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_forward, R.id.iv_collect, R.id.iv_download, R.id.iv_select_video, R.id.civ_video_author);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectedVideoBean item) {
        if (item.getVideo() == null) {
            return;
        }
        // The hasSetData flag is on the bean; the holder's tag names the video its player was set
        // up for, so a recycled holder that showed another row is set up again.
        if (!item.getVideo().isHasSetData() || holder.itemView.getTag(R.id.sample_video) != item.getVideo()) {
            // The flag and tag are set after initVideo, so a plain rebind of the same holder with
            // the same video skips setup and keeps the player's state.
            initVideo(holder, item);
            item.getVideo().setHasSetData(true);
            holder.itemView.setTag(R.id.sample_video, item.getVideo());
        }

        // Duration is in seconds, split into minutes and seconds, and each part below 10 is
        // padded: 125 gives "02" and "05", so "02:05". If the duration is not below
        // Integer.MAX_VALUE, both parts stay "0", giving "0:0".
        String minute = "0";
        String second = "0";
        if(item.getVideo().getDuration() < Integer.MAX_VALUE) {
            minute = item.getVideo().getDuration() / 60 < 10 ? "0" + item.getVideo().getDuration() / 60 : String.valueOf(item.getVideo().getDuration() / 60);
            second = item.getVideo().getDuration() % 60 < 10 ? "0" + item.getVideo().getDuration() % 60 : String.valueOf(item.getVideo().getDuration() % 60);
        }

        holder.setText(R.id.tv_video_intro, item.getVideo().getName())
                .setText(R.id.tv_video_author, item.getVideo().getUser().getUsername())
                .setText(R.id.tv_sales, TextUtil.sales(item.getVideo().getPay_num(), item.getVideo().getAttribute()))
                .setText(R.id.tv_like_numbers, TextUtil.collectAmount(item.getVideo().getCollect_num()))
                .setText(R.id.tv_video_duration, minute + ":" + second)
                .setVisible(R.id.tv_video_author_flag, item.getVideo().getUser().getIs_creators() == 1)
                .setVisible(R.id.iv_select_video, mIsEdit);
        holder.getView(R.id.iv_collect).setSelected(item.getVideo().isIs_collect());
        holder.getView(R.id.iv_select_video).setSelected(selectSet.contains(item));
        Glide.with(holder.itemView).load(item.getVideo().getUser().getAvatar()).into((ImageView) holder.getView(R.id.civ_video_author));
    }

    private void initVideo(BaseViewHolder holder, CollectedVideoBean item) {
        SwitchTypeVideo gsyVideoPlayer = holder.getView(R.id.sample_video);
        // The first path's label becomes the default source type; with a null or empty path list
        // no default is set.
        if (item.getVideo().getPath_list() != null && item.getVideo().getPath_list().size() > 0) {
            gsyVideoPlayer.setDefaultVideoType(item.getVideo().getPath_list().get(0).getLabel());
        }

        // Each path becomes one source in list order, tagged with the video id; a null path list
        // leaves the list empty.
        List<SwitchVideoModel> modelList = new ArrayList<>();
        if (item.getVideo().getPath_list() != null) {
            for (VideoBean.PathListBean pathBean : item.getVideo().getPath_list()) {
                modelList.add(new SwitchVideoModel(pathBean.getLabel(), pathBean.getUrl(), item.getVideo().getId()));
            }
        }

        // A new ImageView is made on each setup and handed to the player as its cover thumbnail.
        ImageView thumbView = new ImageView(holder.itemView.getContext());
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(holder.itemView).load(item.getVideo().getCover()).into(thumbView);
        gsyVideoPlayer.setThumbImageView(thumbView);
        gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

            }
        });
        gsyVideoPlayer.setUp(modelList, false, "", item.getVideo_id());
        List<String> labelList = new ArrayList<>();
        for (CatInfoBean catInfoBean : item.getVideo().getCat_info()) {
            labelList.add(catInfoBean.getName());
        }

        // The formatted view count gets a suffix meaning "plays" before it is shown on the player.
        gsyVideoPlayer.setPlayAmount(TextUtil.playAmount(item.getVideo().getView_num())+ "次播放");
        gsyVideoPlayer.setLabel(labelList.toArray(new String[0]));
        gsyVideoPlayer.setAttribute(item.getVideo().getAttribute());
    }

    @Override
    public void setList(Collection<? extends CollectedVideoBean> list) {
        // Playback is paused after the new data is set, so a video started in the old rows does
        // not keep playing.
        super.setList(list);
        GSYVideoManager.onPause();
    }

}
