/*
 * Album reference that holds only its id. It can be sent through a Parcel and compares by that id
 * alone.
 */
package com.jallalor.yayou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Album a song belongs to, as listed with the song.
 */
public class AlbumInfoBean implements Parcelable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AlbumInfoBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written; the Parcel constructor reads it back.
        dest.writeString(this.id);
    }

    protected AlbumInfoBean(Parcel in) {
        this.id = in.readString();
    }

    /**
     * Used by Parcel to rebuild instances and arrays of this type.
     */
    public static final Creator<AlbumInfoBean> CREATOR = new Creator<AlbumInfoBean>() {
        @Override
        public AlbumInfoBean createFromParcel(Parcel source) {
            return new AlbumInfoBean(source);
        }

        @Override
        public AlbumInfoBean[] newArray(int size) {
            return new AlbumInfoBean[size];
        }
    };

    /**
     * MusicsBean.equals compares its album lists, so albums compare by id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) return false;
        AlbumInfoBean that = (AlbumInfoBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so equal albums fall into the same bucket; two
        // albums with null ids are equal.
        return Objects.hash(id);
    }
}
