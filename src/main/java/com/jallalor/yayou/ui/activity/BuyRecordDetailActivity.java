/*
 * Shows the detail of one membership purchase order. go starts the screen with a string in the
 * "content" extra, and initView passes it to the presenter. onGetPurchaseMemberDetail then fills
 * the views from the returned bean. The order's type picks both the status text and the status
 * icon, and its payment type decides whether the payment method and times are shown.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.PurchaseMemberDetailBean;
import com.jallalor.yayou.contract.PurchaseRecordContract;
import com.jallalor.yayou.presenter.PurchaseRecordPresenter;
import com.jallalor.yayou.utils.ToolbarUtil;

public class BuyRecordDetailActivity extends BaseActivity<PurchaseRecordPresenter> implements PurchaseRecordContract.View {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.iv_status)
  ImageView ivStatus;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_member_type)
  TextView tvMemberType;
  @BindView(R.id.tv_need_pay)
  TextView tvNeedPay;
  @BindView(R.id.tv_actual_pay)
  TextView tvActualPay;
  @BindView(R.id.tv_purchase_account)
  TextView tvPurchaseAccount;
  @BindView(R.id.tv_purchase_username)
  TextView tvPurchaseUsername;
  @BindView(R.id.tv_order_number)
  TextView tvOrderNumber;
  @BindView(R.id.tv_down_order_time)
  TextView tvDownOrderTime;
  @BindView(R.id.tv_pay_function)
  TextView tvPayFunction;
  @BindView(R.id.tv_pay_complete_time)
  TextView tvPayCompleteTime;
  @BindView(R.id.tv_right_issue_time)
  TextView tvRightIssueTime;

  /**
   * Labels for payment types 1 to 3, read as payType[payment_type - 1].
   */
  private String[] payType = new String[]{"微信", "支付宝", "余额支付"};
  /**
   * orderStatus and draStatus are parallel: order type 1, 2 or 3 picks index 0, 1 or 2 of both, so
   * type 2 shows the second text with successful_deal.
   */
  private String[] orderStatus = new String[]{"待支付", "交易完成 ", "交易关闭"};
  private int[] draStatus = new int[]{R.drawable.to_be_paid, R.drawable.successful_deal, R.drawable.transaction_failure};

  @Override
  protected int getResLayout() {
    return R.layout.activity_buyrecord_detail;
  }

  @Override
  protected void initView() {
    super.initView();
    mPresenter.attachView(this);
    // The extra is read as given, so a screen opened without go gets null here.
    mPresenter.purchaseMemberDetail(getIntent().getStringExtra("content"));
    ToolbarUtil.setTitleAndNavClick(toolbar, R.string.order_detail, view -> onBackPressed());
  }

  public static void go(Context context, String content) {
    context.startActivity(new Intent(context, BuyRecordDetailActivity.class).putExtra("content", content));
  }


  @Override
  public void onGetPurchaseMemberDetail(PurchaseMemberDetailBean purchaseMemberDetailBean) {
    tvStatus.setText(orderStatus[purchaseMemberDetailBean.getType() - 1]);
    tvMemberType.setText(purchaseMemberDetailBean.getVip().getName());
    tvNeedPay.setText(String.format(getString(R.string.yuan), purchaseMemberDetailBean.getPrice()));
    // Need-to-pay and actual-pay both format getPrice, and only their format strings differ.
    tvActualPay.setText(String.format(getString(R.string.actual_pay), purchaseMemberDetailBean.getPrice()));
    tvPurchaseAccount.setText(purchaseMemberDetailBean.getUser().getPhone());
    tvPurchaseUsername.setText(purchaseMemberDetailBean.getUser().getUsername());
    tvOrderNumber.setText(String.format(getString(R.string.order_number), purchaseMemberDetailBean.getOrder_number()));
    tvDownOrderTime.setText(String.format(getString(R.string.down_order_time), purchaseMemberDetailBean.getCreated_at()));
    // A payment type of 0 hides the method and both time lines, and INVISIBLE keeps their space in
    // the layout.
    if (purchaseMemberDetailBean.getPayment_type() == 0) {
      tvPayFunction.setVisibility(View.INVISIBLE);
      tvRightIssueTime.setVisibility(View.INVISIBLE);
      tvPayCompleteTime.setVisibility(View.INVISIBLE);
    } else {
      // In this branch a positive type such as 3 maps to payType[2], and a negative one shows an
      // empty method.
      tvPayFunction.setText(String.format(getString(R.string.pay_function), purchaseMemberDetailBean.getPayment_type() > 0 ? payType[purchaseMemberDetailBean.getPayment_type() - 1] : ""));
      // A missing or empty pay time becomes "", so the format shows no time. Both time lines show
      // the same pay_time.
      tvRightIssueTime.setText(String.format(getString(R.string.right_issue_time), TextUtils.isEmpty(purchaseMemberDetailBean.getPay_time()) ? "" : purchaseMemberDetailBean.getPay_time()));
      tvPayCompleteTime.setText(String.format(getString(R.string.pay_complete_time), TextUtils.isEmpty(purchaseMemberDetailBean.getPay_time()) ? "" : purchaseMemberDetailBean.getPay_time()));
    }
    ivStatus.setImageResource(draStatus[purchaseMemberDetailBean.getType() - 1]);
  }

}
