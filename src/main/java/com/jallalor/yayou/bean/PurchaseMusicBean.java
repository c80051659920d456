/*
 * Bought song: the purchase id and the song as a MusicsBean.
 */
package com.jallalor.yayou.bean;

/**
 * A bought song.
 */
public class PurchaseMusicBean {

    private String id;
    /**
     * Null until set, so check it before reading song fields.
     */
    private MusicsBean music;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MusicsBean getMusic() {
        return music;
    }

    public void setMusic(MusicsBean music) {
        this.music = music;
    }
}
