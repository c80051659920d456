/*
 * Holds a song list with its categories, songs, owning user and collected flag, and flattens all
 * of it into a Parcel. writeToParcel writes the scalar fields first, then the two typed lists,
 * then the nested UserBean, then a one-byte flag. The Parcel constructor reads them back in the
 * same order, using the element types' CREATORs and the UserBean class loader. Any change to the
 * order or types on one side must be mirrored on the other, or every later field is read from the
 * wrong bytes.
 */
package com.jallalor.yayou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Song list (or rank list) page: the list, its author, categories and songs. Passed to the edit
 * screen as a Parcelable.
 */
public class SongListDetailBean implements Parcelable {

    private String id;
    private String name;
    private String cover;
    private String introduce;
    private String play_count;
    /**
     * Unlike the string counts, this is an int and is parcelled with writeInt.
     */
    private int vip_exclusive_count;
    private List<CatInfoBean> cat_info;
    private List<MusicsBean> musics;
    private UserBean user;
    /**
     * This flag travels through the Parcel as one byte: 1 for true, 0 for false.
     */
    private boolean is_collect;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPlay_count() {
        return play_count;
    }

    public void setPlay_count(String play_count) {
        this.play_count = play_count;
    }

    public int getVip_exclusive_count() {
        return vip_exclusive_count;
    }

    public void setVip_exclusive_count(int vip_exclusive_count) {
        this.vip_exclusive_count = vip_exclusive_count;
    }

    public List<CatInfoBean> getCat_info() {
        return cat_info;
    }

    public void setCat_info(List<CatInfoBean> cat_info) {
        this.cat_info = cat_info;
    }

    public List<MusicsBean> getMusics() {
        return musics;
    }

    public void setMusics(List<MusicsBean> musics) {
        this.musics = musics;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * This empty constructor is for code that fills the bean through its setters.
     */
    public SongListDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.introduce);
        dest.writeString(this.play_count);
        dest.writeInt(this.vip_exclusive_count);
        // writeTypedList writes a marker for a null list, and createTypedArrayList then returns
        // null. Null lists therefore survive the round trip as null, not as empty lists.
        dest.writeTypedList(this.cat_info);
        dest.writeTypedList(this.musics);
        // writeParcelable writes the class name first so that readParcelable can find the right
        // Creator. A null user is written as null and read back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.is_collect ? (byte) 1 : (byte) 0);
    }

    protected SongListDetailBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.introduce = in.readString();
        this.play_count = in.readString();
        this.vip_exclusive_count = in.readInt();
        // Both lists rely on the element classes' CREATOR fields. Each element is rebuilt in the
        // order writeTypedList wrote it.
        this.cat_info = in.createTypedArrayList(CatInfoBean.CREATOR);
        this.musics = in.createTypedArrayList(MusicsBean.CREATOR);
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        // Any nonzero byte reads as true, and writeToParcel only ever writes 0 or 1.
        this.is_collect = in.readByte() != 0;
    }

    public static final Creator<SongListDetailBean> CREATOR = new Creator<SongListDetailBean>() {
        @Override
        public SongListDetailBean createFromParcel(Parcel source) {
            return new SongListDetailBean(source);
        }

        @Override
        public SongListDetailBean[] newArray(int size) {
            return new SongListDetailBean[size];
        }
    };

    /**
     * The list's owner is its own Parcelable, so the outer bean can nest it with a single
     * writeParcelable call.
     */
    public static class UserBean implements Parcelable {

        private String username;
        private String avatar;
        private int is_creators;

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

        public int getIs_creators() {
            return is_creators;
        }

        public void setIs_creators(int is_creators) {
            this.is_creators = is_creators;
        }

        public UserBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the same three fields in the order the Parcel constructor below reads them.
            dest.writeString(this.username);
            dest.writeString(this.avatar);
            dest.writeInt(this.is_creators);
        }

        protected UserBean(Parcel in) {
            this.username = in.readString();
            this.avatar = in.readString();
            this.is_creators = in.readInt();
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }
}
