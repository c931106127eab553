/*
 * Keeps the password-change form in step with a view model in both directions. Values held in the
 * view model's LiveData are copied into three EditText fields and into the confirm button's
 * enabled state, and text typed into the fields is written back to the view model's
 * MutableLiveData. setVm, invalidateAll and the four LiveData callbacks record changes as bits in
 * mDirtyFlags. setVm and invalidateAll also ask for a rebind. executeBindings later consumes the
 * bits and updates only the views whose sources changed. The three inverse listeners are attached
 * to the fields only on a pass that carries the full-refresh bit 0x20.
 */
package com.dt.smart.aotos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public class ActivityModifyUserPwdBindingImpl extends ActivityModifyUserPwdBinding  {

    /**
     * No included layouts are merged into this one, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three checkbox view ids to slots 5, 6 and 7 of the bindings array. The other views
        // fill slots 0 to 4, so every slot stays below the count of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.old_pwd_hidden, 5);
        sViewsWithIds.put(R.id.pwd_hidden, 6);
        sViewsWithIds.put(R.id.confirm_pwd_hidden, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns an array of 8 views. Its indexes are the ones
     * sViewsWithIds and the private constructor expect.
     */
    public ActivityModifyUserPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the number of observed fields, one for each LiveData slot 0 to 3 registered in
     * executeBindings. The views go to the superclass in its parameter order, not slot order: slot
     * 3 is first and slot 7 is second.
     */
    private ActivityModifyUserPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            );
        // Clears the tags of the views taken from the layout now that they are held in fields. The
        // three checkboxes from sViewsWithIds are not touched.
        this.confirmPwd.setTag(null);
        this.confirmRevisePwd.setTag(null);
        // Slot 0 is the root LinearLayout, and it is kept only in this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldPwd.setTag(null);
        this.pwd.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20 and schedules the first
        // pass. That pass reads every value and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, and it drops any pending bits. That loses
                // nothing, because 0x20 alone passes every mask in executeBindings.
                mDirtyFlags = 0x20L;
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
        if (2 == variableId) {
            setVm((com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Vm is allowed. On the next pass the fields receive null text, the LiveData slots are
     * re-registered with null, and the button is disabled.
     */
    public void setVm(@Nullable com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps bits that are already pending. 0x10 passes all four section masks, so
            // every LiveData is read again and re-registered from the new view model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmOldPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmConfirmPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmConfirmEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId sets nothing and returns
     * false.
     */
    private boolean onChangeVmNewPwd(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewPwd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2 for the old-password LiveData, and only when fieldId is 0.
     */
    private boolean onChangeVmOldPwd(androidx.lifecycle.MutableLiveData<java.lang.String> VmOldPwd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the confirm-password LiveData, and only when fieldId is 0.
     */
    private boolean onChangeVmConfirmPwd(androidx.lifecycle.MutableLiveData<java.lang.String> VmConfirmPwd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x8 for the confirm-enable LiveData, and only when fieldId is 0.
     */
    private boolean onChangeVmConfirmEnable(androidx.lifecycle.LiveData<java.lang.Boolean> VmConfirmEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay null or false when a block is skipped. Each view update below tests
        // the same mask as its read block, so a default reaches a view only when vm or its
        // LiveData is null.
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmConfirmEnableGet = null;
        java.lang.String vmNewPwdGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmConfirmEnable = null;
        java.lang.String vmConfirmPwdGet = null;
        java.lang.String vmOldPwdGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNewPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOldPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmConfirmPwd = null;
        com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdVM vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmConfirmEnableGet1 = false;

        // 0x3f covers all six bits. Each block below also runs for 0x10 (new view model) and 0x20
        // (full refresh).
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the newPwd bit 0x1 plus 0x10 and 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.newPwd
                        vmNewPwd = vm.getNewPwd();
                    }
                    // Registers slot 0 on the current LiveData, even when it is null, so the slot
                    // always follows the current view model. A later change on that LiveData
                    // reaches onFieldChange with local id 0.
                    updateLiveDataRegistration(0, vmNewPwd);


                    if (vmNewPwd != null) {
                        // read vm.newPwd.getValue()
                        vmNewPwdGet = vmNewPwd.getValue();
                    }
            }
            // 0x32 is the oldPwd bit 0x2 plus 0x10 and 0x20. The LiveData goes into slot 1.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.oldPwd
                        vmOldPwd = vm.getOldPwd();
                    }
                    updateLiveDataRegistration(1, vmOldPwd);


                    if (vmOldPwd != null) {
                        // read vm.oldPwd.getValue()
                        vmOldPwdGet = vmOldPwd.getValue();
                    }
            }
            // 0x34 is the confirmPwd bit 0x4 plus 0x10 and 0x20. The LiveData goes into slot 2.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.confirmPwd
                        vmConfirmPwd = vm.getConfirmPwd();
                    }
                    updateLiveDataRegistration(2, vmConfirmPwd);


                    if (vmConfirmPwd != null) {
                        // read vm.confirmPwd.getValue()
                        vmConfirmPwdGet = vmConfirmPwd.getValue();
                    }
            }
            // 0x38 is the confirmEnable bit 0x8 plus 0x10 and 0x20. safeUnbox turns a null Boolean
            // into false, so a missing view model, LiveData or value leaves the button disabled.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vm != null) {
                        // read vm.confirmEnable
                        vmConfirmEnable = vm.getConfirmEnable();
                    }
                    updateLiveDataRegistration(3, vmConfirmEnable);


                    if (vmConfirmEnable != null) {
                        // read vm.confirmEnable.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxVmConfirmEnableGet = vmConfirmEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.confirmEnable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmConfirmEnableGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmConfirmEnableGet);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPwd, vmConfirmPwdGet);
        }
        // Only a full refresh attaches the watchers, so a later setVm keeps them. Each watcher has
        // no before, on or after callback and reports changes through its InverseBindingListener.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.confirmRevisePwd.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmConfirmEnableGet1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPwd, vmOldPwdGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwd, vmNewPwdGet);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the confirm field's text into vm.confirmPwd with setValue. If vm or that LiveData
        // is null, the edit is dropped. Because slot 2 observes the same LiveData, the write comes
        // back as bit 0x4 through onChangeVmConfirmPwd.
        @Override
        public void onChange() {
            // Inverse of vm.confirmPwd.getValue()
            //         is vm.confirmPwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPwd);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.confirmPwd != null
            boolean vmConfirmPwdJavaLangObjectNull = false;
            // vm
            com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdVM vm = mVm;
            // vm.confirmPwd
            androidx.lifecycle.MutableLiveData<java.lang.String> vmConfirmPwd = null;



            // vm is checked before its LiveData is read, so text typed before setVm is ignored
            // rather than throwing.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmConfirmPwd = vm.getConfirmPwd();

                vmConfirmPwdJavaLangObjectNull = (vmConfirmPwd) != (null);
                if (vmConfirmPwdJavaLangObjectNull) {

                    vmConfirmPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener oldPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the confirm listener, but the oldPwd field writes into vm.oldPwd, which
        // slot 1 observes (bit 0x2).
        @Override
        public void onChange() {
            // Inverse of vm.oldPwd.getValue()
            //         is vm.oldPwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPwd);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.oldPwd != null
            boolean vmOldPwdJavaLangObjectNull = false;
            // vm.oldPwd
            androidx.lifecycle.MutableLiveData<java.lang.String> vmOldPwd = null;
            // vm
            com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmOldPwd = vm.getOldPwd();

                vmOldPwdJavaLangObjectNull = (vmOldPwd) != (null);
                if (vmOldPwdJavaLangObjectNull) {

                    vmOldPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener pwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same path again, but the pwd field writes into vm.newPwd, which slot 0 observes (bit
        // 0x1).
        @Override
        public void onChange() {
            // Inverse of vm.newPwd.getValue()
            //         is vm.newPwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwd);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.newPwd != null
            boolean vmNewPwdJavaLangObjectNull = false;
            // vm.newPwd
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNewPwd = null;
            // vm
            com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNewPwd = vm.getNewPwd();


                vmNewPwdJavaLangObjectNull = (vmNewPwd) != (null);
                if (vmNewPwdJavaLangObjectNull) {




                    vmNewPwd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newPwd
        flag 1 (0x2L): vm.oldPwd
        flag 2 (0x4L): vm.confirmPwd
        flag 3 (0x8L): vm.confirmEnable
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
