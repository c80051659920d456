/*
 * Home page content in three lists: banners, new songs as MusicsBean, and recommended song lists.
 * Each list is null until set, so callers check before iterating. The banner entries plug into the
 * XBanner widget through SimpleBannerInfo.
 */
package com.jallalor.yayou.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import java.util.List;

/**
 * Home page data: banners, newest songs and recommended song lists.
 */
public class HomeBean {

    private List<BannerBean> banner;
    /**
     * Same MusicsBean type as other song lists, so the same song views can show it.
     */
    private List<MusicsBean> new_music;
    private List<RecommendedListBean> recommended_list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<MusicsBean> getNew_music() {
        return new_music;
    }

    public void setNew_music(List<MusicsBean> new_music) {
        this.new_music = new_music;
    }

    public List<RecommendedListBean> getRecommended_list() {
        return recommended_list;
    }

    public void setRecommended_list(List<RecommendedListBean> recommended_list) {
        this.recommended_list = recommended_list;
    }

    /**
     * Banner picture; its image URL is what the banner widget loads.
     */
    public static class BannerBean extends SimpleBannerInfo {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returns the image field unchanged, so a null image gives the widget a null URL.
         */
        @Override
        public String getXBannerUrl() {
            return image;
        }
    }

    /**
     * Recommended song list: id, name, cover and play count, with no singer or song details.
     */
    public static class RecommendedListBean {

        private String id;
        private String name;
        private String cover;
        /**
         * String, not a number, so it is displayed as given.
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
}
