/*
 * Runs a search for the typed keyword and shows three short result lists, for songs, videos and
 * song lists, each with a link to the full results of that kind. Pressing the keyboard's search
 * action sends the keyword to SearchPresenter. onGetSearchData stores the keyword, hands it to the
 * three adapters and fills them. A video's collect icon saves its row in mCurrentCollectVideo
 * before the request goes out, so onCollectSuccess knows which row to update when the reply
 * arrives.
 */
package com.jallalor.yayou.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.search.SearchMusicAdapter;
import com.jallalor.yayou.adapter.search.SearchSongListAdapter;
import com.jallalor.yayou.adapter.search.SearchVideoAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.SearchBean;
import com.jallalor.yayou.contract.SearchContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.SearchPresenter;
import com.jallalor.yayou.ui.addui.SearchResultActivity;
import com.jallalor.yayou.ui.dialog.PopUtil;

/**
 * 搜索：输入关键字后显示单曲、视频、歌单三栏，每栏"更多"进入搜索结果页
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View,
        OnItemClickListener, OnItemChildClickListener {

    private EditText etSearch;
    private View llSearchResult;
    private SearchMusicAdapter mAdapterMusic;
    private SearchVideoAdapter mAdapterVideo;
    private SearchSongListAdapter mAdapterSongList;
    /**
     * 当前结果所用的关键字，"更多"带到结果页
     */
    private String mKeyword;
    /**
     * 当前点击收藏视频是哪个position
     */
    private int mCurrentCollectVideo;

    @Override
    protected int getResLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        // Attached first, before any view can start a search.
        mPresenter.attachView(this);
        etSearch = findViewById(R.id.et_search);
        llSearchResult = findViewById(R.id.ll_search_result);
        // The activity itself receives the editor actions, which onEditorAction handles.
        etSearch.setOnEditorActionListener(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        mAdapterMusic = new SearchMusicAdapter(R.layout.item_music2);
        mAdapterMusic.setIsSearch(true);
        mAdapterMusic.setOnItemClickListener(this);
        mAdapterMusic.setOnItemChildClickListener(this);
        // Every list is set up through initList; the song and video lists get no horizontal
        // spacing, and the song-list grid gets 10dp.
        initList(R.id.rv_search_music, mAdapterMusic, new LinearLayoutManager(this), 0);

        mAdapterVideo = new SearchVideoAdapter(R.layout.item_video);
        mAdapterVideo.setOnItemChildClickListener(this);
        initList(R.id.rv_search_video, mAdapterVideo, new LinearLayoutManager(this), 0);

        mAdapterSongList = new SearchSongListAdapter(R.layout.item_recommend_songlist);
        mAdapterSongList.setOnItemClickListener(this);
        // Three song lists per row.
        initList(R.id.rv_search_song_list, mAdapterSongList, new GridLayoutManager(this, 3), ConvertUtils.dp2px(10));

        // mKeyword is the keyword of the last reply, not the text now in the box, so each link
        // opens results for what is on screen; before the first reply it is null.
        findViewById(R.id.tv_more_music).setOnClickListener(v ->
                SearchResultActivity.go(this, SearchResultActivity.SEARCH_MUSIC, mKeyword));
        findViewById(R.id.tv_more_video).setOnClickListener(v ->
                SearchResultActivity.go(this, SearchResultActivity.SEARCH_VIDEO, mKeyword));
        findViewById(R.id.tv_more_song_list).setOnClickListener(v ->
                SearchResultActivity.go(this, SearchResultActivity.SEARCH_SONG_LIST, mKeyword));
    }

    private void initList(int id, BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager, int horizontal) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the three lists scroll with their parent instead of
        // on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Every list gets 15dp of vertical spacing, and the horizontal spacing arrives per list,
        // already in pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(horizontal, ConvertUtils.dp2px(15)));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is read when the action fires, so each press starts a new search even when
            // the text is unchanged.
            mPresenter.search(getText(etSearch));
        }
        // Returning false means the action is not consumed, so the default handling of the action
        // still runs.
        return false;
    }

    @Override
    public void onGetSearchData(SearchBean data) {
        // The keyword goes to the adapters before their lists, which highlight it in every row.
        mKeyword = getText(etSearch);
        mAdapterMusic.setKeyword(mKeyword);
        mAdapterVideo.setKeyword(mKeyword);
        mAdapterSongList.setKeyword(mKeyword);
        mAdapterMusic.setList(data.getMusic());
        mAdapterVideo.setList(data.getVideo());
        mAdapterSongList.setList(data.getPlaylist());
        // The result area stays hidden until the first reply and then stays visible for later
        // searches.
        llSearchResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCollectSuccess(String message, boolean isCollected) {
        // This is the row that was saved when its collect icon was tapped.
        SearchBean.VideoBean item = mAdapterVideo.getItem(mCurrentCollectVideo);
        // collect_num is a numeric string; a value that does not parse as an integer throws
        // NumberFormatException here.
        int num = Integer.parseInt(item.getCollect_num());
        // The count changes only when the state flips. Example: a row shown uncollected with "12"
        // and a collected reply becomes collected with "13", while a second collected reply
        // changes nothing.
        if (isCollected != item.isIs_collect()) {
            item.setIs_collect(isCollected);
            item.setCollect_num(String.valueOf(isCollected ? num + 1 : num - 1));
            // Only this row is redrawn.
            mAdapterVideo.notifyItemChanged(mCurrentCollectVideo);
        }
        // The server's message is shown whether or not the row changed.
        showToast(message);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // One listener serves two adapters, told apart by their type; video rows have no item
        // click.
        if (adapter instanceof SearchMusicAdapter) {
            MusicPlayActivity.go(this, mAdapterMusic.getItem(position).getId());
        } else if (adapter instanceof SearchSongListAdapter) {
            SongListDetailActivity.go(this, mAdapterSongList.getItem(position).getId(), false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Song rows react only to their option icon and video rows only to their collect icon;
        // other child views are ignored.
        if (adapter instanceof SearchMusicAdapter) {
            if (view.getId() == R.id.iv_song_option) {
                PopUtil.getInstance(this, getLifecycle())
                        .initDetailMenu(getWindow().getDecorView())
                        .initClickLayout(mAdapterMusic.getItem(position));
            }
        } else if (adapter instanceof SearchVideoAdapter) {
            if (view.getId() == R.id.iv_collect) {
                // Saved before the request, so the reply updates this row.
                mCurrentCollectVideo = position;
                // The same request toggles the collection; the reply code says which way, and
                // onCollectSuccess applies it.
                mPresenter.videoCollect(mAdapterVideo.getItem(position).getId());
            }
        }
    }
}
