/*
 * Binds nine required views of SingerDetailActivity into its fields and makes the back button call
 * the activity's no-argument onViewClicked. The back view is kept so that unbind can remove its
 * listener. unbind nulls every field and throws if it is called a second time.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;

public class SingerDetailActivity_ViewBinding implements Unbinder {
  private SingerDetailActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View ivBackView;

  public SingerDetailActivity_ViewBinding(SingerDetailActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SingerDetailActivity_ViewBinding(final SingerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSonglistAuthor = Utils.findRequiredViewAsType(source, R.id.tv_songlist_author, "field 'tvSonglistAuthor'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvSingerIntro = Utils.findRequiredViewAsType(source, R.id.tv_singer_intro, "field 'tvSingerIntro'", TextView.class);
    target.mSlideLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'mSlideLayout'", SlidingTabLayoutMe.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.tvBornIn = Utils.findRequiredViewAsType(source, R.id.tv_born_in, "field 'tvBornIn'", TextView.class);
    target.ivVideoAuthorFlag = Utils.findRequiredViewAsType(source, R.id.iv_video_author_flag, "field 'ivVideoAuthorFlag'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingerDetailActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgTop = null;
    target.tvTitle = null;
    target.tvSonglistAuthor = null;
    target.ivGender = null;
    target.tvSingerIntro = null;
    target.mSlideLayout = null;
    target.mVp = null;
    target.tvBornIn = null;
    target.ivVideoAuthorFlag = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
