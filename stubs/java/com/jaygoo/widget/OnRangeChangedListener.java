// Stand-in for the RangeSeekBar library (com.jaygoo.widget), written for this project.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** Called on every progress change, from a drag (isFromUser) or from setProgress. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
