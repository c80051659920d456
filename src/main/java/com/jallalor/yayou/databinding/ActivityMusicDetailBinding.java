/*
 * Exposes the six views that have ids in the activity_music_detail layout as final fields, and
 * provides the factory methods that create a binding for that layout. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_music_detail. Every bind overload ends
 * in the lookup of the binding for an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the concrete subclass's
 * constructor supplies the views through the protected constructor.
 */
package com.jallalor.yayou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallalor.yayou.R;

/**
 * Binding for activity_music_detail: 播放页（MusicDetail2Activity）.
 * Every field is a view with an id in that layout, so none is null after binding.
 */
public abstract class ActivityMusicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLyric;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observed fields. The concrete subclass passes 0 because this
   * layout declares no variables.
   */
  protected ActivityMusicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgCover, ImageView ivMore, Toolbar toolbar, TextView tvLyric, TextView tvMusic, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgCover = ivBgCover;
    this.ivMore = ivMore;
    this.toolbar = toolbar;
    this.tvLyric = tvLyric;
    this.tvMusic = tvMusic;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicDetailBinding>inflateInternal(inflater, R.layout.activity_music_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must attach
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityMusicDetailBinding>inflateInternal(inflater, R.layout.activity_music_detail, null, false, component);
  }

  public static ActivityMusicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ActivityMusicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from activity_music_detail.
    return (ActivityMusicDetailBinding)bind(component, view, R.layout.activity_music_detail);
  }
}
