package com.briberix.common.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads images into views through Glide. A null view is skipped, since callers pass views from
 * bindings that may already be gone.
 */
public class GlideUtils {

    /**
     * volatile is needed for double-checked locking, so no thread sees a half-built instance.
     */
    private static volatile GlideUtils instance;

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        if(instance == null) {
            synchronized(GlideUtils.class) {
                // Checked again under the lock, as two threads may both have passed the first
                // check.
                if(instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    public void loadImg(String url, ImageView imageView) {
        if(imageView == null) {
            return;
        }
        // Glide.with(imageView) ties the load to the lifecycle of the view's host.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Crops to the view and rounds the corners by radius pixels; Glide needs radius above 0.
     */
    public void loadRadiusImg(int radius, String url, ImageView imageView) {
        if(imageView == null) {
            return;
        }
        // CenterCrop comes first, so the corners are cut from the cropped image and not the
        // source.
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
