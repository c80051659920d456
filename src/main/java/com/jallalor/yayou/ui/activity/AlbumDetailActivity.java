/*
 * Shows one album. Its id arrives as the "content" extra; initView wires the views, attaches the
 * view to AlbumPresenter and requests the detail, and onGetAlbumDetail fills the header and the
 * song list from the reply. The current song of MusicPlayViewModel is observed so the adapter can
 * mark the playing row through playSong. Tapping a row opens playback for that song, and the row's
 * menu icon opens the song menu popup.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.MusicAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.AlbumDetailBean;
import com.jallalor.yayou.contract.AlbumContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.AlbumPresenter;
import com.jallalor.yayou.ui.dialog.PopUtil;
import com.jallalor.yayou.utils.TextUtil;
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel;

/**
 * 专辑详情：封面、专辑名、歌手和专辑里的歌曲；点歌曲进入播放，点更多打开歌曲菜单。
 */
public class AlbumDetailActivity extends BaseActivity<AlbumPresenter> implements AlbumContract.View, OnItemClickListener, OnItemChildClickListener {

    private ImageView ivAlbumCover;
    private TextView tvAlbumName;
    private TextView tvSingerName;
    private MusicAdapter mAdapter;

    public static void go(Context context, String id) {
        // The id travels under the key "content", the same key initView reads back, so the two
        // places must change together.
        context.startActivity(new Intent(context, AlbumDetailActivity.class).putExtra("content", id));
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_album_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.album);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        ivAlbumCover = findViewById(R.id.iv_album_cover);
        tvAlbumName = findViewById(R.id.tv_album_name);
        tvSingerName = findViewById(R.id.tv_singer_name);
        RecyclerView rvPublic = findViewById(R.id.rv_public);
        mAdapter = new MusicAdapter(R.layout.item_music);
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        rvPublic.setAdapter(mAdapter);
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(20)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Observed with this activity as the owner, so each change of the current song reaches
        // mAdapter.playSong only for as long as this screen lives.
        getAppViewModelProvider().get(MusicPlayViewModel.class).getCurrentMusic().observe(this, mAdapter::playSong);
        // The view is attached before the request below is sent, so the reply has a view to call
        // back.
        mPresenter.attachView(this);
        // If the extra is missing, null goes to the presenter as the album id.
        mPresenter.albumDetail(getIntent().getStringExtra("content"));
    }

    @Override
    public void onGetAlbumDetail(AlbumDetailBean albumDetailBean) {
        tvAlbumName.setText(albumDetailBean.getName());
        // The singer text is built by TextUtil from the album's singer_info.
        tvSingerName.setText(TextUtil.getSingerName(albumDetailBean.getSinger_info()));
        // Glide loads the cover off the main thread and ties the request to this activity, so the
        // load ends when the activity is destroyed.
        Glide.with(this).load(albumDetailBean.getCover()).into(ivAlbumCover);
        // setList replaces the whole list, so each reply shows only its own songs.
        mAdapter.setList(albumDetailBean.getMusics());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the song id is passed on; MusicPlayActivity hands it to MusicDetail2Activity.start.
        MusicPlayActivity.go(this, mAdapter.getItem(position).getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on any other child view of the row are ignored; the popup is anchored to the
        // window's decor view and bound to this lifecycle.
        if (view.getId() == R.id.iv_song_menu) {
            PopUtil.getInstance(this, getLifecycle()).initDetailMenu(getWindow().getDecorView())
                    .initClickLayout(mAdapter.getItem(position));
        }
    }
}
