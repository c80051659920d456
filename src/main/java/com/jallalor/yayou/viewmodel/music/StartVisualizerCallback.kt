/*
 * Once permission is granted, this attaches a Visualizer to the player's audio session and posts
 * each captured waveform to the shared visualizerData. On denial it only shows a toast.
 */
package com.jallalor.yayou.viewmodel.music

import android.media.audiofx.Visualizer
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel.Companion.mVisualizer
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel.Companion.visualizerData
import com.lzx.starrysky.StarrySky

class StartVisualizerCallback : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        val audioSessionId = StarrySky.with().getAudioSessionId()
        // A session id of 0 skips setup and leaves mVisualizer as it was.
        if (audioSessionId == 0) return
        mVisualizer = Visualizer(audioSessionId)
        // Capture size can only be changed while the visualizer is disabled, so it is turned off
        // here and re-enabled after setup.
        mVisualizer?.enabled = false
        //采样区域
        // 2的N次幂
        mVisualizer?.captureSize = Visualizer.getCaptureSizeRange()[1]
        // Only waveform capture is requested, at half the maximum rate. The FFT callback stays
        // empty.
        mVisualizer?.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
            override fun onWaveFormDataCapture(
                visualizer: Visualizer,
                waveform: ByteArray,
                samplingRate: Int
            ) {
                // copyOf(1024) truncates or zero-pads, so observers always receive 1024 bytes.
                visualizerData.postValue(waveform.copyOf(1024))
            }

            override fun onFftDataCapture(
                visualizer: Visualizer,
                fft: ByteArray,
                samplingRate: Int
            ) {

            }

        }, Visualizer.getMaxCaptureRate() / 2, true, false)

        mVisualizer?.enabled = true

    }

    override fun onDenied() {
        ToastUtils.showShort("请打开权限，获取音浪效果")
    }

}
