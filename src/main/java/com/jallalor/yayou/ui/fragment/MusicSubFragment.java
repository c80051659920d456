/*
 * Shows one category's songs in a list that grows page by page, ten per request, through
 * MusicPresenter, which answers via onMusicData. initView wires the pull-to-refresh and load-more
 * gestures to the presenter, builds the adapter and then starts observing the current song so the
 * adapter can mark it. Item taps open the player for that song, and taps on the option icon open a
 * detail popup for it. mPage is the only paging state, shared by the load-more gesture and the
 * refresh reset.
 */
package com.jallalor.yayou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.Music2Adapter;
import com.jallalor.yayou.base.BaseFragment;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.contract.MusicContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.MusicPresenter;
import com.jallalor.yayou.ui.activity.MusicPlayActivity;
import com.jallalor.yayou.ui.dialog.PopUtil;
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paged list of music for one category passed as categoryId, optionally filtered by a keyWord
 * argument; tracks the shared currently playing song.
 */
public class MusicSubFragment extends BaseFragment<MusicPresenter> implements MusicContract.View, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;

    /**
     * Argument key under which newInstance stores the category id; it is read again on every
     * refresh and load-more.
     */
    private static final String ARG_CATEGORY_ID = "param1";

    private Music2Adapter mAdapter;
    /**
     * Page of the last requested batch, starting at 1; load-more increments it before the request
     * and refresh puts it back to 1.
     */
    private int mPage = 1;
    private String keyWord;
    private MusicPlayViewModel viewModel;

    public static MusicSubFragment newInstance(String categoryId) {
        MusicSubFragment fragment = new MusicSubFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        viewModel = getAppViewModelProvider().get(MusicPlayViewModel.class);

        // The presenter is attached and the first page requested only when arguments exist;
        // keyWord comes from a "keyWord" entry that newInstance does not write, so it stays null
        // unless the caller adds it to the bundle.
        if (getArguments() != null) {
            mPresenter.attachView(this);
            keyWord = getArguments().getString("keyWord");
            mPresenter.music(1, 10, getArguments().getString(ARG_CATEGORY_ID),keyWord);
        }

        smartPublic.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            mPresenter.music(1, 10, getArguments().getString(ARG_CATEGORY_ID),keyWord);
            // finishRefresh runs right after the request is issued, so the indicator closes
            // without waiting for onMusicData.
            smartPublic.finishRefresh();
        });

        smartPublic.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment: after the first page, the first load-more asks for page 2 and the
            // next for page 3.
            mPresenter.music(++mPage, 10, getArguments().getString(ARG_CATEGORY_ID),keyWord);
            smartPublic.finishLoadMore();
        });

        mAdapter = new Music2Adapter(R.layout.item_music2);
        rvPublic.setAdapter(mAdapter);
        rvPublic.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(15)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Must follow the adapter creation because the observer calls mAdapter.playSong.
        initListener();
    }

    private void initListener() {
        // Observed with the fragment as lifecycle owner, so LiveData delivers the latest song once
        // the fragment is started and stops delivering once it is destroyed.
        viewModel.getCurrentMusic().observe(this, bean -> {
            mAdapter.playSong(bean);
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_sub_music;
    }

    @Override
    public void onMusicData(List<MusicsBean> list, boolean isLoadMore) {
        // A non-empty load-more page is appended; an empty one puts the layout in the no-more-data
        // state, which stops further load-more requests.
        if (isLoadMore) {
            if (list.size() > 0) {
                mAdapter.addData(list);
            } else {
                smartPublic.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A refresh replaces the whole list; an empty result clears it and closes the refresh
            // indicator.
            if (list.size() > 0) {
                mAdapter.setList(list);
            } else {
                mAdapter.setList(list);
                smartPublic.finishRefresh();
            }
        }
    }

    @Override
    public void onMusicCollect(String message, boolean isCollected) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MusicPlayActivity.go(getActivity(), mAdapter.getItem(position).getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the option icon reacts; a click on any other child id is ignored.
        if (view.getId() == R.id.iv_song_option) {
            PopUtil.getInstance(getActivity(), getLifecycle())
                    .initDetailMenu(getActivity().getWindow().getDecorView())
                    .initClickLayout(mAdapter.getItem(position));
        }
    }

}
