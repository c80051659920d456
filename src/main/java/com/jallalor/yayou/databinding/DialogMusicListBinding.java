/*
 * Exposes the four views of the dialog_music_list layout and the static ways to get a binding for
 * it. The inflate overloads inflate that layout and bind it, and the bind overloads wrap a view
 * already inflated from it. Each shorter overload passes DataBindingUtil's default component to a
 * longer one. The protected constructor only stores views a concrete subclass passes in.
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
 * Binding for dialog_music_list: 播放列表底部弹窗（MusicListDialog）.
 * Every field is a view with an id in that layout, so none is null after binding.
 */
public abstract class DialogMusicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvRepeatMode;

  protected DialogMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvCancel, TextView tvPlayerTitle, TextView tvRepeatMode) {
    // The concrete subclass passes 0 here, since the layout has nothing observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvRepeatMode = tvRepeatMode;
  }

  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DialogMusicListBinding>inflateInternal(inflater, R.layout.dialog_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static DialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned view itself.
    return ViewDataBinding.<DialogMusicListBinding>inflateInternal(inflater, R.layout.dialog_music_list, null, false, component);
  }

  public static DialogMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static DialogMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_music_list, or the cast of the result fails.
    return (DialogMusicListBinding)bind(component, view, R.layout.dialog_music_list);
  }
}
