/*
 * Connects the settings screen's views to a SettingActivity. It finds required views by id under a
 * source view and stores the toolbar, two switches and the cache text view in the activity's
 * fields. Taps on eight views all go to the activity's one onViewClicked(View) handler through
 * debouncing listeners. Each clickable view is also kept here so that unbind can detach its
 * listener later. unbind works once: it clears the activity's fields and every listener, and a
 * second call throws.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * These eight view fields exist only so that unbind can remove the click listeners it set.
   */
  private View switchLanguageView;

  private View switchTeensModeView;

  private View clPersonalInfoView;

  private View clClearCacheView;

  private View clFeedbackView;

  private View clAboutUsView;

  private View clBindingAccountView;

  private View clLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.switch_language, "field 'switchLanguage' and method 'onViewClicked'");
    // The same view is both cast into the activity's field and given a click listener.
    target.switchLanguage = Utils.castView(view, R.id.switch_language, "field 'switchLanguage'", Switch.class);
    switchLanguageView = view;
    // The debouncing listener collapses rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity tells the eight sources apart by their
        // ids.
        target.onViewClicked(p0);
      }
    });
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_teens_mode, "field 'switchTeensMode' and method 'onViewClicked'");
    target.switchTeensMode = Utils.castView(view, R.id.switch_teens_mode, "field 'switchTeensMode'", Switch.class);
    switchTeensModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the rows after it are bound only for clicks and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.cl_personal_info, "method 'onViewClicked'");
    clPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear_cache, "method 'onViewClicked'");
    clClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onViewClicked'");
    clFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "method 'onViewClicked'");
    clAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_binding_account, "method 'onViewClicked'");
    clBindingAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_logout, "method 'onViewClicked'");
    clLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.switchLanguage = null;
    target.tvClearCache = null;
    target.switchTeensMode = null;

    // Removing each listener drops the anonymous listener that still references the old activity.
    switchLanguageView.setOnClickListener(null);
    switchLanguageView = null;
    switchTeensModeView.setOnClickListener(null);
    switchTeensModeView = null;
    clPersonalInfoView.setOnClickListener(null);
    clPersonalInfoView = null;
    clClearCacheView.setOnClickListener(null);
    clClearCacheView = null;
    clFeedbackView.setOnClickListener(null);
    clFeedbackView = null;
    clAboutUsView.setOnClickListener(null);
    clAboutUsView = null;
    clBindingAccountView.setOnClickListener(null);
    clBindingAccountView = null;
    clLogoutView.setOnClickListener(null);
    clLogoutView = null;
  }
}
