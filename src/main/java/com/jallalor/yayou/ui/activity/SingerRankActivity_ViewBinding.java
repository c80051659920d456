/*
 * Looks up ten required views of SingerRankActivity under a source view and stores them in the
 * activity's fields. It registers no listeners, because the activity sets its own in initView.
 * unbind nulls all ten fields and throws if it is called again.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;

public class SingerRankActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the bindings as cleared.
   */
  private SingerRankActivity target;

  public SingerRankActivity_ViewBinding(SingerRankActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SingerRankActivity_ViewBinding(SingerRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong class. No lookup depends
    // on another, so their order is free.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeableImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCollectRank = Utils.findRequiredViewAsType(source, R.id.tv_collect_rank, "field 'tvCollectRank'", TextView.class);
    target.tvHotSearchRank = Utils.findRequiredViewAsType(source, R.id.tv_hot_search_rank, "field 'tvHotSearchRank'", TextView.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.fmScroll = Utils.findRequiredViewAsType(source, R.id.fl_scroll, "field 'fmScroll'", FrameLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingerRankActivity target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.civHead = null;
    target.etSearch = null;
    target.tvCollectRank = null;
    target.tvHotSearchRank = null;
    target.rvPublic = null;
    target.fmScroll = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}
