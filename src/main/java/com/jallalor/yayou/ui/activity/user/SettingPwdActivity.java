/*
 * Screen for setting a password whose only behaviour is toggling the password field between plain
 * and masked text, with a matching eye icon. ButterKnife binds the views and sends clicks on the
 * toggle icon and the enter text to onViewClicked, which flips one visibility flag and applies it
 * to both the field and the icon.
 */
package com.jallalor.yayou.ui.activity.user;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;

/**
 * 创建YaYou时设置密码
 */
public class SettingPwdActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 创建密码
     */
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_show_hidden_pwd)
    ImageView ivShowHiddenPwd;

    /**
     * 密码是否可见
     */
    private boolean mIsVisiblePwd = true;


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activty_setting_password;
    }

    @OnClick({R.id.iv_show_hidden_pwd, R.id.tv_enter_yayou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_hidden_pwd:
                // The flag starts true, so the first tap turns it false, which gives
                // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD and the password_hidden drawable;
                // a second tap restores plain text and password_show.
                mIsVisiblePwd = !mIsVisiblePwd;
                //控制密码是否可见
                mEtPwd.setInputType(
                        mIsVisiblePwd ? InputType.TYPE_CLASS_TEXT
                                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                //图片
                Glide.with(this).load(mIsVisiblePwd ? R.drawable.password_show :
                        R.drawable.password_hidden).into(ivShowHiddenPwd);
                //把光标设置到最后
                mEtPwd.setSelection(mEtPwd.length());
                break;
            default:
                break;
        }
    }
}
