/*
 * Finds the order-detail screen's toolbar, status icon and eleven text views under a root view and
 * stores each one in the matching activity field. It fails on the first view that is missing or
 * has the wrong type. unbind nulls every one of those fields and releases the activity. It may run
 * only once, and a second call throws. Neither method sets listeners, so there is nothing else to
 * detach.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;

public class BuyRecordDetailActivity_ViewBinding implements Unbinder {
  private BuyRecordDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set first.
   */
  public BuyRecordDetailActivity_ViewBinding(BuyRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyRecordDetailActivity_ViewBinding(BuyRecordDetailActivity target, View source) {
    // target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvPurchaseAccount = Utils.findRequiredViewAsType(source, R.id.tv_purchase_account, "field 'tvPurchaseAccount'", TextView.class);
    target.tvPurchaseUsername = Utils.findRequiredViewAsType(source, R.id.tv_purchase_username, "field 'tvPurchaseUsername'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvDownOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_down_order_time, "field 'tvDownOrderTime'", TextView.class);
    target.tvPayFunction = Utils.findRequiredViewAsType(source, R.id.tv_pay_function, "field 'tvPayFunction'", TextView.class);
    target.tvPayCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_complete_time, "field 'tvPayCompleteTime'", TextView.class);
    // The pay-method and time views are bound whether or not the order was paid, and the activity
    // sets their visibility later.
    target.tvRightIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_right_issue_time, "field 'tvRightIssueTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvMemberType = null;
    target.tvNeedPay = null;
    target.tvActualPay = null;
    target.tvPurchaseAccount = null;
    target.tvPurchaseUsername = null;
    target.tvOrderNumber = null;
    target.tvDownOrderTime = null;
    target.tvPayFunction = null;
    target.tvPayCompleteTime = null;
    target.tvRightIssueTime = null;
  }
}
