// Stand-in for the RangeSeekBar library (com.jaygoo.widget), written for this project: a bar with
// one draggable thumb (the left seek bar) over a range; setProgress(left, right) also keeps a
// right value, which is only reported back to the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float rightProgress = 100f;
    private final SeekBar leftSeekBar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float trackWidth;
    private OnRangeChangedListener listener;
    private boolean tracking;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        leftSeekBar = new SeekBar(16 * density);
        trackWidth = 2 * density;
    }

    /** A vertical bar runs from its bottom (min) to its top (max). */
    boolean isVertical() {
        // This is fixed to false in this stub, so the bar only lays out, draws and drags
        // horizontally; the library offers vertical bars through its own VerticalRangeSeekBar
        // class.
        return false;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        minProgress = min;
        maxProgress = max;
        leftSeekBar.progress = clamp(leftSeekBar.progress);
        rightProgress = clamp(rightProgress);
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setProgress(float value) {
        setProgress(value, rightProgress);
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSeekBar.progress = clamp(leftValue);
        rightProgress = clamp(rightValue);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, rightProgress, false);
        }
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    /** Length of the track the thumb's centre moves along. */
    private float trackLength() {
        return (isVertical() ? getHeight() : getWidth()) - leftSeekBar.thumbSize;
    }

    private float fraction() {
        float span = maxProgress - minProgress;
        return span <= 0 ? 0 : (leftSeekBar.progress - minProgress) / span;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thick = (int) Math.ceil(leftSeekBar.thumbSize);
        if (isVertical()) {
            setMeasuredDimension(resolveSize(thick + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        } else {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(thick + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = leftSeekBar.thumbSize / 2;
        float along = r + trackLength() * fraction();
        paint.setStrokeWidth(trackWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (isVertical()) {
            float cx = getWidth() / 2f;
            float h = getHeight();
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(cx, r, cx, h - r, paint);
            paint.setColor(Color.WHITE);
            canvas.drawLine(cx, h - r, cx, h - along, paint);
            canvas.drawCircle(cx, h - along, r, paint);
        } else {
            float cy = getHeight() / 2f;
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(r, cy, getWidth() - r, cy, paint);
            paint.setColor(Color.WHITE);
            canvas.drawLine(r, cy, along, cy, paint);
            canvas.drawCircle(along, cy, r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                dragTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) dragTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) dragTo(event);
                    tracking = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void dragTo(MotionEvent event) {
        float length = trackLength();
        float r = leftSeekBar.thumbSize / 2;
        float pos = isVertical() ? getHeight() - event.getY() - r : event.getX() - r;
        float f = length <= 0 ? 0 : Math.max(0f, Math.min(1f, pos / length));
        float value = minProgress + f * (maxProgress - minProgress);
        if (value != leftSeekBar.progress) {
            leftSeekBar.progress = value;
            invalidate();
            if (listener != null) listener.onRangeChanged(this, value, rightProgress, true);
        }
    }
}
