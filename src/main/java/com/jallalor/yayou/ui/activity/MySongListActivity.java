/*
 * Shows the user's playlists in a pull-to-refresh list with paging, and lets the user create, open
 * or delete one. Every load goes through the presenter's myPlaylist(page, 10), and results come
 * back to onGetMySongListData, which replaces the list on a refresh and appends on a load-more.
 * Creation runs through CreateSongListDialog, whose entered name goes to the presenter, and
 * success reloads page 1. Row clicks choose delete or open by which child view was tapped.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.MySongListAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.MyPlayListBean;
import com.jallalor.yayou.contract.MySongListContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.MySongListPresenter;
import com.jallalor.yayou.ui.dialog.CreateSongListDialog;
import com.jallalor.yayou.utils.ToolbarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MySongListActivity extends BaseActivity<MySongListPresenter> implements MySongListContract.View, OnItemChildClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;
    private CreateSongListDialog mCreateSongListDialog;
    private MySongListAdapter mAdapter;

    /**
     * Page of the last request; reset to 1 on refresh and after creation, and bumped before each
     * load-more.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        super.initView();
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.my_song_list, view -> onBackPressed());
        ToolbarUtil.setRight(toolbar, item -> {
            createNewSongList();

        }, R.menu.menu_new);
        mPresenter.attachView(this);
        // The first load is page 1 with 10 items per page.
        mPresenter.myPlaylist(1, 10);
        initRecycler();
    }

    private void initRecycler() {
        smartPublic.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            mPresenter.myPlaylist(1, 10);
            // Ends the refresh animation at once, without waiting for the response.
            smartPublic.finishRefresh();
        });
        smartPublic.setOnLoadMoreListener(refreshLayout -> {

            // Pre-increment, so after page 1 the first pull-up asks for page 2, then page 3.
            mPresenter.myPlaylist(++mPage, 10);
            smartPublic.finishLoadMore();
        });
        mAdapter = new MySongListAdapter(R.layout.item_my_song_list);
        rvPublic.setPadding(0, 0, 0, 0);
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        rvPublic.setAdapter(mAdapter);
        // Adds a vertical gap of 15 dp between rows, converted to pixels.
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(15)));
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.layout_toolbar_reclcer;
    }

    @OnClick(R.id.iv_new_song_list)
    public void onViewClicked() {
        createNewSongList();
    }

    /**
     * Reached from both the toolbar menu and the iv_new_song_list button; each call builds a new
     * dialog.
     */
    private void createNewSongList() {
        mCreateSongListDialog = new CreateSongListDialog(MySongListActivity.this);
        mCreateSongListDialog.setInputCallBack(name -> mPresenter.createSongList(name));
        mCreateSongListDialog.show(getSupportFragmentManager(), CreateSongListDialog.class.getSimpleName());
    }

    @Override
    public void onCreateSuccess(String msg) {
        // After creating, reloads page 1 and restarts paging.
        mPage = 1;
        mPresenter.myPlaylist(1, 10);
    }

    @Override
    public void onGetMySongListData(List<MyPlayListBean> myPlayListBeans, boolean loadMore) {
        // loadMore chooses append or replace. An empty load-more page marks the end, so further
        // pulls stop asking.
        if (loadMore) {
            if (myPlayListBeans.size() > 0) {
                mAdapter.addData(myPlayListBeans);
            } else {
                smartPublic.finishLoadMoreWithNoMoreData();
            }

        } else {
            if (myPlayListBeans.size() > 0) {
                mAdapter.setList(myPlayListBeans);
            } else {
                // An empty first page clears the old list.
                mAdapter.setList(myPlayListBeans);
                smartPublic.finishRefreshWithNoMoreData();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_delete) {
            MyPlayListBean item = mAdapter.getItem(position);
            // The bean is passed along so the response can remove that same object.
            mPresenter.deleteSongList(item.getId(), item);
        } else if (view.getId() == R.id.cl_my_song_list) {
            SongListDetailActivity.go(MySongListActivity.this,mAdapter.getItem(position).getId(),true);
        }
    }

    @Override
    public void onDeleteMySongListResponse(String msg, MyPlayListBean myPlayListBean) {
        // Removes by object, so this relies on the bean handed back being the one held by the
        // adapter.
        mAdapter.getData().remove(myPlayListBean);
        mAdapter.notifyDataSetChanged();
        showToast(msg);
    }
}
