/*
 * Hosts the app's four main tabs (video, music, discovery, mine) in a bottom navigation bar backed
 * by fragments. During initView it checks for updates, handles the teen-mode prompt, builds the
 * tabs, and watches the shared MusicPlayViewModel. Whenever a song switch happens, it pushes that
 * song's cover into FloatLayout.
 */
package com.jallalor.yayou.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.manager.UserInfoManager;
import com.jallalor.yayou.ui.dialog.TeensModeDialog;
import com.jallalor.yayou.ui.fragment.DiscoveryFragment;
import com.jallalor.yayou.ui.fragment.MineFragment;
import com.jallalor.yayou.ui.fragment.MusicFragment;
import com.jallalor.yayou.ui.fragment.VideoFragment;
import com.jallalor.yayou.ui.view.FloatLayout;
import com.jallalor.yayou.utils.DialogUtil;
import com.jallalor.yayou.utils.TeensUtils;
import com.jallalor.yayou.utils.UpdateUtil;
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel;
import com.lzx.starrysky.provider.SongInfo;
import com.next.easynavigation.view.EasyNavigationBar;
import com.evbebex.user.PrivacyProtocolModule;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Index i of both icon arrays, mTabText and mFragments describes the same tab, so all four
     * must keep the same order.
     */
    private int[] mNormalIcon = new int[]{R.drawable.video_not_click, R.drawable.music_not_click, R.drawable.find_not_click, R.drawable.my_not_click};
    private int[] mSelectIcon = new int[]{R.drawable.video_click, R.drawable.music_click, R.drawable.find_click, R.drawable.my_click};
    @BindView(R.id.main_bottom_navigation)
    public EasyNavigationBar mMainBottomNavigation;
    private String[] mTabText;
    private List<Fragment> mFragments = new ArrayList<>();
    private MusicPlayViewModel viewModel;

    @Override
    protected void initView() {
        super.initView();
        UpdateUtil.INSTANCE.checkUpdate(this, false);
        // Taken from the app-level provider, so the play state is shared with any other screen
        // that uses the same provider.
        viewModel = getAppViewModelProvider().get(MusicPlayViewModel.class);
        // The teen-mode dialog is shown only when checkIsFirst returns false and teen mode is off.
        // If teen mode is already on, it is reapplied straight away without a dialog.
        if (!PrivacyProtocolModule.INSTANCE.checkIsFirst(this) && !TeensUtils.INSTANCE.isTeenMode()) {
            TeensModeDialog dialog = new TeensModeDialog(this);
            dialog.setCallBack(new TeensModeDialog.CallBack() {
                @Override
                public void enterTeens() {
                    TeensUtils.INSTANCE.openTeen();
                }
            });
            dialog.show(getSupportFragmentManager(), "teen");
        } else if (TeensUtils.INSTANCE.isTeenMode()) {
            TeensUtils.INSTANCE.openTeen();
        }

        // Must be filled before initFragment(), which hands these titles to the navigation bar.
        mTabText = new String[]{
                getString(R.string.video), getString(R.string.music),
                getString(R.string.discovery), getString(R.string.mine)};
        initFragment();
        // Only "SWITCH" events that carry a non-null song update the floating cover; every other
        // stage is ignored.
        viewModel.getPlayStates().observe(this, pair -> {
            if ("SWITCH".equals(pair.getStage())) {
                SongInfo songInfo = pair.getSongInfo();
                if (songInfo != null) {
                    FloatLayout.setImage(songInfo.getSongCover());
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initFragment() {
        mFragments.add(new VideoFragment());
        mFragments.add(new MusicFragment());
        mFragments.add(new DiscoveryFragment());
        mFragments.add(new MineFragment());
        mMainBottomNavigation.titleItems(mTabText)
                .normalIconItems(mNormalIcon)
                .selectIconItems(mSelectIcon)
                .fragmentList(mFragments)
                .canScroll(true)
                .tabTextTop(5)
                .lineHeight(0)
                .normalTextColor(Color.parseColor("#8E8E93"))
                .selectTextColor(Color.parseColor("#F4D830"))
                .navigationBackground(Color.parseColor("#1F1F1F"))
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Position 3 is the fourth tab, mine. For a user who is not logged in, the
                        // login dialog is shown and true is returned to report the click as
                        // handled; all other clicks return false.
                        if (position == 3 && !UserInfoManager.isLogin()) {
                            DialogUtil.showLoginDialog(MainActivity.this, null);
                            return true;
                        }
                        return false;
                    }
                }).build();
        // Opens on index 2, the discovery tab, rather than the first tab.
        mMainBottomNavigation.selectTab(2);
        // A limit of 4 keeps the three pages next to the current one alive, so all four fragments
        // stay in memory when switching tabs.
        mMainBottomNavigation.getmViewPager().setOffscreenPageLimit(4);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
