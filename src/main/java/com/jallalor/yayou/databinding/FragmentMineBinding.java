/*
 * Gives typed access to four views of the fragment_mine layout and offers static inflate and bind
 * factories for it. Every factory ends in a data binding library call with R.layout.fragment_mine.
 * Two of the overloads are deprecated and take the component explicitly; the rest pass
 * DataBindingUtil's default component. The fields are filled once, through the protected
 * constructor, by the concrete subclass.
 */
package com.jallalor.yayou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.jallalor.yayou.R;

/**
 * Mine tab binding; exposes the views MineFragment reads besides its ButterKnife fields.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView civHead;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final SmartRefreshLayout smartMine;

  @NonNull
  public final ImageView tvVideoAuthorFlag;

  /**
   * Only subclasses call this. The views arrive in parameter order, and _localFieldCount is the
   * number of observable slots, which FragmentMineBindingImpl passes as 0.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView civHead, RecyclerView rvMore, SmartRefreshLayout smartMine, ImageView tvVideoAuthorFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.rvMore = rvMore;
    this.smartMine = smartMine;
    this.tvVideoAuthorFlag = tvVideoAuthorFlag;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. A non-null root also supplies layout
    // params for the layout's top view, as LayoutInflater does.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false. The top view's layout_* attributes therefore
    // resolve against no parent until a caller adds it to a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_mine or the cast fails.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
