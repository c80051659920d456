/*
 * Holds the user's profile, address list, family data, VIP state and activity counts, with only
 * getters and setters. Most numbers are primitive ints, which read as 0 when unset. play_count,
 * collect_count and playlist_count are boxed Integers, so a missing value stays null. Unboxing one
 * of those three when it is null, for example by assigning it to an int or using it in arithmetic,
 * throws a NullPointerException.
 */
package com.jallalor.yayou.bean;

import com.jallalor.yayou.bean.user.FamilyBean;
import java.util.List;

/**
 * The logged-in user's profile; the three counts may be absent (null).
 */
public class UserInfoBean {

    private String avatar;
    private String username;
    private int gender;
    private String birthday;
    private String signature;
    /**
     * A list of AddressBean id and name pairs. It is returned by reference and is null until it is
     * set.
     */
    private List<AddressBean> address;
    /**
     * The family data uses a type from the user subpackage and is stored exactly as given.
     */
    private FamilyBean family_info;
    private int is_vip;
    private int vip_level;
    /**
     * The expiry time stays a string, and no method here parses or compares it.
     */
    private String vip_expire_time;
    private Integer play_count;
    private Integer collect_count;
    private Integer playlist_count;
    /**
     * This is a primitive, so an unset notification count reads as 0 and cannot be told apart from
     * a real zero.
     */
    private int notification_count;
    private int is_creators;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    public FamilyBean getFamily_info() {
        return family_info;
    }

    public void setFamily_info(FamilyBean family_info) {
        this.family_info = family_info;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public void setVip_expire_time(String vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }

    public Integer getPlay_count() {
        return play_count;
    }

    public void setPlay_count(Integer play_count) {
        this.play_count = play_count;
    }

    public Integer getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(Integer collect_count) {
        this.collect_count = collect_count;
    }

    public Integer getPlaylist_count() {
        return playlist_count;
    }

    public void setPlaylist_count(Integer playlist_count) {
        this.playlist_count = playlist_count;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public void setNotification_count(int notification_count) {
        this.notification_count = notification_count;
    }

    public int getIs_creators() {
        return is_creators;
    }

    public void setIs_creators(int is_creators) {
        this.is_creators = is_creators;
    }

    /**
     * One address entry, made of an id and a name, both strings.
     */
    public static class AddressBean {

        private String id;
        private String name;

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
    }
}
