/*
 * Shows categories of either song lists or videos as tabs, chosen by the "flag" extra. initView
 * reads the flag and keyword, attaches the presenter, and handleByFlag requests the matching
 * categories and picks an id prefix. The presenter's reply, onGetSongListCategory or
 * videoClassify, fills titles and ids index by index. initTab then builds one page per id, passing
 * prefix plus id and the keyword. Titles and ids must stay in the same order so that each tab
 * matches its page.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.VideoCategoryBean;
import com.jallalor.yayou.contract.MoreSongListAndVideoContract;
import com.jallalor.yayou.presenter.MoreSongListAndVideoPresenter;
import com.jallalor.yayou.ui.fragment.MoreSonglistVideoFragment;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;
import com.jallalor.yayou.utils.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class SongListAndVideoActivity extends BaseActivity<MoreSongListAndVideoPresenter> implements MoreSongListAndVideoContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    ShapeableImageView civHead;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.slide_tab)
    SlidingTabLayoutMe slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * handleByFlag tests only MORE_SONGLIST, so any other flag value is handled as video.
     */
    public static final int MORE_SONGLIST = 1;
    public static final int MORE_VIDEO = 2;
    private String mPrefixName;
    private int mFlag;
    private String[] titles;
    private String mKeyword;
    /**
     * Filled by the category callbacks in the same order as titles; initTab makes one page per
     * entry.
     */
    private List<String> mSongListVideoIdList = new ArrayList<>();

    public static void go(Context context, int flag, String keyword) {
        Intent intent = new Intent(context, SongListAndVideoActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_more_songlist_video;
    }

    @Override
    protected void initView() {
        super.initView();
        // With no "flag" extra the screen defaults to song lists.
        mFlag = getIntent().getIntExtra("flag", MORE_SONGLIST);
        mKeyword = getIntent().getStringExtra("keyword");
        // The title is "more song list" only for flag 1; every other value shows the video title.
        tvTitle.setText(mFlag == MORE_SONGLIST ? R.string.more_song_list : R.string.video);
        ToolbarUtil.setCivToMain(civHead);
        mPresenter.attachView(this);
        handleByFlag();
        etSearch.setOnClickListener(v -> toNextActivity(SearchActivity.class));
    }

    private void handleByFlag() {
        if (mFlag == MORE_SONGLIST) {//更多歌单
            mPresenter.playCategoryList();
            // The prefix is joined to each category id, so id "12" gives the page key "songs12".
            mPrefixName = "songs";
        } else {//更多视频
            mPresenter.videoClassify();
            mPrefixName = "video";
        }

    }

    private void initTab() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String id : mSongListVideoIdList) {
            // Each page gets the prefix plus the category id, for example "video" and "7" give
            // "video7", and every page gets the same keyword.
            fragments.add(MoreSonglistVideoFragment.newInstance(mPrefixName + id, mKeyword));
        }
        slidingTabLayout.setViewPager(viewPager, titles, getSupportFragmentManager(), fragments);
        // Adds 20 of tab padding after the pager is attached.
        slidingTabLayout.setTabPadding(20.0f);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    @Deprecated
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action reads the field; returning false leaves the event to the default
        // editor handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            getText(etSearch);
        }
        return false;
    }

    @Override
    public void videoClassify(List<VideoCategoryBean> videoCategoryBeans) {
        // titles is sized to the reply, and ids are appended in the same order, so index i of each
        // refers to the same category.
        titles = new String[videoCategoryBeans.size()];
        for (int i = 0; i < videoCategoryBeans.size(); i++) {
            titles[i] = videoCategoryBeans.get(i).getName();
            mSongListVideoIdList.add(videoCategoryBeans.get(i).getId());
        }
        initTab();
    }

    @Override
    public void onGetSongListCategory(ArrayList<CatInfoBean> data) {
        // An extra "all" category is put in front with an empty id, so the first tab's page key is
        // the prefix with nothing appended.
        CatInfoBean catInfoBean = new CatInfoBean();
        catInfoBean.setName(StringUtils.getString(R.string.all));
        catInfoBean.setId("");
        // Inserting at 0 changes the caller's list and moves every server category one tab to the
        // right.
        data.add(0, catInfoBean);
        titles = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            titles[i] = data.get(i).getName();
            mSongListVideoIdList.add(data.get(i).getId());
        }
        initTab();
    }

}
