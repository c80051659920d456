/*
 * Concrete binding for the fragment layout that maps the root LinearLayout and the included
 * refresh layout out of the view tree. It keeps a dirty-flag word whose two bits mark a change in
 * the included binding and a full invalidation. Executing bindings only clears the flags and lets
 * the included binding run its own, and no expressions are evaluated here. Every access to the
 * flags is made under the lock on this.
 */
package com.briberix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.briberix.common.BR;

public class CommonFragmentBaseRefreshLoadMoreBindingImpl extends CommonFragmentBaseRefreshLoadMoreBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array, the root, includes common_layout_refresh_load_more, whose
        // binding lands in slot 1; the 2 matches the array size given to mapBindings.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_refresh_load_more"},
            new int[] {1},
            new int[] {com.briberix.common.R.layout.common_layout_refresh_load_more});
        sViewsWithIds = null;
    }

    public CommonFragmentBaseRefreshLoadMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonFragmentBaseRefreshLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included binding, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.briberix.common.databinding.CommonLayoutRefreshLoadMoreBinding) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // The root's layout tag is cleared once mapping is done, and setRootTag then records this
        // binding on the root.
        this.mLlAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, overwriting any earlier bits including the all-ones initial
                // value, then invalidates the included binding too.
                mDirtyFlags = 0x2L;
        }
        icTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (icTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted, and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        icTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcTop((com.briberix.common.databinding.CommonLayoutRefreshLoadMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcTop(CommonLayoutRefreshLoadMoreBinding IcTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(icTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icTop
        flag 1 (0x2L): null
    flag mapping end*/
}
