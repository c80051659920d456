/*
 * Login screen that gates SMS and password login behind an agreement checkbox and sends debounced
 * clicks to onClick. initView binds the layout, attaches the presenter and then registers
 * listeners, and that order is required because initListener reads appViewModel. SMS login runs
 * through LoginViewModel with onLoginSuccess as its callback, and that method stores the user and
 * reuses the back-press route. A coroutine job validates the phone number once typing has paused.
 */
package com.jallalor.yayou.ui.activity.user

import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.jallalor.yayou.R
import com.jallalor.yayou.base.BaseActivity
import com.jallalor.yayou.bean.UserInformation
import com.jallalor.yayou.contract.LoginContract
import com.jallalor.yayou.databinding.ActivityLoginBinding
import com.jallalor.yayou.manager.UserInfoManager
import com.jallalor.yayou.presenter.LoginPresenter
import com.jallalor.yayou.ui.activity.MainActivity
import com.jallalor.yayou.ui.activity.webview.AgreementActivity
import com.jallalor.yayou.viewmodel.app.AppViewModel
import com.jallalor.yayou.viewmodel.user.LoginViewModel
import com.briberix.common.net.Status
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View {

    private val viewModel: LoginViewModel by viewModels()

    private lateinit var appViewModel: AppViewModel

    /**
     * Holds the pending phone-format check; each text change cancels and replaces it, so only the
     * check scheduled after the last keystroke can run.
     */
    var checkPhoneFormatJob: Job? = null

    /**
     * Starts false, so both login buttons refuse to proceed until the checkbox is tapped once;
     * only the iv_check_argument branch of onClick flips it.
     */
    private var mIsAgreementChecked: Boolean = false

    private val mIsVisiblePwd: Boolean = true

    /**
     * Bound lazily to contentView on first access, so it must not be read before the layout is
     * set; every use goes through ?., so a null binding turns those calls into no-ops.
     */
    private val binding: ActivityLoginBinding? by lazy {
        DataBindingUtil.bind<ActivityLoginBinding>(contentView)
    }


    /**
     * After the default back handling, this starts the launcher activity and then closes
     * activities down to MainActivity, including MainActivity itself because of the true flag;
     * onLoginSuccess also ends up here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityUtils.startLauncherActivity()
        ActivityUtils.finishToActivity(MainActivity::class.java,true)
    }

    override fun getResLayout(): Int  = R.layout.activity_login


    override fun initView() {
        super.initView()
        appViewModel = appViewModelProvider.get(AppViewModel::class.java)
        // Assigning flags replaces every existing paint flag, which drops anti-aliasing, so the
        // next line turns it back on.
        binding?.tvPwdLogin?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        binding?.tvPwdLogin?.paint?.isAntiAlias = true
        // The !! throws if the base class has not created the presenter; attaching before
        // initListener lets presenter callbacks reach this view.
        mPresenter!!.attachView(this)
        initListener()
    }


    override fun initListener() {
        super.initListener()
        // The layout's vm is the shared AppViewModel, not LoginViewModel; setting lifecycleOwner
        // lets its LiveData refresh the bound views.
        binding?.vm = appViewModel
        binding?.lifecycleOwner = this
        // Taps on these views are debounced across the whole app and then dispatched by view id in
        // onClick.
        ClickUtils.applyGlobalDebouncing(arrayOf(
            binding?.tvSendCode,
            binding?.tvLogin,
            binding?.tvForgetPwd,
            binding?.tvPwdLogin,
            binding?.tvRegister,
            binding?.ivCheckArgument,
            binding?.tvUserContract,
            binding?.tvPrivacyContract
        )) {
            onClick(it)
        }

        // Only FAILED states are surfaced, through onFail with their message; every other status
        // is ignored here.
        viewModel.networkState.observe(this, Observer {
            if (it.status == Status.FAILED) {
                onFail(it.msg)
            }
        })



        // Each emitted value replaces the send-code label, so the countdown text shows on the
        // button itself.
        viewModel.countdownOb.observe(this, Observer {
            binding?.tvSendCode?.text = it
        })

        //监听手机号输入
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                checkPhoneFormatJob?.cancel()
                // For example, typing three digits quickly cancels two jobs, and the toast can
                // appear only one second after the third digit if the text fails the check;
                // lifecycleScope cancels a pending job when the activity is destroyed.
                checkPhoneFormatJob = lifecycleScope.launch {
                    delay(1000L)
                    //手机号格式验证
                    if (!RegexUtils.isMobileSimple(editable.toString())) {
                        showToast(StringUtils.getString(R.string.please_input_right_phone))
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_forget_pwd -> toNextActivity(
                BindingPhoneAndRegister1Activity::class.java,
                R.string.forget_pwd1
            )

            R.id.tv_pwd_login -> {
                if (!mIsAgreementChecked) {
                    showToast(getString(R.string.please_agree_arguments))
                    return
                }

                PwdLoginActivity.start(this)
            }

            R.id.tv_register -> toNextActivity(
                BindingPhoneAndRegister1Activity::class.java,
                R.string.register
            )


            R.id.tv_login -> {
                if (!mIsAgreementChecked) {
                    showToast(getString(R.string.please_agree_arguments))
                    return
                }
                // If binding is null, both arguments become the string "null"; on success the view
                // model calls back into onLoginSuccess.
                viewModel.smsLogin(
                    binding?.etPhone?.text.toString(),
                    binding?.etPwd?.text.toString(),
                    this::onLoginSuccess
                )
            }


            R.id.tv_send_code -> {
                // Unlike the login buttons, sending a code needs no agreement, and the phone text
                // is passed without the format check.
                viewModel.sendSms(binding?.etPhone?.text.toString())
            }

            R.id.iv_check_argument -> {
                // The flag and the checkbox icon are toggled together so the image always matches
                // mIsAgreementChecked.
                mIsAgreementChecked = !mIsAgreementChecked
                binding?.ivCheckArgument?.setImageResource(
                    when {
                        mIsAgreementChecked -> R.drawable.check_the_agreement_check
                        else -> R.drawable.check_the_agreement_no_check
                    }
                )
            }

            R.id.tv_user_contract -> {
                // Passes "1" for the user-contract link and "2" for the privacy link below.
                AgreementActivity.start(this,"1")
            }

            R.id.tv_privacy_contract -> {
                AgreementActivity.start(this,"2")
            }
        }
    }

    /**
     * Requests platform user info through UMShareAPI only for WEIXIN, QQ and SINA, and any other
     * medium does nothing; the listener reads uid, name, gender and iconurl but only shows a
     * toast.
     */
    private fun thirdLogin(shareMedia: SHARE_MEDIA) {
        val listener: UMAuthListener = object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {}
            override fun onComplete(
                platform: SHARE_MEDIA, action: Int,
                data: Map<String, String>
            ) {
                //用户信息
                val userId = data["uid"]
                val userName = data["name"]
                val gender = data["gender"]
                val iconUrl = data["iconurl"]

                Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show()
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                Toast.makeText(mContext, "失败：" + t.message, Toast.LENGTH_LONG).show()
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show()
            }
        }
        if (shareMedia == SHARE_MEDIA.WEIXIN) {
            UMShareAPI.get(this).getPlatformInfo(this, shareMedia, listener)
        }
        if (shareMedia == SHARE_MEDIA.QQ) {
            UMShareAPI.get(this).getPlatformInfo(this, shareMedia, listener)
        }
        if (shareMedia == SHARE_MEDIA.SINA) {
            UMShareAPI.get(this).getPlatformInfo(this, shareMedia, listener)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets UMShareAPI finish an authorization that returns through an
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
        // Clears the field whenever the screen leaves the foreground, so a returning user sees it
        // empty.
        binding?.etPwd?.setText("")
    }

    override fun onLoginSuccess(userInformation: UserInformation) {
        // The user is recorded before navigating away, so screens reached through the back route
        // already see the login.
        UserInfoManager.onLogin(userInformation)
        onBackPressed()
    }

}
