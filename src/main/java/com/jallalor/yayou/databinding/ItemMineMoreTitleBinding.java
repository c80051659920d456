/*
 * Declares the one-view binding for R.layout.item_mine_more_title and the static ways to obtain
 * it. The inflate overloads build a new view tree from that layout, while bind wraps a tree
 * already inflated from it. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which ends in inflateInternal or
 * the base bind with the layout id.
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
 * Section title row of the Mine tab grid.
 */
public abstract class ItemMineMoreTitleBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view with id tv_title and never reassigned.
   */
  @NonNull
  public final TextView tvTitle;

  protected ItemMineMoreTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    // The count tells the base class how many observable fields to watch;
    // ItemMineMoreTitleBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMineMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like LayoutInflater.inflate: with attachToRoot true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ItemMineMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineMoreTitleBinding>inflateInternal(inflater, R.layout.item_mine_more_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes do not become LayoutParams
    // until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ItemMineMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent fixed to null and attach to false; the caller must add the returned root view itself.
    return ViewDataBinding.<ItemMineMoreTitleBinding>inflateInternal(inflater, R.layout.item_mine_more_title, null, false, component);
  }

  public static ItemMineMoreTitleBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload does the lookup and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ItemMineMoreTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_mine_more_title or the cast fails.
    return (ItemMineMoreTitleBinding)bind(component, view, R.layout.item_mine_more_title);
  }
}
