/*
 * Holds one song list's id, name, cover and play count as plain strings, with only getters and
 * setters. play_count is text, so callers must parse it before using it as a number.
 */
package com.jallalor.yayou.bean;

/**
 * Song list entry of the song list pages.
 */
public class SongListBean {

    private String id;
    private String name;
    private String cover;
    private String play_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlay_count() {
        return play_count;
    }

    public void setPlay_count(String play_count) {
        this.play_count = play_count;
    }
}
