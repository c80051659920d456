// Stand-in for the NierVisualizer library (me.bogerchan.niervisualizer), written for this
// project: a renderer that NierVisualizerManager feeds with audio data and asks to draw.
package me.bogerchan.niervisualizer.renderer;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface IRenderer {
    enum DataType { WAVE, FFT }

    void onStart(int captureSize);

    void onStop();

    /** Updates the renderer from one frame of data; drawArea is the view's area. */
    void calculate(Rect drawArea, byte[] data);

    void render(Canvas canvas);

    DataType getInputDataType();
}
