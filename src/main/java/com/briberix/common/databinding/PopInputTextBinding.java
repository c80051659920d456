/*
 * Abstract binding for pop_input_text that exposes its SpXEditText and TextView fields. Every
 * static factory passes this layout's id to the data binding framework. The framework builds
 * PopInputTextBindingImpl through the module's mapper.
 */
package com.briberix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sunhapper.x.spedit.view.SpXEditText;
import com.briberix.common.R;

public abstract class PopInputTextBinding extends ViewDataBinding {
  @NonNull
  public final SpXEditText etInput;

  @NonNull
  public final TextView tvSend;

  protected PopInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpXEditText etInput, TextView tvSend) {
    // Only the two views are stored, and no included binding is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvSend = tvSend;
  }

  @NonNull
  public static PopInputTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopInputTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The deprecated overloads take an explicit component, while the others pass the default one.
    return ViewDataBinding.<PopInputTextBinding>inflateInternal(inflater, R.layout.pop_input_text, root, attachToRoot, component);
  }

  @NonNull
  public static PopInputTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopInputTextBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the view is inflated unattached and without a parent's layout
    // parameters.
    return ViewDataBinding.<PopInputTextBinding>inflateInternal(inflater, R.layout.pop_input_text, null, false, component);
  }

  public static PopInputTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopInputTextBinding bind(@NonNull View view, Object component) {
    // Through the mapper, a root tag other than layout/pop_input_text_0 throws
    // IllegalArgumentException, and a missing tag throws RuntimeException.
    return (PopInputTextBinding)bind(component, view, R.layout.pop_input_text);
  }
}
