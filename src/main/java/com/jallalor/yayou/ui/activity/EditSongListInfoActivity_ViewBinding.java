/*
 * Wires EditSongListInfoActivity's fields to views inside a source view and sends clicks on the
 * cover, name, category arrow, intro and label group to onViewClicked; unbind undoes this. Each
 * lookup uses Butterknife's required-view helpers, which throw if an id is missing or has the
 * wrong type, and put the quoted description in the message. Clicks pass through
 * DebouncingOnClickListener, which drops a click that arrives right after another. The clickable
 * views are also kept in fields of their own so unbind can remove their listeners after the
 * activity's fields are nulled.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;

public class EditSongListInfoActivity_ViewBinding implements Unbinder {
  private EditSongListInfoActivity target;

  private View ivSongFaceView;

  private View tvSonglistNameView;

  private View ivToSelectCategoryView;

  private View tvToInputIntroView;

  /**
   * cl_label_group has no field on the activity, so this is the only reference through which
   * unbind can clear its listener.
   */
  private View clLabelGroupView;

  /**
   * Binds against the activity's decor view, so views anywhere in the window can be found.
   */
  public EditSongListInfoActivity_ViewBinding(EditSongListInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSongListInfoActivity_ViewBinding(final EditSongListInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each clickable view is looked up once, cast into the activity's field and then given a
    // listener, so one view object serves both.
    view = Utils.findRequiredView(source, R.id.iv_song_face, "field 'ivSongFace' and method 'onViewClicked'");
    target.ivSongFace = Utils.castView(view, R.id.iv_song_face, "field 'ivSongFace'", ImageView.class);
    ivSongFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_songlist_name, "field 'tvSonglistName' and method 'onViewClicked'");
    target.tvSonglistName = Utils.castView(view, R.id.tv_songlist_name, "field 'tvSonglistName'", TextView.class);
    tvSonglistNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_select_category, "field 'ivToSelectCategory' and method 'onViewClicked'");
    target.ivToSelectCategory = Utils.castView(view, R.id.iv_to_select_category, "field 'ivToSelectCategory'", ImageView.class);
    ivToSelectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_input_intro, "field 'tvToInputIntro' and method 'onViewClicked'");
    target.tvToInputIntro = Utils.castView(view, R.id.tv_to_input_intro, "field 'tvToInputIntro'", TextView.class);
    tvToInputIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    // cl_label_group only gets a listener, so its description names the method alone.
    view = Utils.findRequiredView(source, R.id.cl_label_group, "method 'onViewClicked'");
    clLabelGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSongListInfoActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so a later unbind fails at the null check.
    this.target = null;

    target.toolbar = null;
    target.ivSongFace = null;
    target.tvSonglistName = null;
    target.ivToSelectCategory = null;
    target.tvToInputIntro = null;
    target.tvTitle = null;
    target.tvLabel3 = null;
    target.tvLabel2 = null;
    target.tvLabel1 = null;

    // The listeners are removed so these views no longer call back into the activity after unbind.
    ivSongFaceView.setOnClickListener(null);
    ivSongFaceView = null;
    tvSonglistNameView.setOnClickListener(null);
    tvSonglistNameView = null;
    ivToSelectCategoryView.setOnClickListener(null);
    ivToSelectCategoryView = null;
    tvToInputIntroView.setOnClickListener(null);
    tvToInputIntroView = null;
    clLabelGroupView.setOnClickListener(null);
    clLabelGroupView = null;
  }
}
