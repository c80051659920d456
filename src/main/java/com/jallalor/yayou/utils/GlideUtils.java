package com.jallalor.yayou.utils;

import android.widget.ImageView;

/**
 * The app's entry to image loading; the work is done by the common module's GlideUtils.
 */
public class GlideUtils {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final GlideUtils instance = new GlideUtils();

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        return instance;
    }

    public void loadImg(String url, ImageView imageView) {
        // Both methods pass their arguments through unchanged.
        com.briberix.common.util.GlideUtils.getInstance().loadImg(url, imageView);
    }

    public void loadRadiusImg(int radius, String url, ImageView imageView) {
        com.briberix.common.util.GlideUtils.getInstance().loadRadiusImg(radius, url, imageView);
    }
}
