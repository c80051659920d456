/*
 * Pairs the two token fields with a UserInfoBean profile using only getters and setters. infoBean
 * stays null until it is set, and both token strings are stored exactly as passed in.
 */
package com.jallalor.yayou.bean;

/**
 * Login reply: the token pair sent with later requests and the user's profile.
 */
public class UserInformation {

    private String access_token;
    private String token_type;
    private UserInfoBean infoBean;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public UserInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(UserInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
