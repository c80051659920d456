/*
 * Plain holder for three count values, each kept as a string and read or written only through its
 * own getter and setter.
 */
package com.jallalor.yayou.bean;

public class CountBean {

    /**
     * The counts are strings, not numbers, so a caller must parse them before doing arithmetic and
     * must handle null when a value was never set.
     */
    private String music_count;
    private String video_count;
    private String playlist_count;

    public String getMusic_count() {
        return music_count;
    }

    public void setMusic_count(String music_count) {
        this.music_count = music_count;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }

    public String getPlaylist_count() {
        return playlist_count;
    }

    public void setPlaylist_count(String playlist_count) {
        this.playlist_count = playlist_count;
    }
}
