/*
 * Binds MainActivity's bottom navigation bar from the layout into its field, and clears that field
 * again on unbind.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not an EasyNavigationBar.
    target.mMainBottomNavigation = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'mMainBottomNavigation'", EasyNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainBottomNavigation = null;
  }
}
