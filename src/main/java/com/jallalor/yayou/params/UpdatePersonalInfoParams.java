/*
 * Mutable holder of the profile fields a user can change, turned into one JSON request body by
 * field name. Every field is a string or a list of strings and stays null until a setter fills it,
 * so a caller sets only what the form provides.
 */
package com.jallalor.yayou.params;

import java.util.List;

/**
 * JSON body of a profile update; gender is "1" or "2", address holds region ids.
 */
public class UpdatePersonalInfoParams {

    /**
     * Field names, including the underscore in family_id, are the JSON keys, so they follow the
     * server's spelling rather than Java style.
     */
    private String username;
    private String signature;
    private String gender;
    /**
     * The birthday goes out as free text; nothing in this class checks its format.
     */
    private String birthday;
    private List<String> address;
    private String avatar;
    private String family_id;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public List<String> getAddress() {
        return address;
    }

    public void setAddress(List<String> address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }
}
