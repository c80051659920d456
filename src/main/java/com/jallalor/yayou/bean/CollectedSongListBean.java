/*
 * Collected song list: the list's id, a nested PlaylistBean with name, cover and play count, and a
 * local select flag.
 */
package com.jallalor.yayou.bean;

/**
 * A collected song list; select is the list's own edit-mode flag.
 */
public class CollectedSongListBean {

    private String play_list_id;
    private PlaylistBean playlist;
    /**
     * Set only on this side and false by default; nothing here fills it from the reply.
     */
    private boolean select;

    public String getPlay_list_id() {
        return play_list_id;
    }

    public void setPlay_list_id(String play_list_id) {
        this.play_list_id = play_list_id;
    }

    public PlaylistBean getPlaylist() {
        return playlist;
    }

    public void setPlaylist(PlaylistBean playlist) {
        this.playlist = playlist;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Nested summary without its own id; the id is play_list_id on the outer bean.
     */
    public static class PlaylistBean {

        private String name;
        private String cover;
        /**
         * Kept as a String, so it is shown as given and not used as a number.
         */
        private String play_count;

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

        public String getPlay_count() {
            return play_count;
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }
    }
}
