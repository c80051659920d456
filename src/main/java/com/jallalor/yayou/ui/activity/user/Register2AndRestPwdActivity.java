/*
 * Second step of sign-up and password reset, started through start with the title, phone and code
 * from step one. The title resource id picks the mode: R.string.register means sign-up, and any
 * other value means reset. In sign-up mode, initView relabels the same layout so the first field
 * takes a nickname. The confirm button calls register or resetPwd on the presenter. Either success
 * callback shows the message and closes both steps.
 */
package com.jallalor.yayou.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;

import com.blankj.utilcode.util.ActivityUtils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.contract.Register2AndRestPwdContract;
import com.jallalor.yayou.databinding.ActivityResetPwdBinding;
import com.jallalor.yayou.presenter.Register2AndRestPwdPresenter;
import com.jallalor.yayou.utils.ToolbarUtil;

/**
 * 注册、忘记密码第二步（布局 activity_reset_pwd）：注册时填昵称和密码，忘记密码时填两次新密码。
 * 成功后关掉这两步，回到登录页。
 */
public class Register2AndRestPwdActivity extends BaseActivity<Register2AndRestPwdPresenter>
        implements Register2AndRestPwdContract.View {

    private ActivityResetPwdBinding binding;
    private int mTitle;
    private String mPhone;
    private String mCode;

    /**
     * title is a string resource id, not text; getDataByIntent reads the three extras back under
     * the same keys.
     */
    public static void start(Context context, int title, String phone, String code) {
        Intent intent = new Intent(context, Register2AndRestPwdActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void getDataByIntent(Intent intent) {
        // Without the extra it defaults to sign-up mode.
        mTitle = intent.getIntExtra("title", R.string.register);
        mPhone = intent.getStringExtra("phone");
        mCode = intent.getStringExtra("code");
    }

    private boolean isRegister() {
        // Compares resource ids, so any other title, such as R.string.forget_pwd1, selects reset.
        return mTitle == R.string.register;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.attachView(this);
        // Binds to the existing content view instead of inflating the layout a second time.
        binding = ActivityResetPwdBinding.bind(getContentView());
        ToolbarUtil.setTitleAndNavClick(binding.include.toolbar, mTitle, view -> onBackPressed());
        if (isRegister()) {
            // 注册时第一栏是昵称
            binding.tvPageTitle.setText(R.string.set_nickname_and_pwd);
            binding.imageView.setImageResource(R.drawable.ic_user);
            binding.etPwd.setHint(R.string.please_input_username);
            // Switches this field to plain text input for the nickname.
            binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.etConfirmPwd.setHint(R.string.please_input_password);
            binding.tvConfirm.setText(R.string.register);
        }
        binding.tvConfirm.setOnClickListener(view -> {
            String first = binding.etPwd.getText().toString();
            String second = binding.etConfirmPwd.getText().toString();
            if (isRegister()) {
                // Only the nickname is trimmed; the password is sent as typed, and no SMS code is
                // passed.
                mPresenter.register(mPhone, first.trim(), second);
            } else {
                // Both password entries and the step-one code go to the presenter; this screen
                // does not compare the two entries.
                mPresenter.resetPwd(mPhone, first, second, mCode);
            }
        });
    }

    @Override
    public void onRegisterSuccess(String msg) {
        showToast(msg);
        backToLogin();
    }

    @Override
    public void onResetSuccess(String msg) {
        showToast(msg);
        backToLogin();
    }

    private void backToLogin() {
        // Finishes the step-one activity too, so neither step stays on the back stack.
        ActivityUtils.finishActivity(BindingPhoneAndRegister1Activity.class);
        finish();
    }
}
