/*
 * Builds a visualizer data source that supplies waveform bytes from the shared
 * MusicPlayViewModel.visualizerData and never supplies FFT data.
 */
package com.jallalor.yayou.viewmodel.music

import me.bogerchan.niervisualizer.NierVisualizerManager.NVDataSource

fun MusicNVDataSource(): NVDataSource {
        return object : NVDataSource {
            override fun fetchWaveData(): ByteArray? {
                return MusicPlayViewModel.visualizerData.value
            }

            override fun fetchFftData(): ByteArray? {
                return null
            }

            override fun getDataLength(): Int {
              // The length 1024 and the interval 33 are fixed, whatever the size of the waveform
              // array.
              return 1024
            }

            override fun getDataSamplingInterval(): Long {
             return 33
            }

        }
    }
