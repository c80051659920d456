/*
 * Drives app upgrades through Bugly Beta: a stored preference decides whether checks run, and
 * Beta's upgrade callback opens a confirmation dialog. checkUpdate asks Beta to check only when
 * auto-update is on or the caller forces it. When Beta reports an upgrade with info, onUpgrade
 * shows the dialog on the current top activity, and confirming starts Beta's download. The object
 * itself is the UpgradeListener, so its only state is the shared preference.
 */
package com.jallalor.yayou.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.constant.Constant
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.upgrade.UpgradeListener
import com.tencent.bugly.beta.upgrade.UpgradeStateListener

object UpdateUtil : UpgradeListener{

    /**
     * Defaults to true, so checks run until the user turns them off.
     */
    fun isAutoUpdate() :Boolean =
        SPUtils.getInstance().getBoolean(Constant.IS_UPDATE,true)

    fun setAutoUpdate(isAuto:Boolean){
        SPUtils.getInstance().put(Constant.IS_UPDATE,isAuto)
    }


    private fun showDialog(context: Context,confirm:() -> Unit){
        val dialog = AppCompatDialog(context)
        dialog.setContentView(R.layout.layout_upload_view)
        val window = dialog.window
        // A transparent background and wrap-content size let the layout's own shape and size show
        // instead of the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.tv_title)?.run {
            text = "发现新版本（${Beta.getUpgradeInfo().versionName ?: "未知"}）"
        }
        dialog.findViewById<TextView>(R.id.tv_content)?.run {
            // Falls back to the fixed no-changelog text when Beta has no upgrade info or no
            // feature notes.
            val featureInfo = Beta.getUpgradeInfo()?.newFeature ?: "暂无更新日志"
            text = featureInfo
        }
        dialog.findViewById<TextView>(R.id.tv_cancel)?.run {
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.tv_confirm)?.run {
            // The dialog is dismissed before the callback runs, so it is already closed when the
            // download starts.
            setOnClickListener {
                dialog.dismiss()
                confirm()
            }
        }
        dialog.show()
    }

    fun checkUpdate(context: Context,isForce:Boolean) {
        if (isAutoUpdate() || isForce)
            Beta.checkUpgrade()
    }


    override fun onUpgrade(p0: Int, info: UpgradeInfo?, p2: Boolean, p3: Boolean) {
        info?.run {
            // Only a non-null info opens the dialog, and the top activity is used because the
            // callback carries no Context.
            showDialog(ActivityUtils.getTopActivity()){ Beta.startDownload() }
        }
    }

    val upgradeStateListener = object : UpgradeStateListener{
        override fun onUpgradeFailed(p0: Boolean) {}

        override fun onUpgradeSuccess(p0: Boolean) {}

        override fun onUpgradeNoVersion(p0: Boolean) {}

        override fun onUpgrading(p0: Boolean) {}

        override fun onDownloadCompleted(p0: Boolean) {}
    }
}
