// Stand-in for the Android-PickerView library (com.contrarywind), written for this project: a
// vertical wheel of items; dragging or tapping settles on one item, whose index goes to the
// OnItemSelectedListener when it changes.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int selectedIndex;
    /** Scroll position in items: the item drawn at the centre (fractional while dragging). */
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        selectedIndex = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The index of the item the wheel has settled on. */
    public int getCurrentItem() {
        return selectedIndex;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item index at a wheel position, or -1 where a non-cyclic wheel has no item. */
    private int indexAt(int position) {
        int count = count();
        if (count == 0) return -1;
        if (cyclic) return ((position % count) + count) % count;
        return position >= 0 && position < count ? position : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count() == 0) return;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int centre = Math.round(offset);
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        for (int p = centre - half; p <= centre + half; p++) {
            int index = indexAt(p);
            if (index < 0) continue;
            paint.setColor(p == centre ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    centerY + (p - offset) * itemHeight + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = offset;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) dragging = true;
                if (dragging) {
                    offset = downOffset - dy / itemHeight;
                    if (!cyclic) offset = Math.max(0, Math.min(count() - 1, offset));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // a tap picks the item under the finger
                int position = dragging ? Math.round(offset)
                        : Math.round(offset + (event.getY() - getHeight() / 2f) / itemHeight);
                settle(position);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(Math.round(offset));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * In this stub the wheel jumps to the item with no animation and calls the listener at once;
     * the library's WheelView lets a fling run on, scrolls smoothly onto the item and posts the
     * selection callback after a short delay.
     */
    private void settle(int position) {
        dragging = false;
        getParent().requestDisallowInterceptTouchEvent(false);
        if (!cyclic) position = Math.max(0, Math.min(count() - 1, position));
        int index = indexAt(position);
        offset = index;
        invalidate();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) listener.onItemSelected(index);
        }
    }
}
