/*
 * A multi-type list adapter that keeps its own list of selected items; select toggles or adds an
 * item under an optional limit and redraws the rows that changed.
 */
package com.briberix.common.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectAdapter<T extends BaseSelectAdapter.Item, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    /**
     * Items in pick order; getSelectList returns this list itself, not a copy.
     */
    protected List<T> selectList = new ArrayList<>();

    /**
     * -1 means no limit on how many items may be selected.
     */
    private int mMaxSelectCount = -1;

    /**
     * When true, selecting an already selected item deselects it; when false, it stays selected.
     */
    private boolean isReverse = true;

    public BaseSelectAdapter(List<T> data) {
        super(data);
    }

    /**
     * 切换item的选中状态并刷新相关item
     *
     * @param item 对象
     * @return 总是返回true
     */
    public boolean select(T item) {
        T toRemove = null;
        if (selectList.contains(item)) {
            if (isReverse) {
                selectList.remove(item);
            }
            toRemove = item;
        } else {
            // With a limit of 2 and [A, B] selected, selecting C evicts A, the oldest pick, giving
            // [B, C]; rows A and C are redrawn.
            if (mMaxSelectCount != -1 && selectList.size() >= mMaxSelectCount) {
                // 替换当前选择的内容
                if (!selectList.isEmpty()) {
                    toRemove = selectList.get(0);
                    selectList.remove(toRemove);
                }
            }
        }

        // An item that was already selected equals toRemove, so it is never added twice.
        if (item != toRemove) {
            selectList.add(item);
        }

        notifyItemChanged(getData().indexOf(toRemove));
        notifyItemChanged(getData().indexOf(item));

        return true;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.mMaxSelectCount = maxSelectCount;
    }

    public List<T> getSelectList() {
        return selectList;
    }

    public void setReverse(boolean reverse) {
        isReverse = reverse;
    }

    public interface Item extends MultiItemEntity {

        String getTitle();
    }
}
