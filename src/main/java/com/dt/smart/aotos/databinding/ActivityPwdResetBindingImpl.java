/*
 * Keeps a password-reset screen's two password fields and its submit button in step with a view
 * model's LiveData, in both directions. Setting the view model, or a change in any observed
 * LiveData, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock, re-registers the observers and writes into the views
 * only the values whose bits are set. In the other direction, text watchers attached on the first
 * full pass copy what the user types back into the view model's LiveData, and the flag mapping at
 * the end of the class names each bit.
 */
package com.dt.smart.aotos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.ui.login.pwd.reset.PwdResetVM;

public class ActivityPwdResetBindingImpl extends ActivityPwdResetBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two checkboxes are listed here, at slots 4 and 5; mapBindings fills slots 0 to
        // 3 without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pwd_hidden, 4);
        sViewsWithIds.put(R.id.confirm_pwd_hidden, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the confirm field's text changes: it reads the text as a String and stores it
        // in vm.confirmPwdLabel. If either the view model or that LiveData is null, the typed text
        // is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.confirmPwdLabel.getValue()
            //         is vm.confirmPwdLabel.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPwd);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dt.smart.aotos.ui.login.pwd.reset.PwdResetVM vm = mVm;
            // vm.confirmPwdLabel != null
            boolean vmConfirmPwdLabelJavaLangObjectNull = false;
            // vm.confirmPwdLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> vmConfirmPwdLabel = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmConfirmPwdLabel = vm.getConfirmPwdLabel();

                vmConfirmPwdLabelJavaLangObjectNull = (vmConfirmPwdLabel) != (null);
                if (vmConfirmPwdLabelJavaLangObjectNull) {

                    // This uses setValue rather than postValue, so it must run on the main thread,
                    // where TextWatcher callbacks are delivered.
                    vmConfirmPwdLabel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same as the confirm listener, but copies the first password field into vm.pwdLabel.
     */
    private InverseBindingListener pwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.pwdLabel.getValue()
            //         is vm.pwdLabel.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwd);
            // localize variables for thread safety
            // vm.pwdLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPwdLabel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.pwdLabel != null
            boolean vmPwdLabelJavaLangObjectNull = false;
            // vm
            com.dt.smart.aotos.ui.login.pwd.reset.PwdResetVM vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmPwdLabel = vm.getPwdLabel();

                vmPwdLabelJavaLangObjectNull = (vmPwdLabel) != (null);
                if (vmPwdLabelJavaLangObjectNull) {

                    vmPwdLabel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits start set, and the constructor's invalidateAll then narrows this to 0x10. A value
     * of zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityPwdResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, slots 1 and 2 are the password EditTexts, slot 3 is the
     * button and slots 4 and 5 are the checkboxes. The 3 passed up is the number of observed
     * LiveData fields, which matches cases 0 to 2 in onFieldChange.
     */
    private ActivityPwdResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            );
        // The tags by which mapBindings located these views are reset to null.
        this.confirmPwd.setTag(null);
        this.confirmRevisePwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwd.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which sets all text and the button state and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is inside every mask in executeBindings
                // (0x19, 0x1a and 0x1c), so this one bit refreshes everything, and it is the only
                // bit that attaches the text watchers.
                mDirtyFlags = 0x10L;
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
        // 2 is the id this binding uses for vm, the same id setVm passes to notifyPropertyChanged;
        // any other id is refused with false.
        if (2 == variableId) {
            setVm((com.dt.smart.aotos.ui.login.pwd.reset.PwdResetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PwdResetVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes the next executeBindings re-read all three LiveData from the new view
            // model and move the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used in updateLiveDataRegistration: 0 is pwdLabel, 1 is
        // confirmPwdLabel and 2 is submitEnable. Returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPwdLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmConfirmPwdLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSubmitEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPwdLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmPwdLabel, int fieldId) {
        // fieldId 0 means the LiveData's own value changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirmPwdLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmConfirmPwdLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubmitEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmSubmitEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPwdLabelGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmSubmitEnable = null;
        boolean javaLangBooleanUnboxVmSubmitEnableGetValue = false;
        java.lang.String vmConfirmPwdLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPwdLabel = null;
        java.lang.Boolean vmSubmitEnableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmConfirmPwdLabel = null;
        // read vm
        com.dt.smart.aotos.ui.login.pwd.reset.PwdResetVM vm = mVm;

        // For example, if only vm.pwdLabel changes, dirtyFlags is 0x1. Then 0x1 & 0x19 is nonzero,
        // so pwdLabel is read and the pwd text is set, while 0x1 & 0x1a and 0x1 & 0x1c are zero,
        // so the confirm field and the button are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.pwdLabel
                        vmPwdLabel = vm.getPwdLabel();
                    }
                    // This is called even when vmPwdLabel is null, so the observer on an old view
                    // model's LiveData is dropped when vm is replaced or cleared.
                    updateLiveDataRegistration(0, vmPwdLabel);

                    if (vmPwdLabel != null) {
                        // read vm.pwdLabel.getValue()
                        vmPwdLabelGetValue = vmPwdLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.confirmPwdLabel
                        vmConfirmPwdLabel = vm.getConfirmPwdLabel();
                    }
                    updateLiveDataRegistration(1, vmConfirmPwdLabel);

                    if (vmConfirmPwdLabel != null) {
                        // read vm.confirmPwdLabel.getValue()
                        vmConfirmPwdLabelGetValue = vmConfirmPwdLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.submitEnable
                        vmSubmitEnable = vm.getSubmitEnable();
                    }
                    updateLiveDataRegistration(2, vmSubmitEnable);

                    if (vmSubmitEnable != null) {
                        // read vm.submitEnable.getValue()
                        vmSubmitEnableGetValue = vmSubmitEnable.getValue();
                    }
                    // read Boolean.valueOf(vm.submitEnable.getValue())
                    javaLangBooleanUnboxVmSubmitEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSubmitEnableGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText does not rewrite the field when the text already
            // matches, so the value the inverse listener just stored does not echo back into the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPwd, vmConfirmPwdLabelGetValue);
        }
        // The watchers are attached only on a full pass (0x10), never on ordinary value changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.confirmRevisePwd.setEnabled(javaLangBooleanUnboxVmSubmitEnableGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwd, vmPwdLabelGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.pwdLabel
        flag 1 (0x2L): vm.confirmPwdLabel
        flag 2 (0x4L): vm.submitEnable
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
