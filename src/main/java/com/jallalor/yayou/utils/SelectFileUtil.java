/*
 * Opens the PictureSelector image gallery in three configurations and hands each chosen image to
 * one stored callback as a File. A caller gets the shared instance, registers a FileCallBack with
 * setFile, then calls a select method; each select method returns this for chaining. Results
 * arrive later and go to whatever callback is stored at that moment. setFile must therefore run
 * before the user finishes picking, and a later setFile redirects pending results.
 */
package com.jallalor.yayou.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

public class SelectFileUtil {

    /**
     * Single receiver shared by all three select methods. It is read when results arrive, not when
     * the gallery opens.
     */
    private FileCallBack mCallBack;
    private static SelectFileUtil instance;

    /**
     * Lazily creates the shared instance on first use and returns the stored one afterwards.
     */
    public static SelectFileUtil getInstance() {
        if (instance == null) {
            synchronized (SelectFileUtil.class) {
                instance = new SelectFileUtil();
            }
        }
        return instance;
    }

    public void setFile(FileCallBack fileCallBack) {
        this.mCallBack = fileCallBack;
    }

    public interface FileCallBack {
        void file(File file);
    }

    /**
     * Returns as soon as the gallery opens, without waiting for a choice. Tapping an image returns
     * it at once, with compression turned on.
     */
    public SelectFileUtil selectImageFile(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())      //设置图片、视频、音频、全部
                .selectionMode(1)    //单选多选
                .isSingleDirectReturn(true)//不用点完成，单选的时候点击图片直接返回结果
                .imageEngine(ImageEngine.createGlideEngine())//加载图片/视频的框架，和压缩的
                .isCompress(true)   //压缩
                .minimumCompressSize(1)   //压缩现在是KB
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Picks the most processed copy of each image: the cropped path if it was
                        // cropped, else the compressed path, else the real path. For example, a
                        // compressed but uncropped picture yields its compressed file.
                        for (LocalMedia media : result) {
                            File file;
                            if (media.isCut()) {
                                file = new File(media.getCutPath());
                            } else if (media.isCompressed()) {
                                file = new File(media.getCompressPath());
                            } else {
                                file = new File(media.getRealPath());
                            }
                            // Called once per selected item, so a result with several items
                            // produces several callbacks rather than one list.
                            mCallBack.file(file);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
        return this;
    }

    /**
     * Picks a single image, with a camera option, and crops it at a fixed 375:342 width-to-height
     * ratio.
     */
    public SelectFileUtil selectCover(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())      //设置图片、视频、音频、全部
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isCameraAroundState(true)// 是否开启前置相机
                .maxSelectNum(1)// 最大图片选择数量（多选有效）
                .minSelectNum(1)// 最小选择数量（多选有效）
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)    //单选多选
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(375, 342) // 裁剪比例,单独设置宽高比
                .isCamera(true)// 是否调用照相机
                .imageEngine(ImageEngine.createGlideEngine())//加载图片/视频的框架，和压缩的
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Same path preference as in selectImageFile: crop, then compression, then
                        // the real path.
                        for (LocalMedia media : result) {
                            File file;
                            if (media.isCut()) {
                                file = new File(media.getCutPath());
                            } else if (media.isCompressed()) {
                                file = new File(media.getCompressPath());
                            } else {
                                file = new File(media.getRealPath());
                            }
                            mCallBack.file(file);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
        return this;
    }

    /**
     * Same as selectCover, but with a circular crop overlay and without the 375:342 ratio call.
     */
    public SelectFileUtil selectAvatar(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())      //设置图片、视频、音频、全部
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isCameraAroundState(true)// 是否开启前置相机
                .maxSelectNum(1)// 最大图片选择数量（多选有效）
                .minSelectNum(1)// 最小选择数量（多选有效）
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)    //单选多选
                .isEnableCrop(true)// 是否裁剪
                .circleDimmedLayer(true)// 是否显示圆形裁剪
                .isCamera(true)// 是否调用照相机
                .imageEngine(ImageEngine.createGlideEngine())//加载图片/视频的框架，和压缩的
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Same path preference again; the three result handlers are identical, so
                        // a change to one belongs in all three.
                        for (LocalMedia media : result) {
                            File file;
                            if (media.isCut()) {
                                file = new File(media.getCutPath());
                            } else if (media.isCompressed()) {
                                file = new File(media.getCompressPath());
                            } else {
                                file = new File(media.getRealPath());
                            }
                            mCallBack.file(file);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
        return this;
    }
}
