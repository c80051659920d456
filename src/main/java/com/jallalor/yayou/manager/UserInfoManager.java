/*
 * Keeps the logged-in user's record in memory and mirrors it as JSON in SharedPreferences under
 * one key, so a login survives restarts. The singleton's constructor reads that JSON once. After
 * that, onLogin, onLogout and setInfo change both copies together, while isLogin, getToken,
 * getInfo and getUser read only the in-memory copy. onLogout also stops playback and restarts the
 * task at the login screen.
 */
package com.jallalor.yayou.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jallalor.yayou.bean.UserInfoBean;
import com.jallalor.yayou.bean.UserInformation;
import com.jallalor.yayou.ui.activity.user.LoginActivity;
import com.lzx.starrysky.StarrySky;

public class UserInfoManager {
    private static final String KEY_IS_FIRST_USE = "KEY_IS_FIRST_USE";
    private static final String KEY_USER_INFO = "KEY_USER_INFO";
    private static UserInfoManager mInstance = null;

    private UserInformation infoPartBean;
    private static Gson sGson = new Gson();

    /**
     * Returns the shared instance, creating it under the class lock the first time so only one is
     * built.
     */
    public static UserInfoManager getInstance() {
        if (mInstance !=null){
            return mInstance;
        }
        synchronized (UserInfoManager.class){
            if (mInstance == null){
                mInstance = new UserInfoManager();
            }
            return mInstance;
        }
    }

    /**
     * An empty stored string, as onLogout writes, means logged out; otherwise the JSON is parsed
     * back into a UserInformation.
     */
    public UserInfoManager() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(KEY_USER_INFO))) {
            infoPartBean = null;
        } else {
            infoPartBean = sGson.fromJson(SPUtils.getInstance().getString(KEY_USER_INFO), UserInformation.class);
        }
    }

    /**
     * 是否是第一次使用应用
     */
    public static boolean isFirstUse() {
        // Defaults to true when the key was never written, then stores false, so only the first
        // call after install returns true.
        boolean firstUse = SPUtils.getInstance().getBoolean(KEY_IS_FIRST_USE, true);
        if (firstUse) {
            //设为不是第一次使用
            SPUtils.getInstance().put(KEY_IS_FIRST_USE, false);
        }
        return firstUse;
    }

    /**
     * 是否已经登录
     *
     * @return t/f
     */
    public static boolean isLogin() {
        return getInstance().infoPartBean != null;
    }

    /**
     * 登录成功后，保存用户的登录信息
     */
    public static void onLogin(UserInformation pInformation) {
        // Updates memory first, then persists; all later reads use the in-memory copy.
        getInstance().infoPartBean = pInformation;
        SPUtils.getInstance().put(KEY_USER_INFO, sGson.toJson(pInformation));
    }

    /**
     * 注销登录
     */
    public static void onLogout() {
        // 停止音乐播放
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().stopMusic();
        }
        // Uses the current top activity as context; NEW_TASK with CLEAR_TASK drops the existing
        // back stack so the login screen stands alone.
        Activity topActivity = ActivityUtils.getTopActivity();
        Intent i = new Intent(topActivity, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        topActivity.startActivity(i);
        // Writes an empty string rather than removing the key, which the constructor reads as
        // logged out.
        getInstance().infoPartBean = null;
        SPUtils.getInstance().put(KEY_USER_INFO, "");
    }

    /**
     * 获取 token
     *
     * @return 底层自动拼接的 tokenType
     */
    public static String getToken() {
        UserInformation pInformation = getInstance().infoPartBean;
        // Example: token type Bearer and access token abc give "Bearer abc"; no user or an empty
        // token gives "".
        if (pInformation == null || TextUtils.isEmpty(pInformation.getAccess_token())) {
            return "";
        }
        return pInformation.getToken_type() + " " + pInformation.getAccess_token();
    }

    /**
     *获取除了 token tokenType 剩余的用户全部信息
     */
    public static UserInfoBean getInfo(){
        UserInformation pInformation = getInstance().infoPartBean;
        if (pInformation != null) {
            return pInformation.getInfoBean();
        }
        return null;
    }

    /**
     *获取用户的全部登录信息
     */
    public static UserInformation getUser(){
        return getInstance().infoPartBean;
    }

    /**
     * 修改用户信息时，保存用户信息
     */
    public static void setInfo(UserInfoBean pInfoBean){
        // Needs a logged-in user, since it calls into infoPartBean directly; onLogin then rewrites
        // the whole record to storage.
        getInstance().infoPartBean.setInfoBean(pInfoBean);
        onLogin(getInstance().infoPartBean);
    }
}
