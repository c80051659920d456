/*
 * Describes one playable source of a video and is set up fully through its constructors. The
 * three-argument form delegates with isLocal set to false, so only the four-argument form can mark
 * a source as local.
 */
package com.jallalor.yayou.bean;

/**
 * One playable source of a video: its quality label (name), URL and the video's id; isLocal marks
 * a downloaded file.
 */
public class SwitchVideoModel {

    private String name;
    private String url;
    private String video_id;
    private boolean isLocal;

    public SwitchVideoModel(String name, String url, String videoId) {
        // Sources built this way are remote by default, the same as passing false for isLocal.
        this(name, url, videoId, false);
    }

    public SwitchVideoModel(String name, String url, String videoId, boolean isLocal) {
        this.name = name;
        this.url = url;
        this.video_id = videoId;
        this.isLocal = isLocal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public boolean isLocal() {
        return isLocal;
    }

    /**
     * The setter drops the "is" prefix, so a source is marked local through setLocal(true).
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }
}
