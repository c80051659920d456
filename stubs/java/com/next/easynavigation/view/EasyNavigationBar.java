// Stand-in for the EasyNavigationBar library (com.next.easynavigation), written for this project:
// a bottom tab bar (title, normal and selected icon and text colour per tab) under a ViewPager
// that shows the given fragments; only the members the app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    /** Returning true keeps the clicked tab from being selected. */
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private boolean canScroll;
    private int tabTextTop = 2;
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;

    private final PagerView mViewPager;
    private final View line;
    private final LinearLayout tabLayout;
    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTexts = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new PagerView(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E0E0E0"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(1)));
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    /** Whether the pages can also be changed by swiping the pager. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** Gap between a tab's icon and its title, in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    /** Height of the line above the tabs, in dp (0 hides it). */
    public EasyNavigationBar lineHeight(int lineHeight) {
        line.getLayoutParams().height = dp(lineHeight);
        line.setVisibility(lineHeight > 0 ? VISIBLE : GONE);
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        tabLayout.setBackgroundColor(color);
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /** Makes the tabs and the pager from the settings above; the first tab starts selected. */
    public EasyNavigationBar build() {
        FragmentManager fm = fragmentManager;
        if (fm == null && getContext() instanceof FragmentActivity) {
            fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        }
        final List<Fragment> fragments = fragmentList;
        mViewPager.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });

        tabLayout.removeAllViews();
        tabIcons.clear();
        tabTexts.clear();
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(5), 0, dp(5));
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(tabTextTop);
            tab.addView(text, textParams);
            tab.setOnClickListener(v -> {
                if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                    return;
                }
                selectTab(position);
            });
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabIcons.add(icon);
            tabTexts.add(text);
        }
        showSelected(mViewPager.getCurrentItem());
        return this;
    }

    public void selectTab(int position) {
        mViewPager.setCurrentItem(position, false);
        showSelected(position);
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    private void showSelected(int position) {
        for (int i = 0; i < tabIcons.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
            tabTexts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** The pager, which takes swipes only when canScroll is on. */
    private class PagerView extends ViewPager {
        PagerView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
