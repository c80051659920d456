/*
 * Declares the binding for R.layout.layout_upload_view, whose four TextViews have ids tv_title,
 * tv_content, tv_cancel and tv_confirm. The static inflate overloads create a new tree from that
 * layout, while bind wraps a tree already inflated from it. The overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and pass it to the deprecated forms, which
 * call inflateInternal or the base bind with the layout id.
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
 * Update prompt binding (layout_upload_view); it has no variables, only the four views.
 */
public abstract class LayoutUploadViewBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor; like the other three fields it is final and never reassigned.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * View parameters run cancel, confirm, content, title, in alphabetical rather than on-screen
   * order; all four are TextViews, so a caller mixing them up compiles and runs with the texts in
   * the wrong places.
   */
  protected LayoutUploadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    // _localFieldCount is how many observable fields the base class watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static LayoutUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUploadViewBinding>inflateInternal(inflater, R.layout.layout_upload_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are not applied until a parent is set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static LayoutUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false; the caller owns placing the returned view.
    return ViewDataBinding.<LayoutUploadViewBinding>inflateInternal(inflater, R.layout.layout_upload_view, null, false, component);
  }

  public static LayoutUploadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static LayoutUploadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if view did not come from layout_upload_view.
    return (LayoutUploadViewBinding)bind(component, view, R.layout.layout_upload_view);
  }
}
