// Stand-in for the XBanner library (com.stx.xhb.xbanner), written for this project: a banner
// model names the image it shows.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
