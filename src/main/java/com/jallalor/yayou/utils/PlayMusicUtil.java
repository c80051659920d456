/*
 * Starts playback through StarrySky of a track described only by its id and url, with no other
 * song details set.
 */
package com.jallalor.yayou.utils;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.provider.SongInfo;

public class PlayMusicUtil {
    public static void play(String id, String url) {
        SongInfo songInfo = new SongInfo();

        songInfo.setSongId(id);
        songInfo.setSongUrl(url);

        StarrySky.Companion.with().playMusicByInfo(songInfo);
    }
}
