/*
 * Shows a paged list of either song lists or videos, chosen by the first five characters of the
 * flag argument; the rest of the flag is an id that is passed to the presenter with the keyword.
 * initView reads the arguments, builds the adapter and layout for that mode, and requests page 1.
 * The presenter answers through onGetSongList or onVideoData, which append rows on load-more and
 * replace them on refresh. mPage is shared by refresh, which resets it to 1, and loadMore, which
 * advances it before each request. A tap on a collect icon records the row position, and
 * onCollectSuccess later updates that row.
 */
package com.jallalor.yayou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.SongListAdapter;
import com.jallalor.yayou.adapter.VideoAdapter;
import com.jallalor.yayou.base.BaseFragment;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.SongListBean;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.bean.VideoCategoryBean;
import com.jallalor.yayou.contract.MoreSongListAndVideoContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.MoreSongListAndVideoPresenter;
import com.jallalor.yayou.ui.activity.SingerDetailActivity;
import com.jallalor.yayou.ui.activity.SongListDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示更多视频和歌单
 */
public class MoreSonglistVideoFragment extends BaseFragment<MoreSongListAndVideoPresenter> implements MoreSongListAndVideoContract.View, OnItemChildClickListener, OnItemClickListener {

    /**
     * Bundle key for the flag; the keyword is stored under its own literal key.
     */
    private static final String ARG_FLAG = "param1";
    private SongListAdapter mAdapterSongList;
    private VideoAdapter mAdapterVideo;
    private String mFlag;
    private String mId;
    private String mKeyWord;
    /**
     * Page number of the last request, starting at 1. Every request uses a fixed page size of 10.
     */
    private int mPage = 1;

    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;

    /**
     * The flag must have at least five characters. For example, "songs12" selects song lists with
     * id "12", and "video" alone selects videos with an empty id.
     */
    public static MoreSonglistVideoFragment newInstance(String flag, String keyword) {
        MoreSonglistVideoFragment fragment = new MoreSonglistVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FLAG, flag);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills mFlag, mKeyWord and mId. handleByFlag and the refresh paths all read mFlag, so the
     * fragment must be created with arguments, as newInstance does.
     */
    private void getData() {
        if (getArguments() != null) {
            mFlag = getArguments().getString(ARG_FLAG);
            mKeyWord = getArguments().getString("keyword");
            mId = mFlag.substring(5);
        }
    }

    private void handleByFlag() {
        // A prefix that matches neither case sets up no adapter and sends no request.
        switch (mFlag.substring(0, 5)) {
            case "songs":
                //歌单列表
                handleMoreSongList();
                break;
            case "video":
                //视频筛选结果
                handleMoreVideo();
                break;
        }
    }

    /*
    处理更多歌单
     */
    private void handleMoreSongList() {
        // The adapter exists before the request is sent, so onGetSongList has a list to fill when
        // the result arrives.
        mAdapterSongList = new SongListAdapter(R.layout.item_recommend_songlist);
        mPresenter.playlist(mPage, 10, mId, mKeyWord);
        rvPublic.setAdapter(mAdapterSongList);
        // Three columns. Item taps open the song list detail through onItemClick.
        rvPublic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapterSongList.setOnItemClickListener(this);
        rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(0),
                ConvertUtils.dp2px(15)));

    }

    /*
    处理更多视频
     */
    private void handleMoreVideo() {
        mPresenter.video(mPage, 10, mId, mKeyWord);
        mAdapterVideo = new VideoAdapter(R.layout.item_video);
        rvPublic.setAdapter(mAdapterVideo);
        rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));
        // For videos only child taps are handled: the collect icon and the author avatar, in
        // onItemChildClick.
        mAdapterVideo.setOnItemChildClickListener(this);
        rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(0),
                ConvertUtils.dp2px(15)));
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.attachView(this);
        getData();
        handleByFlag();
        // Pull to refresh reloads page 1 for the current mode.
        smartPublic.setOnRefreshListener(refreshLayout -> {
            refresh();
            smartPublic.finishRefresh();
        });
        smartPublic.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
            smartPublic.finishRefresh();
        });
    }

    @Override
    public void onVideoData(List<VideoBean> bean, boolean isLoadMore) {
        // Load-more results are appended, and an empty page marks the end so no further load-more
        // is offered. A refresh result replaces the list, but an empty one leaves the previous
        // rows on screen.
        if (isLoadMore) {
            if (bean.size() > 0) {
                mAdapterVideo.addData(bean);
                smartPublic.finishLoadMore();
            } else {
                smartPublic.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (bean.size() > 0) {
                mAdapterVideo.setList(bean);
                smartPublic.finishRefresh();
            } else {
                smartPublic.finishRefreshWithNoMoreData();
            }
        }

    }

    /**
     * Adapter position of the video whose collect icon was last tapped; it is read when the
     * presenter reports the collect result.
     */
    private int mCurrentCollectVideo;

    @Override
    public void onCollectSuccess(String result, boolean alreadyCollect) {
        // collect_num must hold a decimal integer string or parseInt throws. The item changes only
        // when the reported state differs from the shown one: with is_collect false,
        // alreadyCollect true and count "7", the item becomes collected with count "8". If the two
        // states already agree, only the toast appears.
        VideoBean item = mAdapterVideo.getItem(mCurrentCollectVideo);
        int num = Integer.parseInt(item.getCollect_num());
        if (alreadyCollect != item.isIs_collect()) {
            item.setIs_collect(!item.isIs_collect());
            if (item.isIs_collect()) {
                num += 1;
            } else {
                num -= 1;
            }
            item.setCollect_num(String.valueOf(num));
            // Passing the item as the payload lets the adapter refresh just that single row.
            mAdapterVideo.notifyItemChanged(mCurrentCollectVideo, item);
        }
        showToast(result);
    }

    @Override
    protected int getResLayout() {
        return R.layout.recycler_public;
    }

    @Override
    public void onGetSongListCategory(ArrayList<CatInfoBean> bean) {
    }

    @Override
    public void onGetSongList(List<SongListBean> bean, boolean isLoadMore) {
        if (isLoadMore) {
            if (bean.size() > 0) {
                mAdapterSongList.addData(bean);
                smartPublic.finishLoadMore();
            } else {
                smartPublic.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (bean.size() > 0) {
                mAdapterSongList.setList(bean);
                smartPublic.finishRefresh();
            } else {
                smartPublic.finishRefreshWithNoMoreData();
            }
        }

    }

    /**
     * icon 点击
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks are registered only on the video adapter, so this check guards the lookup
        // of video items.
        if (adapter instanceof VideoAdapter) {
            VideoBean item = mAdapterVideo.getItem(position);
            switch (view.getId()) {
                case R.id.iv_collect:
                    mCurrentCollectVideo = position;
                    mPresenter.videoCollect(item.getId());
                    break;
                case R.id.civ_video_author:
                    SingerDetailActivity.go(view.getContext(), item.getUser_id());
                    break;
            }
        }
    }

    @Override
    public void videoClassify(List<VideoCategoryBean> list) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Registered only on the song list adapter, so position indexes song list items.
        SongListDetailActivity.go(getContext(), mAdapterSongList.getItem(position).getId(), false);
    }

    /*
     * 刷新
     */
    private void refresh() {
        switch (mFlag.substring(0, 5)) {
            case "songs":
                //歌单列表
                mPresenter.playlist(mPage = 1, 10, mId, mKeyWord);
                break;
            case "video":
                //视频筛选结果
                mPresenter.video(mPage = 1, 10, mId, mKeyWord);
                break;
        }

    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        switch (mFlag.substring(0, 5)) {
            case "songs":
                //歌单列表
                mPresenter.playlist(++mPage, 10, mId, mKeyWord);
                break;
            case "video":
                //视频筛选结果
                mPresenter.video(++mPage, 10, mId, mKeyWord);
                break;
        }
    }
}
