/*
 * Gives typed access to three views of item_mine_more_content and offers static inflate and bind
 * factories. The views are a ShapeableImageView cover and two TextViews. Each factory passes
 * R.layout.item_mine_more_content to the data binding library. Deprecated overloads take the
 * component explicitly, and the others use DataBindingUtil's default. The concrete subclass sets
 * the fields once through the protected constructor, and they never change afterwards.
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

import com.google.android.material.imageview.ShapeableImageView;

import com.jallalor.yayou.R;

/**
 * Content cell of the Mine tab grid: cover, title and an optional play count.
 */
public abstract class ItemMineMoreContentBinding extends ViewDataBinding {
  /**
   * This is a Material ShapeableImageView, so its shape comes from the library's shape appearance
   * rather than from the image itself.
   */
  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * It is marked non-null, so the view exists in every bound cell whether or not it shows text.
   */
  @NonNull
  public final TextView tvPlayNumbers;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow alphabetical field order. A subclass passes each view from its
   * mapBindings slot, with _localFieldCount giving the number of observable slots.
   */
  protected ItemMineMoreContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, TextView tvPlayNumbers, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvPlayNumbers = tvPlayNumbers;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMineMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ItemMineMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the cell is added to root. A non-null root also provides the cell's
    // layout params, as LayoutInflater does.
    return ViewDataBinding.<ItemMineMoreContentBinding>inflateInternal(inflater, R.layout.item_mine_more_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineMoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ItemMineMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the cell's layout_* attributes wait until it joins a container such
    // as a RecyclerView.
    return ViewDataBinding.<ItemMineMoreContentBinding>inflateInternal(inflater, R.layout.item_mine_more_content, null, false, component);
  }

  public static ItemMineMoreContentBinding bind(@NonNull View view) {
    // Wraps a cell view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ItemMineMoreContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_mine_more_content or the cast fails.
    return (ItemMineMoreContentBinding)bind(component, view, R.layout.item_mine_more_content);
  }
}
