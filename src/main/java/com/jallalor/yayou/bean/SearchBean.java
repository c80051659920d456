/*
 * Search results in three lists: songs, videos and song lists, each null until set. Songs reuse
 * the shared MusicsBean, but videos and song lists use classes nested here, shaped for search. The
 * nested VideoBean has its own nested user and category types. None of these nested types is
 * Parcelable or defines equals, so they compare by identity.
 */
package com.jallalor.yayou.bean;

import java.util.List;

/**
 * Search reply: matching songs, videos and song lists.
 */
public class SearchBean {

    /**
     * Shared MusicsBean type, so search songs can go through the same code as other song lists.
     */
    private List<MusicsBean> music;
    /**
     * Inside this class the simple name VideoBean resolves to the nested SearchBean.VideoBean,
     * which shadows the package's top-level VideoBean. Code that holds these must use the nested
     * type.
     */
    private List<VideoBean> video;
    private List<PlaylistBean> playlist;

    public List<MusicsBean> getMusic() {
        return music;
    }

    public void setMusic(List<MusicsBean> music) {
        this.music = music;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public List<PlaylistBean> getPlaylist() {
        return playlist;
    }

    public void setPlaylist(List<PlaylistBean> playlist) {
        this.playlist = playlist;
    }

    /**
     * Same fields as HomeBean.RecommendedListBean, but a separate type; the two cannot be assigned
     * to each other.
     */
    public static class PlaylistBean {

        private String id;
        private String name;
        private String cover;
        /**
         * String, so it is shown as given.
         */
        private String play_count;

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

        public String getPlay_count() {
            return play_count;
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }
    }

    /**
     * Video search hit: media fields, pay and collect counts, the collected flag, the uploader and
     * its categories.
     */
    public static class VideoBean {

        private String id;
        private String name;
        private String cover;
        /**
         * Path of the video file, separate from the cover image.
         */
        private String file_path;
        /**
         * Plain int; nothing here fixes the unit.
         */
        private int duration;
        /**
         * Int, while collect_num is a String, so only this count can be compared numerically as
         * is.
         */
        private int pay_num;
        private String attribute;
        private String collect_num;
        /**
         * Getter is isIs_collect and setter setIs_collect, following the field name.
         */
        private boolean is_collect;
        private UserBean user;
        private List<CatInfoBeanX> cat_info;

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

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<CatInfoBeanX> getCat_info() {
            return cat_info;
        }

        public void setCat_info(List<CatInfoBeanX> cat_info) {
            this.cat_info = cat_info;
        }

        /**
         * Uploader of the video: username, avatar and an is_creators code.
         */
        public static class UserBean {

            private String username;
            private String avatar;
            /**
             * Int code rather than a boolean, so callers compare it against a value instead of
             * testing it directly.
             */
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
        }

        /**
         * Name-only category; unlike CatInfoBean it has no id, no select flag, no equals and no
         * Parcel support.
         */
        public static class CatInfoBeanX {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
