/*
 * Finds the contract screen's toolbar and WebView under a root view and stores them in the
 * activity's fields, failing if either is missing or has the wrong type. unbind nulls both fields
 * and throws if called a second time.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must be set first.
   */
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractActivity_ViewBinding(ContractActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
