/*
 * Connects NewEraActivity's annotated fields to views found under a root view and sends clicks on
 * iv_back to onViewClicked. unbind reverses both, and a second unbind throws
 * IllegalStateException.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewEraActivity_ViewBinding implements Unbinder {
  private NewEraActivity target;

  private View view7f090158;

  public NewEraActivity_ViewBinding(NewEraActivity target) {
    // With no root given, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewEraActivity_ViewBinding(final NewEraActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. The quoted description names the field in the error raised when the
    // view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeableImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its listener, which holds a reference to the
    // activity.
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewEraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of running a
    // second time.
    this.target = null;

    target.tvTitle = null;
    target.civHead = null;
    target.etSearch = null;
    target.rvPublic = null;
    target.smartPublic = null;

    view7f090158.setOnClickListener(null);
    view7f090158 = null;
  }
}
