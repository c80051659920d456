/*
 * Declares the public typed view fields for the activity_reset_pwd layout and the static entry
 * points that produce a binding for it. The inflate overloads inflate that layout and bind it,
 * while the bind overloads attach a binding to a view already inflated from it. Each shorter
 * overload fills in DataBindingUtil's default component and delegates to a longer one. The
 * protected constructor only stores views handed in by a concrete subclass after it maps the
 * layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallalor.yayou.R;

/**
 * Reset-password screen binding (also used by password login and register); exposes the views and
 * the included toolbar binding.
 */
public abstract class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPageTitle;

  protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmPwd, EditText etPwd, ImageView imageView, ToolbarBinding include,
      TextView tvConfirm, TextView tvPageTitle) {
    // _localFieldCount tells the base class how many observable local fields to reserve; the
    // subclass passes 1 for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPwd = etConfirmPwd;
    this.etPwd = etPwd;
    this.imageView = imageView;
    this.include = include;
    this.tvConfirm = tvConfirm;
    this.tvPageTitle = tvPageTitle;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, which the @Nullable component
    // parameter allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, component);
  }

  public static ActivityResetPwdBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_reset_pwd or the cast fails.
    return (ActivityResetPwdBinding)bind(component, view, R.layout.activity_reset_pwd);
  }
}
