/*
 * Plain holder for a song list edit request: callers fill its fields through the setters, any
 * field left unset stays null, and Retrofit's Gson converter writes it out as JSON.
 */
package com.jallalor.yayou.params;

import java.util.List;

/**
 * JSON body of a song list edit; id holds the chosen category ids.
 */
public class EditSongListParams {

    /**
     * The JSON keys are the field names as written, so renaming a field here changes the body the
     * server receives.
     */
    private String name;
    private String cover;
    private String introduce;
    private List<String> id;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<String> getId() {
        return id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }
}
