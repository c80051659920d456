/*
 * Holds one singer's profile together with three lists of that singer's songs, videos and albums,
 * and has no logic of its own. Every member is a plain getter or setter, so nothing is checked or
 * derived. Values that are never set stay at Java defaults: null for the strings and lists, and 0
 * for the int fields.
 */
package com.jallalor.yayou.bean;

import java.util.List;

/**
 * Singer page: profile and the singer's songs, videos and albums.
 */
public class SingerDetailBean {

    private String id;
    private String username;
    private String avatar;
    /**
     * This is a raw int, and this class gives no meaning to any of its values.
     */
    private int gender;
    private String birthday;
    private String signature;
    /**
     * This is an int flag, not a boolean, and the class never interprets it, so callers compare
     * the number themselves.
     */
    private int is_creators;
    /**
     * The three lists are stored and returned by reference. A caller that changes a list it got
     * from a getter changes this bean's contents too.
     */
    private List<MusicsBean> music_info;
    private List<VideoBean> video_info;
    private List<AlbumBean> album_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getIs_creators() {
        return is_creators;
    }

    public void setIs_creators(int is_creators) {
        this.is_creators = is_creators;
    }

    public List<MusicsBean> getMusic_info() {
        return music_info;
    }

    public void setMusic_info(List<MusicsBean> music_info) {
        this.music_info = music_info;
    }

    public List<VideoBean> getVideo_info() {
        return video_info;
    }

    public void setVideo_info(List<VideoBean> video_info) {
        this.video_info = video_info;
    }

    public List<AlbumBean> getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(List<AlbumBean> album_info) {
        this.album_info = album_info;
    }
}
