/*
 * Builds one TextView per title inside a horizontal LinearLayout that scrolls, and keeps the tab
 * row and a ViewPager in step through the shared index mCurrentTab. Either setViewPager overload
 * first sets the counts; bind then installs a FragmentStatePagerAdapter, registers this view as
 * the page listener and calls notifyDataSetChanged, which rebuilds and restyles the TextViews.
 * After that, onPageSelected is where the index changes: it restyles the tabs and scrolls the
 * chosen one toward the middle, and dispatchDraw paints the indicator beneath it.
 */
package com.jallalor.yayou.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row of tab titles bound to a ViewPager, with an optional count after each title. Tapping a tab
 * turns the pager; turning the pager marks the tab and moves the indicator under it. The counts
 * list from getNumbers can be changed in place and shown again with notifyDataSetChanged.
 */
public class SlidingTabLayoutMe extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Dark grey marks the selected tab's text and the indicator; light grey marks the others.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    /**
     * The scroll view's only child; every child added to it is a TextView, which
     * updateTabSelection relies on when it casts.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private ViewPager mViewPager;
    private String[] mTitles = new String[0];
    /**
     * Kept final because getNumbers returns this very list; the setViewPager overloads clear and
     * refill it rather than replacing it.
     */
    private final List<String> mNumbers = new ArrayList<>();
    private int mCurrentTab;
    /**
     * Stored in dp so tabs created later by notifyDataSetChanged get the same padding.
     */
    private float mTabPadding = 10;

    public SlidingTabLayoutMe(Context context) {
        this(context, null);
    }

    public SlidingTabLayoutMe(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayoutMe(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * Binds the pager to the fragments and shows a tab per title with the count at the same index.
     */
    public void setViewPager(ViewPager vp, String[] titles, String[] numbers, FragmentActivity fa, ArrayList<Fragment> fragments) {
        mNumbers.clear();
        // Counts are copied, so later changes to the caller's array are not seen; a null array
        // leaves no counts.
        if (numbers != null) {
            mNumbers.addAll(Arrays.asList(numbers));
        }
        bind(vp, titles, fa.getSupportFragmentManager(), fragments);
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        mNumbers.clear();
        bind(vp, titles, fm, fragments);
    }

    private void bind(ViewPager vp, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        mTitles = titles == null ? new String[0] : titles;
        // Detaching from the earlier pager stops it from still moving this tab row after a rebind.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        // The fragments are copied into a new list, so later edits to the caller's list do not
        // reach the adapter.
        vp.setAdapter(new TabPagerAdapter(fm, new ArrayList<>(fragments), mTitles));
        vp.addOnPageChangeListener(this);
        // Starts from the pager's current page so the marked tab matches it before any page
        // change.
        mCurrentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Padding on each side of every tab title, in dp.
     */
    public void setTabPadding(float tabPadding) {
        mTabPadding = tabPadding;
        // Converts dp to px, rounded to nearest: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        int px = (int) (tabPadding * mDensity + 0.5f);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setPadding(px, 0, px, 0);
        }
    }

    public List<String> getNumbers() {
        return mNumbers;
    }

    /**
     * Rebuilds the tabs from the titles and the current counts.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(tabText(i));
            final int position = i;
            tab.setOnClickListener(v -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setTabPadding(mTabPadding);
        updateTabSelection();
    }

    private CharSequence tabText(int position) {
        String title = mTitles[position] == null ? "" : mTitles[position];
        // A counts list shorter than the titles leaves the extra tabs without a count; a null or
        // empty count shows the bare title.
        String number = position < mNumbers.size() ? mNumbers.get(position) : null;
        if (TextUtils.isEmpty(number)) {
            return title;
        }
        // For title "Songs" and count "12": "Songs " has length 6, so the span covers 6..8 and
        // shrinks "12" to 0.8 of the text size.
        SpannableStringBuilder text = new SpannableStringBuilder(title).append(' ');
        int start = text.length();
        text.append(number);
        text.setSpan(new RelativeSizeSpan(0.8f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // If mCurrentTab is outside the tab range, no tab is styled as selected.
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            // Centers the tab: left 400 and width 100 in a 360-wide view give 400 - 130 = 270;
            // HorizontalScrollView keeps the target within its scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // The indicator is 16 by 3 dp (48 by 9 px at density 3), centered under the current tab
        // and touching the bottom edge.
        float width = 16 * mDensity;
        float height = 3 * mDensity;
        float center = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(center - width / 2, getHeight() - height, center + width / 2, getHeight(), mIndicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments;
        private final String[] titles;

        TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            // With this behavior only the shown fragment reaches RESUMED; the others stay at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // A titles array shorter than the fragments list gives null titles for the extra
            // pages.
            return position < titles.length ? titles[position] : null;
        }
    }
}
