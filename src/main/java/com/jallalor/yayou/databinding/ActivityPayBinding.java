/*
 * Holds the views of the activity_pay layout, including a nested ToolbarBinding for the included
 * toolbar. It offers the same inflate and bind factories as ActivityMusicDetailBinding. The
 * pay-way radio buttons are exposed one by one and also through their RadioGroup, so callers can
 * read the checked id from rgPay or test each button. Every factory resolves to
 * R.layout.activity_pay, through inflateInternal for new views or through bind for an existing
 * one.
 */
package com.jallalor.yayou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallalor.yayou.R;

/**
 * Pay screen binding: the included toolbar, the goods header, the VIP block, the pay-way radio
 * group and the pay button.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVip;

  /**
   * This field is a binding, not a View, so the toolbar's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarBinding include1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbBalance;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipLevel;

  /**
   * Takes thirteen views in alphabetical parameter order. Several parameters share a type, so a
   * subclass that passes two of them in swapped order would still compile but bind the wrong
   * views.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVip, ToolbarBinding include1, ImageView iv, RadioButton rbAlipay,
      RadioButton rbBalance, RadioButton rbWechat, RadioGroup rgPay, TextView tvDiscountPrice,
      TextView tvMoney, TextView tvMusicTitle, TextView tvPay, TextView tvPrice,
      TextView tvVipLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVip = clVip;
    this.include1 = include1;
    // Registers the included binding as a child of this one, so its pending bindings are handled
    // through this binding.
    setContainedBinding(this.include1);
    this.iv = iv;
    this.rbAlipay = rbAlipay;
    this.rbBalance = rbBalance;
    this.rbWechat = rbWechat;
    this.rgPay = rgPay;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvMoney = tvMoney;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvVipLevel = tvVipLevel;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for callers that do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached to any.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_pay or the cast fails.
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
