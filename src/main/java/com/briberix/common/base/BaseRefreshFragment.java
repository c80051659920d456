/*
 * A fragment base that inflates the shared refresh-and-load-more layout, finds its refresh layout
 * and list, and forwards the refresh library's pull callbacks to two abstract no-argument methods
 * for subclasses.
 */
package com.briberix.common.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.briberix.common.R;

public abstract class BaseRefreshFragment<T extends BasePresenter<?>> extends BaseFragment implements OnRefreshLoadMoreListener {

    protected SmartRefreshLayout mRefreshLayout;

    protected RecyclerView mRv;

    @Override
    protected void initView() {
        // The parent's setup runs first; the two views are then looked up inside mRootView by
        // their ids.
        super.initView();
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout);
        mRv = mRootView.findViewById(R.id.rv);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected Object getRootView() {
        // The root is given as a layout resource id.
        return R.layout.common_fragment_base_refresh_load_more;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    protected abstract void onLoadMore();

    protected abstract void onRefresh();
}
