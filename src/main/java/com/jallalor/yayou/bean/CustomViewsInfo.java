/*
 * Wraps one string as an item for the XBanner library, which it extends, so getInfo, getBaseInfo
 * and the overridden getXBannerUrl all return the same value, and setInfo changes all three.
 */
package com.jallalor.yayou.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class CustomViewsInfo extends SimpleBannerInfo {
    private String info;

    public CustomViewsInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public String getXBannerUrl() {
        return info;
    }

    public String getBaseInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
