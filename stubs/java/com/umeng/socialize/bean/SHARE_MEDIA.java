// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Three values only; Umeng's enum has many more.
     */
    WEIXIN, QQ, SINA
}
