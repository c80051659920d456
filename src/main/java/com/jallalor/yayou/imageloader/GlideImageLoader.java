/*
 * Fills each banner slide: the slide view is cast to an ImageView, center-cropped, and Glide loads
 * the banner entry's image URL into it.
 */
package com.jallalor.yayou.imageloader;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallalor.yayou.bean.HomeBean;
import com.stx.xhb.xbanner.XBanner;

public class GlideImageLoader implements XBanner.XBannerAdapter {
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The model must be a HomeBean.BannerBean, or the cast fails.
        Glide.with(view.getContext()).load(((HomeBean.BannerBean)model).getXBannerUrl()).into(imageView);
    }
}
