/*
 * Binding for the input popup's layout: it looks up the root LinearLayout, the SpXEditText at
 * et_input and the TextView at tv_send once and hands the two child views to the base binding. The
 * layout binds no expressions, so the dirty flag only records that a rebind is pending:
 * invalidateAll raises it, and executeBindings clears it without touching any view.
 */
package com.briberix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Reached through the common module's mapper, which builds it for the input-popup layout.
 */
public class PopInputTextBindingImpl extends PopInputTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so et_input takes 1
        // and tv_send takes 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briberix.common.R.id.et_input, 1);
        sViewsWithIds.put(com.briberix.common.R.id.tv_send, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PopInputTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopInputTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields: the layout declares no variables.
        super(bindingComponent, root, 0
            , (com.sunhapper.x.spedit.view.SpXEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the bound-view tag on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first, empty bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists because nothing is bound, so it is the whole dirty state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a bind does here; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
