/*
 * Holds the id of one song list and the string ids of the songs it should contain, sent together
 * as one request body.
 */
package com.jallalor.yayou.params;

import java.util.List;

/**
 * JSON body that sets the songs of a song list.
 */
public class EditSongListSongsParams {

    /**
     * The underscored names are kept because they are the JSON keys; the music id list is sent in
     * the order the caller gives it.
     */
    private String play_list_id;
    private List<String> music_ids;

    public String getPlay_list_id() {
        return play_list_id;
    }

    public void setPlay_list_id(String play_list_id) {
        this.play_list_id = play_list_id;
    }

    public List<String> getMusic_ids() {
        return music_ids;
    }

    public void setMusic_ids(List<String> music_ids) {
        this.music_ids = music_ids;
    }
}
