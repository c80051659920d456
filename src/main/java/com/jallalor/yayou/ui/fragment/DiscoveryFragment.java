/*
 * Shows the home data that HomePresenter delivers. initView wires the adapters, attaches this
 * fragment to the presenter and requests data, and onHomeData later fills the banner, the paged
 * new-song row and the recommended grid. Pull-to-refresh repeats the same request. Clicks on a
 * recommended list open its detail, and clicks inside a new-song page open the player or a song
 * menu. The shared MusicPlayViewModel's current song is passed to the new-song adapter whenever it
 * changes.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.HomeNewSongAdapter;
import com.jallalor.yayou.adapter.HomeRecommendAlbumAdapter;
import com.jallalor.yayou.base.BaseFragment;
import com.jallalor.yayou.bean.HomeBean;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.contract.HomeContract;
import com.jallalor.yayou.imageloader.GlideImageLoader;
import com.jallalor.yayou.presenter.HomePresenter;
import com.jallalor.yayou.ui.activity.MusicPlayActivity;
import com.jallalor.yayou.ui.activity.RankActivity;
import com.jallalor.yayou.ui.activity.SearchActivity;
import com.jallalor.yayou.ui.activity.SingerRankActivity;
import com.jallalor.yayou.ui.activity.SongListDetailActivity;
import com.jallalor.yayou.ui.dialog.PopUtil;
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现（首页）：轮播图、新歌（每页三首）、推荐歌单，以及搜索、排行榜、歌手榜入口。
 */
public class DiscoveryFragment extends BaseFragment<HomePresenter> implements HomeContract.View, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.smart_discovery)
    SmartRefreshLayout smartDiscovery;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.rv_new_song)
    RecyclerView rvNewSong;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    private HomeNewSongAdapter mNewSongAdapter;
    private HomeRecommendAlbumAdapter mRecommendAdapter;
    private MusicPlayViewModel viewModel;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void initView() {
        super.initView();
        // Taken from getAppViewModelProvider rather than a fragment-scoped provider; its
        // current-music LiveData is observed below.
        viewModel = getAppViewModelProvider().get(MusicPlayViewModel.class);
        etSearch.setOnClickListener(view -> {
            toNextActivity(SearchActivity.class);
        });
        banner.loadImage(new GlideImageLoader());
        // The adapters must exist before the presenter is asked for data, because onHomeData
        // writes into them, and before the observer below, which calls mNewSongAdapter.playSong.
        initRecycler();
        // attachView comes before home() so the presenter has a view to call back when the reply
        // arrives.
        mPresenter.attachView(this);
        mPresenter.home();
        smartDiscovery.setOnRefreshListener(refreshLayout -> {
            mPresenter.home();
            // The spinner closes after a fixed one-second delay, not when the new data arrives;
            // onHomeData replaces the lists whenever the reply comes.
            refreshLayout.finishRefresh(1000);
        });
        // 正在播放的歌曲在新歌列表里高亮
        viewModel.getCurrentMusic().observe(this, bean -> {
            mNewSongAdapter.playSong(bean);
        });
    }

    private void initRecycler() {
        mNewSongAdapter = new HomeNewSongAdapter(R.layout.item_home_new_song);
        rvNewSong.setAdapter(mNewSongAdapter);
        // Each adapter item is one page of up to three songs laid out horizontally;
        // LinearSnapHelper settles the row on the page nearest the center after a fling.
        rvNewSong.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(rvNewSong);
        mNewSongAdapter.setOnItemChildClickListener(this);

        mRecommendAdapter = new HomeRecommendAlbumAdapter(R.layout.item_recommend_songlist);
        rvRecommend.setAdapter(mRecommendAdapter);
        // Recommended lists fill a three-column grid.
        rvRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecommendAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.tv_rank, R.id.tv_singer_rank})
    public void onViewClicked(View view) {
        // Only the two ids bound through @OnClick reach here; any other id falls through without
        // action.
        switch (view.getId()) {
            case R.id.tv_rank:
                toNextActivity(RankActivity.class);
                break;
            case R.id.tv_singer_rank:
                toNextActivity(SingerRankActivity.class);
                break;
        }
    }

    @Override
    public void onHomeData(HomeBean homeBean) {
        banner.setBannerData(homeBean.getBanner());
        // 新歌三首一页
        List<List<MusicsBean>> pages = new ArrayList<>();
        List<MusicsBean> newMusic = homeBean.getNew_music();
        // Slices the songs into pages of three: with 7 songs, i runs 0, 3, 6 and gives pages
        // [0..3), [3..6) and [6..7), so the last page holds one song. An empty list gives no
        // pages. Each slice is copied because subList is only a view of newMusic.
        for (int i = 0; i < newMusic.size(); i += 3) {
            pages.add(new ArrayList<>(newMusic.subList(i, Math.min(i + 3, newMusic.size()))));
        }
        mNewSongAdapter.setList(pages);
        mRecommendAdapter.setList(homeBean.getRecommended_list());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the recommend adapter's own data, so the list's id is read from there.
        SongListDetailActivity.go(getActivity(), mRecommendAdapter.getItem(position).getId(), false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<MusicsBean> page = mNewSongAdapter.getItem(position);
        // Row ids map to index 0, 1, 2 of the page: cl1 to cl3 open the player for that song, and
        // iv_song_option to iv_song_option3 open the menu for it.
        switch (view.getId()) {
            case R.id.cl1:
                MusicPlayActivity.go(getActivity(), page.get(0).getId());
                break;
            case R.id.cl2:
                MusicPlayActivity.go(getActivity(), page.get(1).getId());
                break;
            case R.id.cl3:
                MusicPlayActivity.go(getActivity(), page.get(2).getId());
                break;
            case R.id.iv_song_option:
                showMenu(page.get(0));
                break;
            case R.id.iv_song_option2:
                showMenu(page.get(1));
                break;
            case R.id.iv_song_option3:
                showMenu(page.get(2));
                break;
        }
    }

    private void showMenu(MusicsBean bean) {
        // The popup is tied to the fragment's lifecycle and anchored on the activity window's
        // decor view, then given the chosen song.
        PopUtil.getInstance(getActivity(), getLifecycle())
                .initDetailMenu(getActivity().getWindow().getDecorView())
                .initClickLayout(bean);
    }
}
