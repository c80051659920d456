/*
 * Wires InputSonglistNameIntroActivity to its layout: the constructor looks up the toolbar, the
 * input field and the counter by id and stores them in the activity's fields, and unbind() clears
 * them again.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;

public class InputSonglistNameIntroActivity_ViewBinding implements Unbinder {
  private InputSonglistNameIntroActivity target;

  @UiThread
  public InputSonglistNameIntroActivity_ViewBinding(InputSonglistNameIntroActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputSonglistNameIntroActivity_ViewBinding(InputSonglistNameIntroActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSongListNameIntro = Utils.findRequiredViewAsType(source, R.id.et_song_list_name_intro, "field 'etSongListNameIntro'", EditText.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSonglistNameIntroActivity target = this.target;
    // A second unbind() fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSongListNameIntro = null;
    target.tvWordCount = null;
  }
}
