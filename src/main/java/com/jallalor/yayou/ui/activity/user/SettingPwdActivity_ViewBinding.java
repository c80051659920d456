/*
 * Binds SettingPwdActivity's annotated fields to views found under a root view, and wires both
 * clickable views to its onViewClicked through ButterKnife's DebouncingOnClickListener. The
 * constructor must run before the activity touches those fields. unbind nulls the fields and
 * removes the listeners, and it works once only: it clears target first, so a second call finds
 * null and throws IllegalStateException.
 */
package com.jallalor.yayou.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
    private SettingPwdActivity target;

    private View viewShowHiddenPwd;
    private View viewEnterYayou;

    public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
        // Uses the window's decor view as the lookup root, so views are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        // A single lookup feeds both the ivShowHiddenPwd field and its click listener, so the
        // description names both for the error a required lookup raises when the view is absent.
        View view = Utils.findRequiredView(source, R.id.iv_show_hidden_pwd, "field 'ivShowHiddenPwd' and method 'onViewClicked'");
        target.ivShowHiddenPwd =
                Utils.castView(view, R.id.iv_show_hidden_pwd, "field 'ivShowHiddenPwd'", ImageView.class);
        viewShowHiddenPwd = view;
        viewShowHiddenPwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_enter_yayou has no field in the activity, so it is held here only so that its
        // listener can be detached in unbind.
        viewEnterYayou = Utils.findRequiredView(source, R.id.tv_enter_yayou, "method 'onViewClicked'");
        viewEnterYayou.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mEtPwd = null;
        target.ivShowHiddenPwd = null;

        viewShowHiddenPwd.setOnClickListener(null);
        viewShowHiddenPwd = null;
        viewEnterYayou.setOnClickListener(null);
        viewEnterYayou = null;
    }
}
