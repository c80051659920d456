/*
 * Shows one kind of search result (songs, videos or song lists), chosen by the flag passed to go,
 * in a single RecyclerView inside a SmartRefreshLayout. initView attaches this view to the
 * presenter, reads the flag and keyword from the intent and builds the matching adapter, which
 * fixes the callbacks and fields used from then on. Keyboard search, pull-to-refresh and load-more
 * all request pages of 10 using the current search-box text. Replies come back through
 * onMusicData, onVideoData or onGetSongList, whose isLoadMore decides whether rows are appended or
 * replaced.
 */
package com.jallalor.yayou.ui.addui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.Music2Adapter;
import com.jallalor.yayou.adapter.SongListAdapter;
import com.jallalor.yayou.adapter.VideoAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.bean.SongListBean;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.contract.SearchResultContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.SearchResultPresenter;
import com.jallalor.yayou.ui.activity.MusicPlayActivity;
import com.jallalor.yayou.ui.activity.SingerDetailActivity;
import com.jallalor.yayou.ui.activity.SongListDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements
        SearchResultContract.View, OnItemChildClickListener, OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {


    /**
     * 搜索单曲标识
     */
    public static final int SEARCH_MUSIC = 1;
    /**
     * 搜索视频标识
     */
    public static final int SEARCH_VIDEO = 2;
    /**
     * 搜索更多歌单 标识
     */
    public static final int SEARCH_SONG_LIST = 3;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;

    /**
     * 单曲显示
     */
    private Music2Adapter mAdapter;
    /**
     * 视频显示
     */
    private VideoAdapter mAdapterVideo;
    /**
     * Page most recently requested: a new search or refresh resets it to 1, and it is incremented
     * before each load-more request, so the first load-more asks for page 2.
     */
    private int mPage = 1;
    /**
     * 搜索关键字
     */
    private String mKeyword;
    /**
     * 搜索标识
     */
    private int mFlag;
    /**
     * 更多歌单搜索
     */
    private SongListAdapter mAdapterSongList;
    /**
     * 当前点击收藏视频是哪个position
     */
    private int mCurrentCollectVideo;

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_result;
    }

    /**
     * flag should be one of the SEARCH_ constants; any other value matches no case in
     * initSearchByFlag, so no adapter is built and no request is made.
     */
    public static void go(Context context, int flag, String content) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // Attached before initSearchByFlag sends the first request, whose results arrive through
        // this view's callbacks.
        mPresenter.attachView(this);
        mKeyword = getIntent().getStringExtra("content");
        // Without a flag extra the screen searches songs.
        mFlag = getIntent().getIntExtra("flag", SEARCH_MUSIC);
        initSearchByFlag();
    }

    private void initSearchByFlag() {
        //设置搜索编辑器完成时的监听器，主要是完成按钮的意义
        etSearch.setOnEditorActionListener(this);
        etSearch.setFocusableInTouchMode(true);
        etSearch.setFocusable(true);
        // The keyword is copied into the box here, and every request reads the box through getText
        // rather than mKeyword, so later edits change what is searched.
        etSearch.setText(mKeyword);
        smartPublic.setOnRefreshListener(this);
        smartPublic.setOnLoadMoreListener(this);
        switch (mFlag) {
            case SEARCH_MUSIC:
                handleMusic();
                break;
            case SEARCH_VIDEO:
                handleMoreVideo();
                break;
            case SEARCH_SONG_LIST:
                handleMoreSongList();
                break;
            default:
                break;
        }
    }

    private void handleMusic() {
        tvTitle.setText(R.string.single_song);
        // Requests page 1 of 10 songs for the text now in the box; the reply arrives in
        // onMusicData.
        mPresenter.music(1, 10, getText(etSearch));
        mAdapter = new Music2Adapter(R.layout.item_music2);
        mAdapter.setIsSearch(true);
        rvPublic.setAdapter(mAdapter);
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(15)));
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 更多歌单
     */
    private void handleMoreSongList() {
        tvTitle.setText(R.string.song_list);
        mPresenter.playlist(1, 10, getText(etSearch));
        mAdapterSongList = new SongListAdapter(R.layout.item_recommend_songlist);
        rvPublic.setAdapter(mAdapterSongList);
        // Song lists show three per row, unlike the single-column song and video lists.
        rvPublic.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapterSongList.setOnItemClickListener(this);
        rvPublic.addItemDecoration(
                new SpacesItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
    }

    private void handleMoreVideo() {
        tvTitle.setText(R.string.video);
        mPresenter.video(1, 10, getText(etSearch));
        mAdapterVideo = new VideoAdapter(R.layout.item_video);
        rvPublic.setAdapter(mAdapterVideo);
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        // Videos react to clicks on child views (the collect icon and the author avatar) rather
        // than on whole rows; these are handled in onItemChildClick.
        mAdapterVideo.setOnItemChildClickListener(this);
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(15)));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH://搜索按钮点击事件
                // A new search starts over at page 1, so the next load-more asks for page 2 of the
                // new text.
                mPage = 1;
                switch (mFlag) {
                    case SEARCH_MUSIC:
                        mPresenter.music(1, 10, getText(etSearch));
                        break;
                    case SEARCH_VIDEO:
                        mPresenter.video(1, 10, getText(etSearch));
                        break;
                    case SEARCH_SONG_LIST:
                        mPresenter.playlist(1, 10, getText(etSearch));
                        break;
                    default:
                        break;
                }
                break;

        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void onVideoData(List<VideoBean> videoBeanList, boolean isLoadMore) {
        // On load-more, a non-empty page is appended and an empty one marks that there is no more
        // data. On a first page the list is replaced even when empty, so a search with no hits
        // clears the old rows and also marks no more data.
        if (isLoadMore) {
            if (videoBeanList.size() > 0) {
                mAdapterVideo.addData(videoBeanList);
            } else {
                smartPublic.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (videoBeanList.size() > 0) {
                mAdapterVideo.setList(videoBeanList);
            } else {
                mAdapterVideo.setList(videoBeanList);
                smartPublic.finishRefreshWithNoMoreData();
            }
        }
    }

    @Override
    public void onCollectSuccess(String message, boolean isCollected) {
        // The row is found by the position stored when its collect icon was tapped. collect_num
        // must hold a decimal integer string, or parseInt throws NumberFormatException.
        VideoBean videoBean = mAdapterVideo.getItem(mCurrentCollectVideo);
        int collectCount = Integer.parseInt(videoBean.getCollect_num());
        // The count changes only when the reply disagrees with the row. For example, a row not
        // collected with "12" and isCollected true becomes collected with "13". When they already
        // agree, nothing changes, but the toast still shows.
        if (isCollected != videoBean.isIs_collect()) {
            videoBean.setIs_collect(!videoBean.isIs_collect());
            if (videoBean.isIs_collect()) {
                collectCount += 1;
            } else {
                collectCount -= 1;
            }
            videoBean.setCollect_num(
                    String.valueOf(collectCount));
            mAdapterVideo.notifyItemChanged(mCurrentCollectVideo, videoBean);
        }
        showToast(message);
    }

    @Override
    public void onGetSongList(List<SongListBean> songListBeans, boolean isLoadMore) {
        if (isLoadMore) {
            if (songListBeans.size() > 0) {
                mAdapterSongList.addData(songListBeans);
            } else {
                smartPublic.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (songListBeans.size() > 0) {
                mAdapterSongList.setList(songListBeans);
            } else {
                mAdapterSongList.setList(songListBeans);
                smartPublic.finishRefreshWithNoMoreData();
            }
        }
    }

    /**
     * Uses the same append or replace rule as onVideoData, except that an empty first page only
     * ends the refresh without marking no more data.
     */
    @Override
    public void onMusicData(List<MusicsBean> musicsBeanList, boolean isLoadMore) {
        if (isLoadMore) {
            if (musicsBeanList.size() > 0) {
                mAdapter.addData(musicsBeanList);
            } else {
                smartPublic.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (musicsBeanList.size() > 0) {
                mAdapter.setList(musicsBeanList);
            } else {
                mAdapter.setList(musicsBeanList);
                smartPublic.finishRefresh();
            }
        }
        mAdapter.setKeyword(getText(etSearch));
    }

    /**
     * Only the video adapter has child clicks wired. The position is saved for onCollectSuccess,
     * because that reply does not name a row.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof VideoAdapter) {
            VideoBean videoBean = mAdapterVideo.getItem(position);
            switch (view.getId()) {
                case R.id.iv_collect:
                    mCurrentCollectVideo = position;
                    mPresenter.videoCollect(videoBean.getId());
                    break;
                case R.id.civ_video_author:
                    // Tapping the author avatar opens the singer page for the video's user_id.
                    SingerDetailActivity.go(view.getContext(), videoBean.getUser_id());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A song-list row opens its detail page and a song row opens the player with its id; the video
     * adapter registers no item-click listener, so its rows never reach this method.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SongListAdapter) {
            SongListBean songListBean = mAdapterSongList.getItem(position);
            SongListDetailActivity.go(this, songListBean.getId(), false);
        } else if (adapter instanceof Music2Adapter) {
            MusicsBean musicsBean = mAdapter.getItem(position);
            MusicPlayActivity.go(this, musicsBean.getId());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page 1 with the current box text for whichever kind this screen shows, then
        // stops the refresh animation at once instead of waiting for the reply.
        mPage = 1;
        switch (mFlag) {
            case SEARCH_MUSIC:
                mPresenter.music(1, 10, getText(etSearch));
                break;
            case SEARCH_VIDEO:
                mPresenter.video(1, 10, getText(etSearch));
                break;
            case SEARCH_SONG_LIST:
                mPresenter.playlist(1, 10, getText(etSearch));
                break;
            default:
                break;
        }
        smartPublic.finishRefresh();
    }

    /**
     * ++mPage raises the page before the request, so after a fresh search (mPage 1) successive
     * load-mores ask for pages 2, 3 and so on.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (mFlag) {
            case SEARCH_MUSIC:
                mPresenter.music(++mPage, 10, getText(etSearch));
                break;
            case SEARCH_VIDEO:
                mPresenter.video(++mPage, 10, getText(etSearch));
                break;
            case SEARCH_SONG_LIST:
                mPresenter.playlist(++mPage, 10, getText(etSearch));
                break;
            default:
                break;
        }
        // Ends the load-more animation at once; an empty reply later calls
        // finishLoadMoreWithNoMoreData.
        smartPublic.finishLoadMore();
    }
}
