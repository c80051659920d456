/*
 * Plain Dialog holding a vertical RecyclerView whose adapter is created once and attached in init.
 * initList replaces both the rows and the click listener on each call, so only the latest callback
 * receives taps.
 */
package com.jallalor.yayou.ui.dialog

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.SwitchVideoTypeAdapter
import com.jallalor.yayou.bean.SwitchVideoModel

/**
 * Quality list of the video player; a tap hands the picked index to the callback given in initList.
 */
class SwitchVideoTypeDialog(context: Context) : Dialog(context) {

    private val adapter = SwitchVideoTypeAdapter(R.layout.item_switch_video_type)

    init {
        setContentView(R.layout.dialog_switch_video_type)
        findViewById<RecyclerView>(R.id.rv_switch_type).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@SwitchVideoTypeDialog.adapter
        }
    }

    fun initList(list: List<SwitchVideoModel>, onItemClick: (Int) -> Unit) {
        adapter.setList(list)
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }
}
