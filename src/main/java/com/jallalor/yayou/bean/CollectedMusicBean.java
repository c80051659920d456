/*
 * Pairs a song's id with the song itself as a MusicsBean.
 */
package com.jallalor.yayou.bean;

/**
 * A collected or recently played song.
 */
public class CollectedMusicBean {

    private String music_id;
    /**
     * May be null when absent, so callers need to check it before reading song fields.
     */
    private MusicsBean music;

    public String getMusic_id() {
        return music_id;
    }

    public void setMusic_id(String music_id) {
        this.music_id = music_id;
    }

    public MusicsBean getMusic() {
        return music;
    }

    public void setMusic(MusicsBean music) {
        this.music = music;
    }
}
