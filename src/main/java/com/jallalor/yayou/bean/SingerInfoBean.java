/*
 * Carries a singer's id, name, avatar and two counts, and can pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the five strings in one fixed order,
 * and CREATOR rebuilds an instance from that stream. equals and hashCode both use all five fields.
 * Two copies, such as one written to a Parcel and read back, therefore compare equal and hash
 * alike.
 */
package com.jallalor.yayou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Singer as listed with a song or in the singer ranks; the two counts stay strings.
 */
public class SingerInfoBean implements Parcelable {

    private String id;
    private String username;
    private String avatar;
    /**
     * Both counts are strings, so comparing them numerically needs parsing first. Because equals
     * compares the text, "10" and "010" count as different.
     */
    private String collected_num;
    private String search_num;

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

    public String getCollected_num() {
        return collected_num;
    }

    public void setCollected_num(String collected_num) {
        this.collected_num = collected_num;
    }

    public String getSearch_num() {
        return search_num;
    }

    public void setSearch_num(String search_num) {
        this.search_num = search_num;
    }

    /**
     * This empty constructor is for code that builds the bean through its setters.
     */
    public SingerInfoBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. If two lines are
        // swapped, each string lands in the wrong field on the reading side.
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeString(this.collected_num);
        dest.writeString(this.search_num);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. readString gives back null wherever
     * null was written.
     */
    protected SingerInfoBean(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.avatar = in.readString();
        this.collected_num = in.readString();
        this.search_num = in.readString();
    }

    public static final Creator<SingerInfoBean> CREATOR = new Creator<SingerInfoBean>() {
        @Override
        public SingerInfoBean createFromParcel(Parcel source) {
            return new SingerInfoBean(source);
        }

        @Override
        public SingerInfoBean[] newArray(int size) {
            return new SingerInfoBean[size];
        }
    };

    /**
     * MusicsBean.equals compares its singer lists, so singers compare by their fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SingerInfoBean that = (SingerInfoBean) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(username, that.username) &&
                Objects.equals(avatar, that.avatar) &&
                Objects.equals(collected_num, that.collected_num) &&
                Objects.equals(search_num, that.search_num);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal singers always produce equal
        // hashes.
        return Objects.hash(id, username, avatar, collected_num, search_num);
    }
}
