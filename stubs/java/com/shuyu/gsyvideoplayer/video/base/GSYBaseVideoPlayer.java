// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this project.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.File;
import java.util.Map;

/**
 * A plain player view: inflates getLayoutId() (when non-zero), keeps the play state and the source
 * set by setUp, and plays through the MediaPlayer that GSYVideoManager holds. It renders no picture
 * of its own; the TextureView only hands MediaPlayer a surface when the platform gives one.
 * Views of the layout named start, fullscreen, thumb and surface_container are used when present;
 * otherwise the view adds its own.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * There is no buffering state here, unlike the library's
     * CURRENT_STATE_PLAYING_BUFFERING_START, so a stalled stream stays in the playing state.
     */
    public static final int CURRENT_STATE_PAUSE = 3;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    private static final long PROGRESS_INTERVAL_MS = 500;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPlay;
    protected long mCurrentPosition;
    protected long mSeekOnStart = -1;

    protected String mUrl = "";
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData;
    protected String mTitle = "";

    protected int mRotate;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mRotateWithSystem = true;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mIfCurrentIsFullscreen;

    protected TextureView mTextureView;
    protected Surface mSurface;
    protected View mStartButton;
    protected View mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    /** For a fullscreen player: the inline player it came from, and the orientation to restore. */
    private GSYVideoPlayer mSmallPlayer;
    private int mOrientationBefore = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected abstract int getLayoutId();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingClear();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void hideAllWidget();

    protected abstract void updateStartImage();

    /** Asked before a network video starts off Wi-Fi; it calls startPlayLogic() to go on. */
    protected abstract void showWifiDialog();

    /** Builds the view; runs inside the constructor, so it must not reach subclass fields. */
    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);

        ViewGroup surfaceContainer = findNamed("surface_container") instanceof ViewGroup
                ? (ViewGroup) findNamed("surface_container") : this;
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new SurfaceListener());
        ViewGroup.LayoutParams textureParams = surfaceContainer instanceof FrameLayout
                ? new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
                : new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surfaceContainer.addView(mTextureView, 0, textureParams);

        mThumbImageViewLayout = findNamed("thumb") instanceof ViewGroup ? (ViewGroup) findNamed("thumb") : null;
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mStartButton = findNamed("start");
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mStartButton = start;
        }
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mFullscreenButton = findNamed("fullscreen");
        if (mFullscreenButton == null) {
            ImageView full = new ImageView(context);
            full.setImageResource(android.R.drawable.ic_menu_zoom);
            addView(full, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
            mFullscreenButton = full;
        }
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) exitFullscreen();
            else startWindowFullscreen(getContext(), false, true);
        });
    }

    private View findNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    // ---- source ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, null, title);
    }

    /**
     * Sets the source; a cachePath that is an existing file (with cacheWithPlay) is played instead
     * of url. A different source stops what this view was playing. Returns false when the same
     * source is already loaded and nothing changed.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        String before = playSource();
        mUrl = url == null ? "" : url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = mapHeadData;
        mTitle = title == null ? "" : title;
        boolean active = mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE;
        if (active && before.equals(playSource()) && isCurrentPlayer()) return false;
        if (isCurrentPlayer()) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** The same as setUp: the source is only opened when play starts. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    protected String playSource() {
        // Here cacheWithPlay only picks an existing file at cachePath and nothing is saved while
        // playing, whereas the library caches the stream to disk through a local proxy as it
        // plays.
        if (mCache && mCachePath != null && mCachePath.isFile()) return mCachePath.getPath();
        return mUrl == null ? "" : mUrl;
    }

    // ---- play ----

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                String source = playSource();
                boolean network = source.startsWith("http://") || source.startsWith("https://")
                        || source.startsWith("rtsp://");
                if (network && mNeedShowWifiTip && !NetworkUtils.isWifiConnected(mContext)) {
                    showWifiDialog();
                } else {
                    startButtonLogic();
                }
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            default:
                break;
        }
    }

    protected void startButtonLogic() {
        startPlayLogic();
    }

    /** Opens the source on the shared MediaPlayer (taking it from any other view) and plays it. */
    public void startPlayLogic() {
        GSYVideoManager manager = getGSYVideoManager();
        GSYBaseVideoPlayer previous = manager.getListener();
        manager.setListener(this);
        if (previous != null && previous != this) previous.onVideoReleased();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            manager.prepare(getContext(), playSource(), mMapHeadData, mSurface);
        } catch (Exception e) {
            manager.releaseMediaPlayer();
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    }

    public void onVideoPause() {
        MediaPlayer mp = ownPlayer();
        if (mCurrentState == CURRENT_STATE_PLAYING && mp != null) {
            mp.pause();
            mCurrentPosition = mp.getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Continues a paused video; if its player was released meanwhile, opens it again at the same point. */
    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        MediaPlayer mp = ownPlayer();
        if (mp != null) {
            mp.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            mSeekOnStart = mCurrentPosition;
            startPlayLogic();
        }
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    // ---- reports from GSYVideoManager ----

    public void onPrepared() {
        MediaPlayer mp = ownPlayer();
        if (mCurrentState != CURRENT_STATE_PREPAREING || mp == null) return;
        mp.start();
        if (mSeekOnStart > 0) {
            mp.seekTo((int) mSeekOnStart);
            mSeekOnStart = -1;
        }
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
        changeTextureViewShowType();
    }

    public void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onError(int what, int extra) {
        getGSYVideoManager().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onVideoSizeChanged() {
        changeTextureViewShowType();
    }

    /** Another view took the player, or all videos were released. */
    public void onVideoReleased() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING) startProgressTimer();
        else cancelProgressTimer();
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    private boolean isCurrentPlayer() {
        return getGSYVideoManager().getListener() == this;
    }

    private MediaPlayer ownPlayer() {
        return isCurrentPlayer() ? getGSYVideoManager().getMediaPlayer() : null;
    }

    // ---- progress ----

    protected void startProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL_MS);
    }

    protected void cancelProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    private void reportProgress() {
        MediaPlayer mp = ownPlayer();
        if (mp == null || mCurrentState != CURRENT_STATE_PLAYING) return;
        int position = mp.getCurrentPosition();
        int duration = Math.max(mp.getDuration(), 0);
        mCurrentPosition = position;
        if (mGSYVideoProgressListener != null) {
            int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
            mGSYVideoProgressListener.onProgress(percent, getGSYVideoManager().getBufferPercent(), position, duration);
        }
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public GSYVideoProgressListener getGSYVideoProgressListener() {
        return mGSYVideoProgressListener;
    }

    // ---- views ----

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Sizes the TextureView in its parent by GSYVideoType's show type and the video's size. */
    protected void changeTextureViewShowType() {
        if (mTextureView == null || !(mTextureView.getParent() instanceof View)) return;
        View parent = (View) mTextureView.getParent();
        int pw = parent.getWidth();
        int ph = parent.getHeight();
        int vw = getCurrentVideoWidth();
        int vh = getCurrentVideoHeight();
        int type = GSYVideoType.getShowType();
        float ratio;
        if (type == GSYVideoType.SCREEN_TYPE_16_9) ratio = 16f / 9f;
        else if (type == GSYVideoType.SCREEN_TYPE_4_3) ratio = 4f / 3f;
        else if (type == GSYVideoType.SCREEN_MATCH_FULL) ratio = 0f;
        else ratio = vw > 0 && vh > 0 ? (float) vw / vh : 0f;
        ViewGroup.LayoutParams lp = mTextureView.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        if (ratio > 0f && pw > 0 && ph > 0) {
            boolean crop = type == GSYVideoType.SCREEN_TYPE_FULL;
            boolean byWidth = ((float) pw / ph > ratio) == crop;
            lp.width = byWidth ? pw : Math.round(ph * ratio);
            lp.height = byWidth ? Math.round(pw / ratio) : ph;
        }
        mTextureView.setLayoutParams(lp);
    }

    public int getCurrentVideoWidth() {
        MediaPlayer mp = ownPlayer();
        return mp == null ? 0 : mp.getVideoWidth();
    }

    public int getCurrentVideoHeight() {
        MediaPlayer mp = ownPlayer();
        return mp == null ? 0 : mp.getVideoHeight();
    }

    protected void onSurfaceAvailable(Surface surface) {
        MediaPlayer mp = ownPlayer();
        if (mp != null) mp.setSurface(surface);
    }

    protected void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    private class SurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            mSurface = new Surface(texture);
            onSurfaceAvailable(mSurface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            if (mSurface != null) onSurfaceSizeChanged(mSurface, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            MediaPlayer mp = ownPlayer();
            if (mp != null) mp.setSurface(null);
            if (mSurface != null) mSurface.release();
            mSurface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }

    // ---- orientation and fullscreen ----

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    protected boolean isVerticalVideo() {
        int w = getCurrentVideoWidth();
        int h = getCurrentVideoHeight();
        return w > 0 && h > w;
    }

    /** Whether fullscreen turns the screen to landscape. */
    protected boolean isLockLandByAutoFullSize() {
        return mLockLand;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public boolean isNeedShowWifiTip() {
        return mNeedShowWifiTip;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public Context getActivityContext() {
        Activity activity = GSYVideoManager.findActivity(getContext());
        return activity != null ? activity : getContext();
    }

    /**
     * Shows a new player of this class (made with its (Context, Boolean) constructor) over the
     * activity's content, with this player's source and state; it takes over the MediaPlayer.
     * The stand-in leaves the action and status bars as they are.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.findActivity(context);
        if (activity == null) activity = GSYVideoManager.findActivity(getContext());
        if (activity == null) throw new IllegalStateException("全屏播放需要 Activity");
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " 需要 (Context, Boolean) 构造方法", e);
        }
        full.mIfCurrentIsFullscreen = true;
        full.mSmallPlayer = this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null;
        copyStateTo(full);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (isCurrentPlayer()) getGSYVideoManager().setListener(full);
        cancelProgressTimer();
        full.setStateAndUi(mCurrentState);
        if (full.isLockLandByAutoFullSize()) {
            full.mOrientationBefore = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        return full;
    }

    /** Closes this fullscreen player and hands back to the inline one. */
    public void exitFullscreen() {
        Activity activity = GSYVideoManager.findActivity(getContext());
        ViewGroup parent = (ViewGroup) getParent();
        if (mSmallPlayer != null) {
            resolveNormalVideoShow(this, parent, mSmallPlayer);
        } else if (parent != null) {
            parent.removeView(this);
        }
        if (activity != null && mOrientationBefore != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(mOrientationBefore);
        }
    }

    /** Removes the fullscreen view oldF from vp and gives its state and the MediaPlayer back to gsyVideoPlayer. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) vp.removeView(oldF);
        cancelProgressTimer();
        if (gsyVideoPlayer == null) return;
        copyStateTo(gsyVideoPlayer);
        if (isCurrentPlayer()) getGSYVideoManager().setListener(gsyVideoPlayer);
        gsyVideoPlayer.setStateAndUi(mCurrentState);
    }

    private void copyStateTo(GSYBaseVideoPlayer to) {
        to.mUrl = mUrl;
        to.mCache = mCache;
        to.mCachePath = mCachePath;
        to.mMapHeadData = mMapHeadData;
        to.mTitle = mTitle;
        to.mCurrentState = mCurrentState;
        to.mHadPlay = mHadPlay;
        to.mCurrentPosition = mCurrentPosition;
        to.mSeekOnStart = mSeekOnStart;
        to.mRotate = mRotate;
        to.mLockLand = mLockLand;
        to.mAutoFullWithSize = mAutoFullWithSize;
        to.mRotateWithSystem = mRotateWithSystem;
        to.mNeedShowWifiTip = mNeedShowWifiTip;
        to.mGSYVideoProgressListener = mGSYVideoProgressListener;
    }
}
