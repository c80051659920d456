/*
 * Checkout screen for a single item. The companion start opens it only for logged-in users and
 * passes title, cover, both prices, goods type and id, and a VIP-discount flag as intent extras.
 * initView fills the views from those extras, then wires the observers and the pay button. Tapping
 * pay sends the chosen payment code with goods type and id to PayViewModel, and its payResultOb
 * reports the outcome back as a toast.
 */
package com.jallalor.yayou.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.base.BaseActivity
import com.jallalor.yayou.base.BasePresenter
import com.jallalor.yayou.databinding.ActivityPayBinding
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.utils.DialogUtil
import com.jallalor.yayou.utils.TextUtil
import com.jallalor.yayou.viewmodel.pay.PayViewModel
import com.briberix.common.net.Status
import com.briberix.common.util.GlideUtils
import java.util.Locale

class PayActivity : BaseActivity<BasePresenter<*, *>>() {
    /**
     * Lazy over contentView, so it must not be touched before the base class has set the layout.
     * initView is the first use.
     */
    private val binding: ActivityPayBinding by lazy {
        ActivityPayBinding.bind(contentView)
    }

    private val viewModel: PayViewModel by viewModels()
    /**
     * Each extra is read once, on first access, and is null if the key was absent.
     */
    private val musicTitle by lazy { intent.getStringExtra("title") }
    private val cover by lazy { intent.getStringExtra("cover") }
    private val price by lazy { intent.getStringExtra("price") }
    private val originPrice by lazy { intent.getStringExtra("originPrice") }
    private val goods_type by lazy { intent.getStringExtra("goods_type") }
    private val goods_id by lazy { intent.getStringExtra("goods_id") }
    private val isVipDiscount by lazy { intent.getBooleanExtra("isVipDiscount", false) }

    // 1 微信
    // 2支付宝
    // 3自付币

    override fun getResLayout(): Int = R.layout.activity_pay

    override fun initView() {
        super.initView()
        GlideUtils.getInstance().loadImg(cover, binding.iv)
        binding.include1.tvTitle.text = "支付"
        binding.include1.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tvMusicTitle.text = musicTitle
        // originPrice, price, goods_type and goods_id are dereferenced with !!, so the screen
        // requires the extras that start always supplies.
        binding.tvPrice.text = TextUtil.getPriceFormat(originPrice!!)
        binding.tvMoney.text = TextUtil.getPriceFormat(price!!)
        setVipInfo()
        initListener()
    }

    private fun setVipInfo() {
        //不显示vip信息
        if (!isVipDiscount) {
            binding.clVip.visibility = View.GONE
        } else {
            binding.clVip.visibility = View.VISIBLE
            // The level falls back to 0 when UserInfoManager has no user info.
            binding.tvVipLevel.text = String.format(
                Locale.CHINA, getString(R.string.vip_level_ji),
                UserInfoManager.getInfo()?.vip_level ?: 0
            )
            // The discount row shows the same price value as tvMoney.
            binding.tvDiscountPrice.text = TextUtil.getPriceFormat(price!!)
        }
    }

    override fun initListener() {
        super.initListener()
        // Only failures are surfaced; other network states are ignored here.
        viewModel.networkState.observe(this) {
            if (it.status == Status.FAILED) {
                showToast(it.msg)
            }
        }

        // Only SUCCESS closes the screen. FAIL and CANCEL leave it open so the user can pay again,
        // and any other state is ignored.
        viewModel.payResultOb.observe(this) {
            when (it) {
                PayViewModel.states.SUCCESS -> {
                    ToastUtils.showShort(getString(R.string.pay_success))
                    finish()
                }

                PayViewModel.states.FAIL -> {
                    ToastUtils.showShort(getString(R.string.payment_failed))
                }

                PayViewModel.states.CANCEL -> {
                    ToastUtils.showShort(getString(R.string.pay_cancel))
                }

                else -> {}
            }
        }

        // Debouncing collapses a burst of taps into one onClick, so a single pay request is sent
        // per burst.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(binding.tvPay), ::onClick)
    }

    fun onClick(v: View) {
        if (v == binding.tvPay) {
            viewModel.pay(
                payType,
                goods_type!!,
                goods_id!!
            )
        }
    }

    /**
     * Left empty, so no loading indicator is shown while paying.
     */
    override fun onShowLoading() {

    }

    override fun onHideLoading() {
    }

    private val payType: String
        get() {
            // Codes follow the legend above: WeChat 1, Alipay 2, balance 3. With no button
            // checked, checkedRadioButtonId is -1 and "0" is sent.
            return when (binding.rgPay.checkedRadioButtonId) {
                R.id.rb_wechat -> "1"
                R.id.rb_alipay -> "2"
                R.id.rb_balance -> "3"
                else -> "0"
            }
        }

    companion object {
        fun start(
            activity: Activity,
            title: String,
            cover: String,
            originPrice: String,
            price: String,
            goods_type: String,
            goods_id: String,
            isVipDiscount: Boolean
        ) {
            // Without a login the screen is not opened, and a login dialog is shown instead.
            if (UserInfoManager.isLogin()) {
                val intent = Intent(activity, PayActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("cover", cover)
                intent.putExtra("originPrice", originPrice)
                intent.putExtra("price", price)
                intent.putExtra("goods_id", goods_id)
                intent.putExtra("goods_type", goods_type)
                intent.putExtra("isVipDiscount", isVipDiscount)
                activity.startActivity(intent)
            } else {
                DialogUtil.showLoginDialog(activity, null)
            }
        }
    }
}
