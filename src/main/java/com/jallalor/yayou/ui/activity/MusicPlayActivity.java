package com.jallalor.yayou.ui.activity;

import android.content.Context;

import com.jallalor.yayou.ui.activity.music.MusicDetail2Activity;

/**
 * 播放页的入口。播放页只有 MusicDetail2Activity 一个：go 交给它的 start（先查歌曲能否播放，
 * 可以就播放并打开播放页；musicId 为 null 时只在有歌曲时打开播放页）。
 */
public class MusicPlayActivity {

    public static void go(Context context, String musicId) {
        // This only forwards. The playability check and the decision to open the screen happen in
        // start.
        MusicDetail2Activity.start(context, musicId);
    }
}
