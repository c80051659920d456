/*
 * Bought video: the purchase id and the video as a VideoBean.
 */
package com.jallalor.yayou.bean;

/**
 * A bought video.
 */
public class PurchaseVideoBean {

    private String id;
    /**
     * Null until set, so check it before reading video fields.
     */
    private VideoBean video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }
}
