/*
 * Connects a VipCenterActivity to its inflated layout. The constructor looks up each listed view
 * by id, stores it in the activity's field and gives each of the eleven clickable views a
 * debouncing listener that forwards to onViewClicked. Those clickable views are also kept here, so
 * unbind can detach their listeners and null every view field it set on the activity. Binding must
 * happen after the layout is inflated, and unbind may run only once, because a second call throws.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private VipCenterActivity target;

  /**
   * Clickable views held only so unbind can clear their listeners. Three of them (rules intro,
   * member contract and buy now) have no activity field of their own.
   */
  private View recommendCardClickedView;
  private View monthCardClickedView;
  private View seasonCardClickedView;
  private View doubleSeasonCardClickedView;
  private View selectBalanceClickedView;
  private View selectWeixinClickedView;
  private View selectZhifubaoClickedView;
  private View agreeContractClickedView;
  private View rulesIntroClickedView;
  private View vipmemberContractClickedView;
  private View buyNowClickedView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout,
   * which must already be set.
   */
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another type. A layout change therefore shows up here and not as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeableImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_time_over, "field 'tvVipTime'", TextView.class);
    target.tvVipStart = Utils.findRequiredViewAsType(source, R.id.tv_start_level, "field 'tvVipStart'", TextView.class);
    target.tvEndLevel = Utils.findRequiredViewAsType(source, R.id.tv_end_level, "field 'tvEndLevel'", TextView.class);
    // A view that has both a field and a click handler is found first and cast afterwards, so the
    // same instance serves as the field value and as the listener host.
    view = Utils.findRequiredView(source, R.id.ll_recommend_vipcard, "field 'llRecommendVipcard' and method 'onViewClicked'");
    target.llRecommendVipcard = Utils.castView(view, R.id.ll_recommend_vipcard, "field 'llRecommendVipcard'", LinearLayout.class);
    // Kept so unbind can remove this card's listener.
    recommendCardClickedView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not run onViewClicked twice. Each listener passes the tapped view along, and onViewClicked
    // chooses the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_card, "field 'llMonthCard' and method 'onViewClicked'");
    target.llMonthCard = Utils.castView(view, R.id.ll_month_card, "field 'llMonthCard'", LinearLayout.class);
    monthCardClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_season_card, "field 'llSeasonCard' and method 'onViewClicked'");
    target.llSeasonCard = Utils.castView(view, R.id.ll_season_card, "field 'llSeasonCard'", LinearLayout.class);
    seasonCardClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_double_season_card, "field 'llDoubleSeasonCard' and method 'onViewClicked'");
    target.llDoubleSeasonCard = Utils.castView(view, R.id.ll_double_season_card, "field 'llDoubleSeasonCard'", LinearLayout.class);
    doubleSeasonCardClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A display-only view gets a field but no listener.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_balance, "field 'ivSelectBalance' and method 'onViewClicked'");
    target.ivSelectBalance = Utils.castView(view, R.id.iv_select_balance, "field 'ivSelectBalance'", ImageView.class);
    selectBalanceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_weixin, "field 'ivSelectWeixin' and method 'onViewClicked'");
    target.ivSelectWeixin = Utils.castView(view, R.id.iv_select_weixin, "field 'ivSelectWeixin'", ImageView.class);
    selectWeixinClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_zhifubao, "field 'ivSelectZhifubao' and method 'onViewClicked'");
    target.ivSelectZhifubao = Utils.castView(view, R.id.iv_select_zhifubao, "field 'ivSelectZhifubao'", ImageView.class);
    selectZhifubaoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree_contract, "field 'ivAgreeContract' and method 'onViewClicked'");
    target.ivAgreeContract = Utils.castView(view, R.id.iv_agree_contract, "field 'ivAgreeContract'", ImageView.class);
    agreeContractClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only views are set up by setVipInfo and never clicked.
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
    target.processLevel = Utils.findRequiredViewAsType(source, R.id.process_level, "field 'processLevel'", ProgressBar.class);
    target.llRenewalFee = Utils.findRequiredViewAsType(source, R.id.ll_renewal_fee, "field 'llRenewalFee'", LinearLayout.class);
    target.tvVipYearPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_year_price, "field 'tvVipYearPrice'", TextView.class);
    target.tvVipMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_month_price, "field 'tvVipMonthPrice'", TextView.class);
    target.tvVipSeasonPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_season_price, "field 'tvVipSeasonPrice'", TextView.class);
    target.tvVipDoubleSeasonPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_double_season_price, "field 'tvVipDoubleSeasonPrice'", TextView.class);
    // A view with only a click handler is not stored on the activity, only in this binder.
    view = Utils.findRequiredView(source, R.id.tv_rules_intro, "method 'onViewClicked'");
    rulesIntroClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vipmember_contract, "method 'onViewClicked'");
    vipmemberContractClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy button's clicks run the purchase checks in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    buyNowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binder no longer holds the activity.
    this.target = null;

    // After this point the activity's bound fields are null, so any later use of them in the
    // activity throws a NullPointerException.
    target.toolbar = null;
    target.civHead = null;
    target.tvUserName = null;
    target.tvVipLevel = null;
    target.tvVipTime = null;
    target.tvVipStart = null;
    target.tvEndLevel = null;
    target.llRecommendVipcard = null;
    target.llMonthCard = null;
    target.llSeasonCard = null;
    target.llDoubleSeasonCard = null;
    target.tvBalance = null;
    target.ivSelectBalance = null;
    target.ivSelectWeixin = null;
    target.ivSelectZhifubao = null;
    target.ivAgreeContract = null;
    target.ivIndicator = null;
    target.processLevel = null;
    target.llRenewalFee = null;
    target.tvVipYearPrice = null;
    target.tvVipMonthPrice = null;
    target.tvVipSeasonPrice = null;
    target.tvVipDoubleSeasonPrice = null;

    // Each anonymous listener captures the activity, so detaching it breaks the
    // view-to-listener-to-activity reference chain; the stored view is then dropped too.
    recommendCardClickedView.setOnClickListener(null);
    recommendCardClickedView = null;
    monthCardClickedView.setOnClickListener(null);
    monthCardClickedView = null;
    seasonCardClickedView.setOnClickListener(null);
    seasonCardClickedView = null;
    doubleSeasonCardClickedView.setOnClickListener(null);
    doubleSeasonCardClickedView = null;
    selectBalanceClickedView.setOnClickListener(null);
    selectBalanceClickedView = null;
    selectWeixinClickedView.setOnClickListener(null);
    selectWeixinClickedView = null;
    selectZhifubaoClickedView.setOnClickListener(null);
    selectZhifubaoClickedView = null;
    agreeContractClickedView.setOnClickListener(null);
    agreeContractClickedView = null;
    rulesIntroClickedView.setOnClickListener(null);
    rulesIntroClickedView = null;
    vipmemberContractClickedView.setOnClickListener(null);
    vipmemberContractClickedView = null;
    buyNowClickedView.setOnClickListener(null);
    buyNowClickedView = null;
  }
}
