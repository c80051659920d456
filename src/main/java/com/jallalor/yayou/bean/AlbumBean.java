/*
 * Album as listed: its id, name and cover plus the singers, with getters and setters for every
 * field.
 */
package com.jallalor.yayou.bean;

import java.util.List;

/**
 * Album entry of the album lists.
 */
public class AlbumBean {

    private String id;
    private String name;
    private String cover;
    /**
     * One album can list several singers, each a SingerInfoBean.
     */
    private List<SingerInfoBean> singer_info;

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

    public List<SingerInfoBean> getSinger_info() {
        return singer_info;
    }

    public void setSinger_info(List<SingerInfoBean> singer_info) {
        this.singer_info = singer_info;
    }
}
