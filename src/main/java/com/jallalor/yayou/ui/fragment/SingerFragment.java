/*
 * Shows one of three fixed lists (songs, videos or albums) decoded from a JSON string in the
 * arguments; the "content" integer, matched against MUSIC, VIDEO and ALBUM, picks which one.
 * Refresh and load-more are turned off because the whole list comes from the arguments and nothing
 * is fetched. Only the adapter for the chosen kind is created, so the other two adapter fields
 * stay null, and the click handlers and the current-song observer depend on which one exists. Song
 * taps open the player, album taps open the album screen, and song row child clicks open a detail
 * popup.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.AlbumAdapter;
import com.jallalor.yayou.adapter.MusicAdapter;
import com.jallalor.yayou.adapter.VideoAdapter;
import com.jallalor.yayou.base.BaseFragment;
import com.jallalor.yayou.bean.AlbumBean;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.ui.activity.AlbumDetailActivity;
import com.jallalor.yayou.ui.activity.MusicPlayActivity;
import com.jallalor.yayou.ui.dialog.PopUtil;
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SingerFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;

    /**
     * Values for the "content" argument; any other value leaves the list without an adapter.
     */
    public static final int MUSIC = 1;
    public static final int VIDEO = 2;
    public static final int ALBUM = 3;

    private MusicAdapter musicAdapter;
    private VideoAdapter videoAdapter;
    private AlbumAdapter albumAdapter;

    /**
     * Kind chosen from the arguments; it stays 0 if there are no arguments.
     */
    private int mFlag;

    private static final String ARG_PARAM1 = "param1";
    private MusicPlayViewModel viewModel = null;

    /**
     * data must be a JSON array matching the bean type selected by content; for example,
     * newInstance(json, SingerFragment.ALBUM) expects a list of AlbumBean objects.
     */
    public static SingerFragment newInstance(String data, int content) {
        SingerFragment fragment = new SingerFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putInt("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        smartPublic.setEnableRefresh(false);
        smartPublic.setEnableLoadMore(false);

        viewModel = getAppViewModelProvider().get(MusicPlayViewModel.class);

        if (getArguments() != null) {
            mFlag = getArguments().getInt("content");
            String data = getArguments().getString("data");
            switch (mFlag) {
                case MUSIC:
                    // The anonymous TypeToken subclass keeps the generic List<MusicsBean> type so
                    // that Gson builds MusicsBean elements instead of plain maps.
                    List<MusicsBean> musics = new Gson().fromJson(data, new TypeToken<List<MusicsBean>>() {
                    }.getType());
                    musicAdapter = new MusicAdapter(R.layout.item_music);
                    rvPublic.setAdapter(musicAdapter);
                    rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));
                    rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15)));
                    musicAdapter.setOnItemClickListener(this);
                    // Only the song list registers a child-click listener, which lets
                    // onItemChildClick use musicAdapter without checking for the other kinds.
                    musicAdapter.setOnItemChildClickListener(this);
                    musicAdapter.setList(musics);
                    break;

                case VIDEO:
                    List<VideoBean> videos = new Gson().fromJson(data, new TypeToken<List<VideoBean>>() {
                    }.getType());
                    videoAdapter = new VideoAdapter(R.layout.item_video);
                    videoAdapter.setSingerDetail(true);
                    rvPublic.setAdapter(videoAdapter);
                    rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));
                    rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15)));
                    videoAdapter.setOnItemClickListener(this);
                    videoAdapter.setList(videos);
                    break;

                case ALBUM:
                    List<AlbumBean> albums = new Gson().fromJson(data, new TypeToken<List<AlbumBean>>() {
                    }.getType());
                    albumAdapter = new AlbumAdapter(R.layout.item_album);
                    rvPublic.setAdapter(albumAdapter);
                    rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));
                    rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15)));
                    albumAdapter.setOnItemClickListener(this);
                    albumAdapter.setList(albums);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The null check is needed because musicAdapter only exists for the MUSIC kind; for videos
        // and albums, current-song updates are ignored.
        viewModel.getCurrentMusic().observe(this, bean -> {
            if (musicAdapter != null)
                musicAdapter.playSong(bean);
        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.recycler_public;
    }

    /**
     * item点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument's type decides the action, and the item is then read from the
        // matching field, which holds that same adapter instance.
        if (adapter instanceof MusicAdapter) {
            MusicPlayActivity.go(getActivity(), musicAdapter.getItem(position).getId());
        } else if (adapter instanceof VideoAdapter) {

        } else if (adapter instanceof AlbumAdapter) {
            AlbumDetailActivity.go(getActivity(),albumAdapter.getItem(position).getId());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reached only from the song list (see the listener registration in initView), so any
        // child click in a song row opens the popup for that song without checking which child was
        // tapped.
        PopUtil.getInstance(getContext(), getLifecycle())
                .initDetailMenu(getActivity().getWindow().getDecorView())
                .initClickLayout(musicAdapter.getItem(position));
    }
}
