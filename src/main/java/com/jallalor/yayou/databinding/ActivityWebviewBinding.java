/*
 * Exposes the activity_webview layout's included toolbar binding and its WebView, plus static
 * factories. The inflate overloads inflate the layout and bind it, and the bind overloads wrap an
 * already inflated view of that layout. Each shorter overload fills in DataBindingUtil's default
 * component and delegates to a longer one. The protected constructor only stores what a concrete
 * subclass passes in.
 */
package com.jallalor.yayou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallalor.yayou.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Web page screen binding: the included toolbar and the X5 WebView.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final WebView wv;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding layoutToolbar, WebView wv) {
    // The concrete subclass passes 1, one observable slot for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.wv = wv;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree is detached.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_webview or the cast fails.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
