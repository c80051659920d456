// Stand-in for the NierVisualizer library (me.bogerchan.niervisualizer), written for this project:
// polls an NVDataSource at its sampling interval and has the renderers draw each frame on a view
// (on a SurfaceView's surface, or on any other view's overlay).
package me.bogerchan.niervisualizer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import me.bogerchan.niervisualizer.renderer.IRenderer;

public class NierVisualizerManager {

    public interface NVDataSource {
        byte[] fetchWaveData();

        byte[] fetchFftData();

        int getDataLength();

        long getDataSamplingInterval();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NVDataSource dataSource;
    private View view;
    private IRenderer[] renderers = new IRenderer[0];
    private final Rect drawArea = new Rect();

    /** Draws the renderers on a plain view's overlay. */
    private final Drawable overlay = new Drawable() {
        @Override
        public void draw(@NonNull Canvas canvas) {
            for (IRenderer renderer : renderers) renderer.render(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            drawFrame();
            handler.postDelayed(this, Math.max(1, dataSource.getDataSamplingInterval()));
        }
    };

    public void init(NVDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void start(View view, IRenderer... renderers) {
        stop();
        this.view = view;
        this.renderers = renderers;
        for (IRenderer renderer : renderers) renderer.onStart(dataSource.getDataLength());
        if (!(view instanceof SurfaceView)) view.getOverlay().add(overlay);
        handler.post(frame);
    }

    public void stop() {
        handler.removeCallbacks(frame);
        if (view != null) {
            view.getOverlay().remove(overlay);
            for (IRenderer renderer : renderers) renderer.onStop();
        }
        view = null;
        renderers = new IRenderer[0];
    }

    private void drawFrame() {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        drawArea.set(0, 0, view.getWidth(), view.getHeight());
        byte[] wave = null, fft = null;
        boolean waveRead = false, fftRead = false;
        for (IRenderer renderer : renderers) {
            byte[] data;
            if (renderer.getInputDataType() == IRenderer.DataType.FFT) {
                if (!fftRead) { fft = dataSource.fetchFftData(); fftRead = true; }
                data = fft;
            } else {
                if (!waveRead) { wave = dataSource.fetchWaveData(); waveRead = true; }
                data = wave;
            }
            if (data != null) renderer.calculate(drawArea, data);
        }
        if (view instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) view).getHolder();
            if (!holder.getSurface().isValid()) return;
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) return;
            try {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                for (IRenderer renderer : renderers) renderer.render(canvas);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        } else {
            overlay.setBounds(drawArea);
            overlay.invalidateSelf();
            view.invalidate();
        }
    }
}
