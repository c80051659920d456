/*
 * Pairs a video's id with the video itself as a VideoBean.
 */
package com.jallalor.yayou.bean;

/**
 * A collected or recently played video.
 */
public class CollectedVideoBean {

    private String video_id;
    /**
     * May be null when absent, so callers need to check it before reading video fields.
     */
    private VideoBean video;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }
}
