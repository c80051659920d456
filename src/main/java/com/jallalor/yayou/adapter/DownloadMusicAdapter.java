/*
 * Shows songs from the local download table, with edit-mode selection, a highlight on the playing
 * row, and progress for entries not yet downloaded. playSong and pause update the playing state
 * and rebind every row. convert compares each row with mData by object identity to pick the
 * highlighted row.
 */
package com.jallalor.yayou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseSelectAdapter;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.room.table.media.DownloadMusic;
import com.jallalor.yayou.utils.FileDownLoadUtil;
import com.jallalor.yayou.utils.TextUtil;
import com.lzx.starrysky.StarrySky;

public class DownloadMusicAdapter extends BaseSelectAdapter<DownloadMusic> {

    public DownloadMusicAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_select, R.id.tv_download_status, R.id.iv_song_option);
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadMusic item) {
        // All row text and the cover come from the MusicsBean stored with the download entry.
        MusicsBean bean = item.getMusicBean();
        // tv_sales is made visible on every bind, so a row that stops playing gets its sales text
        // back after the highlight branch below hid it.
        holder.setText(R.id.tv_singer, TextUtil.getSingerName(bean.getSinger_info()))
                .setText(R.id.tv_song_name, bean.getName()).setGone(R.id.iv_select, !mIsEdit)
                .setText(R.id.tv_sales, TextUtil.sales(bean.getPay_num(), bean.getAttribute()))
                .setGone(R.id.tv_vip_flag, bean.getAttribute() != 2)
                .setVisible(R.id.tv_sales, true)
                .setVisible(R.id.iv_song_option, !mIsEdit);
        holder.getView(R.id.iv_select).setSelected(selectSet.contains(item));
        // The highlight needs both the same instance passed to playSong and a matching player id;
        // that row's text turns color_f4d830 and its sales text is hidden.
        if (mData != null && item == mData && TextUtils.equals(bean.getId(), StarrySky.Companion.with().getNowPlayingSongId())) {
            holder.setTextColor(R.id.tv_singer, holder.itemView.getContext().getResources().getColor(R.color.color_f4d830))
                    .setTextColor(R.id.tv_song_name, holder.itemView.getContext().getResources().getColor(R.color.color_f4d830))
                    .setVisible(R.id.tv_sales, false);
        } else {
            holder.setTextColor(R.id.tv_singer, holder.itemView.getContext().getResources().getColor(R.color.color_FFFFFF))
                    .setTextColor(R.id.tv_song_name, holder.itemView.getContext().getResources().getColor(R.color.color_FFFFFF));

        }

        Glide.with(holder.itemView).load(bean.getCover()).into((ImageView) holder.getView(R.id.iv_song1));
        holder.setVisible(R.id.iv_play_flag, mData != null ? item == mData && TextUtils.equals(bean.getId(), StarrySky.Companion.with().getNowPlayingSongId()) : false);
        ProgressBar progressBar = holder.getView(R.id.progress_download_song);
        TextView tvDownloadStatus = holder.getView(R.id.tv_download_status);
        // Any status other than HAD_DOWNLOAD shows the bar and status text and hides the option
        // button, overriding the edit-mode visibility set above.
        if (item.getDownloadStatus() != FileDownLoadUtil.HAD_DOWNLOAD) {
            holder.setVisible(R.id.iv_song_option, false);
            tvDownloadStatus.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            // While downloading, the bar and text show the percent, so 42 gives bar 42 and "42%".
            // For pending or paused entries, the saved progress is drawn as secondary progress
            // with text meaning waiting or paused. Any other status shows empty text.
            if (item.getDownloadStatus() == FileDownLoadUtil.DOWNLOADING) {
                progressBar.setProgress(item.getFileProgress());
                progressBar.setSecondaryProgress(0);
                tvDownloadStatus.setText(item.getFileProgress() + "%");
            } else {
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(item.getFileProgress());
                String status = "";
                if (item.getDownloadStatus() == FileDownLoadUtil.PENDING) {
                    status = "等待中";
                } else if (item.getDownloadStatus() == FileDownLoadUtil.NOT) {
                    status = "暂停";
                }
                tvDownloadStatus.setText(status);
            }
        } else {
            tvDownloadStatus.setText("");
            tvDownloadStatus.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void playSong(DownloadMusic data) {
        isPause = false;
        // Rows are rebound only when the playing row changes; replaying the same row just clears
        // the pause flag.
        if (data != mData) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    public void pause() {
        isPause = true;
        notifyDataSetChanged();
    }


}
