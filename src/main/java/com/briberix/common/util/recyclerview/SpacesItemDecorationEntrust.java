package com.briberix.common.util.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *   通用委托模板：一种布局的间距算法
 */

public abstract class SpacesItemDecorationEntrust {

    /**
     * Gap at the left and right of each item, in px.
     */
    protected int leftRight;

    /**
     * Gap at the top and bottom of each item, in px.
     */
    protected int topBottom;

    /**
     * Spans per row, stored as the caller passed it.
     */
    protected int spanCount;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int spanCount) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.spanCount = spanCount;
    }

    /**
     * Package-private abstract methods, so only subclasses in this package can implement them.
     */
    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);
}
