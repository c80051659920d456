/*
 * Concrete binding for fragment_music_detail. mapBindings fills a 15-slot array with the root at
 * slot 0 and fourteen views with ids at slots 1 to 14. The private constructor hands those views
 * to the parent's fields by slot number. With no variables or observables, the only state is
 * mDirtyFlags. invalidateAll sets it, hasPendingBindings checks it and executeBindings clears it,
 * each under the object's lock.
 */
package com.jallalor.yayou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallalor.yayou.R;

/**
 * Concrete binding for fragment_music_detail; the layout has no variables, so nothing but view lookup happens.
 */
public class FragmentMusicDetailBindingImpl extends FragmentMusicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot mapBindings uses for that id, from 1 to 14, and the constructor
        // below reads the views back by these numbers.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.v_visualizer, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_author, 4);
        sViewsWithIds.put(R.id.iv_love, 5);
        sViewsWithIds.put(R.id.tv_love, 6);
        sViewsWithIds.put(R.id.volume_bar, 7);
        sViewsWithIds.put(R.id.tv_indicator, 8);
        sViewsWithIds.put(R.id.seek_progress, 9);
        sViewsWithIds.put(R.id.iv_play, 10);
        sViewsWithIds.put(R.id.iv_repeat_mode, 11);
        sViewsWithIds.put(R.id.iv_pre, 12);
        sViewsWithIds.put(R.id.iv_next, 13);
        sViewsWithIds.put(R.id.iv_menu, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMusicDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 15 is the root slot plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMusicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot indexes jump around. For
        // example, ivMenu is the third parameter and takes bindings[14] because iv_menu maps to
        // 14. vVisualizer takes bindings[2] as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.jaygoo.widget.RangeSeekBar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.jallalor.yayou.ui.view.music.Volume2View) bindings[7]
            );
        // Slot 0 is the top view, which this cast expects to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's lookup tag. setRootTag then ties this binding to the root so
        // DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the layout's only flag, 0x1.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later and is called outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no rebind is asked for.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
