package com.jallalor.yayou.ui.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.utils.ToolbarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Withdraw records. Like IncomeAndExpenditureActivity it shows the toolbar and an empty list: there
 * is no wallet endpoint to fill it.
 */
public class WithDrawRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;

    @Override
    protected int getResLayout() {
        // This is the shared toolbar-and-list layout. It must contain toolbar, rv_public and
        // smart_public, or binding throws.
        return R.layout.layout_recycler_toolbar;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.withdraw_record, view -> onBackPressed());
    }
}
