/*
 * Binds the login layout to an AppViewModel, with two-way sync of the phone field. setVm and
 * changes to vm.loginPhone set dirty bits. executeBindings copies vm.loginPhone's value into
 * etPhone, and the inverse listener writes what the user types back into that LiveData. Three bits
 * are used: 0x1 for a loginPhone change, 0x2 for a new vm, and 0x4 for a full invalidate, which
 * alone installs the text watcher.
 */
package com.jallalor.yayou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallalor.yayou.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root FrameLayout and slot 1 is etPhone, which is absent from this table
        // and is found through its tag. The listed ids therefore start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.imageView1, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.tv_send_code, 5);
        sViewsWithIds.put(R.id.tv_forget_pwd, 6);
        sViewsWithIds.put(R.id.tv_pwd_login, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
        sViewsWithIds.put(R.id.iv_qq_login, 10);
        sViewsWithIds.put(R.id.iv_wx_login, 11);
        sViewsWithIds.put(R.id.iv_wb_login, 12);
        sViewsWithIds.put(R.id.iv_check_argument, 13);
        sViewsWithIds.put(R.id.tv_user_contract, 14);
        sViewsWithIds.put(R.id.tv_privacy_contract, 15);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root, etPhone and fourteen listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which executeBindings fills with
        // vm.loginPhone.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        // Removes the tag that was used to locate etPhone during mapping.
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set by no other method, so the text watcher below is installed only on
                // full invalidation. For example, the constructor leaves the flags at 0x4, and a
                // later setVm sets only 0x2 and adds no second watcher.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 1 is the id of the vm variable
        if (1 == variableId) {
            setVm((com.jallalor.yayou.viewmodel.app.AppViewModel) variable);
        }
        else {
            // An unknown id is reported as not handled, and mVm stays unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jallalor.yayou.viewmodel.app.AppViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in the vm bit so a pending loginPhone or invalidate bit is kept for the same
            // pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 1 (vm), and then a rebind is requested so the new
        // model's phone value reaches etPhone.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the vm.loginPhone LiveData that executeBindings registers. Any other
                // slot is ignored.
                return onChangeVmLoginPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoginPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmLoginPhone, int fieldId) {
        // Only fieldId 0 counts. Returning true reports that the change affects this binding.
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
            // Copies the flags and clears them inside one lock. A change arriving mid-pass then
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLoginPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginPhone = null;
        com.jallalor.yayou.viewmodel.app.AppViewModel vm = mVm;

        // Any of the three bits re-reads the phone value. With a null vm, vmLoginPhone stays null
        // and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.loginPhone
                    vmLoginPhone = vm.getLoginPhone();
                }
                // Runs on every such pass, so switching to a new vm or a new LiveData moves the
                // observation, and passing null stops observing the old one.
                updateLiveDataRegistration(0, vmLoginPhone);


                if (vmLoginPhone != null) {
                    // read vm.loginPhone.getValue()
                    vmLoginPhoneGetValue = vmLoginPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches.
            // Writing back the same typed value therefore does not loop or reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmLoginPhoneGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attaches only the after-change path. Edits reach vm.loginPhone through
            // etPhoneandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Example: typing "138" stores "138" in vm.loginPhone. The LiveData change sets bit 0x1,
        // and the next pass calls setText with "138", which already matches and changes nothing.
        @Override
        public void onChange() {
            // Inverse of vm.loginPhone.getValue()
            //         is vm.getLoginPhone().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm.loginPhone != null
            boolean vmLoginPhoneJavaLangObjectNull = false;
            // vm
            com.jallalor.yayou.viewmodel.app.AppViewModel vm = mVm;
            // vm.loginPhone
            androidx.lifecycle.MutableLiveData<java.lang.String> vmLoginPhone = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // Reads mVm once into a local, so a concurrent setVm cannot swap the model between the
            // null check and the write.
            vmJavaLangObjectNull = (vm) != (null);



            if (vmJavaLangObjectNull) {


                vmLoginPhone = vm.getLoginPhone();

                vmLoginPhoneJavaLangObjectNull = (vmLoginPhone) != (null);
                // If vm or its loginPhone is null, the typed text is not stored anywhere.
                if (vmLoginPhoneJavaLangObjectNull) {
                    vmLoginPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loginPhone
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
