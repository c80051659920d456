/*
 * Bottom sheet built on BaseBottomSheetFragment with the shared input layout, relabelled for a
 * song list name. The send button trims the text and passes it to the callback if one is set. It
 * dismisses either way, so an empty name can reach the callback.
 */
package com.jallalor.yayou.ui.dialog

import android.content.Context
import com.briberix.common.base.BaseBottomSheetFragment
import com.briberix.common.databinding.PopInputTextBinding
import com.jallalor.yayou.R

/**
 * 新建歌单：底部输入框（pop_input_text），点击发送把输入的歌单名交给回调并关闭。
 */
class CreateSongListDialog(context: Context) : BaseBottomSheetFragment<PopInputTextBinding>() {

    fun interface InputCallBack {
        fun input(name: String)
    }

    private var mInputCallBack: InputCallBack? = null

    fun setInputCallBack(callBack: InputCallBack) {
        mInputCallBack = callBack
    }

    override fun initView(binding: PopInputTextBinding?) {
        super.initView(binding)
        binding?.apply {
            etInput.setHint(R.string.input_songlist_name)
            tvSend.setText(R.string.complete)
            tvSend.setOnClickListener {
                mInputCallBack?.input(etInput.text.toString().trim())
                dismiss()
            }
        }
    }
}
