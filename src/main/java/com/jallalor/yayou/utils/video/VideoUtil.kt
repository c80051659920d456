/*
 * Configures a list item's video player from a DownloadVideo. It picks the sources: only the local
 * file once the item is downloaded, otherwise every path_list entry. It then sets a cover
 * thumbnail loaded by Glide and fills in the category labels and attribute. For downloaded items
 * it also turns off the Wi-Fi tip and points the player lazily at the local file.
 */
package com.jallalor.yayou.utils.video

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallalor.yayou.R
import com.jallalor.yayou.bean.SwitchVideoModel
import com.jallalor.yayou.room.table.media.DownloadVideo
import com.jallalor.yayou.ui.view.video.SwitchTypeVideo
import com.jallalor.yayou.utils.FileDownLoadUtil
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import java.io.File
import java.util.ArrayList

object VideoUtil {

    fun initVideo(helper: BaseViewHolder, item: DownloadVideo) {
        val sample_video =  helper.getView<SwitchTypeVideo>(R.id.sample_video)
        val videoBean = item.videoBean

        val list = ArrayList<SwitchVideoModel>()
        // A finished download plays only from localUrl, so its remote entries are never added.
        if (item.downloadStatus == FileDownLoadUtil.HAD_DOWNLOAD) {
            list.add(SwitchVideoModel("本地",item.localUrl,videoBean.id,true))
        }else{
            // The first remote entry's label becomes the default type; a null or empty path_list
            // leaves it unset and the source list empty.
            if (videoBean.path_list!=null&&videoBean.path_list.size>0){
                videoBean.path_list[0].apply {
                    sample_video.setDefaultVideoType(label)
                }
            }
            videoBean.path_list?.forEach {
                list.add(SwitchVideoModel(it.label,it.url,videoBean.id))
            }
        }

        val imageView = ImageView(helper.itemView.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(helper.itemView).load(item.videoBean.cover).into(imageView)
        sample_video.thumbImageView = imageView
        sample_video.gsyVideoProgressListener = GSYVideoProgressListener { progress, secProgress, currentPosition, duration -> }
        sample_video.setUp(list,false,"",item.videoBean.id)
        if (item.downloadStatus == FileDownLoadUtil.HAD_DOWNLOAD) {
            sample_video.isNeedShowWifiTip = false
            sample_video.setUpLazy(item.localUrl, true, File(item.localUrl), null, "")
        }

        // Labels are one per category, in cat_info order.
        val label = ArrayList<String>()
        item.videoBean.cat_info.forEach {
            label.add(it.name)
        }
        sample_video.setLabel(*label.toTypedArray())
        sample_video.setAttribute(item.videoBean.attribute)

    }
}
