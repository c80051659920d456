/*
 * Shows the current play queue in a bottom sheet and keeps it in step with MusicUtil. The list and
 * the title count follow MusicUtil.nowPlayListData, and a change to MusicUtil.currentMusic only
 * redraws the rows. Tapping a row plays that track and closes the sheet. The repeat button
 * switches the mode through Utils, then refreshes its own label and icon.
 */
package com.jallalor.yayou.ui.dialog.music

import androidx.recyclerview.widget.LinearLayoutManager
import com.jallalor.yayou.R
import com.jallalor.yayou.adapter.music.MusicPlayerAdapter
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.constant.Constant
import com.jallalor.yayou.databinding.DialogMusicListBinding
import com.jallalor.yayou.utils.Utils
import com.jallalor.yayou.utils.music.MusicUtil
import com.briberix.common.base.BaseBottomSheetFragment

class MusicListDialog : BaseBottomSheetFragment<DialogMusicListBinding>() {

    private val adapter: MusicPlayerAdapter by lazy {
        MusicPlayerAdapter()
    }
    override fun initView(binding: DialogMusicListBinding?) {
        super.initView(binding)
        binding?.rv?.adapter = adapter
        binding?.rv?.layoutManager = LinearLayoutManager(requireContext())
        binding?.tvCancel?.setOnClickListener {
            dismiss()
        }
        binding?.tvRepeatMode?.setOnClickListener {
            // The label is refreshed right after the switch so it matches the new mode.
            Utils.switchMode(null, null)
            refreshRepeatUI()
        }

        // The item is cast to MusicsBean, played with false passed to MusicUtil.play, and the
        // sheet then closes.
        adapter.setOnItemClickListener { adapter, view, position ->
            val musicsBean = adapter.getItem(position) as MusicsBean
            MusicUtil.play(musicsBean, false)
            dismiss()
        }
    }
    override fun onResume() {
        super.onResume()
        MusicUtil.nowPlayListData.observe(this, {
            adapter.setList(it)
            binding?.tvPlayerTitle?.text = getString(R.string.play_list)  + "(${it.size})"
        })
        refreshRepeatUI()
        adapter.notifyDataSetChanged()
        binding?.tvPlayerTitle?.text = getString(R.string.play_list)  + "(${adapter.data.size})"

        // The rows are redrawn from the list already held, not replaced, so each row can reflect
        // the new current track.
        MusicUtil.currentMusic.observe(this, {
            adapter.notifyDataSetChanged()
            binding?.tvPlayerTitle?.text = getString(R.string.play_list)  + "(${adapter.data.size})"
        })
    }

    private fun refreshRepeatUI(){
        // The label and the icon both read the same index, so Constant.repeatTextRes and
        // Constant.repeatSmall must list the modes in the same order.
        binding?.tvRepeatMode?.setText(Constant.repeatTextRes[Utils.getNextRepeatIndex(true)])
        binding?.tvRepeatMode?.setCompoundDrawablesWithIntrinsicBounds(Constant.repeatSmall[Utils.getNextRepeatIndex(true)], 0, 0, 0)
    }
}
