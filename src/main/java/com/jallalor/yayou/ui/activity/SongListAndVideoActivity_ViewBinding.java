/*
 * Connects a SongListAndVideoActivity to its layout through ButterKnife. The constructor looks up
 * five views by id and stores them in the activity's fields. It also routes taps on the back view
 * to the activity's no-argument onViewClicked. unbind undoes all of this and may be called only
 * once.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;

public class SongListAndVideoActivity_ViewBinding implements Unbinder {
  private SongListAndVideoActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SongListAndVideoActivity_ViewBinding(SongListAndVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SongListAndVideoActivity_ViewBinding(final SongListAndVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeableImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slidingTabLayout'", SlidingTabLayoutMe.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept only here, not in the activity, so that unbind can still reach it to
    // detach its listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SongListAndVideoActivity target = this.target;
    // A second unbind finds target null and fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.civHead = null;
    target.etSearch = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
