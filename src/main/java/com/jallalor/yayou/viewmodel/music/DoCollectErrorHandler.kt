package com.jallalor.yayou.viewmodel.music

/**
 * Sends collect failures to the owning view model's error handler.
 */
class DoCollectErrorHandler(private val outer: DoCollectScope) {
    operator fun invoke(e: Throwable) {
        outer.viewModel.onError(e)
    }
}
