/*
 * Hosts a tabbed pager for one of three lists, chosen by the "flag" extra, with a toolbar edit
 * toggle and a bottom bar for select all, delete and download, where download is hidden in the
 * collect and download modes. initView reads the start page, gets the view model and fills the
 * per-page select and edit flags. It then starts observing the view model's tab counts, and only
 * after that does getData ask for counts and pick the titles and fragments. The first count list
 * builds the tabs and pager, and later lists only update the tab numbers. Bottom-bar clicks go
 * through mListener, the fragment on the current page, which reports back through deleteSuccess
 * and isSelectAll.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.CountBean;
import com.jallalor.yayou.contract.MyCollectLatestPlayDownloadContract;
import com.jallalor.yayou.global.MyCollectLatestDownTAListener;
import com.jallalor.yayou.global.MyCollectLatestDownTFListener;
import com.jallalor.yayou.presenter.MyCollectLatestPlayDownloadPresenter;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;
import com.jallalor.yayou.utils.CollectLatestPlayDownloadUtil;
import com.jallalor.yayou.utils.ToolbarUtil;
import com.jallalor.yayou.viewmodel.MyCollectLatestPlayDownloadViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyCollectLatestPlayDownloadActivity extends BaseActivity<MyCollectLatestPlayDownloadPresenter> implements ViewPager.OnPageChangeListener, MyCollectLatestPlayDownloadContract.View, MyCollectLatestDownTFListener {

    /**
     * Values of the "flag" extra. Any other value gets the download title, but getData's switch
     * then matches no case and leaves mTitles and mFragments null.
     */
    public static final int COLLECT = 1, LATEST_PLAY = 2, DOWNLOAD = 3;
    /**
     * Index of the page shown. It indexes selectStatus and editStatus, which hold three entries
     * each, and is set from the "position" extra and then by onPageSelected.
     */
    private int mCurrentItem = 0;
    private int mFlag;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slide_tab)
    SlidingTabLayoutMe mSlideLayout;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    private List<String> mTitles;


    private ArrayList<Fragment> mFragments;
    private MyCollectLatestDownTAListener mListener;
    /**
     * Per-page select-all and edit-mode flags, filled with three false entries in initView so each
     * page keeps its own state across swipes.
     */
    List<Boolean> selectStatus = new ArrayList<>();
    List<Boolean> editStatus = new ArrayList<>();

    private MyCollectLatestPlayDownloadViewModel viewModel;
    /**
     * Set by the first tab-count list so the pager is built once; later lists only update the
     * numbers.
     */
    private boolean isInitTab = false;

    @Override
    protected int getResLayout() {
        return R.layout.activity_my_collect;
    }

    /**
     * @param flag     跳转标识 {@link #COLLECT},{@link #LATEST_PLAY},{@link #DOWNLOAD}
     * @param position 默认第几页 下标 0开始
     */
    public static void go(Context context, int flag, int position) {
        Intent intent = new Intent(context, MyCollectLatestPlayDownloadActivity.class);
        intent.putExtra("flag", flag);
        // Position travels as a String; initView parses it only when it is all digits, so
        // go(context, COLLECT, 1) opens the second page.
        intent.putExtra("position", String.valueOf(position));
        context.startActivity(intent);
    }

    /**
     * @param flag    跳转标识 {@link #COLLECT},{@link #LATEST_PLAY},{@link #DOWNLOAD}
     */
    public static void go(Context context, int flag) {
        go(context, flag, 0);
    }

    private void getData() {

        // Defaults to COLLECT when the extra is missing.
        mFlag = getIntent().getIntExtra("flag", COLLECT);
        ToolbarUtil.setTitleAndNavClick(toolbar, mFlag == COLLECT ? R.string.my_collect : mFlag == LATEST_PLAY ? R.string.latest_play : R.string.my_download, view -> onBackPressed());
        switch (mFlag) {
            case COLLECT:
                // The result returns through onGetVmpCollectCount, which posts it to the view
                // model's tab counts and so reaches the observer set up in initTab.
                mPresenter.vmpCollectCount();
                mTitles = CollectLatestPlayDownloadUtil.getCollectTitles();
                mFragments = CollectLatestPlayDownloadUtil.getCollectFragments();
                tvDownload.setVisibility(View.INVISIBLE);
                break;
            case LATEST_PLAY:
                mSlideLayout.setTabPadding(60);
                mPresenter.vmPlayRecordCount();
                mTitles = CollectLatestPlayDownloadUtil.getLatestPlayTitles();
                mFragments = CollectLatestPlayDownloadUtil.getLatestPlayFragments();
                break;
            case DOWNLOAD:
                tvDownload.setVisibility(View.INVISIBLE);
                mTitles = CollectLatestPlayDownloadUtil.getMyDownloadTitles();
                mFragments = CollectLatestPlayDownloadUtil.getMyDownloadFragments();
                // Download mode makes no presenter count call; instead the view model is
                // registered with this activity.
                viewModel.registerToListen(this);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        String position = getIntent().getStringExtra("position");
        // A position with a non-digit character leaves mCurrentItem at 0.
        if (TextUtils.isDigitsOnly(position)) {
            mCurrentItem = Integer.parseInt(position);
        }
        viewModel = getViewModelProvider().get(MyCollectLatestPlayDownloadViewModel.class);
        // Attached before getData, which calls the presenter.
        mPresenter.attachView(this);
        selectStatus.add(false);
        selectStatus.add(false);
        selectStatus.add(false);
        editStatus.add(false);
        editStatus.add(false);
        editStatus.add(false);
        ToolbarUtil.setRight(toolbar, item -> {
            // Toggles edit mode for the current page only. mListener is null until the first count
            // arrives, so a tap before that does nothing.
            if (mListener == null)
                return;
            editStatus.set(mCurrentItem, !editStatus.get(mCurrentItem));
            setMenuTitle(editStatus.get(mCurrentItem));
            clBottom.setVisibility(editStatus.get(mCurrentItem) ? View.VISIBLE : View.GONE);
            mListener.edit(editStatus.get(mCurrentItem));
        }, R.menu.menu_store);
        // Every edit flag starts false, so this shows the not-editing title.
        setMenuTitle(editStatus.get(mCurrentItem));

        // initTab runs before getData fills mTitles and mFragments, so the first count list must
        // arrive after initView returns for the observer to find them set.
        initTab();


        getData();
    }


    private void initTab() {

        viewModel.getMTabCounts().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> counts) {
                if (!isInitTab) {
                    isInitTab = true;
                    // Gson round-trips both lists into String arrays for setViewPager; for
                    // example, a two-entry count list becomes a two-element array.
                    String[] titles = new Gson().fromJson(new Gson().toJson(mTitles), new TypeToken<String[]>() {
                    }.getType());
                    String[] countArray = new Gson().fromJson(new Gson().toJson(counts), new TypeToken<String[]>() {
                    }.getType());
                    mSlideLayout.setViewPager(mVp, titles, countArray, MyCollectLatestPlayDownloadActivity.this, mFragments);

                    // The limit equals the page count, so every fragment stays alive and keeps its
                    // edit and selection state while off screen.
                    mVp.setOffscreenPageLimit(titles.length);
                    mVp.addOnPageChangeListener(MyCollectLatestPlayDownloadActivity.this);
                    // mListener becomes non-null only here and in onPageSelected, and the null
                    // checks in the toolbar and select-all handlers rely on that.
                    mListener = (MyCollectLatestDownTAListener) mFragments.get(mCurrentItem);
                } else {
                    // Assumes counts is no longer than the tab number list, otherwise set throws.
                    for (int i = 0; i < counts.size(); i++) {
                        mSlideLayout.getNumbers().set(i, counts.get(i));
                        mSlideLayout.notifyDataSetChanged();
                    }
                }
                // Runs on every count update, not only the first. This is the initial jump without
                // animation, and mListener is set above because this call need not trigger
                // onPageSelected.
                mVp.setCurrentItem(mCurrentItem, false);
                LogUtils.dTag("pisa", "切换" + mCurrentItem);

            }
        });
    }


    @OnClick({R.id.tv_download, R.id.ll_select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                mListener.download();
                break;
            case R.id.ll_select_all:
                if (mListener == null)
                    return;
                // Flips only the current page's flag, passes it to that page's fragment and
                // mirrors it on the icon.
                selectStatus.set(mCurrentItem, !selectStatus.get(mCurrentItem));
                mListener.selectAll(selectStatus.get(mCurrentItem));
                ivSelectAll.setSelected(selectStatus.get(mCurrentItem));
                break;
            case R.id.tv_delete:
                mListener.delete();
                break;
        }
    }

    private void setMenuTitle(boolean editMode) {
        // Shows the edit text while not editing and the complete text while editing.
        toolbar.getMenu().findItem(R.id.action_store).setTitle(editMode == false ? R.string.edit : R.string.complete);
    }

    @Override
    public void onGetVmPlayRecordCount(CountBean countBean) {
        // Ignores the result unless in latest-play mode; the count list has two entries, music
        // then video.
        if (mFlag == LATEST_PLAY) {
            ArrayList<String> list = new ArrayList<>();
            list.add(countBean.getMusic_count());
            list.add(countBean.getVideo_count());
            // postValue hands the list to the main thread, where the observer in initTab updates
            // the tabs.
            viewModel.getMTabCounts().postValue(list);
        }
    }

    @Override
    public void onGetVmpCollectCount(CountBean countBean) {
        if (mFlag == COLLECT) {
            // Collect mode has three counts in this order: music, video, playlist.
            ArrayList<String> list = new ArrayList<>();
            list.add(countBean.getMusic_count());
            list.add(countBean.getVideo_count());
            list.add(countBean.getPlaylist_count());
            viewModel.getMTabCounts().postValue(list);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Points mListener at the new page's fragment and restores that page's select icon, menu
        // title and bottom-bar visibility.
        mCurrentItem = position;
        mListener = (MyCollectLatestDownTAListener) mFragments.get(position);
        ivSelectAll.setSelected(selectStatus.get(mCurrentItem));
        setMenuTitle(editStatus.get(mCurrentItem));
        clBottom.setVisibility(editStatus.get(mCurrentItem) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void deleteSuccess(int remainingCount) {
        // Called after the fragment deletes items; overwrites the current tab's number, so a
        // remainingCount of 3 shows "3".
        mSlideLayout.getNumbers().set(mCurrentItem, String.valueOf(remainingCount));
        mSlideLayout.notifyDataSetChanged();
    }

    @Override
    public void isSelectAll(boolean selectAllFlag) {
        // Lets the fragment report its select-all state, for example after items are picked one by
        // one, so the flag and icon stay in step.
        selectStatus.set(mCurrentItem, selectAllFlag);
        ivSelectAll.setSelected(selectAllFlag);
    }
}
