/*
 * Holds one video with its sources, categories, uploader and paid-access fields, plus a local
 * hasSetData flag. The nested PathListBean pairs each stream label with a URL. The nested UserBean
 * carries the uploader's name, avatar and two int flags. No method validates or converts anything,
 * so numbers sent as text stay text and unset ints read as 0. hasSetData is only touched through
 * its getter and setter, and nothing in this class resets it when other fields change.
 */
package com.jallalor.yayou.bean;

import java.util.List;

/**
 * Video record as the server sends it; attribute, view_num and collect_num stay strings.
 * hasSetData is the list's own flag and is not part of the server data.
 */
public class VideoBean {

    private String id;
    private String name;
    private String cover;
    /**
     * A single file path is kept alongside path_list. Neither is derived from the other, so the
     * two can disagree.
     */
    private String file_path;
    private List<PathListBean> path_list;
    private List<CatInfoBean> cat_info;
    private UserBean user;
    private String user_id;
    private int duration;
    private int pay_num;
    private String attribute;
    private String view_num;
    private String collect_num;
    private boolean is_collect;
    /**
     * can_play is separate from is_collect. Both are plain booleans that read as false when unset.
     */
    private boolean can_play;
    private int status;
    /**
     * Both prices are strings, so any arithmetic or comparison needs parsing first.
     */
    private String price;
    private String pay_price;
    private boolean hasSetData;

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

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public List<PathListBean> getPath_list() {
        return path_list;
    }

    public void setPath_list(List<PathListBean> path_list) {
        this.path_list = path_list;
    }

    public List<CatInfoBean> getCat_info() {
        return cat_info;
    }

    public void setCat_info(List<CatInfoBean> cat_info) {
        this.cat_info = cat_info;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPay_num() {
        return pay_num;
    }

    public void setPay_num(int pay_num) {
        this.pay_num = pay_num;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isCan_play() {
        return can_play;
    }

    public void setCan_play(boolean can_play) {
        this.can_play = can_play;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public boolean isHasSetData() {
        return hasSetData;
    }

    public void setHasSetData(boolean hasSetData) {
        this.hasSetData = hasSetData;
    }

    /**
     * One stream option for this video: a label paired with the URL to play.
     */
    public static class PathListBean {

        private String label;
        private String url;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Uploader fields for videos only. It differs from SongListDetailBean.UserBean by the extra
     * is_vip field and by not being Parcelable.
     */
    public static class UserBean {

        private String username;
        private String avatar;
        private int is_creators;
        private int is_vip;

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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
