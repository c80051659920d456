// Stand-in for the StarrySky music player library (com.lzx.starrysky), written for this project.
package com.lzx.starrysky.provider;

import java.util.List;

/** Keeps the play queue; StarrySky takes its songs from here (StarrySkyConfig.setMediaQueueProvider). */
public interface MediaQueueProvider {

    /** The queue in play order. */
    List<SongInfo> getSongList();

    /** Replaces the whole queue. */
    void updateMediaList(List<SongInfo> songInfos);

    /** Appends a song unless one with its id is queued already. */
    void addMediaInfo(SongInfo songInfo);

    /** Index of the song with this id, or -1. */
    int getIndexById(String songId);
}
