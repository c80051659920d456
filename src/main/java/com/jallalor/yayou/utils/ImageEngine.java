/*
 * A single shared instance from createGlideEngine answers each of PictureSelector's load calls
 * with one Glide request. The calls differ only in decoding and cropping: the plain loads keep the
 * image's own scaling, while folder and grid thumbnails are center-cropped.
 */
package com.jallalor.yayou.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 用的图片加载：都交给 Glide。
 */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {

    private static ImageEngine instance;

    private ImageEngine() {
    }

    public static ImageEngine createGlideEngine() {
        // Created on first request; later calls return the same object.
        if (instance == null) {
            synchronized (ImageEngine.class) {
                if (instance == null) {
                    instance = new ImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a single still frame, so an animated folder cover shows as a still
        // picture; centerCrop fills the view and trims the overflow.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
