/*
 * First step of sign-up and password reset. The phone and SMS code fields feed the presenter,
 * which sends the code and checks it. The title resource id read from the intent becomes the
 * toolbar title and is passed on unchanged. When the presenter reports a passing check, step two
 * starts with the same title, phone and code.
 */
package com.jallalor.yayou.ui.activity.user;

import android.content.Intent;
import android.widget.EditText;

import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.contract.BindingPhoneAndRegister1Contract;
import com.jallalor.yayou.presenter.BindingPhoneAndRegister1Presenter;
import com.jallalor.yayou.utils.ToolbarUtil;

/**
 * 注册、忘记密码第一步：手机号和短信验证码。标题（R.string.register 或 R.string.forget_pwd1）由启动方放在
 * "title" 里，下一步按它决定注册还是重设密码。
 */
public class BindingPhoneAndRegister1Activity extends BaseActivity<BindingPhoneAndRegister1Presenter>
        implements BindingPhoneAndRegister1Contract.View {

    private EditText etPhone;
    private EditText etSmsCode;
    private int mTitle;

    @Override
    protected int getResLayout() {
        return R.layout.activity_binding_phone_register1;
    }

    @Override
    protected void getDataByIntent(Intent intent) {
        // Without the extra it falls back to R.string.register, so the flow is treated as sign-up.
        mTitle = intent.getIntExtra("title", R.string.register);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.attachView(this);
        ToolbarUtil.setTitleAndNavClick(findViewById(R.id.toolbar), mTitle, view -> onBackPressed());
        etPhone = findViewById(R.id.et_phone);
        etSmsCode = findViewById(R.id.et_sms_code);
        // The phone text goes to the presenter as typed; any checking of it is left to the
        // presenter.
        findViewById(R.id.tv_send_code).setOnClickListener(view -> mPresenter.sendCode(getText(etPhone)));
        // regcheck takes the code first, then the phone.
        findViewById(R.id.tv_next).setOnClickListener(view -> mPresenter.regcheck(getText(etSmsCode), getText(etPhone)));
    }

    /**
     * 验证码通过后进入第二步，手机号和验证码随之带过去（重设密码时还要再交一次验证码）。
     */
    @Override
    public void onRegisterCheckSuccess() {
        Register2AndRestPwdActivity.start(this, mTitle, getText(etPhone), getText(etSmsCode));
    }
}
