/*
 * Shows a web page in a Tencent SDK WebView under a toolbar titled from the launching intent.
 * start puts the title and url into intent extras, the lazy properties read them back, and
 * initView loads the url, enables JavaScript and zoom, and installs a client that limits
 * navigation to http and https. Back presses step through page history before the activity closes.
 */
package com.jallalor.yayou.ui.activity.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.base.BaseActivity
import com.jallalor.yayou.base.BasePresenter
import com.jallalor.yayou.databinding.ActivityWebviewBinding
import com.jallalor.yayou.utils.ToolbarUtil
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import io.reactivex.functions.Consumer

class WebViewActivity : BaseActivity<BasePresenter<*, *>>() {

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            // The extra keys must match those read by url and pageTitle below.
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra("title", title)
                .putExtra("url", url)
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        // Binds the view already inflated from getResLayout, so it is only usable after the base
        // class has set the content; bind returns a nullable binding, hence the safe calls
        // throughout.
        DataBindingUtil.bind<ActivityWebviewBinding>(contentView)
    }

    /**
     * Null if the activity was started without this extra; read on first use in initView.
     */
    private val url by lazy { intent.getStringExtra("url") }

    private val pageTitle by lazy { intent.getStringExtra("title") }

    override fun getResLayout(): Int = R.layout.activity_webview

    override fun initView() {
        super.initView()
        val toolbar = binding?.layoutToolbar?.toolbar
        // Tapping the navigation icon finishes the activity.
        ToolbarUtil.setTitleAndNavClick(toolbar, pageTitle, Consumer<View> {
            finish()
        })
        LogUtils.dTag("pisa", "url:$url")
        binding?.wv?.loadUrl(url)
        binding?.wv?.settingsExtension?.setDayOrNight(false)

        binding?.wv?.settings?.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setLoadWithOverviewMode(true)
        }
        // Only http/https navigations are followed; any other scheme is blocked
        binding?.wv?.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?,
            ): Boolean {
                // A null url gives a null scheme, so it falls into the blocked branch.
                val uri = url?.let { Uri.parse(it) }
                val scheme = uri?.scheme
                return if (scheme == "http" || scheme == "https") {
                    // Returning true tells the WebView the navigation is handled here, so the page
                    // is loaded explicitly.
                    view?.loadUrl(url)
                    true
                } else {
                    ToastUtils.showShort("已拦截不合法跳转")
                    // Also true, so the WebView never opens a non-web scheme itself; the user only
                    // sees a short toast.
                    true
                }
            }

            // The request-based overload applies the same scheme check to the request's url.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                val scheme = request?.url?.scheme
                return if (scheme == "http" || scheme == "https") {
                    view?.loadUrl(request?.url.toString())
                    true
                } else {
                    ToastUtils.showShort("已拦截不合法跳转")
                    true
                }
            }
        }
    }

    override fun onBackPressed() {
        binding?.wv?.apply {
            if (canGoBack()) {
                goBack()
                // Returning early means super.onBackPressed, which closes the activity, runs only
                // once there is no page history left.
                return
            }
        }
        super.onBackPressed()
    }
}
