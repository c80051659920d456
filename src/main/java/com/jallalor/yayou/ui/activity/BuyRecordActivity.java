/*
 * Shows a user's purchase records as three tabs over a ViewPager, each backed by a
 * BuyRecordFragment and labelled with a title and a count. initView attaches the presenter and
 * asks it for the record counts. The tabs are built only when onGetRecordCount delivers them,
 * because the counts list must be filled before initTab turns the titles and counts into arrays.
 */
package com.jallalor.yayou.ui.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.CountBean;
import com.jallalor.yayou.contract.PurchaseRecordContract;
import com.jallalor.yayou.presenter.PurchaseRecordPresenter;
import com.jallalor.yayou.ui.fragment.BuyRecordFragment;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;
import com.jallalor.yayou.utils.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyRecordActivity extends BaseActivity<PurchaseRecordPresenter> implements PurchaseRecordContract.View {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.slide_tab)
  SlidingTabLayoutMe mSlideTab;
  @BindView(R.id.view_pager)
  ViewPager mVp;
  /**
   * mTitles, mFragments and mTabCounts are parallel lists: index 0 is video, 1 is music and 2 is
   * member.
   */
  private List<String> mTitles = new ArrayList<>();
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  private List<String> mTabCounts = new ArrayList<>();

  private void getData() {
    mTitles.add(getString(R.string.has_buy_video));
    mTitles.add(getString(R.string.has_buy_music));
    mTitles.add(getString(R.string.has_buy_member));
    // Fragment arguments follow the title order, so the video tab gets 2, music gets 1 and member
    // gets 3.
    mFragments.add(BuyRecordFragment.newInstance(2));
    mFragments.add(BuyRecordFragment.newInstance(1));
    mFragments.add(BuyRecordFragment.newInstance(3));
  }

  @Override
  protected int getResLayout() {
    return R.layout.activity_bur_record;
  }

  @Override
  protected void initView() {
    super.initView();
    ToolbarUtil.setTitleAndNavClick(toolbar, R.string.buy_record, view -> onBackPressed());
    mPresenter.attachView(this);
    mPresenter.purchaseRecord();
  }

  private void initTab() {
    getData();
    mSlideTab.setTabPadding(25);
    // The Gson round trip turns each List into the String[] that setViewPager takes; titles and counts
    // line up by index.
    String[] titles = new Gson().fromJson(new Gson().toJson(mTitles), new TypeToken<String[]>() {
    }.getType());
    String[] counts = new Gson().fromJson(new Gson().toJson(mTabCounts), new TypeToken<String[]>() {
    }.getType());
    mSlideTab.setViewPager(mVp, titles, counts, BuyRecordActivity.this, mFragments);
  }

  @Override
  public void onGetRecordCount(CountBean countBean) {
    mTabCounts.add(countBean.getVideo_count());
    mTabCounts.add(countBean.getMusic_count());
    // The member tab gets an empty count, which keeps the counts array the same length (3) as the
    // titles.
    mTabCounts.add("");
    initTab();
  }
}
