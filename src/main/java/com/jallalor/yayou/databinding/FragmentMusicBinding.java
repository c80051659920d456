/*
 * Gives typed access to fragment_music's pull-to-refresh view, smartMusic, and offers static
 * inflate and bind factories. Each factory passes R.layout.fragment_music to the data binding
 * library. The deprecated overloads take the component explicitly, and the others pass
 * DataBindingUtil's default. The single field is set once by the concrete subclass's constructor.
 */
package com.jallalor.yayou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the music tab layout; MusicFragment binds it over the view ButterKnife already bound
 * and uses it for the pull-to-refresh layout.
 */
public abstract class FragmentMusicBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartMusic;

  /**
   * Only subclasses call this, passing the view found for the smart_music id.
   */
  protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartMusic = smartMusic;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no parent layout params yet.
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, null, false, component);
  }

  public static FragmentMusicBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static FragmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from fragment_music for this cast to hold.
    return (FragmentMusicBinding)bind(component, view, R.layout.fragment_music);
  }
}
