/*
 * Builds and shows confirmation dialogs that all inflate the same two-button tip layout and differ
 * only in their texts, colours and button actions. Each method creates a new AppCompatDialog,
 * fills the title, content and the two buttons, and calls show() last. Every view lookup uses a
 * null-safe apply, so a view missing from the layout is skipped rather than failing. Every button
 * dismisses the dialog before running anything else. The purchase dialogs take an Activity and a
 * cancelable flag; when the flag is false, back and outside taps cannot close them, and any button
 * press finishes that activity.
 */
package com.jallalor.yayou.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.ui.activity.VipCenterActivity
import com.jallalor.yayou.ui.activity.user.LoginActivity

object DialogUtil {
    @JvmStatic
    fun show(context: Context, @StringRes title: Int, @StringRes content: Int, cancel: (() -> Unit)?, confirm: (() -> Unit)?) {
        val dialog = AppCompatDialog(context).apply {
            // The content view has to be set before the findViewById calls below; otherwise they
            // return null and every apply block is skipped.
            setContentView(R.layout.dialog_tip_confirm)
        }
        dialog.findViewById<TextView?>(R.id.tv_title)?.apply {
            setText(title)
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.apply {
            setText(content)
        }
        dialog.findViewById<TextView?>(R.id.tv_cancel)?.apply {
            setOnClickListener {
                // Dismissing first means the dialog is already closed when the callback runs, for
                // example if the callback opens another screen.
                dialog.dismiss()
                cancel?.invoke()
            }
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.apply {
            setOnClickListener {
                dialog.dismiss()
                confirm?.invoke()
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun show(context: Context, @StringRes title: Int, content: CharSequence, cancel: (() -> Unit)?, confirm: (() -> Unit)?) {
        val dialog = AppCompatDialog(context).apply {
            setContentView(R.layout.dialog_tip_confirm)
        }
        dialog.findViewById<TextView?>(R.id.tv_title)?.apply {
            setText(title)
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.apply {
            setText(content)
            // Without LinkMovementMethod, clickable spans in the content would be drawn but would
            // not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        dialog.findViewById<TextView?>(R.id.tv_cancel)?.apply {
            setOnClickListener {
                dialog.dismiss()
                cancel?.invoke()
            }
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.apply {
            setOnClickListener {
                dialog.dismiss()
                confirm?.invoke()
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun showBuyVipTip(activity: Activity, confirm: (() -> Unit)?, cancelable: Boolean) {
        val dialog = AppCompatDialog(activity).apply {
            setContentView(R.layout.dialog_tip_confirm)
            setCancelable(cancelable)
        }
        dialog.findViewById<TextView?>(R.id.tv_title)?.apply {
            setText(R.string.vip_exclusive)
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.apply {
            setText(R.string.vip_exclusive_tip)
        }
        dialog.findViewById<TextView?>(R.id.tv_cancel)?.apply {
            // With a purchase callback the cancel button offers a single purchase instead
            if (confirm != null) {
                setText(R.string.individual_shopping)
            }
            // The callback passed as confirm runs on this cancel-position button. When it is null,
            // the button keeps the layout's label and only dismisses, and it finishes the activity
            // if the dialog is not cancelable.
            setOnClickListener {
                dialog.dismiss()
                confirm?.invoke()
                if (!cancelable) {
                    activity.finish()
                }
            }
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.apply {
            setText(R.string.vip_open)
            setOnClickListener {
                dialog.dismiss()
                // The VIP centre is opened whatever callbacks were given. Finishing after the
                // launch takes this activity off the back stack, so leaving the VIP centre does
                // not return here.
                VipCenterActivity.start(activity)
                if (!cancelable) {
                    activity.finish()
                }
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun showBuyMaterial(activity: Activity, price: String, confirm: (() -> Unit)?, cancelable: Boolean) {
        val dialog = AppCompatDialog(activity).apply {
            setContentView(R.layout.dialog_tip_confirm)
            setCancelable(cancelable)
        }
        dialog.findViewById<TextView?>(R.id.tv_title)?.apply {
            setText(R.string.vip_discount)
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.apply {
            // SpanUtils applies setForegroundColor to the most recently appended segment, so only
            // the middle text holding the price is coloured. With price "9.9", the pre text stays
            // plain, the formatted "9.9" segment turns red-toned, and the end text stays plain.
            // create() then sets the result on this TextView.
            SpanUtils.with(this)
                .append(context.getString(R.string.vip_discount_tip_pre))
                .append(context.getString(R.string.vip_discount_tip_mid, price))
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_EB2E45))
                .append(context.getString(R.string.vip_discount_tip_end))
                .create()
        }
        dialog.findViewById<TextView?>(R.id.tv_cancel)?.apply {
            // Cancel has no callback; it only closes the dialog, and also the activity when the
            // dialog is not cancelable.
            setOnClickListener {
                dialog.dismiss()
                if (!cancelable) {
                    activity.finish()
                }
            }
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.apply {
            setText(R.string.go_buy)
            setOnClickListener {
                dialog.dismiss()
                // The callback runs before finish(), so it still runs while the activity has not
                // yet been asked to finish.
                confirm?.invoke()
                if (!cancelable) {
                    activity.finish()
                }
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun showBuyVideo(activity: Activity, price: String, confirm: (() -> Unit)?, cancelable: Boolean) {
        val dialog = AppCompatDialog(activity).apply {
            setContentView(R.layout.dialog_tip_confirm)
            setCancelable(cancelable)
        }
        dialog.findViewById<TextView?>(R.id.tv_title)?.apply {
            setText(R.string.video_pay)
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.apply {
            // Only the price segment is coloured, for the same reason as in showBuyMaterial.
            SpanUtils.with(this)
                .append(context.getString(R.string.video_pay_pre))
                .append(context.getString(R.string.vip_discount_tip_mid, price))
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_D26B31))
                .append(context.getString(R.string.video_pay_tail))
                .create()
        }
        dialog.findViewById<TextView?>(R.id.tv_cancel)?.apply {
            setOnClickListener {
                dialog.dismiss()
                if (!cancelable) {
                    activity.finish()
                }
            }
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.apply {
            setText(R.string.pay)
            setOnClickListener {
                dialog.dismiss()
                confirm?.invoke()
                if (!cancelable) {
                    activity.finish()
                }
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun showBuyMusic(activity: Activity, price: String, confirm: (() -> Unit)?, cancelable: Boolean) {
        val dialog = AppCompatDialog(activity).apply {
            setContentView(R.layout.dialog_tip_confirm)
            setCancelable(cancelable)
        }
        dialog.findViewById<TextView?>(R.id.tv_title)?.apply {
            setText(R.string.music_pay)
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.apply {
            SpanUtils.with(this)
                .append(context.getString(R.string.music_pay_pre))
                .append(context.getString(R.string.vip_discount_tip_mid, price))
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_D26B31))
                .append(context.getString(R.string.music_pay_tail))
                .create()
        }
        dialog.findViewById<TextView?>(R.id.tv_cancel)?.apply {
            setOnClickListener {
                dialog.dismiss()
                if (!cancelable) {
                    activity.finish()
                }
            }
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.apply {
            setText(R.string.pay)
            setOnClickListener {
                dialog.dismiss()
                confirm?.invoke()
                if (!cancelable) {
                    activity.finish()
                }
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun showDeleteDialog(context: Context, confirm: (() -> Unit)?) {
        val dialog = AppCompatDialog(context).apply {
            setContentView(R.layout.dialog_tip_confirm)
        }
        dialog.findViewById<TextView?>(R.id.tv_title)?.apply {
            // GONE, unlike INVISIBLE, removes the title from the layout, so no blank space is left
            // above the content.
            visibility = View.GONE
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.apply {
            setText(R.string.tip_delete_materiel)
        }
        dialog.findViewById<TextView?>(R.id.tv_cancel)?.apply {
            setText(R.string.later_say)
            // This recolours the cancel button to a neutral shade, the same as in the update and
            // login dialogs.
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.apply {
            setOnClickListener {
                dialog.dismiss()
                confirm?.invoke()
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun showUpdateDialog(context: Context, confirm: (() -> Unit)?) {
        val dialog = AppCompatDialog(context).apply {
            setContentView(R.layout.dialog_tip_confirm)
        }
        dialog.findViewById<TextView?>(R.id.tv_title)?.apply {
            setText(R.string.version_update)
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.apply {
            setText(R.string.update_intro)
        }
        dialog.findViewById<TextView?>(R.id.tv_cancel)?.apply {
            setText(R.string.later_say)
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.apply {
            // The update itself is left entirely to the confirm callback; the dialog only relabels
            // the button and dismisses.
            setText(R.string.update_now)
            setOnClickListener {
                dialog.dismiss()
                confirm?.invoke()
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun showLoginDialog(activity: Activity, confirm: (() -> Unit)?) {
        val dialog = AppCompatDialog(activity).apply {
            setContentView(R.layout.dialog_tip_confirm)
        }
        dialog.findViewById<TextView?>(R.id.tv_title)?.apply {
            setText(R.string.un_logged)
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.apply {
            setText(R.string.tip_un_logged)
        }
        dialog.findViewById<TextView?>(R.id.tv_cancel)?.apply {
            setText(R.string.later_say)
            setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.apply {
            setOnClickListener {
                dialog.dismiss()
                confirm?.invoke()
                // The callback runs before LoginActivity is started, so any work it does happens
                // first; the login screen opens whether or not a callback was given.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
        dialog.show()
    }
}
