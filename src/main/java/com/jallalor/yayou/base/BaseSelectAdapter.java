/*
 * Keeps the selected items of a list adapter in a HashSet, so selection follows item equality and
 * hash codes rather than positions, and equal items count as one selection. Every change redraws
 * the whole list.
 */
package com.jallalor.yayou.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

public abstract class BaseSelectAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected HashSet<T> selectSet = new HashSet<>();
    protected boolean isPause = false;
    protected boolean mIsEdit = false;

    protected T mData;

    public BaseSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseSelectAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getHadSelectNumber() {
        return selectSet.size();
    }

    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Toggles the item at this position: it is added if absent and removed if present.
     */
    public void select(int position) {
        T data = getItem(position);
        if(selectSet.contains(data)) {
            selectSet.remove(data);
        } else {
            selectSet.add(data);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean isSelect) {
        if(!isSelect) {
            selectSet.clear();
        } else {
            // Adds the current data; with five items of which two are equal, the count becomes
            // four.
            selectSet.addAll(getData());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a copy, so callers can change it without touching the adapter's selection.
     */
    public HashSet<T> getSelectSet() {
        return new HashSet<>(selectSet);
    }
}
