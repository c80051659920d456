/*
 * Binds MessageActivity's views into its fields by id, and routes taps on the back icon to
 * onViewClicked through a debouncing listener. unbind() reverses both steps, clearing every field
 * and removing the click listener.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The back view is kept in a field so that unbind() can detach its listener later.
   */
  private View ivBack;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // Reused only for the back icon, which has a click handler but no field in the activity.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeableImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", TextView.class);
    target.tvMessageDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_time, "field 'tvMessageDetailTime'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.nsDetail = Utils.findRequiredViewAsType(source, R.id.ns_detail, "field 'nsDetail'", NestedScrollView.class);
    // Here the description names the target method, so a missing iv_back view is reported as
    // belonging to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // only once.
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
    MessageActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.civHead = null;
    target.etSearch = null;
    target.rvPublic = null;
    target.smartPublic = null;
    target.flSearch = null;
    target.wb = null;
    target.tvMessageDetailTime = null;
    target.llDetail = null;
    target.nsDetail = null;

    // Removing the listener stops the back view from holding onto the anonymous listener, which
    // references the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
