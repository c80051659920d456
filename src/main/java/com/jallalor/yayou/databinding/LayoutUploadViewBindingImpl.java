/*
 * Maps the LinearLayout root of layout_upload_view and its four TextViews onto
 * LayoutUploadViewBinding, then keeps the single-flag rebind cycle with nothing to bind.
 * Construction fills the fields from mapBindings, tags the root and calls invalidateAll;
 * requestRebind later runs executeBindings, which only clears mDirtyFlags.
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
 * Concrete update prompt binding; nothing is bound by expression.
 */
public class LayoutUploadViewBindingImpl extends LayoutUploadViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        // Slots 1 to 4 follow on-screen order: title, content, cancel, confirm; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutUploadViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: root and the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutUploadViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants cancel, confirm, content, title, so the slots passed are 3, 4, 2,
        // 1; for example tvCancel gets slot 3 because tv_cancel was put at 3 above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Casting slot 0 to LinearLayout ties this class to the layout's root element type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag, 0x1, stands for all of the layout.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the scheduled pass clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
