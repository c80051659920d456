// Stand-in for the StarrySky music player library (com.lzx.starrysky), written for this project.
package com.lzx.starrysky.common;

import com.lzx.starrysky.provider.SongInfo;

/** What the player just did (stage) and to which song. */
public class PlaybackStage {
    public static final String START = "START";
    public static final String PAUSE = "PAUSE";
    public static final String STOP = "STOP";
    public static final String COMPLETION = "COMPLETION";
    public static final String SWITCH = "SWITCH";
    public static final String ERROR = "ERROR";

    private final String stage;
    private final SongInfo songInfo;
    private final String errorMsg;

    public PlaybackStage(String stage, SongInfo songInfo, String errorMsg) {
        this.stage = stage;
        this.songInfo = songInfo;
        this.errorMsg = errorMsg;
    }

    public String getStage() { return stage; }
    public SongInfo getSongInfo() { return songInfo; }
    public String getErrorMsg() { return errorMsg; }
}
