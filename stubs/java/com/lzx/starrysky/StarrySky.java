// Stand-in for the StarrySky music player library (com.lzx.starrysky), written for this project.
package com.lzx.starrysky;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.common.PlaybackStage;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.playback.Playback;
import com.lzx.starrysky.provider.MediaQueueProvider;
import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player: takes songs from the configured queue provider, plays them through the configured
 * playback, follows the repeat mode, and reports stages (playbackState) and events (listeners).
 */
public class StarrySky {
    /** Repeat modes: the queue in order, one song over again, the queue shuffled. */
    public static final int REPEAT_MODE_NONE = 100;
    public static final int REPEAT_MODE_ONE = 200;
    public static final int REPEAT_MODE_SHUFFLE = 300;

    public static final Companion Companion = new Companion();

    private static final String CHANNEL_ID = "starrysky_play";
    private static final int NOTIFICATION_ID = 0x5a5a;
    private static volatile StarrySky instance;

    private final Context context;
    private final Playback playback;
    private final MediaQueueProvider provider;
    private final boolean openNotification;
    private final NotificationConfig notificationConfig;
    private final MutableLiveData<PlaybackStage> stage = new MutableLiveData<>();
    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile SongInfo current;
    private volatile String lastStage = "";
    private int repeatMode = REPEAT_MODE_NONE;
    private boolean loop;
    private List<Integer> shuffleOrder = Collections.emptyList();

    private StarrySky(Context context, StarrySkyConfig config) {
        if (config.playback == null || config.mediaQueueProvider == null) {
            throw new IllegalArgumentException("StarrySkyConfig 需要 setPlayback 和 setMediaQueueProvider");
        }
        this.context = context;
        this.playback = config.playback;
        this.provider = config.mediaQueueProvider;
        this.openNotification = config.openNotification;
        this.notificationConfig = config.notificationConfig;
        playback.setCallback(new PlaybackCallback());
    }

    /** The last argument, if given, runs once the player is ready. */
    public static void init(Application application, StarrySkyConfig config, Runnable onReady) {
        StarrySky old = instance;
        if (old != null) old.playback.stop();
        instance = new StarrySky(application, config);
        if (onReady != null) onReady.run();
    }

    public static StarrySky with() {
        StarrySky sky = instance;
        if (sky == null) throw new IllegalStateException("StarrySky 未初始化：先调用 StarrySky.init");
        return sky;
    }

    public static final class Companion {
        private Companion() {
        }

        public StarrySky with() {
            return StarrySky.with();
        }

        public void init(Application application, StarrySkyConfig config, Runnable onReady) {
            StarrySky.init(application, config, onReady);
        }
    }

    // ---- queue ----

    public void playMusic(List<SongInfo> songInfos, int index) {
        provider.updateMediaList(songInfos);
        shuffleOrder = Collections.emptyList();
        playAt(index);
    }

    /** Queues the song if needed and plays it; the current song only continues if it was paused. */
    public void playMusicByInfo(SongInfo info) {
        SongInfo now = current;
        if (now != null && now.getSongId().equals(info.getSongId()) && (isPlaying() || isPaused())) {
            if (isPaused()) playback.resume();
            return;
        }
        provider.addMediaInfo(info);
        playAt(provider.getIndexById(info.getSongId()));
    }

    public List<SongInfo> getPlayList() {
        return new ArrayList<>(provider.getSongList());
    }

    /** Empty when no song has been played. */
    public String getNowPlayingSongId() {
        SongInfo now = current;
        return now == null ? "" : now.getSongId();
    }

    // ---- control ----

    public boolean isPlaying() {
        return playback.isPlaying();
    }

    public boolean isPaused() {
        return PlaybackStage.PAUSE.equals(lastStage);
    }

    public void pauseMusic() {
        if (playback.isPlaying()) playback.pause();
    }

    /** Continues a paused song, or plays the current song again once it has stopped or ended. */
    public void restoreMusic() {
        if (isPaused()) {
            playback.resume();
        } else if (current != null && !playback.isPlaying()) {
            playback.play(current);
        }
    }

    public void stopMusic() {
        playback.stop();
    }

    public void seekTo(long position) {
        playback.seekTo(position);
    }

    public long getDuration() {
        return playback.getDuration();
    }

    public long getPlayingPosition() {
        return playback.getCurrentPosition();
    }

    public int getAudioSessionId() {
        return playback.getAudioSessionId();
    }

    public float getVolume() {
        return playback.getVolume();
    }

    public void setVolume(float volume) {
        playback.setVolume(Math.max(0f, Math.min(1f, volume)));
    }

    /**
     * mode is REPEAT_MODE_NONE, _ONE or _SHUFFLE (any other number plays in order); isLoop lets the
     * queue wrap around (and REPEAT_MODE_ONE repeat its song) instead of ending.
     */
    public void setRepeatMode(int mode, boolean isLoop) {
        if (mode != repeatMode) shuffleOrder = Collections.emptyList();
        repeatMode = mode;
        loop = isLoop;
    }

    public boolean isSkipToNextEnabled() {
        return neighbour(1) >= 0;
    }

    public boolean isSkipToPreviousEnabled() {
        return neighbour(-1) >= 0;
    }

    public void skipToNext() {
        int next = neighbour(1);
        if (next >= 0) playAt(next);
    }

    public void skipToPrevious() {
        int previous = neighbour(-1);
        if (previous >= 0) playAt(previous);
    }

    // ---- events ----

    public MutableLiveData<PlaybackStage> playbackState() {
        return stage;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    // ---- inner workings ----

    private void playAt(int index) {
        List<SongInfo> songs = provider.getSongList();
        if (index < 0 || index >= songs.size()) return;
        SongInfo song = songs.get(index);
        SongInfo before = current;
        current = song;
        if (before == null || !before.getSongId().equals(song.getSongId())) {
            for (OnPlayerEventListener l : listeners) l.onMusicSwitch(song);
            publish(PlaybackStage.SWITCH, null);
        }
        playback.play(song);
    }

    /** Queue index of the song step places away in play order, or -1 when the queue ends there. */
    private int neighbour(int step) {
        List<Integer> order = playOrder();
        if (order.isEmpty()) return -1;
        SongInfo now = current;
        int pos = now == null ? -1 : order.indexOf(provider.getIndexById(now.getSongId()));
        if (pos < 0) return order.get(0);
        int target = pos + step;
        if (target < 0 || target >= order.size()) {
            if (!loop) return -1;
            target = (target + order.size()) % order.size();
        }
        return order.get(target);
    }

    private List<Integer> playOrder() {
        int size = provider.getSongList().size();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < size; i++) order.add(i);
        if (repeatMode != REPEAT_MODE_SHUFFLE) return order;
        if (shuffleOrder.size() != size) {
            Collections.shuffle(order);
            shuffleOrder = order;
        }
        return shuffleOrder;
    }

    private void publish(String name, String errorMsg) {
        lastStage = name;
        PlaybackStage value = new PlaybackStage(name, current, errorMsg);
        if (Looper.myLooper() == Looper.getMainLooper()) stage.setValue(value);
        else stage.postValue(value);
        updateNotification(name);
    }

    private void updateNotification(String name) {
        if (!openNotification || notificationConfig == null || context == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        SongInfo song = current;
        if (PlaybackStage.STOP.equals(name) || PlaybackStage.ERROR.equals(name) || song == null) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "音乐播放", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = notificationConfig.getSmallIconRes();
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_media_play)
                .setContentTitle(song.getSongName())
                .setContentText(song.getArtist())
                .setOngoing(PlaybackStage.START.equals(name));
        if (notificationConfig.getTargetClass() != null) {
            Intent intent = new Intent().setClassName(context, notificationConfig.getTargetClass())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private class PlaybackCallback implements Playback.Callback {
        @Override
        public void onStart() {
            publish(PlaybackStage.START, null);
            for (OnPlayerEventListener l : listeners) l.onPlayerStart();
        }

        @Override
        public void onPause() {
            publish(PlaybackStage.PAUSE, null);
            for (OnPlayerEventListener l : listeners) l.onPlayerPause();
        }

        @Override
        public void onStop() {
            publish(PlaybackStage.STOP, null);
            for (OnPlayerEventListener l : listeners) l.onPlayerStop();
        }

        /** Then the repeat mode picks what plays next, if anything. */
        @Override
        public void onCompletion() {
            SongInfo done = current;
            publish(PlaybackStage.COMPLETION, null);
            for (OnPlayerEventListener l : listeners) l.onPlayCompletion(done);
            if (repeatMode == REPEAT_MODE_ONE) {
                if (loop && done != null) playback.play(done);
            } else {
                int next = neighbour(1);
                if (next >= 0) playAt(next);
            }
        }

        @Override
        public void onBuffering() {
            for (OnPlayerEventListener l : listeners) l.onBuffering();
        }

        @Override
        public void onError(int code, String msg) {
            publish(PlaybackStage.ERROR, msg);
            for (OnPlayerEventListener l : listeners) l.onError(code, msg);
        }
    }
}
