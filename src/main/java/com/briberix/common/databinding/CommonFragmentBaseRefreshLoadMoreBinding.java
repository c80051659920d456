/*
 * Abstract binding for common_fragment_base_refresh_load_more that exposes the root LinearLayout
 * and the binding of the included refresh layout. Every static inflate and bind method passes this
 * layout's id to the data binding framework. Each uses the default component unless one is given.
 */
package com.briberix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briberix.common.R;

public abstract class CommonFragmentBaseRefreshLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayoutRefreshLoadMoreBinding icTop;

  @NonNull
  public final LinearLayout mLlAll;

  protected CommonFragmentBaseRefreshLoadMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonLayoutRefreshLoadMoreBinding icTop, LinearLayout mLlAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icTop = icTop;
    setContainedBinding(this.icTop);
    this.mLlAll = mLlAll;
  }

  @NonNull
  public static CommonFragmentBaseRefreshLoadMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentBaseRefreshLoadMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<CommonFragmentBaseRefreshLoadMoreBinding>inflateInternal(inflater, R.layout.common_fragment_base_refresh_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentBaseRefreshLoadMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentBaseRefreshLoadMoreBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the view is inflated unattached and without a parent's layout
    // parameters.
    return ViewDataBinding.<CommonFragmentBaseRefreshLoadMoreBinding>inflateInternal(inflater, R.layout.common_fragment_base_refresh_load_more, null, false, component);
  }

  public static CommonFragmentBaseRefreshLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentBaseRefreshLoadMoreBinding bind(@NonNull View view, Object component) {
    // The framework resolves the binding through the module's mapper for this layout id, which
    // throws if the view's tag is missing or does not match.
    return (CommonFragmentBaseRefreshLoadMoreBinding)bind(component, view, R.layout.common_fragment_base_refresh_load_more);
  }
}
