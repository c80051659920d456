package com.jallalor.yayou.ui.activity;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.utils.ToolbarUtil;

/**
 * Withdraw screen opened from the wallet. There is no wallet endpoint, so it shows only its
 * toolbar.
 */
public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getResLayout() {
        // This layout must contain R.id.toolbar, because the binding requires it.
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.withdraw, view -> onBackPressed());
    }
}
