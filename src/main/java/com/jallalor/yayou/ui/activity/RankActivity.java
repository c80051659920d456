/*
 * Shows the three charts as short text summaries and, when one is tapped, its full song list below
 * them. initView wires the three chart rows to ranklistDetail with ids 1, 2 and 3 and asks for the
 * summaries through ranklist. The presenter answers through onGetRankList and onGetRankListDetail.
 * The song list marks the current song through playSong, opens playback when a row is tapped and
 * opens the song menu from a row's menu icon.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.MusicAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.bean.RankBean;
import com.jallalor.yayou.bean.SongListDetailBean;
import com.jallalor.yayou.contract.RankContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.RankPresenter;
import com.jallalor.yayou.ui.dialog.PopUtil;
import com.jallalor.yayou.utils.TextUtil;
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel;

import java.util.List;

/**
 * 排行榜：热歌榜(1)、飙升榜(2)、新歌榜(3)各显示前几首，点一个榜单在下方列出整个榜单的歌曲。
 */
public class RankActivity extends BaseActivity<RankPresenter> implements RankContract.View, OnItemClickListener, OnItemChildClickListener {

    private TextView tvRankHotSongs;
    private TextView tvRankPopularSongs;
    private TextView tvRankNewSongs;
    private TextView tvRankDetailTitle;
    private MusicAdapter mAdapter;

    @Override
    protected int getResLayout() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.music_rank);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        tvRankHotSongs = findViewById(R.id.tv_rank_hot_songs);
        tvRankPopularSongs = findViewById(R.id.tv_rank_popular_songs);
        tvRankNewSongs = findViewById(R.id.tv_rank_new_songs);
        tvRankDetailTitle = findViewById(R.id.tv_rank_detail_title);
        // Each chart row sends its fixed id, and the detail reply replaces whichever chart was
        // shown before.
        findViewById(R.id.ll_rank_hot).setOnClickListener(v -> mPresenter.ranklistDetail(1));
        findViewById(R.id.ll_rank_popular).setOnClickListener(v -> mPresenter.ranklistDetail(2));
        findViewById(R.id.ll_rank_new).setOnClickListener(v -> mPresenter.ranklistDetail(3));
        RecyclerView rvPublic = findViewById(R.id.rv_public);
        mAdapter = new MusicAdapter(R.layout.item_music);
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        rvPublic.setAdapter(mAdapter);
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(20)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        getAppViewModelProvider().get(MusicPlayViewModel.class).getCurrentMusic().observe(this, mAdapter::playSong);
        mPresenter.attachView(this);
        // Only the summaries load at start; the list below stays empty until a chart is tapped.
        mPresenter.ranklist();
    }

    @Override
    public void onGetRankList(RankBean rankBean) {
        // Each summary lists every song the reply holds for that chart, and a null list leaves the
        // text empty.
        tvRankHotSongs.setText(topSongs(rankBean.getHot()));
        tvRankPopularSongs.setText(topSongs(rankBean.getPopular()));
        tvRankNewSongs.setText(topSongs(rankBean.getNewX()));
    }

    /**
     * 每行一首："1. 歌名 - 歌手"
     */
    private String topSongs(List<MusicsBean> list) {
        // A null or empty list gives an empty string.
        StringBuilder text = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Line breaks go only between entries, so the text never ends with one.
                if (i > 0) {
                    text.append('\n');
                }
                MusicsBean bean = list.get(i);
                // Numbering starts at 1: index 0 becomes "1. ", so two songs give "1. A - X" and
                // "2. B - Y" on separate lines.
                text.append(i + 1).append(". ").append(bean.getName())
                        .append(" - ").append(TextUtil.getSingerName(bean.getSinger_info()));
            }
        }
        return text.toString();
    }

    @Override
    public void onGetRankListDetail(SongListDetailBean bean) {
        // The chart's own name heads the list.
        tvRankDetailTitle.setText(bean.getName());
        // setList replaces the previous chart's songs entirely.
        mAdapter.setList(bean.getMusics());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens playback for the tapped song by its id.
        MusicPlayActivity.go(this, mAdapter.getItem(position).getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the menu icon reacts; the popup is built for this row's song and anchored to the
        // decor view.
        if (view.getId() == R.id.iv_song_menu) {
            PopUtil.getInstance(this, getLifecycle()).initDetailMenu(getWindow().getDecorView())
                    .initClickLayout(mAdapter.getItem(position));
        }
    }
}
