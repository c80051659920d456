/*
 * Builds the music tab: a horizontal album strip that snaps to items, a search box that opens the
 * search screen when tapped, and a tab strip of category pages. initView attaches this view to the
 * presenter, requests albums and categories, and sets up the strip. The presenter answers through
 * onGetAlbumData, which replaces the album list, and onMusicCategoryData, which builds the tabs.
 * Pull to refresh repeats both requests.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.AlbumAdapter;
import com.jallalor.yayou.base.BaseFragment;
import com.jallalor.yayou.bean.AlbumBean;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.contract.MusicContract;
import com.jallalor.yayou.databinding.FragmentMusicBinding;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.MusicPresenter;
import com.jallalor.yayou.ui.activity.AlbumDetailActivity;
import com.jallalor.yayou.ui.activity.AlbumListActivity;
import com.jallalor.yayou.ui.activity.RankActivity;
import com.jallalor.yayou.ui.activity.SearchActivity;
import com.jallalor.yayou.ui.activity.SongListAndVideoActivity;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;

import java.util.ArrayList;
import java.util.List;

public class MusicFragment extends BaseFragment<MusicPresenter> implements MusicContract.View, OnItemClickListener {
    /**
     * Snaps the album strip so that the item nearest the centre settles there after a fling.
     */
    private LinearSnapHelper helper;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.slide_tab)
    SlidingTabLayoutMe slideTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private AlbumAdapter mAdapter;
    private FragmentMusicBinding binding;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_music;
    }

    @Override
    protected void initView() {
        super.initView();
        // Applies data binding to the same root view the view fields come from, which gives access
        // to the refresh layout.
        binding = DataBindingUtil.bind(mRootView);
        etSearch.setOnClickListener(view -> {
            toNextActivity(SearchActivity.class);
        });
        mPresenter.attachView(this);
        mPresenter.album();
        mPresenter.musicCategory();
        initRecycler();
        binding.smartMusic.setOnRefreshListener(refreshLayout -> {
            mPresenter.album();
            mPresenter.musicCategory();
            // Ends the refresh animation after 1000 ms, whether or not the two requests have
            // finished.
            refreshLayout.finishRefresh(1000);
        });
    }

    private void initRecycler() {
        mAdapter = new AlbumAdapter(R.layout.item_album);
        rvAlbum.setAdapter(mAdapter);
        rvAlbum.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvAlbum.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(15), 0));
        helper = new LinearSnapHelper();
        helper.attachToRecyclerView(rvAlbum);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * One handler serves three ids, which it tells apart by view id.
     */
    @OnClick({R.id.rv_song_list_category, R.id.iv_more, R.id.tv_rank_music})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_song_list_category:
                toNextActivity(SongListAndVideoActivity.class);
                break;
            case R.id.iv_more:
                toNextActivity(AlbumListActivity.class);
                break;
            case R.id.tv_rank_music:
                toNextActivity(RankActivity.class);
                break;
        }
    }

    @Override
    public void onMusicCategoryData(List<CatInfoBean> bean) {
        // Titles and fragments are filled in the same index order, so tab i shows the name and
        // page of category i; three categories give three tabs.
        String[] titles = new String[bean.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            CatInfoBean model = bean.get(i);
            Fragment sub = MusicSubFragment.newInstance(model.getId());
            fragments.add(sub);
            titles[i] = model.getName();
        }
        // Pages are managed by the child fragment manager, which ties their lifetime to this
        // fragment.
        slideTab.setViewPager(viewPager, titles, getChildFragmentManager(), fragments);
        slideTab.setTabPadding(20);
        // Sets the pager to half the screen height, for example 1200 px on a screen 2400 px tall.
        viewPager.getLayoutParams().height = ScreenUtils.getScreenHeight() / 2;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the album at the tapped position, using its id.
        AlbumDetailActivity.go(requireActivity(), mAdapter.getItem(position).getId());
    }


    @Override
    public void onGetAlbumData(List<AlbumBean> bean, boolean isLoadMore) {
        // isLoadMore is not consulted; every result replaces the whole album list.
        mAdapter.setList(bean);
    }

}
