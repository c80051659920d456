/*
 * ButterKnife binding for WalletActivity. The constructor looks up the toolbar and four text views
 * by id and stores them in the activity's fields. It also sends clicks on three text views to the
 * activity's onViewClicked through debouncing listeners. unbind reverses both steps and may run
 * only once.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;

/**
 * Binds the views and the three menu links onto WalletActivity, and clears them again in unbind.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private WalletActivity target;

  /**
   * Kept only so unbind can take the listeners off these views again.
   */
  private View incomeandexpenditureClickedView;
  private View withdrawClickedView;
  private View withdrawRecordClickedView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // With no root given, ids are searched across the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCanWithdrawValue = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_value, "field 'tvCanWithdrawValue'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    // The three links are click targets only, so they have no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_incomeandexpenditure, "method 'onViewClicked'");
    incomeandexpenditureClickedView = view;
    // A debouncing listener ignores further clicks until its reset has run on the main thread, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    withdrawClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "method 'onViewClicked'");
    withdrawRecordClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCanWithdrawValue = null;
    target.tvMinutes = null;
    target.tvHours = null;
    target.tvDays = null;

    // Removing the listeners drops their references to the activity.
    incomeandexpenditureClickedView.setOnClickListener(null);
    incomeandexpenditureClickedView = null;
    withdrawClickedView.setOnClickListener(null);
    withdrawClickedView = null;
    withdrawRecordClickedView.setOnClickListener(null);
    withdrawRecordClickedView = null;
  }
}
