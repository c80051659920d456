/*
 * Binds SearchResultActivity's title, search box, list and refresh-layout fields to views found
 * under a root view, and sends taps on the back icon to its onViewClicked through a
 * DebouncingOnClickListener. unbind undoes this once, nulling the fields and removing the
 * listener; a second call throws IllegalStateException because target is already null.
 */
package com.jallalor.yayou.ui.addui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    private View viewIvBack;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view as the lookup root, so views are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
        target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
        // The back icon has no field in the activity, so it is held here only so that its listener
        // can be detached in unbind.
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any repeated unbind stop at the null
        // check above.
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.rvPublic = null;
        target.smartPublic = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
