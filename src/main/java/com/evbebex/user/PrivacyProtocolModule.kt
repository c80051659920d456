/*
 * Shows a one-time consent dialog and builds clickable agreement text. checkIsFirst reads the
 * "first" flag through SPUtils. While the flag is true, it shows a dialog whose message holds two
 * ClickableSpans that open AgreementActivity, and only the confirm callback clears the flag.
 * privacyClickText builds a single-link version for other screens. setClickAble has to be run over
 * a layout holding such text, because spans only receive taps once their TextView has
 * LinkMovementMethod.
 */
package com.evbebex.user

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.ui.activity.webview.AgreementActivity
import com.jallalor.yayou.utils.DialogUtil

object PrivacyProtocolModule {
    fun checkIsFirst(context: Context): Boolean {
        // The default is true, so a fresh install counts as a first launch until the flag has been
        // stored.
        val isFirst = SPUtils.getInstance().getBoolean("first", true)
        if (isFirst) {
            val content = """请你务必审慎阅读，充分理解"服务协议"和"隐私政策"各条款，包括但不限于：我们需要收集你的设备信息。你后续可以在设置中重复查看。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击"同意"开始接受我们的服务"""
            val agreeCs: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AgreementActivity.start(widget.context, "1")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorUtils.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            }
            val privacyCs: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AgreementActivity.start(widget.context, "2")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorUtils.getColor(R.color.color_f4d830)
                    ds.isUnderlineText = false
                }
            }
            val spannableStringBuilder = SpannableStringBuilder(content)
            // Six is the length of 《服务协议》, so the span covers the title with both brackets. If the
            // title is missing, indexOf returns -1 and setSpan throws.
            spannableStringBuilder.setSpan(agreeCs, content.indexOf("《服务协议》"), content.indexOf("《服务协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(privacyCs, content.indexOf("《隐私政策》"), content.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The first callback finishes all activities. The second saves first=false so later
            // calls skip the dialog, then calls UserInfoManager.onLogout.
            DialogUtil.show(context, R.string.service_agreement_and_privacy_policy, spannableStringBuilder, {
                // cancel
                ActivityUtils.finishAllActivities()
            }, {
                // ok
                SPUtils.getInstance().put("first", false)
                UserInfoManager.onLogout()
            })
        }
        // This is returned at once, before the user answers, so true means the dialog was shown,
        // not that it was accepted.
        return isFirst
    }

    fun privacyClickText(tip: String = "点击查看《用户协议与隐私政策》", clickText: String = "《用户协议与隐私政策》", clickColor: Int = Color.BLUE): SpannableStringBuilder {
        val agreeCs: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.start(widget.context, "1")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = clickColor
                ds.isUnderlineText = false
            }
        }
        val spannableStringBuilder = SpannableStringBuilder(tip)
        // clickText must occur in tip. Otherwise the start is -1 and setSpan throws.
        spannableStringBuilder.setSpan(agreeCs, tip.indexOf(clickText), tip.indexOf(clickText) + clickText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    fun setClickAble(group: ViewGroup) {
        val childCount = group.childCount
        // Recurses depth first into nested ViewGroups, so TextViews at any depth get
        // LinkMovementMethod.
        for (i in 0 until childCount) {
            val childAt = group.getChildAt(i)
            when (childAt) {
                is ViewGroup -> {
                    setClickAble(childAt)
                }
                is TextView -> {
                    childAt.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }
}
