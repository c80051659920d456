/*
 * Binds the pay screen layout to typed view fields with no data variables, so its only live work
 * is keeping the included toolbar binding in step. The public constructor has the data binding
 * library walk the root view into a 14-slot array using the include table and id table built in
 * the static block. The private constructor then hands those slots to the parent class by
 * position. A dirty mask guarded by synchronized(this) records pending work: invalidateAll and
 * onChangeInclude1 set bits, hasPendingBindings reads them together with the toolbar's own state,
 * and executeBindings clears them before running the toolbar's bindings.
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
 * Concrete pay binding; no variables, the included toolbar binding is its one local field.
 */
public class ActivityPayBindingImpl extends ActivityPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar include is a direct child of the root (slot 0) and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Each id maps a view to its slot in the bindings array; for example R.id.tv_pay fills
        // slot 13, which the private constructor casts to a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_music_title, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.cl_vip, 5);
        sViewsWithIds.put(R.id.tv_vip_level, 6);
        sViewsWithIds.put(R.id.tv_discount_price, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.rg_pay, 9);
        sViewsWithIds.put(R.id.rb_wechat, 10);
        sViewsWithIds.put(R.id.rb_alipay, 11);
        sViewsWithIds.put(R.id.rb_balance, 12);
        sViewsWithIds.put(R.id.tv_pay, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 equals the IncludedLayouts size and covers slots 0 through 13, the highest slot used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field id 0 for the toolbar binding that onFieldChange handles; the
        // casts follow the parent constructor's parameter order, not slot order, so slot 5 comes
        // first.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.jallalor.yayou.databinding.ToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the layout put on the root view for mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing also drops the 0x1 include bit, which the
                // toolbar's own invalidateAll covers next.
                mDirtyFlags = 0x2L;
        }
        include1.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside the toolbar counts as pending here too.
        if (include1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((com.jallalor.yayou.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude1(com.jallalor.yayou.databinding.ToolbarBinding Include1, int fieldId) {
        // fieldId 0 means the whole toolbar object changed; any other id returns false, so no
        // rebind is requested.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right away as part of this pass.
        executeBindingsOn(include1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include1
        flag 1 (0x2L): null
    flag mapping end*/
}
