/*
 * Maps the activity_rich_text view tree into a 3-slot array: the root, the toolbar binding and the
 * content TextView. No variables exist, so this binding's work is keeping the contained toolbar in
 * step. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through
 * to it. A dirty mask guarded by synchronized(this) is set by invalidateAll and
 * onChangeLayoutToolbar and cleared in executeBindings.
 */
package com.jallalor.yayou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallalor.yayou.R;

/**
 * Concrete activity_rich_text binding; no variables, only the included toolbar to keep in step.
 */
public class ActivityRichTextBindingImpl extends ActivityRichTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar is included directly under the root (binding 0) and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the root, the toolbar fills slot 1, and tv_content takes the last slot, 2.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRichTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 equals the IncludedLayouts size, slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRichTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the toolbar.
        super(bindingComponent, root, 1
            , (com.jallalor.yayou.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The toolbar's rebind requests now go through this binding, which runs them via
        // executeBindingsOn.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last since it uses layoutToolbar, assigned by the super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment sets only the general bit 0x2 and drops any 0x1 toolbar bit.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included toolbar binding.
                return onChangeLayoutToolbar((com.jallalor.yayou.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.jallalor.yayou.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        // fieldId 0 is a whole-object change; it ORs in 0x1, so flags 0 become 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting under the lock lets changes during this pass set fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
