/*
 * Binds an album-list screen's layout views to the activity's fields and sends clicks on the
 * search box and back button to the activity's onViewClicked. The constructor finds every view
 * under a root and fails if one is missing or has the wrong type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind may run only once, and afterwards the
 * activity's bound fields are null.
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

public class AlbumListActivity_ViewBinding implements Unbinder {
  private AlbumListActivity target;

  private View etSearchView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public AlbumListActivity_ViewBinding(AlbumListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumListActivity_ViewBinding(final AlbumListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeableImageView.class);
    // The search box is both a bound field and a click target, so it is found once, then cast, and
    // kept in etSearchView for unbind.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.civHead = null;
    target.etSearch = null;
    target.rvPublic = null;
    target.smartPublic = null;

    // Listeners are removed so these views no longer call into the released activity.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
