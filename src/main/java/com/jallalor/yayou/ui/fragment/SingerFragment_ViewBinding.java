/*
 * Fills SingerFragment's RecyclerView and SmartRefreshLayout fields from its root view and nulls
 * them in unbind; a missing or wrongly typed view makes the constructor throw
 * IllegalStateException.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingerFragment_ViewBinding implements Unbinder {
  private SingerFragment target;

  public SingerFragment_ViewBinding(SingerFragment target, View source) {
    this.target = target;

    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SingerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind call throws instead of running twice.
    this.target = null;

    target.rvPublic = null;
    target.smartPublic = null;
  }
}
