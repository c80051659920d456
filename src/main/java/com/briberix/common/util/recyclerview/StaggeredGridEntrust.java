/*
 * Computes the spacing around each item of a RecyclerView laid out by StaggeredGridLayoutManager,
 * as a SpacesItemDecorationEntrust delegate. getItemOffsets reads the item's span index and
 * full-span flag. It uses getSpanGroupIndex to decide whether the item is in the first row
 * (vertical) or first column (horizontal), and adds the leading margin only there. Margins across
 * the other axis are split so the outer and inner gaps are equal, and onDraw draws nothing.
 */
package com.briberix.common.util.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 *   通用委托模板（瀑布流布局）
 */

public class StaggeredGridEntrust extends SpacesItemDecorationEntrust {


    public StaggeredGridEntrust(final int leftRight,final int topBottom,final int spanCount) {
        super(leftRight, topBottom,spanCount);
    }

    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The parent must use a StaggeredGridLayoutManager and the view must carry its
        // LayoutParams, or these casts throw ClassCastException.
        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        final StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        final int itemIndex = parent.getChildAdapterPosition(view);
        final int spanCount = layoutManager.getSpanCount();
        // A full-span item fills every span, so it counts as spanCount wide when its row is
        // located.
        int spanSize =  1;
        if(layoutParams.isFullSpan()){
            spanSize = layoutManager.getSpanCount();
        }
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            //这是纵行样式并且是第一行，设置上边间隔。
            if (getSpanGroupIndex(itemIndex, spanCount, spanSize) == 0) {
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;
            if (layoutParams.isFullSpan()) {
                outRect.left = leftRight;
                outRect.right = leftRight;
            }else {
                // Splits the gaps so edges and gutters are equal. With spanCount 2 and leftRight
                // 10, span 0 gets left 10 and right 15-10=5, and span 1 gets left 5 and right 10,
                // giving 10 at each edge and 5+5 between.
                outRect.left = (int) ((spanCount - layoutParams.getSpanIndex()) / (float) spanCount * leftRight);
                outRect.right = (int) ((spanCount + 1) * leftRight / (float) spanCount - outRect.left);
            }
        } else {
            //这是横行样式并且是第一列，设置左边间隔。
            if (getSpanGroupIndex(itemIndex, spanCount, spanSize) == 0) {
                outRect.left = leftRight;
            }
            outRect.right = leftRight;
            if (layoutParams.isFullSpan()) {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            }else {
                outRect.top = (int) ((spanCount - layoutParams.getSpanIndex()) / (float) spanCount * topBottom);
                outRect.bottom = (int) ((spanCount + 1) * topBottom / (float) spanCount - outRect.top);
            }
        }
    }

    @Override
    void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    /**
     *    找到此参数位置item所在的第几行或第几列(索引从0开始)
     * @param childIndex   需要找到行或列的索引值
     * @param spanCount     列数或行数
     * @param itemSpanCount 所占的行或列数
     * @return 所在行或列的索引
     */
    public int getSpanGroupIndex(int childIndex, int spanCount, int itemSpanCount) {
        // Walks all earlier items as if each were itemSpanCount wide, starting a new group when
        // the running width fills or overflows spanCount. For example, with childIndex 3,
        // spanCount 2 and width 1, the running width goes 1, then 2 (reset, group 1), then 1;
        // since 1+1 is not over 2, it returns 1.
        int cumulativeSpanIndexCount = 0;
        int spanGroupIndex = 0;
        for (int i = 0; i < childIndex; i++) {
            cumulativeSpanIndexCount += itemSpanCount;
            if (cumulativeSpanIndexCount == spanCount) {
                cumulativeSpanIndexCount = 0;
                spanGroupIndex++;
            } else if (cumulativeSpanIndexCount > spanCount) {
                cumulativeSpanIndexCount = 0;
                cumulativeSpanIndexCount += itemSpanCount;
                spanGroupIndex++;
            }
        }
        // The item itself opens a new group when it does not fit in what is left of the current
        // one.
        if (cumulativeSpanIndexCount + itemSpanCount > spanCount){
            spanGroupIndex++;
        }
        return spanGroupIndex;
    }
}
