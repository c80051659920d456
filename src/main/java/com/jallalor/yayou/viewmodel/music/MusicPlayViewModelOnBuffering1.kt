package com.jallalor.yayou.viewmodel.music

import kotlinx.coroutines.delay

private class MusicPlayViewModelOnBuffering1 constructor() {
    suspend operator fun invoke() {
       // Suspends for one second before returning.
       delay(1000)
    }
}
