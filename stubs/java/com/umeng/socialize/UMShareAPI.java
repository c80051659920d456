// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project: a sign-in
// service with no platform client behind it, so every sign-in reports that the platform's
// client is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code passed to the listener for a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String name;
        switch (platform) {
            case WEIXIN:
                name = "微信";
                break;
            case QQ:
                name = "QQ";
                break;
            default:
                name = "微博";
                break;
        }
        // Always fails here. Umeng's SDK signs in through the platform client and can report
        // onComplete.
        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("未安装" + name + "客户端"));
    }

    /** Nothing to hand on: no platform screen is ever opened. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
