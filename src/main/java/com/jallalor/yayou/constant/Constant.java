/*
 * Holds app-wide static constants: string keys, a username length limit, parallel resource arrays
 * for three repeat modes, and int codes that tag collection, recent-play and download lists. The
 * int arrays and the repeats list are public and not final, so every caller shares and can change
 * them.
 */
package com.jallalor.yayou.constant;

import com.jallalor.yayou.R;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    public static final String DATA = "data";
    public static final String CONTENT = "content";
    public static final String RES_ID = "res_id";
    public static final String MUSIC_ID = "music_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_FIRST = "first";
    public static final String PLAY_LIST_ID = "play_list_id";
    public static final String FLAG = "flag";
    public static final String TITLE = "title";
    public static final String KEY_TYPE = "type";
    public static final String IS = "is";
    public static final String IS_TEENS = "is_teens";
    public static final int USERNAME_MAX_LENGTH = 10;
    public static final String IS_UPDATE = "is_update";

    /**
     * The four repeat arrays are parallel: each has three entries, and one index picks the
     * matching image, small icon, big icon and label.
     */
    public static int[] repeatImg = {R.drawable.single_cycle, R.drawable.random_play, R.drawable.order_of_play};
    public static int[] repeatSmall = {R.drawable.ic_single_cycle_small, R.drawable.ic_random_play_small, R.drawable.ic_order_of_play_small};
    public static int[] repeatBig = {R.drawable.ic_single_cycle_big, R.drawable.ic_random_play_big, R.drawable.ic_order_of_play_big};
    public static int[] repeatTextRes = {R.string.single_cycle, R.string.shuffle_playback, R.string.play_in_order};
    public static List<Integer> repeats = new ArrayList<>();

    /**
     * Codes 1 to 8 across MyCollect, LatestPlay and MyDownload are all distinct, so one int tells
     * both the section and its content type.
     */
    public static class MyCollect {
        public static final int SONG = 1;
        public static final int VIDEO = 2;
        public static final int SONG_LIST = 3;
    }

    public static class LatestPlay {
        public static final int SONG = 4;
        public static final int VIDEO = 5;
    }

    public static class MyDownload {
        public static final int SONG = 6;
        public static final int VIDEO = 7;
        public static final int DOWNLOADING = 8;
    }

    static {
        // Filled once when the class loads, in this order, so index 0 holds 200, index 1 holds 300
        // and index 2 holds 100.
        repeats.add(200);
        repeats.add(300);
        repeats.add(100);
    }

    public static String PrivacyProtocol = "PrivacyProtocol.txt";

}
