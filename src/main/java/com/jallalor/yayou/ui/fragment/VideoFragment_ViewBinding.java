/*
 * Connects VideoFragment to its layout: the constructor stores the search box, list and refresh
 * layout in the fragment's fields and sends clicks from three text views to onViewClicked. unbind
 * clears those fields, detaches the listeners and drops the views. This object holds the click
 * views itself because the fragment has no fields for them. rvVideo and mRefreshLayout are found
 * under the ids rv_public and smart_public.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    private View view7f0903a1;

    private View view7f09034e;

    private View view7f090336;

    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The field name differs from the id, so the description string names the field; that
        // string is what appears in the exception message when the view is missing.
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvVideo'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
        view7f0903a1 = view;
        // The debouncing listener lets only one click through until the main thread has handled
        // it, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_era, "method 'onViewClicked'");
        view7f09034e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live, "method 'onViewClicked'");
        view7f090336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvVideo = null;
        target.mRefreshLayout = null;

        // Listeners are removed before the references are dropped so the views stop pointing at
        // the fragment through them.
        view7f0903a1.setOnClickListener(null);
        view7f0903a1 = null;
        view7f09034e.setOnClickListener(null);
        view7f09034e = null;
        view7f090336.setOnClickListener(null);
        view7f090336 = null;
    }
}
