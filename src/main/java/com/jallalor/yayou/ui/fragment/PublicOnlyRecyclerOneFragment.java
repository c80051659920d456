/*
 * Shows one of eight lists, chosen by an integer flag in the fragment arguments: collected music,
 * videos or song lists, music or video play history, downloaded music or video, or downloads still
 * in progress. initView attaches the presenter, creates the view model, reads the flag and calls
 * handleByFlag, which builds the matching adapter and layout and starts loading data. Collection
 * and history lists are filled by presenter callbacks, while the download lists follow view model
 * observers. The host activity drives select-all, edit, delete and download through listener
 * methods that switch on the same flag. Results go back to the host through
 * MyCollectLatestDownTFListener as remaining counts and select-all state.
 */
package com.jallalor.yayou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.CollectMusicAdapter;
import com.jallalor.yayou.adapter.CollectSongListAdapter;
import com.jallalor.yayou.adapter.CollectVideoAdapter;
import com.jallalor.yayou.adapter.DownloadHeaderAdapter;
import com.jallalor.yayou.adapter.DownloadMusicAdapter;
import com.jallalor.yayou.adapter.DownloadVideoAdapter;
import com.jallalor.yayou.base.BaseFragment;
import com.jallalor.yayou.bean.CollectedMusicBean;
import com.jallalor.yayou.bean.CollectedSongListBean;
import com.jallalor.yayou.bean.CollectedVideoBean;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.constant.Constant;
import com.jallalor.yayou.contract.MyCollectLatestPlayDownloadContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.global.MyCollectLatestDownTAListener;
import com.jallalor.yayou.global.MyCollectLatestDownTFListener;
import com.jallalor.yayou.presenter.MyCollectLatestPlayDownloadPresenter;
import com.jallalor.yayou.room.table.media.DownloadMusic;
import com.jallalor.yayou.room.table.media.DownloadVideo;
import com.jallalor.yayou.ui.activity.MusicPlayActivity;
import com.jallalor.yayou.ui.activity.SingerDetailActivity;
import com.jallalor.yayou.ui.activity.SongListDetailActivity;
import com.jallalor.yayou.ui.dialog.PopUtil;
import com.jallalor.yayou.utils.DialogUtil;
import com.jallalor.yayou.utils.FileDownLoadUtil;
import com.jallalor.yayou.viewmodel.PublicOnlyRecyclerOneViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * @change flag
 *  1:音乐 2:视频 3:歌单
 * 4 音乐播放记录 5
 * 视频播放记录
 * 6 已下载音乐 7 已下载视频 8:正在下载
 */
public class PublicOnlyRecyclerOneFragment extends BaseFragment<MyCollectLatestPlayDownloadPresenter> implements MyCollectLatestPlayDownloadContract.View, OnItemChildClickListener, OnItemClickListener , MyCollectLatestDownTAListener {

    /**
     * Receives a different adapter and layout manager for each flag in handleByFlag.
     */
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    /**
     * Refresh and load more are wired only for the two play-history flags, and both gestures are
     * turned off for the three download flags.
     */
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;


    //下载
    private DownloadHeaderAdapter mDownloadMusicTitleAdapter;
    private DownloadMusicAdapter mDownloadMusicAdapter;
    private DownloadHeaderAdapter mDownloadVideoTitleAdapter;
    private DownloadVideoAdapter mDownloadVideoAdapter;
    /**
     * Used only for the in-progress flag, where it chains music header, music rows, video header
     * and video rows in that order.
     */
    private ConcatAdapter mDownloadingAdapter;
    /**
     * Every switch in this class branches on this value, and a value outside the handled cases
     * makes those switches do nothing.
     */
    private int mFlag;
    private PublicOnlyRecyclerOneViewModel viewModel;
    private CollectVideoAdapter mCollectVideoAdapter;
    private CollectMusicAdapter mCollectMusicAdapter;
    private CollectSongListAdapter mCollectSongListAdapter;
    /**
     * Position of the video whose collect icon was tapped last; onCollectSuccess reads it to
     * update that row once the presenter reports success.
     */
    private int mCurrentCollectVideo;
    /**
     * The host activity, cast in initView; it receives the select-all state and the remaining row
     * counts after deletes.
     */
    private MyCollectLatestDownTFListener mListener;
    /**
     * Page number for the play-history lists, starting at 1; refresh sets it back to 1 and each
     * load more pre-increments it, so the first load more asks for page 2.
     */
    private int mPage = 1;
    /**
     * Bundle key under which newInstance stores the flag and getData reads it back.
     */
    private static final String ARG_FLAG = "param1";


    /**
     * The flag, listed in the class comment (1 to 8), chooses which list this fragment
     * shows.
     */
    public static PublicOnlyRecyclerOneFragment newInstance(int flag) {
        PublicOnlyRecyclerOneFragment fragment = new PublicOnlyRecyclerOneFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG, flag);
        // The flag travels in the arguments bundle so it is still there when the system recreates
        // the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the flag that newInstance stored under ARG_FLAG.
     */
    private void getData() {
        if (getArguments() != null) {
            mFlag = getArguments().getInt(ARG_FLAG);
        }
    }

    /**
     * Builds the list for mFlag. Each case picks an adapter and layout manager, registers this
     * fragment for item and child clicks, and starts the first load, either through the presenter
     * or by refreshing and observing the view model.
     */
    private void handleByFlag() {
        switch (mFlag) {
            case Constant.MyCollect.SONG:
                mPresenter.collectMusicList();
                initCollectMusic();
                break;
            case Constant.MyCollect.VIDEO:
                mPresenter.collectVideoList();
                initCollectVideo();
                break;
            case Constant.MyCollect.SONG_LIST:
                // Collected song lists use their own adapter with the recommend layout and are
                // laid out as a grid rather than through the shared music or video setup.
                mPresenter.collectSongList();
                mCollectSongListAdapter = new CollectSongListAdapter(R.layout.item_recommend_songlist);
                rvPublic.setAdapter(mCollectSongListAdapter);
                rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(0f), ConvertUtils.dp2px(15f)));
                // Three covers per row; the decoration gets spacing values of 0 dp and 15 dp
                // converted to pixels.
                rvPublic.setLayoutManager(new GridLayoutManager(getContext(), 3));
                mCollectSongListAdapter.setOnItemClickListener(this);
                mCollectSongListAdapter.setOnItemChildClickListener(this);
                break;
            case Constant.LatestPlay.SONG:
                // Play history is requested in pages of 10, and mPage is reset so it matches the
                // page 1 request sent next.
                mPage = 1;
                mPresenter.musicPlayRecord(1, 10);
                initCollectMusic();

                // Refresh restarts at page 1, and the indicator is finished right after the
                // request is sent.
                smartPublic.setOnRefreshListener(refreshLayout -> {
                    mPage = 1;
                    mPresenter.musicPlayRecord(mPage, 10);
                    refreshLayout.finishRefresh();
                });
                // Pre-increment: with mPage at 1 this requests page 2 and leaves mPage at 2, so
                // the next load more asks for page 3.
                smartPublic.setOnLoadMoreListener(refreshLayout -> {
                    mPresenter.musicPlayRecord(++mPage, 10);
                    refreshLayout.finishLoadMore();
                });
                break;
            // Video history follows the same paging pattern as music history, using
            // videoPlayRecord and the collected-video adapter.
            case Constant.LatestPlay.VIDEO:
                mPage = 1;
                mPresenter.videoPlayRecord(1, 10);
                initCollectVideo();

                smartPublic.setOnRefreshListener(refreshLayout -> {
                    mPage = 1;
                    mPresenter.videoPlayRecord(mPage, 10);
                    refreshLayout.finishRefresh();
                });
                smartPublic.setOnLoadMoreListener(refreshLayout -> {
                    mPresenter.videoPlayRecord(++mPage, 10);
                    refreshLayout.finishLoadMore();
                });
                break;
            case Constant.MyDownload.SONG:
                // The download lists are not paged, so both pull gestures are disabled.
                smartPublic.setEnableLoadMore(false);
                smartPublic.setEnableRefresh(false);
                mDownloadMusicAdapter = new DownloadMusicAdapter(R.layout.item_music2);
                rvPublic.setAdapter(mDownloadMusicAdapter);
                rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(0f),
                        ConvertUtils.dp2px(15f)));
                rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));

                mDownloadMusicAdapter.setOnItemClickListener(this);
                mDownloadMusicAdapter.setOnItemChildClickListener(this);

                // Refreshes with the HAD_DOWNLOAD status only; every list the view model then
                // publishes replaces the adapter contents, and observation is tied to this
                // fragment's lifecycle.
                viewModel.refreshMusicList(FileDownLoadUtil.HAD_DOWNLOAD);
                viewModel.getMusicList().observe(this, downloadMusics -> {
                    // Each emitted list is logged as JSON under the debug tag before it is
                    // displayed.
                    LogUtils.dTag("pisa", GsonUtils.toJson(downloadMusics));
                    mDownloadMusicAdapter.setList(downloadMusics);
                });

                break;
            case Constant.MyDownload.VIDEO:
                smartPublic.setEnableLoadMore(false);
                smartPublic.setEnableRefresh(false);
                mDownloadVideoAdapter = new DownloadVideoAdapter(R.layout.item_video_download_had);
                rvPublic.setAdapter(mDownloadVideoAdapter);
                rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(0f),
                        ConvertUtils.dp2px(15f)));
                rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));

                mDownloadVideoAdapter.setOnItemClickListener(this);
                mDownloadVideoAdapter.setOnItemChildClickListener(this);


                // Finished videos use the same refresh-then-observe pattern as finished music,
                // with the video list and adapter.
                viewModel.refreshVideoList(FileDownLoadUtil.HAD_DOWNLOAD);
                viewModel.getVideoList().observe(this, downloadVideos -> {
                    LogUtils.dTag("pisa", GsonUtils.toJson(downloadVideos));
                    mDownloadVideoAdapter.setList(downloadVideos);
                });
                break;
            // In-progress downloads show music and video in one RecyclerView through the
            // ConcatAdapter, each section preceded by a header adapter that holds at most one
            // title.
            case Constant.MyDownload.DOWNLOADING:
                smartPublic.setEnableLoadMore(false);
                smartPublic.setEnableRefresh(false);
                FileDownLoadUtil.getInstance().getDownloadListener();
                mDownloadMusicAdapter = new DownloadMusicAdapter(R.layout.item_music2);
                mDownloadVideoAdapter = new DownloadVideoAdapter( R.layout.item_video);
                mDownloadMusicTitleAdapter = new DownloadHeaderAdapter( R.layout.item_title);
                mDownloadVideoTitleAdapter = new DownloadHeaderAdapter( R.layout.item_title);

                // The order of the four adapters fixes the screen order: music title, music rows,
                // video title, video rows.
                mDownloadingAdapter = new ConcatAdapter(mDownloadMusicTitleAdapter, mDownloadMusicAdapter, mDownloadVideoTitleAdapter, mDownloadVideoAdapter);
                mDownloadMusicAdapter.setOnItemClickListener(this);
                mDownloadMusicAdapter.setOnItemChildClickListener(this);
                mDownloadVideoAdapter.setOnItemClickListener(this);
                mDownloadVideoAdapter.setOnItemChildClickListener(this);


                rvPublic.setAdapter(mDownloadingAdapter);
                rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(0f),
                        ConvertUtils.dp2px(15f)));
                rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));
                // Unlike the finished lists, this refresh passes NOT, PENDING and DOWNLOADING
                // instead of HAD_DOWNLOAD.
                viewModel.refreshMusicList(FileDownLoadUtil.NOT,FileDownLoadUtil.PENDING, FileDownLoadUtil.DOWNLOADING);
                viewModel.getMusicList().observe(this, downloadMusics -> {
                    LogUtils.dTag("pisa", GsonUtils.toJson(downloadMusics));
                    // The header is emptied and refilled on each emission, so it shows one title
                    // while music downloads exist and none when an emission has 0 items, which
                    // hides that section's title.
                    mDownloadMusicTitleAdapter.setList(new ArrayList<>());
                    if (!downloadMusics.isEmpty()) {

                        mDownloadMusicTitleAdapter.addData("音乐");
                    }
                    mDownloadMusicAdapter.setList(downloadMusics);
                });
                viewModel.refreshVideoList(FileDownLoadUtil.NOT,FileDownLoadUtil.PENDING,FileDownLoadUtil.DOWNLOADING);
                viewModel.getVideoList().observe(this, downloadVideos -> {
                    LogUtils.dTag("pisa", GsonUtils.toJson(downloadVideos));
                    // The video header follows the same rule: one title for a non-empty list, none
                    // for an empty one.
                    mDownloadVideoTitleAdapter.setList(new ArrayList<>());
                    if (!downloadVideos.isEmpty()) {
                        mDownloadVideoTitleAdapter.addData("视频");
                    }
                    mDownloadVideoAdapter.setList(downloadVideos);

                });
                break;
        }

    }

    /**
     * Shared by collected videos and video play history, so both flags fill mCollectVideoAdapter,
     * and the select, edit and delete paths use that same field.
     */
    private void initCollectVideo() {
        mCollectVideoAdapter = new CollectVideoAdapter(R.layout.item_video);
        rvPublic.setAdapter(mCollectVideoAdapter);
        rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(0f), ConvertUtils.dp2px(15f)));
        rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));

        mCollectVideoAdapter.setOnItemClickListener(this);
        mCollectVideoAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Shared by collected music and music play history, so both flags fill mCollectMusicAdapter
     * and every later switch reaches it through the same field.
     */
    private void initCollectMusic() {
        mCollectMusicAdapter = new CollectMusicAdapter(R.layout.item_music2);
        rvPublic.setAdapter(mCollectMusicAdapter);
        rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(0f), ConvertUtils.dp2px(15f)));
        rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));

        mCollectMusicAdapter.setOnItemClickListener(this);
        mCollectMusicAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is attached before handleByFlag, which sends requests through it straight
        // away.
        mPresenter.attachView(this);
        // The view model must exist before handleByFlag, because flags 6 to 8 observe its lists.
        viewModel = getViewModelProvider().get(PublicOnlyRecyclerOneViewModel.class);
        // mFlag must be read from the arguments before handleByFlag uses it; without arguments it
        // stays 0 and no case matches, leaving the list without an adapter.
        getData();
        handleByFlag();
        // The host activity must implement MyCollectLatestDownTFListener, or this cast throws
        // ClassCastException. Because it runs after handleByFlag, mListener is still null while
        // handleByFlag runs.
        mListener = (MyCollectLatestDownTFListener) getActivity();
    }


    @Override
    protected int getResLayout() {
        return R.layout.recycler_public;
    }

    /**
     * Dispatches child-view taps by the adapter type that reported them and by the tapped view id.
     * The select icons toggle one row and then tell the host whether the selection now covers the
     * whole list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (adapter instanceof CollectMusicAdapter) {
            if (view.getId() == R.id.iv_select) {
                mCollectMusicAdapter.select(position);
                // Example: with 4 rows, the fourth selection makes 4 == 4 and reports true;
                // deselecting one again reports false.
                mListener.isSelectAll(mCollectMusicAdapter.getHadSelectNumber() == mCollectMusicAdapter.getData().size());
            } else if (view.getId() == R.id.iv_song_option) {
                // Opens the detail menu anchored on the activity's decor view for this row's
                // music.
                PopUtil.getInstance(getActivity(),getLifecycle())
                        .initDetailMenu(getActivity().getWindow().getDecorView())
                        .initClickLayout(mCollectMusicAdapter.getItem(position).getMusic());
            }
        } else if (adapter instanceof CollectVideoAdapter) {
            // Fetched once, because the download and author branches both read the row's video.
            CollectedVideoBean videoBean = mCollectVideoAdapter.getItem(position);
            if (view.getId() == R.id.iv_select_video) {
                mCollectVideoAdapter.select(position);
                mListener.isSelectAll(mCollectVideoAdapter.getHadSelectNumber() == mCollectVideoAdapter.getData().size());
            } else if (view.getId() == R.id.iv_collect) {
                // The position is stored before the request so onCollectSuccess can find this row
                // when success is reported.
                mCurrentCollectVideo = position;
                mPresenter.videoCollect(mCollectVideoAdapter.getItem(position).getVideo_id());
            } else if (view.getId() == R.id.iv_download) {
               // The download key is "video" followed by the video id, the same form resume uses
               // for video download rows.
               FileDownLoadUtil.getInstance().addDownLoad(videoBean.getVideo().getFile_path(), "video" + videoBean.getVideo().getId(), videoBean.getVideo());
            }else if (view.getId()==R.id.civ_video_author){
                VideoBean videoDetail = videoBean.getVideo();
                // The author link is skipped when the row carries no video details.
                if (videoDetail!=null){
                    SingerDetailActivity.go(view.getContext(),videoDetail.getUser_id());
                }
            }
        } else if (adapter instanceof CollectSongListAdapter) {
            if (view.getId() == R.id.iv_select_play_list) {
                mCollectSongListAdapter.select(position);
                mListener.isSelectAll(mCollectSongListAdapter.getHadSelectNumber() == mCollectSongListAdapter.getData().size());
            }
        } else if (adapter instanceof DownloadMusicAdapter) {
            if (view.getId() == R.id.iv_select) {
                mDownloadMusicAdapter.select(position);
                mListener.isSelectAll(mDownloadMusicAdapter.getHadSelectNumber() == mDownloadMusicAdapter.getData().size());
            }else if (view.getId()==R.id.tv_download_status){
                DownloadMusic item = mDownloadMusicAdapter.getItem(position);
                // Running or pending downloads are paused by their stored id narrowed to int;
                // NOT-state rows resume under the "music" + id key; a row in any other status
                // ignores the tap.
                if (item.getDownloadStatus() ==FileDownLoadUtil.DOWNLOADING||item.getDownloadStatus()==FileDownLoadUtil.PENDING){
                  FileDownLoadUtil.getInstance().pause((int) item.getDownloadUrlId());
                }else if (item.getDownloadStatus()==FileDownLoadUtil.NOT){
                    MusicsBean musicBean = item.getMusicBean();
                    FileDownLoadUtil.getInstance().resume(musicBean.getFile(), "music" + musicBean.getId(),musicBean);
                }
            }else if (view.getId()==R.id.iv_song_option){
                // Opens the same detail menu for downloaded music, taking the context and activity
                // through the require variants.
                PopUtil.getInstance(requireContext(),getLifecycle() )
                        .initDetailMenu(requireActivity().getWindow().getDecorView())
                        .initClickLayout(mDownloadMusicAdapter.getItem(position).getMusicBean());
            }
        } else if (adapter instanceof DownloadVideoAdapter) {
            if (view.getId() == R.id.iv_select_video) {
                mDownloadVideoAdapter.select(position);
                mListener.isSelectAll(mDownloadVideoAdapter.getHadSelectNumber() == mDownloadVideoAdapter.getData().size());
            }else if (view.getId()==R.id.tv_download_status){
                DownloadVideo item = mDownloadVideoAdapter.getItem(position);
                // Running or pending downloads call parse with the stored id; NOT-state downloads
                // are resumed from the video file path, under the "video" key.
                if (item.getDownloadStatus() ==FileDownLoadUtil.DOWNLOADING||item.getDownloadStatus()==FileDownLoadUtil.PENDING){
                    FileDownLoadUtil.getInstance().pause((int) item.getDownloadUrlId());
                }else if (item.getDownloadStatus()==FileDownLoadUtil.NOT){
                    VideoBean videoBean = item.getVideoBean();
                    FileDownLoadUtil.getInstance().resume(videoBean.getFile_path(), "video" + videoBean.getId(),videoBean);
                }
            }
        }
    }

    /**
     * Row taps open the player for collected or downloaded music and the song-list detail screen
     * for collected song lists, using the item from the adapter that reported the tap.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof CollectMusicAdapter) {
            MusicPlayActivity.go(getContext(), mCollectMusicAdapter.getItem(position).getMusic_id());
        } else if (adapter instanceof CollectSongListAdapter) {
            SongListDetailActivity.go(getContext(), mCollectSongListAdapter.getItem(position).getPlay_list_id(),false);
        } else if (adapter instanceof DownloadMusicAdapter) {
            // Downloaded music opens the player with the id of its stored music bean.
            MusicPlayActivity.go(view.getContext(),mDownloadMusicAdapter.getItem(position).getMusicBean().getId());
        } else if (adapter instanceof DownloadVideoAdapter) {
        }
    }

    /**
     * loadMore chooses between appending and replacing. Entries whose music is null are dropped
     * first, so a page of 10 with 2 missing tracks adds 8 rows.
     */
    @Override
    public void onGetMusicPlayRecord(List<CollectedMusicBean> data, boolean loadMore) {
        if (loadMore) {
            if (data.size() > 0) {
                List<CollectedMusicBean> list = new ArrayList<>();
                for (CollectedMusicBean collectedMusic : data) {
                    if (collectedMusic.getMusic()!=null){
                        list.add(collectedMusic);
                    }
                }
                mCollectMusicAdapter.addData(list);
            } else {
                // An empty page puts the layout into its no-more-data state, so paging stops
                // offering more.
                smartPublic.finishLoadMoreWithNoMoreData();
            }

        } else {
            if (data.size() > 0) {
                List<CollectedMusicBean> list = new ArrayList<>();
                for (CollectedMusicBean collectedMusic : data) {
                    if (collectedMusic.getMusic()!=null){
                        list.add(collectedMusic);
                    }
                }
                mCollectMusicAdapter.setList(list);
            } else {
                // An empty first page marks no more data on the refresh side as well.
                smartPublic.finishRefreshWithNoMoreData();
            }

        }
    }

    /**
     * Same append-or-replace rule as the music history, but rows are passed on without a null
     * check on their video.
     */
    @Override
    public void onGetVideoPlayRecord(List<CollectedVideoBean> data, boolean loadMore) {
        if (loadMore) {
            if (data.size() > 0) {
                mCollectVideoAdapter.addData(data);
            } else {
                smartPublic.finishLoadMoreWithNoMoreData();
            }

        } else {
            if (data.size() > 0) {
                mCollectVideoAdapter.setList(data);
            } else {
                smartPublic.finishRefreshWithNoMoreData();
            }

        }
    }


    /**
     * Collected lists arrive whole and replace the adapter contents; no paging applies to them.
     */
    @Override
    public void onGetCollectVideo(List<CollectedVideoBean> data) {
        mCollectVideoAdapter.setList(data);
    }

    @Override
    public void onGetCollectMusic(List<CollectedMusicBean> data) {
        mCollectMusicAdapter.setList(data);
    }

    @Override
    public void onGetCollectSongList(List<CollectedSongListBean> data) {
        mCollectSongListAdapter.setList(data);
    }

    /**
     * Flips the collect state of the row saved in mCurrentCollectVideo and adjusts its count
     * locally: "12" with is_collect false becomes true and "13", and with true it becomes false
     * and "11". collect_num must parse as a decimal int, or parseInt throws NumberFormatException.
     */
    @Override
    public void onCollectSuccess(String s) {
        CollectedVideoBean bean = mCollectVideoAdapter.getItem(mCurrentCollectVideo);
        int num = Integer.parseInt(bean.getVideo().getCollect_num());
        bean.getVideo().setIs_collect(!bean.getVideo().isIs_collect());
        bean.getVideo().setCollect_num(String.valueOf(bean.getVideo().isIs_collect() ? ++num : --num));
        mCollectVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the host; the in-progress flag applies the choice to both download adapters so the
     * two sections stay in step.
     */
    @Override
    public void selectAll(boolean isAll) {
        switch (mFlag) {
            case Constant.MyCollect.SONG:
            case Constant.LatestPlay.SONG:
                mCollectMusicAdapter.selectAll(isAll);
                break;
            case Constant.MyCollect.VIDEO:
            case Constant.LatestPlay.VIDEO:
                mCollectVideoAdapter.selectAll(isAll);
                break;
            case Constant.MyCollect.SONG_LIST:
                mCollectSongListAdapter.selectAll(isAll);
                break;
            case Constant.MyDownload.SONG:
                mDownloadMusicAdapter.selectAll(isAll);
                break;
            case Constant.MyDownload.VIDEO:
                mDownloadVideoAdapter.selectAll(isAll);

                break;
            case Constant.MyDownload.DOWNLOADING:
                mDownloadMusicAdapter.selectAll(isAll);
                mDownloadVideoAdapter.selectAll(isAll);
                break;
        }
    }

    /**
     * Every branch asks for confirmation first. The lambda returns Unit.INSTANCE because
     * DialogUtil takes a Kotlin function, and the presenter receives the whole adapter to work on.
     */
    @Override
    public void delete() {
        switch (mFlag) {
            case Constant.MyCollect.SONG:
                DialogUtil.showDeleteDialog(requireContext(), () -> {
                    mPresenter.unCollectMusic(mCollectMusicAdapter);
                    return Unit.INSTANCE;
                });
                break;
            case Constant.MyCollect.VIDEO:
                DialogUtil.showDeleteDialog(requireContext(), () -> {
                    mPresenter.unCollectVideo(mCollectVideoAdapter);
                    return Unit.INSTANCE;
                });
                break;
            case Constant.MyCollect.SONG_LIST:
                DialogUtil.showDeleteDialog(requireContext(), () -> {
                    mPresenter.unCollectSongList(mCollectSongListAdapter);
                    return Unit.INSTANCE;
                });
                break;
            case Constant.LatestPlay.SONG:
                DialogUtil.showDeleteDialog(requireContext(), () -> {
                    mPresenter.deleteMusicPlayRecord(mCollectMusicAdapter);
                    return Unit.INSTANCE;
                });
                break;
            case Constant.LatestPlay.VIDEO:
                DialogUtil.showDeleteDialog(requireContext(), () -> {
                    mPresenter.deleteVideoPlayRecord(mCollectVideoAdapter);
                    return Unit.INSTANCE;
                });
                break;
            case Constant.MyDownload.SONG:
                DialogUtil.showDeleteDialog(requireContext(), () -> {
                    mPresenter.deleteDownloadMusic(mDownloadMusicAdapter);
                    return Unit.INSTANCE;
                });
                break;
            case Constant.MyDownload.VIDEO:
                DialogUtil.showDeleteDialog(requireContext(), () -> {
                    mPresenter.deleteDownloadVideo(mDownloadVideoAdapter);
                    return Unit.INSTANCE;
                });
                break;
            case Constant.MyDownload.DOWNLOADING:
                // With nothing selected in either section, the failure is reported and the dialog
                // is skipped.
                if (mDownloadVideoAdapter.getHadSelectNumber()==0&&mDownloadMusicAdapter.getHadSelectNumber()==0){
                    onFail("请先选择");
                    break;
                }
                DialogUtil.showDeleteDialog(requireContext(), () -> {
                    // Selections are checked again when the user confirms, and only sections with
                    // selected rows are sent for deletion, so both deletes may run.
                    if (mDownloadVideoAdapter.getHadSelectNumber()!=0){
                        mPresenter.deleteDownloadVideo(mDownloadVideoAdapter);
                    }
                    if (mDownloadMusicAdapter.getHadSelectNumber()!=0){
                        mPresenter.deleteDownloadMusic(mDownloadMusicAdapter);
                    }
                    return Unit.INSTANCE;
                });
                break;

        }
    }

    /**
     * Only the collection and history flags queue downloads; other flags leave this method without
     * effect. Each selected row is queued under "music" + music_id or "video" + video_id.
     */
    @Override
    public void download() {
        switch (mFlag) {
            case Constant.MyCollect.SONG: case Constant.LatestPlay.SONG:
                if (mCollectMusicAdapter.getHadSelectNumber() == 0) {
                    showToast("未选择需要下载的音乐");
                    return;
                }
               // Iterates the adapter's selected rows, so the getHadSelectNumber check above
               // guarantees at least one entry.
               for (CollectedMusicBean musicBean:mCollectMusicAdapter.getSelectSet()){
                    FileDownLoadUtil.getInstance().addDownLoad(musicBean.getMusic().getFile(),"music"+musicBean.getMusic_id(),musicBean.getMusic());
               }
                break;
            case Constant.MyCollect.VIDEO: case Constant.LatestPlay.VIDEO:
                if (mCollectVideoAdapter.getHadSelectNumber() == 0) {
                    showToast("未选择需要下载的视频");
                    return;
                }
                for (CollectedVideoBean videoBean : mCollectVideoAdapter.getSelectSet()) {
                    FileDownLoadUtil.getInstance().addDownLoad(videoBean.getVideo().getFile_path(), "video" + videoBean.getVideo_id(),videoBean.getVideo());
                }
                break;
        }
    }

    /**
     * Switches edit mode on or off for the adapter behind the current flag, and for both adapters
     * when the flag is the in-progress one.
     */
    @Override
    public void edit(boolean isShow) {

        switch (mFlag) {
            case Constant.MyCollect.SONG: case Constant.LatestPlay.SONG:
                mCollectMusicAdapter.setIsEdit(isShow);
                break;
            case Constant.MyCollect.VIDEO: case Constant.LatestPlay.VIDEO:
                mCollectVideoAdapter.setIsEdit(isShow);
                break;
            case Constant.MyCollect.SONG_LIST:
                mCollectSongListAdapter.setIsEdit(isShow);
                break;
            case Constant.MyDownload.SONG:
                mDownloadMusicAdapter.setIsEdit(isShow);
                break;
            case Constant.MyDownload.VIDEO:
                mDownloadVideoAdapter.setIsEdit(isShow);
                break;
            case Constant.MyDownload.DOWNLOADING:
                mDownloadVideoAdapter.setIsEdit(isShow);
                mDownloadMusicAdapter.setIsEdit(isShow);
                break;
        }

    }

    /**
     * Reports the adapter's current row count to the host after the presenter answers the delete;
     * the other delete and uncollect callbacks below do the same for their adapters.
     */
    @Override
    public void onDeleteMusicResponse(String response) {

        mListener.deleteSuccess(mCollectMusicAdapter.getData().size());
    }

    @Override
    public void onDeleteVideoResponse(String response) {
        mListener.deleteSuccess(mCollectVideoAdapter.getData().size());
    }

    @Override
    public void onUnCollectMusic(String response) {
        mListener.deleteSuccess(mCollectMusicAdapter.getData().size());

    }

    @Override
    public void onUnCollectVideo(String response) {
        mListener.deleteSuccess(mCollectVideoAdapter.getData().size());

    }

    @Override
    public void onUnCollectSongList(String response) {
        mListener.deleteSuccess(mCollectSongListAdapter.getData().size());

    }

    /**
     * Works out what the download lists hold once the selected rows are gone: for each adapter,
     * its row count minus its selected count. For example, 5 music rows with 2 selected plus 3
     * videos with 1 selected gives 3 + 2 = 5. The null checks are needed because the
     * finished-music and finished-video flags each create only one of the two adapters.
     */
    @Override
    public void onDeleteSuccess() {
        int remaining = 0;
        if (mDownloadMusicAdapter!=null){
            remaining += (mDownloadMusicAdapter.getData().size() - mDownloadMusicAdapter.getSelectSet().size());
            // The selection is cleared only after it has been counted, since the count depends on
            // it.
            mDownloadMusicAdapter.getSelectSet().clear();
        }
        if (mDownloadVideoAdapter!=null){
            remaining += (mDownloadVideoAdapter.getData().size() - mDownloadVideoAdapter.getSelectSet().size());
            mDownloadVideoAdapter.getSelectSet().clear();
        }
        mListener.deleteSuccess(remaining);
        // Select-all is reset because no row stays selected.
        mListener.isSelectAll(false);
    }
}
