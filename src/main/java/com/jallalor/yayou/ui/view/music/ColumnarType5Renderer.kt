/*
 * Draws a waveform as a row of rounded bars through NierVisualizer's IRenderer callbacks. onStart
 * must run first, because it creates up to 40 columns and resets the remembered draw area.
 * calculate repositions the columns horizontally only when the draw area changes, then sets each
 * bar's top from a wave sample. render shifts the canvas to the area's left edge and vertical
 * middle and draws every bar.
 */
package com.jallalor.yayou.ui.view.music

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import me.bogerchan.niervisualizer.renderer.IRenderer
import kotlin.math.min

class ColumnarType5Renderer(paint: Paint) : IRenderer {
    private val mPaint: Paint
    /**
     * Created in onStart; calling calculate or render earlier would throw because it is still
     * uninitialised.
     */
    private lateinit var mRenderColumns: Array<RectF>
    private val mLastDrawArea: Rect
    private var mHalfHeight = 0f
    private val mGapRatio = 0.7f
    private val mRadius = 10f

    constructor() : this(Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
    }) {
    }

    override fun onStart(captureSize: Int) {
        mRenderColumns = Array(min(40, captureSize)){
            RectF(0f,-5f, 0f, 5f)}
        mLastDrawArea.set(0, 0, 0, 0)
    }

    override fun getInputDataType(): IRenderer.DataType {
        return IRenderer.DataType.WAVE
    }

    override fun calculate(drawArea: Rect, data: ByteArray) {
        if (drawArea != mLastDrawArea) {
            calculateRenderData(drawArea)
            mLastDrawArea.set(drawArea)
        }
        updateWave(data)
    }

    private fun transformWaveValue(value: Byte, col: RectF) {
        val mid = 128.0f
        col.bottom = mHalfHeight * 2
        // Each sample is read as unsigned 0..255 centred on 128. With a 300px area, mHalfHeight is
        // 100. A byte of 192 gives (192-128)/128*200 = 100, negated to top -100, which is above
        // the centre line, while bottom stays at 200. A sample of 128 gives 0, which the next line
        // replaces with 5.
        col.top = (((value.toInt() and 0xFF).toFloat() - mid) / mid * mHalfHeight * 2).unaryMinus()
        col.top = if (col.top == 0.0f) 5f else col.top
    }

    private fun updateWave(data: ByteArray) {
        var index: Int
        if (mRenderColumns.size >= data.size) {
            index = 0
            for (value in data) {
                transformWaveValue(value, mRenderColumns[index++])
            }
        } else {
            // Integer division picks evenly spaced samples. For 1024 samples and 40 columns the
            // step is 25, so samples 0, 25 … 975 are drawn.
            val step: Int = data.size / mRenderColumns.size
            index = 0
            for (col in mRenderColumns) {
                transformWaveValue(data[index * step], col)
                ++index
            }
        }
    }

    private fun calculateRenderData(drawArea: Rect) {
        mHalfHeight = drawArea.height() / 3f
        val fullGapCount = mRenderColumns.size + 1

        //获取每个的宽度列间的步长
        val width = drawArea.width() / (fullGapCount + mGapRatio * (fullGapCount - 1))
        var index = 0
        for (col in mRenderColumns) {
            // Column i starts at width·(1.7i − 0.7) and is 0.7·width wide. The first column
            // therefore starts at width, and the fortieth ends at 68·width, inside the 69·width
            // area.
            col.left = width * ((1 + mGapRatio) * ++index - mGapRatio)
            col.right = col.left + width * mGapRatio
        }
    }

    override fun render(canvas: Canvas) {
        canvas.save()
        // After this translation, y = 0 is the vertical middle of the draw area, which the column
        // top and bottom values are measured from.
        canvas.translate(mLastDrawArea.left.toFloat(), (mLastDrawArea.top + mLastDrawArea.bottom) / 2f)
        for (col in mRenderColumns) {
            canvas.drawRoundRect(col, mRadius, mRadius, mPaint)
        }
        canvas.restore()
    }

    override fun onStop() {}

    init {
        mPaint = paint
        mLastDrawArea = Rect()
    }
}
