/*
 * Binds FeedBackActivity's toolbar, text field, image and delete icon, and sends clicks on the
 * image and the delete icon to onViewClicked through DebouncingOnClickListener, which drops a
 * click that arrives right after another. Missing or mistyped ids throw during binding, with the
 * quoted description in the message. unbind nulls the activity's fields, clears both listeners,
 * and throws if it is called a second time.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View ivFeedbackView;

  private View ivDeleteView;

  /**
   * Looks up views in the activity's decor view, which covers the whole window.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    // The same view object becomes the activity's field and gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback' and method 'onViewClicked'");
    target.ivFeedback = Utils.castView(view, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    ivFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // The activity reference is nulled first, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etFeedbackContent = null;
    target.ivFeedback = null;
    target.ivDelete = null;

    // Removing the listeners stops these views from calling back into the activity.
    ivFeedbackView.setOnClickListener(null);
    ivFeedbackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
