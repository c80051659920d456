/*
 * Password login screen built on the reset-password layout, which initView relabels so that etPwd
 * takes a phone number and etConfirmPwd takes the password. A debounced tap on tvConfirm reads
 * both fields and passes them to PwdLoginViewModel.pwdLogin, with onLoginSuccess as the callback.
 * Failures reach the user only through networkState, shown as a toast. On success the user is
 * stored and navigation restarts from the launcher activity.
 */
package com.jallalor.yayou.ui.activity.user

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.base.BaseActivity
import com.jallalor.yayou.base.BasePresenter
import com.jallalor.yayou.bean.UserInformation
import com.jallalor.yayou.databinding.ActivityResetPwdBinding
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.ui.activity.MainActivity
import com.jallalor.yayou.utils.ToolbarUtil
import com.jallalor.yayou.viewmodel.user.PwdLoginViewModel
import com.briberix.common.net.Status

/**
 * 类描述：密码登录界面
 */
class PwdLoginActivity : BaseActivity<BasePresenter<*, *>>() {

    private val binding by lazy { ActivityResetPwdBinding.bind(contentView) }
    private val viewModel by viewModels<PwdLoginViewModel>()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PwdLoginActivity::class.java))
        }
    }

    override fun getResLayout(): Int = R.layout.activity_reset_pwd

    override fun initView() {
        super.initView()
        ToolbarUtil.setTitleAndNavClick(binding.include.toolbar, R.string.password_login) {
            onBackPressed()
        }
        binding.tvPageTitle.setText(R.string.password_login)
        // Relabeling etPwd here is what lets onClick read it as the phone number; both its hint
        // and its inputType switch to phone entry.
        binding.etPwd.hint = getString(R.string.input_your_phone)
        binding.imageView.setImageResource(R.drawable.phone)
        binding.etPwd.inputType = InputType.TYPE_CLASS_PHONE
        binding.etConfirmPwd.hint = getString(R.string.please_input_password)
        binding.tvConfirm.setText(R.string.enter_yayou)
        initListener()
    }

    override fun initListener() {
        super.initListener()
        // Global debouncing drops repeated taps inside the debounce window, so a quick double tap
        // sends one pwdLogin request.
        ClickUtils.applyGlobalDebouncing(arrayOf(binding.tvConfirm), ::onClick)
        viewModel.networkState.observe(this) {
            // Only FAILED states give feedback; every other networkState value is ignored on this
            // screen.
            if (it.status == Status.FAILED) {
                ToastUtils.showShort(it.msg)
            }
        }
    }

    fun onClick(v: View) {
        if (v == binding.tvConfirm) {
            // etPwd holds the phone number, etConfirmPwd the password on this layout
            val phoneNumber = binding.etPwd.text.toString()
            val pwd = binding.etConfirmPwd.text.toString()
            viewModel.pwdLogin(phoneNumber, pwd, ::onLoginSuccess)
        }
    }


    override fun onShowLoading() {

    }

    override fun onHideLoading() {

    }

    /**
     * The view model calls this with the logged-in user, who is saved through UserInfoManager
     * before the launcher activity starts; finishToActivity with true then closes the stack down
     * to and including MainActivity.
     */
    fun onLoginSuccess(userInformation: UserInformation) {
        UserInfoManager.onLogin(userInformation)
        ActivityUtils.startLauncherActivity()
        ActivityUtils.finishToActivity(MainActivity::class.java, true)
    }
}
