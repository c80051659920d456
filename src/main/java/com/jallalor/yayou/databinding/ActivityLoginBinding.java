/*
 * Holds typed references to the fifteen views of the activity_login layout, plus the AppViewModel
 * it is bound to. Callers create it through the static inflate and bind factories, which all end
 * in ViewDataBinding.inflateInternal or bind with this layout id. They then hand it a model
 * through setVm, which the concrete subclass implements, and getVm reads the stored model back.
 */
package com.jallalor.yayou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallalor.yayou.R;
import com.jallalor.yayou.viewmodel.app.AppViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it always refers to the view from
   * the layout this binding was made for.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivCheckArgument;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWbLogin;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyContract;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvUserContract;

  /**
   * Stays null until setVm is called, and may be set back to null.
   */
  @Bindable
  protected AppViewModel mVm;

  /**
   * The views must be passed in the declaration order of the fields. A subclass that reorders them
   * would bind a field to the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPwd, ImageView imageView, ImageView imageView1,
      ImageView ivCheckArgument, ImageView ivQqLogin, ImageView ivWbLogin, ImageView ivWxLogin,
      TextView tvForgetPwd, TextView tvLogin, TextView tvPrivacyContract, TextView tvPwdLogin,
      TextView tvRegister, TextView tvSendCode, TextView tvUserContract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.ivCheckArgument = ivCheckArgument;
    this.ivQqLogin = ivQqLogin;
    this.ivWbLogin = ivWbLogin;
    this.ivWxLogin = ivWxLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvPrivacyContract = tvPrivacyContract;
    this.tvPwdLogin = tvPwdLogin;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
    this.tvUserContract = tvUserContract;
  }

  /**
   * The implementation stores the model, marks the binding dirty and schedules a rebind, so views
   * update on the next frame rather than during this call.
   */
  public abstract void setVm(@Nullable AppViewModel vm);

  @Nullable
  public AppViewModel getVm() {
    // Returns null before any setVm call.
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which suits callers without a custom binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login into root. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains down to a call that inflates with a null root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
