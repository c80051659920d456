/*
 * Dialog fragment with a transparent window and two buttons from dialog_teens_mode. Both buttons
 * dismiss, and the enter button then calls enterTeens if a callback is set. The callback lives in
 * a plain field, so it is null after the system re-creates the fragment through the no-argument
 * constructor.
 */
package com.jallalor.yayou.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jallalor.yayou.R

/**
 * 青少年模式提示弹窗：进入青少年模式交给 CallBack，"我知道了"只关闭弹窗。
 */
class TeensModeDialog() : DialogFragment() {

    // 与 MainActivity 的调用方式一致；弹窗本身用所在页面的 Context
    constructor(context: Context) : this()

    interface CallBack {
        fun enterTeens()
    }

    private var callBack: CallBack? = null

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window exists by the time onCreateView runs for a shown dialog, but the safe calls
        // skip the step otherwise.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = inflater.inflate(R.layout.dialog_teens_mode, container, false)
        root.findViewById<TextView>(R.id.tv_enter_teens).setOnClickListener {
            dismiss()
            callBack?.enterTeens()
        }
        root.findViewById<TextView>(R.id.tv_i_know).setOnClickListener {
            dismiss()
        }
        return root
    }
}
