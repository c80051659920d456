/*
 * Holds typed references to the sixteen views of the activity_lock_music layout: nine ImageViews,
 * one LrcView and six TextViews. Every static factory ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, so callers get
 * a binding without looking views up by hand. The concrete subclass supplies the views in
 * constructor order.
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

public abstract class ActivityLockMusicBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor, so a binding always points
   * at the views of the layout it was created from.
   */
  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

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
  public final LrcView lrc;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * The views arrive in the order of the field declarations, not layout order, so a subclass must
   * pass them in exactly this sequence or a reference lands on the wrong view.
   */
  protected ActivityLockMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow1, ImageView ivArrow2, ImageView ivArrow3, ImageView ivCover,
      ImageView ivLove, ImageView ivMenu, ImageView ivNext, ImageView ivPlay, ImageView ivPre,
      LrcView lrc, TextView tvArtist, TextView tvData, TextView tvLove, TextView tvName,
      TextView tvTime, TextView tvTip) {
    // _localFieldCount tells the base class how many observable slots to reserve for tracking
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivCover = ivCover;
    this.ivLove = ivLove;
    this.ivMenu = ivMenu;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.lrc = lrc;
    this.tvArtist = tvArtist;
    this.tvData = tvData;
    this.tvLove = tvLove;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityLockMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is enough for callers that register no custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityLockMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout into root. When attachToRoot is false, the parent is used only for
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityLockMusicBinding>inflateInternal(inflater, R.layout.activity_lock_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload below, which inflates with a null root and no attach, so the returned
    // root view has no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityLockMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLockMusicBinding>inflateInternal(inflater, R.layout.activity_lock_music, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, with no new inflation, and uses the default component.
   */
  public static ActivityLockMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ActivityLockMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_lock_music. bind looks up
    // the binding class for that layout id.
    return (ActivityLockMusicBinding)bind(component, view, R.layout.activity_lock_music);
  }
}
