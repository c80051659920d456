/*
 * Gives typed access to the tvTitle view of item_family and offers static inflate and bind
 * factories. Each factory passes R.layout.item_family to the data binding library. Deprecated
 * overloads take the component explicitly, and the others use DataBindingUtil's default. The
 * concrete subclass sets the field once through the protected constructor.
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

import com.jallalor.yayou.R;

/**
 * Binding of one row of the family picker.
 */
public abstract class ItemFamilyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, passing the view with the tv_title id.
   */
  protected ItemFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root. A non-null root also supplies the row's
    // layout params.
    return ViewDataBinding.<ItemFamilyBinding>inflateInternal(inflater, R.layout.item_family, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row's layout_* attributes get no parent params yet.
    return ViewDataBinding.<ItemFamilyBinding>inflateInternal(inflater, R.layout.item_family, null, false, component);
  }

  public static ItemFamilyBinding bind(@NonNull View view) {
    // Wraps an existing row view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ItemFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_family or the cast fails.
    return (ItemFamilyBinding)bind(component, view, R.layout.item_family);
  }
}
