/*
 * Connects the views of a MusicListControl to its fields and click handler, and undoes that on
 * unbind. civ_play and tv_songlist_numbers are looked up as optional, so their fields stay null
 * when absent. iv_play_sort and tv_play are required, and the lookup throws when either is
 * missing. Both clickable views forward to target.onViewClicked through a debouncing listener that
 * drops rapid repeat clicks.
 */
package com.jallalor.yayou.ui.view.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;

public final class MusicListControl_ViewBinding implements Unbinder {
  private MusicListControl target;

  private View view2131362174;

  private View view2131361989;

  public MusicListControl_ViewBinding(MusicListControl target) {
    // Uses the control itself as the view to search, so the bound views must already be inside it.
    this(target, target);
  }

  public MusicListControl_ViewBinding(final MusicListControl target, View source) {
    this.target = target;

    View view;
    target.civPlay = Utils.findOptionalViewAsType(source, R.id.civ_play, "field 'civPlay'", ShapeableImageView.class);
    target.tvSonglistNumbers = Utils.findOptionalViewAsType(source, R.id.tv_songlist_numbers, "field 'tvSonglistNumbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_sort, "method 'onViewClicked'");
    target.ivPlaySort = Utils.castView(view, R.id.iv_play_sort, "field 'ivPlaySort'", ImageView.class);
    // Kept so that unbind can remove the click listener from this same view.
    view2131362174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play, "method 'onViewClicked'");
    // The view with id tv_play is stored as an ImageView, so the layout must provide an ImageView
    // under that id or castView throws.
    target.ivPlay = Utils.castView(view, R.id.tv_play, "field 'ivPlay'", ImageView.class);
    view2131361989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicListControl target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPlay = null;
    target.tvSonglistNumbers = null;
    target.ivPlaySort = null;
    target.ivPlay = null;

    view2131362174.setOnClickListener(null);
    view2131362174 = null;
    view2131361989.setOnClickListener(null);
    view2131361989 = null;
  }
}
