/*
 * Shows the income-and-expenditure screen on the shared recycler and refresh layout. Only the
 * toolbar title and back navigation are set up; the list and refresh views are bound but get no
 * adapter or listener here.
 */
package com.jallalor.yayou.ui.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.utils.ToolbarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeAndExpenditureActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;
    @Override
    protected int getResLayout() {
        return R.layout.layout_recycler_toolbar;
    }
    @Override
    protected void initView() {
        super.initView();
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.incomeandexpenditure, view -> onBackPressed());
    }
}
