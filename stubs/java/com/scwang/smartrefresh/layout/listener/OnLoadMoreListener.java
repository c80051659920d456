// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project: it hands on to the
// served SmartRefreshLayout 2.1.0 (com.scwang.smart.refresh), which does the work.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Written against 1.x (takes a 1.x RefreshLayout); the 2.x layout calls it through the 2.x method. */
public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // A plain 2.x layout throws ClassCastException here.
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
