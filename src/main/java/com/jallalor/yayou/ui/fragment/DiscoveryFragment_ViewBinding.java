/*
 * Finds five views in the fragment's root and stores them on the fragment's fields, and attaches
 * click listeners to the two rank views; unbind reverses both. The fields hold views only between
 * construction and unbind, and unbind may run once, since a second call throws.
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
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds DiscoveryFragment's views and routes the two rank entries to onViewClicked.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
    private DiscoveryFragment target;

    /**
     * The rank views are kept here because the fragment has no field for them, and unbind needs
     * them to remove the listeners.
     */
    private View viewRank;

    private View viewSingerRank;

    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the layout lacks the id; the quoted text names the field in
        // that error.
        target.smartDiscovery = Utils.findRequiredViewAsType(source, R.id.smart_discovery, "field 'smartDiscovery'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.rvNewSong = Utils.findRequiredViewAsType(source, R.id.rv_new_song, "field 'rvNewSong'", RecyclerView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_rank, "method 'onViewClicked'");
        viewRank = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the
        // clicked view, whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_singer_rank, "method 'onViewClicked'");
        viewSingerRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DiscoveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartDiscovery = null;
        target.etSearch = null;
        target.banner = null;
        target.rvNewSong = null;
        target.rvRecommend = null;

        // Removing the listeners drops their reference to the fragment.
        viewRank.setOnClickListener(null);
        viewRank = null;
        viewSingerRank.setOnClickListener(null);
        viewSingerRank = null;
    }
}
