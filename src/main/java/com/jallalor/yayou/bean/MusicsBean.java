/*
 * Describes one track as a Room entity keyed by id, which can also be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because the parcel holds values in sequence with no names attached. equals
 * and hashCode both cover every field, so two instances match only when all their state, including
 * the play and collect flags, is identical. The two nested classes each carry the id plus a small
 * subset of the outer fields, and nothing in this file copies values between them and MusicsBean.
 */
package com.jallalor.yayou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Entity
public class MusicsBean implements Parcelable {

    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String cover;
    private int attribute;
    private String price;
    private String price_detail_id;
    private String pay_price;
    private String file;
    private int is_yi_song;
    private int duration;
    private String lyric_file;
    private int status;
    private int sort;
    private int listen_num;
    private int pay_num;
    private int collect_num;
    private int comment_num;
    private int like_num;
    private int search_num;
    private String created_at;
    private String updated_at;
    /**
     * Copied on parceling with writeList and readList, which write and read each element as a
     * generic value, unlike album_info.
     */
    private List<SingerInfoBean> singer_info;
    /**
     * Copied with writeTypedList and createTypedArrayList(AlbumInfoBean.CREATOR), so AlbumInfoBean
     * must be Parcelable and expose a CREATOR.
     */
    private List<AlbumInfoBean> album_info;
    /**
     * The getter and setter are isPlay() and setPlay() rather than names built from the field, and
     * this flag is still part of equals and hashCode.
     */
    private boolean isPlay;
    private boolean can_play;
    private boolean is_collect;


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLyric_file() {
        return lyric_file;
    }

    public void setLyric_file(String lyric_file) {
        this.lyric_file = lyric_file;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getListen_num() {
        return listen_num;
    }

    public void setListen_num(int listen_num) {
        this.listen_num = listen_num;
    }

    public int getPay_num() {
        return pay_num;
    }

    public void setPay_num(int pay_num) {
        this.pay_num = pay_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getSearch_num() {
        return search_num;
    }

    public void setSearch_num(int search_num) {
        this.search_num = search_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getIs_yi_song() {
        return is_yi_song;
    }

    public void setIs_yi_song(int is_yi_song) {
        this.is_yi_song = is_yi_song;
    }

    public boolean isCan_play() {
        return can_play;
    }

    public void setCan_play(boolean can_play) {
        this.can_play = can_play;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public List<AlbumInfoBean> getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(List<AlbumInfoBean> album_info) {
        this.album_info = album_info;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_detail_id() {
        return price_detail_id;
    }

    public void setPrice_detail_id(String price_detail_id) {
        this.price_detail_id = price_detail_id;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getAttribute() {
        return attribute;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public List<SingerInfoBean> getSinger_info() {
        return singer_info;
    }

    public void setSinger_info(List<SingerInfoBean> singer_info) {
        this.singer_info = singer_info;
    }

    public boolean getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Leaves every field at its default (id null, numbers 0, flags false, lists null), so callers
     * fill it through the setters.
     */
    public MusicsBean() {

    }

    /**
     * Holds only an id and the two collect fields, with the same names and types as in the outer
     * class.
     */
    public static class MusicsCollect {
        private String id;
        private int collect_num;
        private boolean is_collect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }
    }

    /**
     * Pairs an id with a play flag, matching the outer class's id and isPlay fields.
     */
    public static class MusicsPlay {
        private String id;
        private boolean isPlay;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            this.isPlay = play;
        }
    }

    /**
     * Returns 0 because no field here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeInt(this.attribute);
        dest.writeString(this.price);
        dest.writeString(this.price_detail_id);
        dest.writeString(this.file);
        dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_play ? (byte) 1 : (byte) 0);
        dest.writeString(this.pay_price);
        // writeList writes each element through the generic value path, so every SingerInfoBean
        // must be of a type Parcel can write.
        dest.writeList(this.singer_info);
        dest.writeTypedList(this.album_info);
        dest.writeInt(this.is_yi_song);
        dest.writeInt(this.duration);
        dest.writeString(this.lyric_file);
        dest.writeInt(this.status);
        dest.writeInt(this.sort);
        dest.writeInt(this.listen_num);
        dest.writeInt(this.pay_num);
        dest.writeInt(this.collect_num);
        dest.writeInt(this.comment_num);
        dest.writeInt(this.like_num);
        dest.writeInt(this.search_num);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeByte(this.is_collect ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later value into the wrong field and could make a read fail.
     */
    protected MusicsBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.attribute = in.readInt();
        this.price = in.readString();
        this.price_detail_id = in.readString();
        this.file = in.readString();
        // For example, a true isPlay written as byte 1 reads back as 1 != 0, which is true.
        this.isPlay = in.readByte() != 0;
        this.can_play = in.readByte() != 0;
        this.pay_price = in.readString();
        // readList fills the list it is given rather than returning a new one, so a fresh
        // ArrayList is created first. A null list written out therefore comes back empty, not
        // null.
        this.singer_info = new ArrayList<SingerInfoBean>();
        in.readList(this.singer_info, SingerInfoBean.class.getClassLoader());
        // createTypedArrayList rebuilds each element through AlbumInfoBean.CREATOR, mirroring
        // writeTypedList in writeToParcel.
        this.album_info = in.createTypedArrayList(AlbumInfoBean.CREATOR);
        this.is_yi_song = in.readInt();
        this.duration = in.readInt();
        this.lyric_file = in.readString();
        this.status = in.readInt();
        this.sort = in.readInt();
        this.listen_num = in.readInt();
        this.pay_num = in.readInt();
        this.collect_num = in.readInt();
        this.comment_num = in.readInt();
        this.like_num = in.readInt();
        this.search_num = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.is_collect = in.readByte() != 0;
    }

    /**
     * The framework uses this to rebuild instances from a parcel; newArray supplies typed arrays
     * of the requested size.
     */
    public static final Creator<MusicsBean> CREATOR = new Creator<MusicsBean>() {
        @Override
        public MusicsBean createFromParcel(Parcel source) {
            return new MusicsBean(source);
        }

        @Override
        public MusicsBean[] newArray(int size) {
            return new MusicsBean[size];
        }
    };

    /**
     * The getClass check means a subclass instance never equals a MusicsBean. The lists are
     * compared element by element, using the element classes' own equals.
     */
    @Override
    public boolean equals(Object o) {
        // Short-circuits when both references point to the same object, before any field is
        // compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MusicsBean that = (MusicsBean) o;
        // Primitive fields are compared first and the reference fields through Objects.equals, so
        // null matches only null. Two beans with the same id but different isPlay values are not
        // equal.
        return attribute == that.attribute &&
                isPlay == that.isPlay &&
                can_play == that.can_play &&
                is_yi_song == that.is_yi_song &&
                duration == that.duration &&
                status == that.status &&
                sort == that.sort &&
                listen_num == that.listen_num &&
                pay_num == that.pay_num &&
                collect_num == that.collect_num &&
                comment_num == that.comment_num &&
                like_num == that.like_num &&
                search_num == that.search_num &&
                is_collect == that.is_collect &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(cover, that.cover) &&
                Objects.equals(price, that.price) &&
                Objects.equals(price_detail_id, that.price_detail_id) &&
                Objects.equals(file, that.file) &&
                Objects.equals(pay_price, that.pay_price) &&
                Objects.equals(singer_info, that.singer_info) &&
                Objects.equals(album_info, that.album_info) &&
                Objects.equals(lyric_file, that.lyric_file) &&
                Objects.equals(created_at, that.created_at) &&
                Objects.equals(updated_at, that.updated_at);
    }

    /**
     * Hashes the same field set that equals compares, so equal beans share a hash. Changing any
     * field changes the hash, so a bean must not be changed while it sits in a hash-based set or
     * map.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, cover, attribute, price, price_detail_id, file, isPlay, can_play, pay_price, singer_info, album_info, is_yi_song, duration, lyric_file, status, sort, listen_num, pay_num, collect_num, comment_num, like_num, search_num, created_at, updated_at, is_collect);
    }


}
