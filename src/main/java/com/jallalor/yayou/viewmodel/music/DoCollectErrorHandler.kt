/*
 * Forwards any throwable it receives to the view model's onError.
 */
package com.jallalor.yayou.viewmodel.music

class DoCollectErrorHandler(private val viewModel: MusicPlayViewModel) {
    operator fun invoke(e: Throwable) {
        viewModel.onError(e)
    }
}
