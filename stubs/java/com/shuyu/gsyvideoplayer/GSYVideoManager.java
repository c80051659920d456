// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this project.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.IOException;
import java.util.Map;

/** Holds the one MediaPlayer all player views share and the view that currently plays on it. */
public class GSYVideoManager {
    private static GSYVideoManager instance;

    private Context context;
    private MediaPlayer mediaPlayer;
    private GSYBaseVideoPlayer listener;
    private int bufferPercent;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Pauses the video that is playing, if any. */
    public static void onPause() {
        GSYBaseVideoPlayer player = instance().listener;
        if (player != null) player.onVideoPause();
    }

    /** Stops the video and puts its view back to the start. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer player = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        if (player != null) player.onVideoReleased();
    }

    /** Leaves the fullscreen player shown in this activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return false;
        // The fullscreen player is found here by scanning the content's children from the top,
        // whereas the library looks it up by its own fullscreen view id.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).exitFullscreen();
                return true;
            }
        }
        return false;
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        bufferPercent = 0;
    }

    /** Loads source into a new MediaPlayer for the current listener; it reports back to that view. */
    public void prepare(Context viewContext, String source, Map<String, String> headers, Surface surface) throws IOException {
        releaseMediaPlayer();
        // This stub always plays through the platform android.media.MediaPlayer and has no way to
        // pick another player, whereas the library plays through a switchable player kernel, IJK
        // by default.
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> { if (listener != null) listener.onPrepared(); });
        mp.setOnCompletionListener(p -> { if (listener != null) listener.onAutoCompletion(); });
        mp.setOnErrorListener((p, what, extra) -> {
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> { if (listener != null) listener.onVideoSizeChanged(); });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferPercent = percent);
        Context ctx = context != null ? context : viewContext.getApplicationContext();
        if (headers != null) mp.setDataSource(ctx, Uri.parse(source), headers);
        else mp.setDataSource(ctx, Uri.parse(source));
        if (surface != null) mp.setSurface(surface);
        mp.prepareAsync();
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public GSYBaseVideoPlayer getListener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
