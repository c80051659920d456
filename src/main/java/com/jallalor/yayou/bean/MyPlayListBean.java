/*
 * The user's song list: id, name, cover and song count.
 */
package com.jallalor.yayou.bean;

/**
 * One of the user's own song lists.
 */
public class MyPlayListBean {

    private String id;
    private String name;
    private String cover;
    /**
     * An int, unlike the String play counts elsewhere, so it can be used in arithmetic or shown as
     * a number.
     */
    private int music_count;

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

    public int getMusic_count() {
        return music_count;
    }

    public void setMusic_count(int music_count) {
        this.music_count = music_count;
    }
}
