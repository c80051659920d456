/*
 * Declares the binding for R.layout.item_music_3, exposing an ImageView with id iv_playing and two
 * TextViews with ids tv_title and tv_author. Its static inflate overloads create a fresh view tree
 * from that layout, and bind wraps one already inflated from it. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which
 * call inflateInternal or the base bind with the layout id.
 */
package com.jallalor.yayou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallalor.yayou.R;

/**
 * Binding for item_music_3: 播放列表的一行（MusicPlayerAdapter）.
 * Every field is a view with an id in that layout, so none is null after binding.
 */
public abstract class ItemMusic3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  protected ItemMusic3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlaying, TextView tvAuthor, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // ItemMusic3BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order is ivPlaying, tvAuthor, tvTitle; a caller passing views in slot order
    // instead would swap the two TextViews without any error.
    this.ivPlaying = ivPlaying;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMusic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new tree to root as well as returning its
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ItemMusic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusic3Binding>inflateInternal(inflater, R.layout.item_music_3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusic3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the view is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ItemMusic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false; the returned root is detached.
    return ViewDataBinding.<ItemMusic3Binding>inflateInternal(inflater, R.layout.item_music_3, null, false, component);
  }

  public static ItemMusic3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ItemMusic3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view was not inflated from item_music_3.
    return (ItemMusic3Binding)bind(component, view, R.layout.item_music_3);
  }
}
