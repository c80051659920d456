/*
 * Connects MyCollectLatestPlayDownloadActivity's annotated fields and click handlers to its views,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up each view, casts it into the activity's field, and
 * sends clicks on the download, select-all and delete views to onViewClicked through debouncing
 * listeners. The three clicked views are held in fields so unbind can remove their listeners.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;

public class MyCollectLatestPlayDownloadActivity_ViewBinding implements Unbinder {
  private MyCollectLatestPlayDownloadActivity target;

  private View view7f090316;

  private View view7f0901ba;

  private View view7f090313;

  @UiThread
  public MyCollectLatestPlayDownloadActivity_ViewBinding(
      MyCollectLatestPlayDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectLatestPlayDownloadActivity_ViewBinding(
      final MyCollectLatestPlayDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the view is missing or of
    // another type, so a layout mismatch surfaces at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSlideLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'mSlideLayout'", SlidingTabLayoutMe.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // tv_download is both a field and a click target, so it is found once, cast into the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view7f090316 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onViewClicked'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectLatestPlayDownloadActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSlideLayout = null;
    target.mVp = null;
    target.ivSelectAll = null;
    target.clBottom = null;
    target.tvDownload = null;

    // Removing the listeners drops their references to the activity.
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
  }
}
