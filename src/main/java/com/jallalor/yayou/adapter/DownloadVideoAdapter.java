/*
 * Shows downloaded and downloading videos, each row with an embedded SwitchTypeVideo player,
 * author details, duration, edit-mode selection and download progress. convert sets up the player
 * through initVideo once per video and holder, then binds text, selection and progress views on
 * every call. initVideo picks its sources from the download status: the local file for finished
 * entries and the remote paths otherwise. setList swaps the data and then pauses GSYVideoManager
 * playback.
 */
package com.jallalor.yayou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseSelectAdapter;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.SwitchVideoModel;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.room.table.media.DownloadVideo;
import com.jallalor.yayou.ui.view.video.SwitchTypeVideo;
import com.jallalor.yayou.utils.FileDownLoadUtil;
import com.jallalor.yayou.utils.TextUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DownloadVideoAdapter extends BaseSelectAdapter<DownloadVideo> {

    public DownloadVideoAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_forward, R.id.iv_collect, R.id.iv_download, R.id.iv_select_video, R.id.tv_download_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadVideo download) {
        // All row content except download state and selection comes from the VideoBean stored in
        // the download entry.
        VideoBean item = download.getVideoBean();
        // Setup is done once per video and holder, with the status at that moment. A video that
        // finishes downloading later keeps its remote sources.
        if (!item.isHasSetData() || holder.itemView.getTag(R.id.sample_video) != item) {
            // The flag and tag are set after initVideo, so later binds of the same holder with the
            // same video skip setup and keep the player's state.
            initVideo(holder, download);
            item.setHasSetData(true);
            holder.itemView.setTag(R.id.sample_video, item);
        }

        // Duration in seconds shows as minutes and seconds, each padded below 10: 61 gives "01:01"
        // and 725 gives "12:05". If the duration is not below Integer.MAX_VALUE, it shows "0:0".
        String minute = "0";
        String second = "0";
        if(item.getDuration() < Integer.MAX_VALUE) {
            minute = item.getDuration() / 60 < 10 ? "0" + item.getDuration() / 60 : String.valueOf(item.getDuration() / 60);
            second = item.getDuration() % 60 < 10 ? "0" + item.getDuration() % 60 : String.valueOf(item.getDuration() % 60);
        }

        // The VIP badge needs a user with is_vip 1 and the creator badge needs is_creators 1;
        // otherwise both are hidden with INVISIBLE.
        holder.setText(R.id.tv_video_intro, item.getName())
                .setText(R.id.tv_sales, TextUtil.sales(item.getPay_num(), item.getAttribute()))
                .setText(R.id.tv_video_author, item.getUser().getUsername())
                .setText(R.id.tv_like_numbers, item.getCollect_num())
                .setText(R.id.tv_video_duration, minute + ":" + second)
                .setVisible(R.id.iv_vip, item.getUser() != null && item.getUser().getIs_vip() == 1)
                .setVisible(R.id.tv_video_author_flag, item.getUser().getIs_creators() == 1)
                .setVisible(R.id.iv_select_video, mIsEdit);
        holder.getView(R.id.iv_collect).setSelected(item.isIs_collect());
        // The select box follows whether the download entry, not its VideoBean, is in the
        // selection set.
        holder.getView(R.id.iv_select_video).setSelected(selectSet.contains(download));
        Glide.with(holder.itemView).load(item.getUser().getAvatar()).into((ImageView) holder.getView(R.id.civ_video_author));

        Group groupNotDownload = holder.getView(R.id.group_not_download);
        ProgressBar progressBar = holder.getView(R.id.progress_download_video);
        TextView tvDownloadStatus = holder.getView(R.id.tv_download_status);
        if (download.getDownloadStatus() != FileDownLoadUtil.HAD_DOWNLOAD) {
            // While not yet downloaded, the views in group_not_download are hidden; the downloaded
            // branch below shows them again.
            groupNotDownload.setVisibility(View.GONE);
            tvDownloadStatus.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            // Downloading shows the percent on the main bar, so 70 gives bar 70 and "70%". Pending
            // or paused entries show saved progress as secondary, with text meaning waiting or
            // paused. Other statuses show empty text.
            if (download.getDownloadStatus() == FileDownLoadUtil.DOWNLOADING) {
                progressBar.setProgress(download.getFileProgress());
                progressBar.setSecondaryProgress(0);
                tvDownloadStatus.setText(download.getFileProgress() + "%");
            } else {
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(download.getFileProgress());
                String status = "";
                if (download.getDownloadStatus() == FileDownLoadUtil.PENDING) {
                    status = "等待中";
                } else if (download.getDownloadStatus() == FileDownLoadUtil.NOT) {
                    status = "暂停";
                }
                tvDownloadStatus.setText(status);
            }
        } else {
            // Once downloaded, the group's views come back, and the bar and status text leave the
            // layout with GONE.
            groupNotDownload.setVisibility(View.VISIBLE);
            tvDownloadStatus.setText("");
            tvDownloadStatus.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void initVideo(BaseViewHolder holder, DownloadVideo download) {
        SwitchTypeVideo gsyVideoPlayer = holder.getView(R.id.sample_video);
        VideoBean bean = download.getVideoBean();
        List<SwitchVideoModel> modelList = new ArrayList<>();
        // 若已下载，加入本地文件
        if (download.getDownloadStatus() == FileDownLoadUtil.HAD_DOWNLOAD) {
            // The local source has an empty label and the stored local path; it is the only
            // source, so no default type is set.
            modelList.add(new SwitchVideoModel("", download.getLocalUrl(), bean.getId(), true));
        } else {
            // For other statuses, the first remote label becomes the default type and each remote
            // path becomes a source in list order; a null list leaves no sources.
            if (bean.getPath_list() != null && bean.getPath_list().size() > 0) {
                gsyVideoPlayer.setDefaultVideoType(bean.getPath_list().get(0).getLabel());
            }
            if (bean.getPath_list() != null) {
                for (VideoBean.PathListBean pathBean : bean.getPath_list()) {
                    modelList.add(new SwitchVideoModel(pathBean.getLabel(), pathBean.getUrl(), bean.getId()));
                }
            }
        }
        gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

            }
        });
        // setUp runs in both cases with the VideoBean's id, before a downloaded entry is set up
        // again below.
        gsyVideoPlayer.setUp(modelList, false, "", download.getVideoBean().getId());

        if (download.getDownloadStatus() == FileDownLoadUtil.HAD_DOWNLOAD) {
            // For a downloaded video the Wi-Fi tip is turned off, and setUpLazy gets the local
            // path both as the URL and as a File, with cache set to true and an empty title.
            gsyVideoPlayer.setNeedShowWifiTip(false);
            gsyVideoPlayer.setUpLazy(download.getLocalUrl(), true, new File(download.getLocalUrl()), null, "");
        }

        ImageView thumbView = new ImageView(holder.itemView.getContext());
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(holder.itemView).load(download.getVideoBean().getCover()).into(thumbView);
        gsyVideoPlayer.setThumbImageView(thumbView);

        List<String> labelList = new ArrayList<>();
        // Category names from cat_info become the player's labels in the same order.
        for (CatInfoBean catInfoBean : download.getVideoBean().getCat_info()) {
            labelList.add(catInfoBean.getName());
        }
        gsyVideoPlayer.setPlayAmount(TextUtil.playAmount(download.getVideoBean().getView_num()) + "次播放");
        gsyVideoPlayer.setLabel(labelList.toArray(new String[0]));
        gsyVideoPlayer.setAttribute(download.getVideoBean().getAttribute());
    }

    @Override
    public void setList(Collection<? extends DownloadVideo> list) {
        // Playback is paused after the new list is set, so a video from the old rows stops.
        super.setList(list);
        GSYVideoManager.onPause();
    }

}
