/*
 * Fills MusicSubFragment's list and refresh-layout fields from its root view and clears them again
 * in unbind; Utils.findRequiredViewAsType throws IllegalStateException if either view is missing
 * or has another type.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MusicSubFragment_ViewBinding implements Unbinder {
  private MusicSubFragment target;

  public MusicSubFragment_ViewBinding(MusicSubFragment target, View source) {
    this.target = target;

    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MusicSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail on the check above.
    this.target = null;

    target.rvPublic = null;
    target.smartPublic = null;
  }
}
