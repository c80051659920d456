/*
 * Wraps a VolumeView bound to the given MusicPlayViewModel in a popup sized to its content;
 * callers must show and position it themselves.
 */
package com.jallalor.yayou.ui.dialog.music

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import com.jallalor.yayou.ui.view.music.VolumeView
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel

class MusicVolumePop(context: Context, viewModel: MusicPlayViewModel) : PopupWindow() {
    init {
        val volume = VolumeView(context)
        volume.viewModel = viewModel
        contentView = volume
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside touches are delivered to the popup rather than passing through it.
        isOutsideTouchable = true

    }

}
