package com.jallalor.yayou.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around list and grid items: leftRight px beside each item and topBottom px below it,
 * with the first row (or column, when horizontal) also getting the gap before it. In a grid the
 * side gaps are shared so every column ends up the same width. Other layout managers get no gaps.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so it has to be tested first or grids
        // would fall into the linear branch.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanIndex = lookup.getSpanIndex(position, spanCount);
            int spanSize = lookup.getSpanSize(position);
            // Only the first row (span group 0) gets the leading gap, so gaps between rows are
            // never doubled.
            boolean firstGroup = lookup.getSpanGroupIndex(position, spanCount) == 0;
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                outRect.top = firstGroup ? topBottom : 0;
                outRect.bottom = topBottom;
                // With 3 columns and a 30 px gap: columns get 30/10, 20/20 and 10/30 at left/right.
                outRect.left = leftRight - spanIndex * leftRight / spanCount;
                // A wide item takes the right share of its last column: 3 columns, 30 px,
                // spanIndex 0 and spanSize 2 give left 30 and right 20.
                outRect.right = (spanIndex + spanSize) * leftRight / spanCount;
            } else {
                outRect.left = firstGroup ? leftRight : 0;
                outRect.right = leftRight;
                // Horizontal grids share the top and bottom gaps across spans in the same way as
                // columns.
                outRect.top = topBottom - spanIndex * topBottom / spanCount;
                outRect.bottom = (spanIndex + spanSize) * topBottom / spanCount;
            }
        } else if (manager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL) {
                // In a plain list only the item at adapter position 0 gets the top gap.
                outRect.top = position == 0 ? topBottom : 0;
                outRect.bottom = topBottom;
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                outRect.left = position == 0 ? leftRight : 0;
                outRect.right = leftRight;
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            }
        }
    }
}
