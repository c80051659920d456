// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this project.
package com.shuyu.gsyvideoplayer.video;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** The player with its controls: the start button, the thumbnail and the fullscreen button by play state. */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap on the picture while playing shows or hides the controls. */
    @Override
    protected void init(Context context) {
        super.init(context);
        // Controls shown here stay until the next tap, whereas the library hides them by itself
        // after a delay.
        setOnClickListener(v -> {
            if (mCurrentState != CURRENT_STATE_PLAYING) return;
            if (mStartButton.getVisibility() == VISIBLE) changeUiToPlayingClear();
            else changeUiToPlayingShow();
        });
    }

    @Override
    protected int getLayoutId() {
        // Gives no layout, so the base view adds only its own start, fullscreen and thumb views,
        // whereas the library inflates a standard layout with a seek bar, times, a title and a
        // back button.
        return 0;
    }

    @Override
    protected void changeUiToNormal() {
        showControls(VISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        showControls(INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showControls(VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingClear() {
        hideAllWidget();
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        showControls(VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showControls(VISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        showControls(VISIBLE, INVISIBLE);
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mFullscreenButton, INVISIBLE);
    }

    private void showControls(int start, int thumb) {
        setViewShowState(mStartButton, start);
        setViewShowState(mFullscreenButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, thumb);
        updateStartImage();
    }

    /** Pause icon while playing, play icon otherwise. */
    @Override
    protected void updateStartImage() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(
                    playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        } else if (mStartButton != null) {
            mStartButton.setSelected(playing);
        }
    }

    @Override
    protected void showWifiDialog() {
        new AlertDialog.Builder(getActivityContext())
                .setMessage("当前不是 WiFi 网络，继续播放会使用移动数据")
                .setPositiveButton("继续播放", (dialog, which) -> startPlayLogic())
                .setNegativeButton("取消", null)
                .show();
    }
}
