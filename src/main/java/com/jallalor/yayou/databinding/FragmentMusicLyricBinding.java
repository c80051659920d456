/*
 * Gives typed access to four views of fragment_music_lyric and offers static inflate and bind
 * factories. The views are a play button, an LrcView and two TextViews. The factories pass
 * R.layout.fragment_music_lyric to the data binding library. Deprecated overloads take the
 * component explicitly, and the others use DataBindingUtil's default. The concrete subclass sets
 * the fields once through the protected constructor.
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

import me.wcy.lrcview.LrcView;

/**
 * Binding for fragment_music_lyric: 播放页的"歌词"页（MusicLyricsFragment）.
 * Every field is a view with an id in that layout, so none is null after binding.
 */
public abstract class FragmentMusicLyricBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  /**
   * This is an LrcView from the me.wcy.lrcview library.
   */
  @NonNull
  public final LrcView lrc;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow alphabetical field order. The subclass supplies each one from its
   * mapBindings slot.
   */
  protected FragmentMusicLyricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, LrcView lrc, TextView tvAuthor, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.lrc = lrc;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentMusicLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static FragmentMusicLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root, whose layout params also apply to the top
    // view.
    return ViewDataBinding.<FragmentMusicLyricBinding>inflateInternal(inflater, R.layout.fragment_music_lyric, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicLyricBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static FragmentMusicLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets parent layout params only when a caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentMusicLyricBinding>inflateInternal(inflater, R.layout.fragment_music_lyric, null, false, component);
  }

  public static FragmentMusicLyricBinding bind(@NonNull View view) {
    // Wraps an existing tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static FragmentMusicLyricBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_music_lyric for the cast to hold.
    return (FragmentMusicLyricBinding)bind(component, view, R.layout.fragment_music_lyric);
  }
}
