/*
 * Shows a paged feed of videos from VideoPresenter, ten per request: pull-to-refresh starts over
 * at page 1, load-more asks for the next page, and results come back through onVideoList. Header
 * views open the search screen, the video list screen or the era screen. In a row, the collect
 * icon sends a collect request and remembers the row so onCollectSuccess can update that row's
 * flag and count; the download icon queues the file, and the author avatar opens the singer
 * screen.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.VideoAdapter;
import com.jallalor.yayou.base.BaseFragment;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.contract.VideoContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.VideoPresenter;
import com.jallalor.yayou.ui.activity.NewEraActivity;
import com.jallalor.yayou.ui.activity.SearchActivity;
import com.jallalor.yayou.ui.activity.SingerDetailActivity;
import com.jallalor.yayou.ui.activity.SongListAndVideoActivity;
import com.jallalor.yayou.utils.FileDownLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 视频
 */
public class VideoFragment extends BaseFragment<VideoPresenter> implements VideoContract.View, OnItemChildClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_public)
    RecyclerView rvVideo;
    @BindView(R.id.smart_public)
    SmartRefreshLayout mRefreshLayout;

    private VideoAdapter mVideoAdapter;
    private int mPage = 1;
    /**
     * Position of the row whose collect icon was tapped last; onCollectSuccess applies the server
     * answer to this row.
     */
    private int mCurrentCollectVideo;


    @Override
    protected int getResLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        super.initView();

        // The search box acts as a button that opens SearchActivity.
        etSearch.setOnClickListener(v -> toNextActivity(SearchActivity.class));

        mPresenter.attachView(this);
        mPresenter.video(mPage, 10);


        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // The assignment resets mPage and passes the new value, so a refresh always requests
            // page 1.
            mPresenter.video(mPage = 1, 10);
            mRefreshLayout.finishRefresh();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Pre-increment: after page 1, load-more requests page 2, then page 3.
            mPresenter.video(++mPage, 10);
            mRefreshLayout.finishLoadMore();
        });

        initVideoList();
    }

    @OnClick({R.id.tv_video, R.id.tv_new_era, R.id.tv_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_video:
                toNextActivity(SongListAndVideoActivity.class, SongListAndVideoActivity.MORE_VIDEO);
                break;

            case R.id.tv_new_era:
                toNextActivity(NewEraActivity.class);
                break;

            case R.id.tv_live:
                ToastUtils.showShort("版本更新中，敬请期待");
                break;
        }
    }

    private void initVideoList() {
        mVideoAdapter = new VideoAdapter(R.layout.item_video);
        rvVideo.setAdapter(mVideoAdapter);
        rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        mVideoAdapter.setOnItemChildClickListener(this);
        rvVideo.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(15)));
    }

    @Override
    public void onVideoList(List<VideoBean> videoBeans, boolean isLoadMore) {
        // A non-empty load-more page is appended; an empty one marks no more data and stops
        // further load-more. On refresh, a non-empty page replaces the list, while an empty one
        // leaves the previous list visible and ends the refresh in the no-more-data state.
        if (isLoadMore) {
            if (videoBeans.size() > 0) {
                mVideoAdapter.addData(videoBeans);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (videoBeans.size() > 0) {
                mVideoAdapter.setList(videoBeans);
            } else {
                mRefreshLayout.finishRefreshWithNoMoreData();
            }
        }
    }

    @Override
    public void onCollectSuccess(String message, boolean isCollected) {
        VideoBean item = mVideoAdapter.getItem(mCurrentCollectVideo);
        // collect_num must hold a numeric string; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        int num = Integer.parseInt(item.getCollect_num());
        // Only a change of state touches the row. With collect_num "12" and is_collect false, a
        // true answer sets is_collect to true and collect_num to "13", while a false answer leaves
        // both unchanged; the toast is shown either way.
        if (isCollected != item.isIs_collect()) {
            item.setIs_collect(!item.isIs_collect());
            num = item.isIs_collect() ? num + 1 : num - 1;
            item.setCollect_num(String.valueOf(num));
            mVideoAdapter.notifyItemChanged(mCurrentCollectVideo, item);
        }
        showToast(message);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoBean item = mVideoAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_collect:
                mCurrentCollectVideo = position;
                mPresenter.videoCollect(item.getId());
                break;
            case R.id.iv_download:
                // The second argument is "video" followed by the id, for example "video42" for id
                // 42, and the bean itself is passed along.
                FileDownLoadUtil.getInstance().addDownLoad(item.getFile_path(), "video" + item.getId(), item);
                break;
            case R.id.civ_video_author:
                SingerDetailActivity.go(view.getContext(),item.getUser_id());
                break;
        }
    }
}
