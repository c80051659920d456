// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this project.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress (buffered) in percent, currentPosition and duration in milliseconds. */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
