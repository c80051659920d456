/*
 * Binds PersonalInfoActivity's annotated fields to views under a root view. It sends clicks on six
 * views (civ_head, tv_gender, tv_birthday, tv_address, iv_take_camera and cl_family) to
 * onViewClicked, passing the clicked view. Each clicked view is kept in its own field so unbind
 * can clear both the activity's fields and the listeners. unbind may run only once.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Each of these six fields holds one clickable view so that unbind can remove its listener.
   */
  private View view7f09009a;

  private View view7f090326;

  private View view7f0902fa;

  private View view7f0902f0;

  private View view7f090197;

  private View view7f0900a8;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Without a root, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For a view that is both a field and a click target, one lookup serves both. castView checks
    // the type, and the description names the field and method in the error raised when the view
    // is missing or mistyped.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", ShapeableImageView.class);
    view7f09009a = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too closely. It
    // passes the view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups must find a view of the given type, or binding fails here.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPersonalIntro = Utils.findRequiredViewAsType(source, R.id.et_personal_intro, "field 'etPersonalIntro'", EditText.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
    target.nsContent = Utils.findRequiredViewAsType(source, R.id.ns_content, "field 'nsContent'", NestedScrollView.class);
    // iv_take_camera and cl_family are only click targets, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_take_camera, "method 'onViewClicked'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_family, "method 'onViewClicked'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.civHead = null;
    target.etNickName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.etPersonalIntro = null;
    target.tvFamily = null;
    target.nsContent = null;

    // Listeners are cleared because each anonymous listener holds the activity through target.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
