/*
 * Groups three lists of tracks, each holding MusicsBean items, under the keys hot, popular and
 * new.
 */
package com.jallalor.yayou.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankBean {

    private List<MusicsBean> hot;
    private List<MusicsBean> popular;
    /**
     * new is a Java keyword, so the field is named newX and this annotation tells Gson to map it
     * to the JSON key "new".
     */
    @SerializedName("new")
    private List<MusicsBean> newX;


    public List<MusicsBean> getHot() {
        return hot;
    }

    public void setHot(List<MusicsBean> hot) {
        this.hot = hot;
    }

    public List<MusicsBean> getPopular() {
        return popular;
    }

    public void setPopular(List<MusicsBean> popular) {
        this.popular = popular;
    }

    public List<MusicsBean> getNewX() {
        return newX;
    }

    public void setNewX(List<MusicsBean> newX) {
        this.newX = newX;
    }
}
