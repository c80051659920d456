// Stand-in for the RangeSeekBar library (com.jaygoo.widget), written for this project: one thumb
// of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {
    float progress;
    final float thumbSize;

    SeekBar(float thumbSize) {
        this.thumbSize = thumbSize;
    }

    /** The thumb's value, within the bar's range. */
    public float getProgress() {
        return progress;
    }

    /** Width of the thumb as drawn, in pixels. */
    public float getThumbScaleWidth() {
        return thumbSize;
    }
}
