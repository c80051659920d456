/*
 * Shows one agreement or rules text, chosen by the "type" extra that start puts on the intent. The
 * toolbar first gets a local title from getTitle, and then refreshData asks AgreementViewModel for
 * that type. The observed title and content then replace the toolbar title and fill tvContent, and
 * FAILED network states show a toast.
 */
package com.jallalor.yayou.ui.activity.webview

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jallalor.yayou.R
import com.jallalor.yayou.base.BaseActivity
import com.jallalor.yayou.base.BasePresenter
import com.jallalor.yayou.databinding.ActivityRichTextBinding
import com.jallalor.yayou.utils.ToolbarUtil
import com.jallalor.yayou.viewmodel.webview.AgreementViewModel
import com.briberix.common.net.Status

class AgreementActivity : BaseActivity<BasePresenter<*, *>>() {
    /**
     * DataBindingUtil.bind returns a nullable binding, so every view access below uses safe calls
     * and silently does nothing when it is null.
     */
    private val binding by lazy { DataBindingUtil.bind<ActivityRichTextBinding>(contentView) }
    private val viewModel by viewModels<AgreementViewModel>()
    /**
     * Read once on first use, "" when the extra is missing; initView passes it to getTitle and
     * refreshData, which take a non-null String.
     */
    private val type by lazy { intent.getStringExtra("type") ?: "" }

    companion object {
        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, AgreementActivity::class.java)
                .putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun getResLayout(): Int {
        return R.layout.activity_rich_text
    }

    override fun initView() {
        super.initView()
        ToolbarUtil.setTitleAndNavClick(binding?.layoutToolbar?.toolbar, getTitle(type)) { onBackPressed() }
        viewModel.refreshData(type)
        initListener()
    }

    override fun initListener() {
        super.initListener()
        viewModel.title.observe(this) {
            // Replaces the provisional title from getTitle with the one the view model delivers,
            // and sets the back-navigation click again along with it.
            ToolbarUtil.setTitleAndNavClick(binding?.layoutToolbar?.toolbar, it) { onBackPressed() }
        }
        viewModel.content.observe(this) {
            binding?.tvContent?.text = it
        }
        viewModel.networkState.observe(this) {
            if (it.status == Status.FAILED) showToast(it.msg)
        }
    }

    /**
     * Maps the codes "1" through "5" to fixed titles; any other value, including the empty string
     * used when the extra is missing, falls to the else branch.
     */
    fun getTitle(type: String): String {
        return when (type) {
            "1" -> "用户使用协议"
            "2" -> "隐私权限政策"
            "3" -> "会员服务协议"
            "4" -> "会员规则"
            "5" -> "功能介绍"
            else -> "其他"
        }
    }
}
