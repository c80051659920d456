/*
 * Shows the wallet screen. It sets the toolbar title with back navigation, and each of three text
 * links passes the IncomeAndExpenditureActivity, WithdrawActivity or WithDrawRecordActivity class
 * to toNextActivity.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.utils.ToolbarUtil;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_can_withdraw_value)
    TextView tvCanWithdrawValue;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_days)
    TextView tvDays;


    @Override
    protected int getResLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        super.initView();

        // The toolbar's navigation icon calls onBackPressed, so it behaves the same as the system
        // back action.
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.wallet, view -> {
            onBackPressed();
        });
    }

    @OnClick({R.id.tv_incomeandexpenditure, R.id.tv_withdraw, R.id.tv_withdraw_record})
    public void onViewClicked(View view) {
        // One handler serves all three links and picks the target class by the tapped view's id.
        switch (view.getId()) {
            case R.id.tv_incomeandexpenditure: {
                toNextActivity(IncomeAndExpenditureActivity.class);
                break;
            }
            case R.id.tv_withdraw: {
                toNextActivity(WithdrawActivity.class);
                break;
            }
            case R.id.tv_withdraw_record: {
                toNextActivity(WithDrawRecordActivity.class);
                break;
            }
        }
    }
}
