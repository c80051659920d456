/*
 * Lists albums two per row, ten per page. mPage holds all the paging state: a refresh resets it to
 * 1 and reloads, a load-more increments it and asks for the next page, and the first request asks
 * for page 1. The presenter answers through onGetAlbumData, whose flag says whether to append the
 * page or replace the list. Tapping an album opens its detail screen.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.AlbumAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.AlbumBean;
import com.jallalor.yayou.contract.AlbumContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.AlbumPresenter;
import com.jallalor.yayou.utils.ToolbarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 专辑列表：分页加载，下拉刷新、上拉加载更多；点击进入专辑详情。
 */
public class AlbumListActivity extends BaseActivity<AlbumPresenter> implements AlbumContract.View, OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    ShapeableImageView civHead;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;

    private AlbumAdapter mAdapter;
    /**
     * A 1-based page counter sent with every album request.
     */
    private int mPage = 1;

    @Override
    protected int getResLayout() {
        return R.layout.activity_album_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.album);
        ToolbarUtil.setCivToMain(civHead);
        mPresenter.attachView(this);
        mAdapter = new AlbumAdapter(R.layout.item_album);
        rvPublic.setAdapter(mAdapter);
        rvPublic.setLayoutManager(new GridLayoutManager(this, 2));
        rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15)));
        mAdapter.setOnItemClickListener(this);
        smartPublic.setOnRefreshListener(refreshLayout -> {
            // Reset before the call, so the refresh asks for page 1 again.
            mPage = 1;
            mPresenter.album(mPage, 10);
            // The spinner closes as soon as the request is sent; the list changes later, when the
            // reply arrives.
            smartPublic.finishRefresh();
        });
        smartPublic.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment: from page 1 the first load-more asks for page 2 with 10 items, and
            // each later one asks for the page after that.
            mPresenter.album(++mPage, 10);
            smartPublic.finishLoadMore();
        });
        mPresenter.album(mPage, 10);
    }

    /**
     * A tap on the search box opens SearchActivity and a tap on the back icon goes back; other ids
     * fall through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                toNextActivity(SearchActivity.class);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onGetAlbumData(List<AlbumBean> datas, boolean isLoadOrRefresh) {
        // True appends the page to what is shown; false replaces the whole list.
        if (isLoadOrRefresh) {
            if (datas != null && datas.size() > 0) {
                mAdapter.addData(datas);
            } else {
                // A null or empty page marks the end, so the footer shows no more data and further
                // load-more is turned off.
                smartPublic.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Setting an empty list clears the grid.
            mAdapter.setList(datas);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the id of the album in the tapped row.
        AlbumDetailActivity.go(this, mAdapter.getItem(position).getId());
    }
}
