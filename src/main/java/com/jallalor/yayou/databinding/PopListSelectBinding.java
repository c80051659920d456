/*
 * Declares the binding for R.layout.pop_list_select, exposing the RecyclerView with id rv and the
 * TextView with id tv_cancel. The static inflate overloads build a new tree from that layout,
 * while bind wraps one already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call inflateInternal or the
 * base bind with the layout id.
 */
package com.jallalor.yayou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallalor.yayou.R;

/**
 * Binding of the bottom-sheet list picker (family picker): the list and its cancel button.
 */
public abstract class PopListSelectBinding extends ViewDataBinding {
  /**
   * Exposed as final and set once; the caller still has to give it a layout manager and adapter
   * before it shows rows.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Set once by the constructor from the view with id tv_cancel.
   */
  @NonNull
  public final TextView tvCancel;

  protected PopListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvCancel) {
    // _localFieldCount is the number of observables the base class tracks;
    // PopListSelectBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static PopListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static PopListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopListSelectBinding>inflateInternal(inflater, R.layout.pop_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the view is
    // placed in one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static PopListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attach false; the caller adds the returned root itself.
    return ViewDataBinding.<PopListSelectBinding>inflateInternal(inflater, R.layout.pop_list_select, null, false, component);
  }

  public static PopListSelectBinding bind(@NonNull View view) {
    // Passes the default component; the deprecated overload does the layout check and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static PopListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from pop_list_select or the cast fails.
    return (PopListSelectBinding)bind(component, view, R.layout.pop_list_select);
  }
}
