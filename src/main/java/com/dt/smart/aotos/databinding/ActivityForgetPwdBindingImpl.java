/*
 * Binds the forgotten-password form to its view model. The email, code and imgCodeEt fields are in
 * two-way sync with emailLabel, verifyCodeLabel and imageCodeLabel, and the send button's enabled
 * state follows confirmEnable. Pending work is kept in mDirtyFlags: bits 0x1 to 0x8 for the four
 * LiveData in local field order, 0x10 for a new model and 0x20 for a full invalidation. setVm,
 * onFieldChange and invalidateAll set bits and request a rebind; executeBindings takes and clears
 * all bits, then updates only the views whose mask matches. Three inverse listeners carry typed
 * text back into the matching LiveData.
 */
package com.dt.smart.aotos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots for views with ids but no expressions, 5 to 10. Slots 0 to 4 hold the root, email,
        // imgCodeEt, code and send.
        sViewsWithIds.put(R.id.img_code_layout, 5);
        sViewsWithIds.put(R.id.img_code, 6);
        sViewsWithIds.put(R.id.exchange, 7);
        sViewsWithIds.put(R.id.code_layout, 8);
        sViewsWithIds.put(R.id.send_code, 9);
        sViewsWithIds.put(R.id.change, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the code field's text changes. The text is dropped if vm or verifyCodeLabel is
        // null; otherwise setting the value marks bit 0x2 and the rebind writes it back to the
        // field.
        @Override
        public void onChange() {
            // Writes the edited text back into vm.verifyCodeLabel
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // vm.verifyCodeLabel != null
            boolean vmVerifyCodeLabelJavaLangObjectNull = false;
            // vm
            com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM vm = mVm;
            // vm.verifyCodeLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> vmVerifyCodeLabel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.verifyCodeLabel
                vmVerifyCodeLabel = vm.getVerifyCodeLabel();
                // vm.verifyCodeLabel != null
                vmVerifyCodeLabelJavaLangObjectNull = (vmVerifyCodeLabel) != (null);
                if (vmVerifyCodeLabelJavaLangObjectNull) {




                    vmVerifyCodeLabel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same write-back for the email field into emailLabel, marking bit 0x1; it is skipped
        // when vm or the LiveData is null.
        @Override
        public void onChange() {
            // Writes the edited text back into vm.emailLabel
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // vm
            com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.emailLabel != null
            boolean vmEmailLabelJavaLangObjectNull = false;
            // vm.emailLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailLabel = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.emailLabel
                vmEmailLabel = vm.getEmailLabel();
                // vm.emailLabel != null
                vmEmailLabelJavaLangObjectNull = (vmEmailLabel) != (null);
                if (vmEmailLabelJavaLangObjectNull) {




                    vmEmailLabel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener imgCodeEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same write-back for imgCodeEt into imageCodeLabel, marking bit 0x4; it is skipped
        // when vm or the LiveData is null.
        @Override
        public void onChange() {
            // Writes the edited text back into vm.imageCodeLabel
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(imgCodeEt);
            // localize variables for thread safety
            // vm.imageCodeLabel != null
            boolean vmImageCodeLabelJavaLangObjectNull = false;
            // vm
            com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM vm = mVm;
            // vm.imageCodeLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> vmImageCodeLabel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.imageCodeLabel
                vmImageCodeLabel = vm.getImageCodeLabel();
                // vm.imageCodeLabel != null
                vmImageCodeLabelJavaLangObjectNull = (vmImageCodeLabel) != (null);
                if (vmImageCodeLabelJavaLangObjectNull) {




                    vmImageCodeLabel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the four bound views and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, ids 0 to 3. Arguments follow the base constructor's
        // alphabetical order, not slot order; for example, change comes from slot 10 and code from
        // slot 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.code.setTag(null);
        this.email.setTag(null);
        this.imgCodeEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // Sets only bit 0x20, which matches every mask, so the first pass reads every LiveData,
        // sets every view and attaches all three watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with the single
                // full-invalidation bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the vm variable; any other id is refused by returning false.
        if (2 == variableId) {
            setVm((com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting 0x10 re-reads all four LiveData, because every field mask includes it.
            // Because 0x20 is left clear, the watchers are not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration slot used in executeBindings, and bits 0x1, 0x2,
        // 0x4 and 0x8 follow the same order.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEmailLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyCodeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmImageCodeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                // confirmEnable is a MediatorLiveData of Boolean, unlike the three String fields.
                return onChangeVmConfirmEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEmailLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmailLabel, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true makes the base class request
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCodeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerifyCodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImageCodeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmImageCodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirmEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmConfirmEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means changes made during this pass
            // set fresh bits and cause another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM vm = mVm;
        // vm.emailLabel.getValue()
        java.lang.String vmEmailLabelGetValue = null;
        // vm.confirmEnable
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmConfirmEnable = null;
        // vm.confirmEnable.getValue()
        java.lang.Boolean vmConfirmEnableGetValue = null;
        // safeUnbox(vm.confirmEnable.getValue())
        boolean vmConfirmEnableSafeUnbox = false;
        // vm.verifyCodeLabel.getValue()
        java.lang.String vmVerifyCodeLabelGetValue = null;
        // vm.verifyCodeLabel
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerifyCodeLabel = null;
        // vm.emailLabel
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailLabel = null;
        // vm.imageCodeLabel
        androidx.lifecycle.MutableLiveData<java.lang.String> vmImageCodeLabel = null;
        // vm.imageCodeLabel.getValue()
        java.lang.String vmImageCodeLabelGetValue = null;

        // 0x3f is the union of all six bits, so this outer check passes whenever any work is
        // pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20, 0x10 and 0x1. For example, with flags 0x1 after a typed email, only
            // this block and the matching email update run, and the other three fields are left
            // untouched.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.emailLabel
                        vmEmailLabel = vm.getEmailLabel();
                    }
                    // Also runs with null, so an earlier model's LiveData stops being observed
                    // when vm becomes null.
                    updateLiveDataRegistration(0, vmEmailLabel);
                    if (vmEmailLabel != null) {
                        // read vm.emailLabel.getValue()
                        vmEmailLabelGetValue = vmEmailLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.verifyCodeLabel
                        vmVerifyCodeLabel = vm.getVerifyCodeLabel();
                    }
                    updateLiveDataRegistration(1, vmVerifyCodeLabel);
                    if (vmVerifyCodeLabel != null) {
                        // read vm.verifyCodeLabel.getValue()
                        vmVerifyCodeLabelGetValue = vmVerifyCodeLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.imageCodeLabel
                        vmImageCodeLabel = vm.getImageCodeLabel();
                    }
                    updateLiveDataRegistration(2, vmImageCodeLabel);
                    if (vmImageCodeLabel != null) {
                        // read vm.imageCodeLabel.getValue()
                        vmImageCodeLabelGetValue = vmImageCodeLabel.getValue();
                    }
            }

            // 0x38 is the full-invalidation, model and confirmEnable bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.confirmEnable
                        vmConfirmEnable = vm.getConfirmEnable();
                    }
                    // Registered in slot 3, so a change to confirmEnable sets bit 0x8 through
                    // onChangeVmConfirmEnable.
                    updateLiveDataRegistration(3, vmConfirmEnable);
                    if (vmConfirmEnable != null) {
                        // read vm.confirmEnable.getValue()
                        vmConfirmEnableGetValue = vmConfirmEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.confirmEnable.getValue())
                    vmConfirmEnableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmConfirmEnableGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs for 0x32: a full invalidation, a new model or a verifyCodeLabel change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, vmVerifyCodeLabelGetValue);
        }
        // Watchers are attached only on a full invalidation, so a new model reuses the listeners
        // already on the fields.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.imgCodeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, imgCodeEtandroidTextAttrChanged);
        }
        // Runs for 0x31: a full invalidation, a new model or an emailLabel change.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, vmEmailLabelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgCodeEt, vmImageCodeLabelGetValue);
        }
        // Runs for 0x38: a full invalidation, a new model or a confirmEnable change.
        if ((dirtyFlags & 0x38L) != 0) {

            // safeUnbox turns a null Boolean into false, so send stays disabled when vm,
            // confirmEnable or its value is null.
            this.send.setEnabled(vmConfirmEnableSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.emailLabel
        flag 1 (0x2L): vm.verifyCodeLabel
        flag 2 (0x4L): vm.imageCodeLabel
        flag 3 (0x8L): vm.confirmEnable
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
