/*
 * Shows one song list's details and tracks. The list id and an ownership flag arrive as intent
 * extras from go, and the presenter is asked for the details on every resume. onGetSongListDetail
 * passes the result to setData, which fills the header, the labels, the collect or edit control
 * and the track adapter. The shared MusicPlayViewModel from the app-level provider drives the
 * bottom playback control and tells the adapter which song is current. Tapping a row opens the
 * player, the row's menu icon opens a pop-up, and the collect icon flips locally before
 * onCollectSuccess reports the result.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.MusicAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.bean.SongListDetailBean;
import com.jallalor.yayou.contract.MySongListContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.manager.UserInfoManager;
import com.jallalor.yayou.presenter.MySongListPresenter;
import com.jallalor.yayou.ui.dialog.PopUtil;
import com.jallalor.yayou.ui.view.music.MusicListControl;
import com.jallalor.yayou.utils.TextUtil;
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SongListDetailActivity extends BaseActivity<MySongListPresenter>
        implements
        MySongListContract.View, OnItemClickListener, OnItemChildClickListener {


    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    ShapeableImageView civHead;
    @BindView(R.id.tv_songlist_name)
    TextView tvSonglistName;
    @BindView(R.id.tv_songlist_play_numbers)
    TextView tvSonglistPlayNumbers;
    @BindView(R.id.tv_songlist_label1)
    TextView tvSonglistLabel1;
    @BindView(R.id.tv_songlist_label2)
    TextView tvSonglistLabel2;
    @BindView(R.id.tv_songlist_label3)
    TextView tvSonglistLabel3;
    @BindView(R.id.civ_songlist_head)
    ShapeableImageView civSonglistHead;
    @BindView(R.id.tv_songlist_author)
    TextView tvSonglistAuthor;
    @BindView(R.id.tv_songlist_intro)
    TextView tvSonglistIntro;
    @BindView(R.id.tv_contain_vip_songs)
    TextView tvContainVipSongs;
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.music_control)
    MusicListControl musicControl;
    private String mPlayListId;
    private MusicAdapter mAdapter;
    private boolean mIsMyList;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.iv_video_author_flag)
    ImageView ivVideoAuthorFlag;
    private MusicPlayViewModel viewModel;

    /**
     * Stores the list id under "content" and the ownership flag under "is". initView reads both
     * back with the same keys, and a missing flag is read as false.
     */
    public static void go(Context context, String content, boolean isMyList) {
        context.startActivity(new Intent(context, SongListDetailActivity.class)
                .putExtra("content", content)
                .putExtra("is", isMyList)
        );
    }

    @Override
    protected void initView() {
        super.initView();
        viewModel = getAppViewModelProvider().get(MusicPlayViewModel.class);
        mPlayListId = getIntent().getStringExtra("content");
        mIsMyList = getIntent().getBooleanExtra("is", false);
        mPresenter.attachView(this);
        // initRecycler must run before initListener, because the observer there takes a method
        // reference on mAdapter, which would fail if mAdapter were still null.
        initRecycler();
        initListener();
    }

    @Override
    public void initListener() {
        musicControl.setLifecycleOwner(this);
        musicControl.setMusicControl(viewModel);
        // The lambda reads the adapter's data each time it is called, so the control sees whatever
        // list setData last put in.
        musicControl.setDataSource(()->mAdapter.getData());
        viewModel.getCurrentMusic().observe(this, mAdapter::playSong);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_songlist_detail;
    }

    private void initRecycler() {
        mAdapter = new MusicAdapter(R.layout.item_music);
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        rvPublic.setAdapter(mAdapter);
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(20)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Refresh and load-more gestures are both off, so the list changes only when setData runs.
        smartPublic.setEnableLoadMore(false);
        smartPublic.setEnableRefresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once. Returning from EditSongListInfoActivity or
        // VipCenterActivity therefore reloads the details, and setData rebuilds the screen.
        mPresenter.playlistDetail(mPlayListId);
    }

    @OnClick({R.id.iv_back, R.id.tv_open_vip})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the view id selects the action.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_open_vip:
                VipCenterActivity.start(this);
                break;
        }
    }

    private void setData(SongListDetailBean bean) {
        tvTitle.setText(R.string.song_list);
        Glide.with(this).load(bean.getCover()).into(ivBgTop);
        tvSonglistName.setText(bean.getName());
        tvSonglistPlayNumbers.setText(TextUtil.playAmount(this, bean.getPlay_count()));
        tvContainVipSongs.setVisibility(View.VISIBLE);
        // The open-VIP button is hidden (INVISIBLE, keeping its space) only when user info exists
        // and is_vip is nonzero. With no user info it stays visible.
        tvOpenVip.setVisibility(UserInfoManager.getInfo() != null && UserInfoManager.getInfo().getIs_vip() != 0 ? View.INVISIBLE : View.VISIBLE);
        tvContainVipSongs.setText(String.format(getString(R.string.contain_vip_songs), bean.getVip_exclusive_count()));
        tvSonglistAuthor.setText(bean.getUser().getUsername());
        musicControl.setMusicCount(bean.getMusics().size());
        tvSonglistIntro.setText(bean.getIntroduce());
        // Only an is_creators value of exactly 1 shows the flag; any other value removes it with
        // GONE.
        if (bean.getUser().getIs_creators() == 1) {
            ivVideoAuthorFlag.setVisibility(View.VISIBLE);
        } else {
            ivVideoAuthorFlag.setVisibility(View.GONE);
        }
        Glide.with(this).load(bean.getUser().getAvatar()).into(civSonglistHead);
        // For the user's own list, the collect icon is removed and the edit entry is shown
        // instead, passing the current bean to the editor.
        if (mIsMyList) {
            civHead.setVisibility(View.GONE);
            tvEditInfo.setVisibility(View.VISIBLE);
            tvEditInfo.setOnClickListener(v -> {
                EditSongListInfoActivity.go(this, bean);
            });
        } else {
            civHead.setImageResource(bean.isIs_collect() ? R.drawable.ic_collection_click : R.drawable.collection);
            civHead.setOnClickListener(v -> {
                // The icon flips at once from the local flag. The presenter call then sends the
                // collect request, and onCollectSuccess sets the icon again from the value it
                // reports.
                bean.setIs_collect(!bean.isIs_collect());
                civHead.setImageResource(bean.isIs_collect() ? R.drawable.ic_collection_click : R.drawable.collection);
                // 收藏
                mPresenter.playlistCollect(mPlayListId);
            });
        }
        musicControl.setCover(bean.getCover(), true);
        Glide.with(this).load(bean.getCover()).into(ivBgTop);
        if (bean.getCat_info() != null && bean.getCat_info().size() > 0) {
            List<TextView> list = new ArrayList<>();
            list.add(tvSonglistLabel1);
            list.add(tvSonglistLabel2);
            list.add(tvSonglistLabel3);
            // Only as many categories as there are label views are shown
            for (int i = 0; i < bean.getCat_info().size() && i < list.size(); i++) {
                list.get(i).setText(bean.getCat_info().get(i).getName());
                list.get(i).setVisibility(View.VISIBLE);
            }
        }
        mAdapter.setList(bean.getMusics());
        musicControl.refreshStatus();
    }

    @Override
    public void onGetSongListDetail(SongListDetailBean bean) {
        setData(bean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current list, and only the song id is passed to the
        // player.
        MusicPlayActivity.go(this, mAdapter.getItem(position).getId());
    }

    @Override
    public void onCollectSuccess(String message, boolean collected) {
        // Sets the icon from the reported collected value, which can undo the immediate flip made
        // in the click handler; the bean's is_collect flag is not changed here.
        civHead.setImageResource(collected ? R.drawable.ic_collection_click : R.drawable.collection);
        showToast(message);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MusicsBean bean = mAdapter.getItem(position);
        // Only the song-menu icon is handled, and other child clicks are ignored. The pop-up is
        // anchored to the decor view and is given this activity's lifecycle.
        if (view.getId() == R.id.iv_song_menu) {
            PopUtil.getInstance(this, getLifecycle()).initDetailMenu(getWindow().getDecorView())
                    .initClickLayout(bean);
        }
    }
}
