/*
 * Connects MySongListActivity's toolbar, list and refresh-layout fields to views under the decor
 * view or a given root. Clicks on iv_new_song_list go to onViewClicked through a debouncing
 * listener. unbind nulls those fields, removes the listener, and may run only once.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySongListActivity_ViewBinding implements Unbinder {
  private MySongListActivity target;

  private View view7f090172;

  @UiThread
  public MySongListActivity_ViewBinding(MySongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySongListActivity_ViewBinding(final MySongListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
    // This view is only a click target, not a field, so it is kept in view7f090172 for unbind to
    // clear.
    view = Utils.findRequiredView(source, R.id.iv_new_song_list, "method 'onViewClicked'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySongListActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPublic = null;
    target.smartPublic = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
