/*
 * Finds the purchase-record screen's toolbar, tab strip and pager under a root view and stores
 * them in the activity's fields. It fails if any view is missing or has the wrong type. unbind
 * clears the fields and may run only once.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;

public class BuyRecordActivity_ViewBinding implements Unbinder {
  private BuyRecordActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity.
   */
  public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyRecordActivity_ViewBinding(BuyRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'mSlideTab'", SlidingTabLayoutMe.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BuyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSlideTab = null;
    target.mVp = null;
  }
}
