/*
 * Concrete binding for fragment_music. mapBindings gathers the root and smart_music into a
 * two-slot array, and the private constructor splits that array between the parent field and the
 * root. No variables or observables exist, so the binding only tracks mDirtyFlags. invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the object's
 * lock.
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
 * Concrete music tab binding; the layout has ids only, no expressions.
 */
public class FragmentMusicBindingImpl extends FragmentMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This is slot 1 of the mapBindings array, since slot 0 holds the root.
        sViewsWithIds.put(R.id.smart_music, 1);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMusicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the root slot plus smart_music.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the layout has no binding expressions.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Frees the root's tag after lookup. setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single flag 0x1.
                mDirtyFlags = 0x1L;
        }
        // Queues the pass that calls executeBindings. It runs outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, reporting true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is requested.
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
