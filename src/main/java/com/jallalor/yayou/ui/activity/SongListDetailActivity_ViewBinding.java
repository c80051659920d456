/*
 * Connects a SongListDetailActivity to its layout through ButterKnife. The constructor looks up
 * each bound view by id, casts it to the field's type and stores it in the activity. It also
 * attaches debounced click listeners to the open-VIP and back views, and both call onViewClicked
 * with the tapped view. unbind nulls every field and detaches both listeners, and may run only
 * once per binding.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.ui.view.music.MusicListControl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SongListDetailActivity_ViewBinding implements Unbinder {
  private SongListDetailActivity target;

  private View tvOpenVipView;

  private View ivBackView;

  public SongListDetailActivity_ViewBinding(SongListDetailActivity target) {
    // Takes the window's decor view as the search root, so the content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SongListDetailActivity_ViewBinding(final SongListDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field from the message string. A layout change therefore fails at bind time rather than as a
    // later null.
    target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeableImageView.class);
    target.tvSonglistName = Utils.findRequiredViewAsType(source, R.id.tv_songlist_name, "field 'tvSonglistName'", TextView.class);
    target.tvSonglistPlayNumbers = Utils.findRequiredViewAsType(source, R.id.tv_songlist_play_numbers, "field 'tvSonglistPlayNumbers'", TextView.class);
    target.tvSonglistLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_songlist_label1, "field 'tvSonglistLabel1'", TextView.class);
    target.tvSonglistLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_songlist_label2, "field 'tvSonglistLabel2'", TextView.class);
    target.tvSonglistLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_songlist_label3, "field 'tvSonglistLabel3'", TextView.class);
    target.civSonglistHead = Utils.findRequiredViewAsType(source, R.id.civ_songlist_head, "field 'civSonglistHead'", ShapeableImageView.class);
    target.tvSonglistAuthor = Utils.findRequiredViewAsType(source, R.id.tv_songlist_author, "field 'tvSonglistAuthor'", TextView.class);
    target.tvSonglistIntro = Utils.findRequiredViewAsType(source, R.id.tv_songlist_intro, "field 'tvSonglistIntro'", TextView.class);
    target.tvContainVipSongs = Utils.findRequiredViewAsType(source, R.id.tv_contain_vip_songs, "field 'tvContainVipSongs'", TextView.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
    target.tvEditInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    target.musicControl = Utils.findRequiredViewAsType(source, R.id.music_control, "field 'musicControl'", MusicListControl.class);
    // The open-VIP view is both a field and a click target, so it is found once, cast separately
    // for the field, and kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not start VipCenterActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.ivVideoAuthorFlag = Utils.findRequiredViewAsType(source, R.id.iv_video_author_flag, "field 'ivVideoAuthorFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SongListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.ivBgTop = null;
    target.tvTitle = null;
    target.civHead = null;
    target.tvSonglistName = null;
    target.tvSonglistPlayNumbers = null;
    target.tvSonglistLabel1 = null;
    target.tvSonglistLabel2 = null;
    target.tvSonglistLabel3 = null;
    target.civSonglistHead = null;
    target.tvSonglistAuthor = null;
    target.tvSonglistIntro = null;
    target.tvContainVipSongs = null;
    target.rvPublic = null;
    target.smartPublic = null;
    target.tvEditInfo = null;
    target.musicControl = null;
    target.tvOpenVip = null;
    target.ivVideoAuthorFlag = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
