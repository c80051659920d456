/*
 * Exposes the two views of the activity_rich_text layout, the included toolbar binding and a
 * TextView, plus the static ways to get a binding for it. The inflate overloads inflate the layout
 * and then bind it, and the bind overloads wrap a view already inflated from that layout. Each
 * shorter overload supplies DataBindingUtil's default component and calls a longer one.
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
 * Agreement screen binding: the included toolbar and the text view the agreement is shown in.
 */
public abstract class ActivityRichTextBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvContent;

  protected ActivityRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding layoutToolbar, TextView tvContent) {
    // The concrete subclass passes 1 here, one observable slot for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityRichTextBinding>inflateInternal(inflater, R.layout.activity_rich_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree is detached.
    return ViewDataBinding.<ActivityRichTextBinding>inflateInternal(inflater, R.layout.activity_rich_text, null, false, component);
  }

  public static ActivityRichTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   */
  @Deprecated
  public static ActivityRichTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_rich_text or the cast fails.
    return (ActivityRichTextBinding)bind(component, view, R.layout.activity_rich_text);
  }
}
