package com.jallalor.yayou.viewmodel.music

/**
 * Empty no-op callback that performs no work when invoked.
 */
private object MusicPlayViewModelDoCollect2 : () -> Unit {
    override fun invoke() {

    }
}
