/*
 * ButterKnife binding for WithDrawRecordActivity. The constructor fills the activity's toolbar,
 * list and refresh layout fields from the view tree, and throws if an id is missing or has another
 * type. unbind clears those fields and fails if it is called a second time.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithDrawRecordActivity_ViewBinding implements Unbinder {
  private WithDrawRecordActivity target;

  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target) {
    // Searches the whole window decor view, since no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawRecordActivity target = this.target;
    // target is nulled just below, so this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPublic = null;
    target.smartPublic = null;
  }
}
