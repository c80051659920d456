/*
 * Category with an id, a name and a select flag. It can be written to and read from a Parcel, and
 * it has value equality over id and name. Lists of it can be passed between screens through
 * Parcels, and a match can then be found again with equals.
 */
package com.jallalor.yayou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Category (classify) of songs, videos or song lists; select is the picker's own flag and takes no
 * part in equals, so a chosen category matches the same category in a fresh list.
 */
public class CatInfoBean implements Parcelable {

    private String id;
    private String name;
    /**
     * Keeps the picker's choice, defaults to false and travels through the Parcel.
     */
    private boolean select;

    public CatInfoBean() {
    }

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Writes the boolean as one byte, 1 for true and 0 for false, because this code uses no
        // boolean write.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the same order writeToParcel writes: id, then name, then the select byte.
     */
    protected CatInfoBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads as true.
        this.select = in.readByte() != 0;
    }

    public static final Creator<CatInfoBean> CREATOR = new Creator<CatInfoBean>() {
        @Override
        public CatInfoBean createFromParcel(Parcel source) {
            return new CatInfoBean(source);
        }

        @Override
        public CatInfoBean[] newArray(int size) {
            return new CatInfoBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        CatInfoBean that = (CatInfoBean) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals: a {"3", "Pop"} category hashes alike whether or not
        // it is selected.
        return Objects.hash(id, name);
    }
}
