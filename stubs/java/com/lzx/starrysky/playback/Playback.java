// Stand-in for the StarrySky music player library (com.lzx.starrysky), written for this project.
package com.lzx.starrysky.playback;

import com.lzx.starrysky.provider.SongInfo;

/** Plays one song at a time (StarrySkyConfig.setPlayback) and reports what happens to its Callback. */
public interface Playback {

    /** Drops the current song and starts this one from the beginning. */
    void play(SongInfo songInfo);

    void pause();

    /** Continues a paused song. */
    void resume();

    void stop();

    void seekTo(long position);

    boolean isPlaying();

    /** Milliseconds; 0 when nothing is loaded. */
    long getCurrentPosition();

    /** Milliseconds; 0 when nothing is loaded. */
    long getDuration();

    /** 0 (silent) to 1 (full). */
    void setVolume(float volume);

    float getVolume();

    /** 0 when there is no player. */
    int getAudioSessionId();

    void setCallback(Callback callback);

    interface Callback {
        void onStart();

        void onPause();

        void onStop();

        void onCompletion();

        void onBuffering();

        void onError(int code, String msg);
    }
}
