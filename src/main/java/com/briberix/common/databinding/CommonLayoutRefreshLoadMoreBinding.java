/*
 * Abstract binding for common_layout_refresh_load_more that exposes its SmartRefreshLayout and
 * RecyclerView as fields. The static inflate and bind methods differ only in whether a parent and
 * a binding component are given. Those without a component use the default one, and each passes
 * this layout's id to the framework.
 */
package com.briberix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briberix.common.R;

public abstract class CommonLayoutRefreshLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  protected CommonLayoutRefreshLoadMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    // There is no included binding, so the constructor only stores the two views.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static CommonLayoutRefreshLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutRefreshLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommonLayoutRefreshLoadMoreBinding>inflateInternal(inflater, R.layout.common_layout_refresh_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutRefreshLoadMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutRefreshLoadMoreBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the view is inflated unattached and without a parent's layout
    // parameters.
    return ViewDataBinding.<CommonLayoutRefreshLoadMoreBinding>inflateInternal(inflater, R.layout.common_layout_refresh_load_more, null, false, component);
  }

  public static CommonLayoutRefreshLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutRefreshLoadMoreBinding bind(@NonNull View view, Object component) {
    // Binding an existing view goes through the module's mapper, which throws if the view's tag is
    // missing or is not this layout's tag.
    return (CommonLayoutRefreshLoadMoreBinding)bind(component, view, R.layout.common_layout_refresh_load_more);
  }
}
