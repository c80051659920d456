/*
 * Maps a LinearLayout root and its one view with id tv_title onto ItemMineMoreTitleBinding, then
 * runs the data binding dirty-flag cycle with nothing to bind. Construction finds the views, tags
 * the root and calls invalidateAll; requestRebind later runs executeBindings, which just clears
 * the flag so hasPendingBindings turns false.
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
 * Concrete section title binding; ids only, no expressions.
 */
public class ItemMineMoreTitleBindingImpl extends ItemMineMoreTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the single id takes slot 1 and mapBindings is asked
        // for 2 slots.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMineMoreTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: root at 0, tv_title at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMineMoreTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the layout has no binding expressions.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Casting slot 0 to LinearLayout ties this class to the layout's root type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so any invalidation collapses to 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is this reset; there are no views to update.
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
