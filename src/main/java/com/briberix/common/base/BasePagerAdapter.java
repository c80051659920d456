/*
 * Pages a ViewPager through a list of fragments held by the adapter; setFragments replaces that
 * list and tells the pager to refresh.
 */
package com.briberix.common.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public BasePagerAdapter(final FragmentManager fm, final int behavior) {
        super(fm, behavior);
    }

    public BasePagerAdapter(FragmentManager fm) {
        // By default only the visible fragment is moved to the resumed state.
        this(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<Fragment> fragments) {
        // A null list is ignored and the current pages stay; otherwise the contents are copied in,
        // so later changes to the caller's list do not reach the pager.
        if (fragments != null) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (fragments.isEmpty()) {
            return "";
        }
        return super.getPageTitle(position);
    }

}
