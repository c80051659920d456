/*
 * Gives typed access to fourteen views of fragment_music_detail and offers static inflate and bind
 * factories for that layout. The views are seven ImageViews, four TextViews, a RangeSeekBar, a
 * Volume2View and a plain View. The factories forward to the data binding library with
 * R.layout.fragment_music_detail. Deprecated overloads take the component explicitly, and the
 * others use DataBindingUtil's default. The concrete subclass sets every field once through the
 * protected constructor, and none change afterwards.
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
import com.jallalor.yayou.ui.view.music.Volume2View;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Binding for fragment_music_detail: 播放页的"音乐"页（MusicControlFragment）.
 * Every field is a view with an id in that layout, so none is null after binding.
 */
public abstract class FragmentMusicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivRepeatMode;

  /**
   * This is a RangeSeekBar from com.jaygoo.widget, not a platform SeekBar.
   */
  @NonNull
  public final RangeSeekBar seekProgress;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvTitle;

  /**
   * It is typed only as View, so using anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View vVisualizer;

  /**
   * This is the app's own Volume2View from ui.view.music.
   */
  @NonNull
  public final Volume2View volumeBar;

  /**
   * The parameters follow the alphabetical order of the field names, not slot order. The subclass
   * maps each slot index to its parameter.
   */
  protected FragmentMusicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivLove, ImageView ivMenu, ImageView ivNext, ImageView ivPlay, ImageView ivPre, ImageView ivRepeatMode, RangeSeekBar seekProgress, TextView tvAuthor, TextView tvIndicator, TextView tvLove, TextView tvTitle, View vVisualizer, Volume2View volumeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivLove = ivLove;
    this.ivMenu = ivMenu;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.ivRepeatMode = ivRepeatMode;
    this.seekProgress = seekProgress;
    this.tvAuthor = tvAuthor;
    this.tvIndicator = tvIndicator;
    this.tvLove = tvLove;
    this.tvTitle = tvTitle;
    this.vVisualizer = vVisualizer;
    this.volumeBar = volumeBar;
  }

  @NonNull
  public static FragmentMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static FragmentMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. A non-null root also gives the top view
    // its layout params.
    return ViewDataBinding.<FragmentMusicDetailBinding>inflateInternal(inflater, R.layout.fragment_music_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static FragmentMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout_* attributes wait until the view is added
    // to a container.
    return ViewDataBinding.<FragmentMusicDetailBinding>inflateInternal(inflater, R.layout.fragment_music_detail, null, false, component);
  }

  public static FragmentMusicDetailBinding bind(@NonNull View view) {
    // Wraps an existing tree from fragment_music_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static FragmentMusicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_music_detail.
    return (FragmentMusicDetailBinding)bind(component, view, R.layout.fragment_music_detail);
  }
}
