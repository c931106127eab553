/*
 * Keeps the feedback form in step with a CreateFeedBackVM. Three LiveData fields of the model
 * drive the type label, the description box and the submit button's enabled state, and text typed
 * into the description is written back into the model. Each source owns one bit of mDirtyFlags:
 * 0x1 type, 0x2 enableSummit, 0x4 description, 0x8 the model itself, 0x10 a full refresh. setVm
 * and the LiveData callbacks routed through onFieldChange only set bits and ask for a rebind.
 * executeBindings later takes the bits, re-reads and re-observes only the sources whose masks
 * match, and pushes their values into the views.
 */
package com.dt.smart.aotos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public class ActivityCreateFeedBackBindingImpl extends ActivityCreateFeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take no expression to their slots in the bindings array: 4
        // typeLayout, 5 feedBackNum, 6 photoRecyclerView. Slots 0 to 3 are filled by mapBindings
        // without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_layout, 4);
        sViewsWithIds.put(R.id.feed_back_num, 5);
        sViewsWithIds.put(R.id.photo_recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityCreateFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, one slot per view that the private constructor casts,
        // indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots. It matches registrations 0 to 2 in
        // executeBindings and the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags of the mapped views and of the root container. setRootTag then ties the
        // root view to this binding.
        this.desc.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.submitTo.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, so the first pass fills
        // every view and installs the description watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 alone falls inside all three masks 0x19, 0x1a and
                // 0x1c, and it is the only bit that installs the text watcher.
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
        // 2 is the id of the vm variable. Any other id is left unset and reported as false.
        if (2 == variableId) {
            setVm((com.dt.smart.aotos.ui.me.feedback.create.CreateFeedBackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dt.smart.aotos.ui.me.feedback.create.CreateFeedBackVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 lies in every branch mask, so a new model forces all three LiveData fields
            // to be re-read and re-observed. The bit is set before requestRebind, so the pass that
            // it schedules sees it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCreateFeedBackType((androidx.lifecycle.MutableLiveData<com.dt.smart.aotos.ui.OptItem>) object, fieldId);
            case 1 :
                return onChangeVmEnableSummit((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCreateFeedBackDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCreateFeedBackType(androidx.lifecycle.MutableLiveData<com.dt.smart.aotos.ui.OptItem> VmCreateFeedBackType, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags
        // untouched. The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnableSummit(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmEnableSummit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreateFeedBackDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreateFeedBackDesc, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that arrives while the views
        // are being set adds fresh bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCreateFeedBackTypeOptName = null;
        boolean vmEnableSummitGetValue = false;
        java.lang.String vmCreateFeedBackDescGetValue = null;
        com.dt.smart.aotos.ui.me.feedback.create.CreateFeedBackVM vm = mVm;
        com.dt.smart.aotos.ui.OptItem vmCreateFeedBackTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dt.smart.aotos.ui.OptItem> vmCreateFeedBackType = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmEnableSummit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCreateFeedBackDesc = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after only the type LiveData changes, mDirtyFlags is 0x1. 0x1 & 0x19 is
            // nonzero, so this block runs, while the 0x1a and 0x1c blocks skip, and only the type
            // label is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read vm.createFeedBackType
                    vmCreateFeedBackType = null;
                if (vm != null) {
                    // read vm.createFeedBackType
                    vmCreateFeedBackType = vm.getCreateFeedBackType();
                }
                // Points slot 0 at the current LiveData, or at null when there is no model, so the
                // slot follows the model's present field.
                updateLiveDataRegistration(0, vmCreateFeedBackType);


                if (vmCreateFeedBackType != null) {
                    // read vm.createFeedBackType.getValue()
                    vmCreateFeedBackTypeGetValue = vmCreateFeedBackType.getValue();
                }


                // No model, no LiveData or no selected OptItem each leave the name null, and the
                // type label is set to that null.
                if (vmCreateFeedBackTypeGetValue != null) {
                    // read vm.createFeedBackType.getValue().getOptName()
                    vmCreateFeedBackTypeOptName = vmCreateFeedBackTypeGetValue.getOptName();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read vm.enableSummit
                    vmEnableSummit = null;
                if (vm != null) {
                    // read vm.enableSummit
                    vmEnableSummit = vm.getEnableSummit();
                }
                updateLiveDataRegistration(1, vmEnableSummit);


                // Without a model or without the LiveData the flag stays false, so the submit
                // button is disabled.
                if (vmEnableSummit != null) {
                    // read vm.enableSummit.getValue(), a null value counts as false
                    vmEnableSummitGetValue = safeUnbox(vmEnableSummit.getValue());
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read vm.createFeedBackDesc
                    vmCreateFeedBackDesc = null;
                if (vm != null) {
                    // read vm.createFeedBackDesc
                    vmCreateFeedBackDesc = vm.getCreateFeedBackDesc();
                }
                updateLiveDataRegistration(2, vmCreateFeedBackDesc);


                if (vmCreateFeedBackDesc != null) {
                    // read vm.createFeedBackDesc.getValue()
                    vmCreateFeedBackDescGetValue = vmCreateFeedBackDesc.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, vmCreateFeedBackDescGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the full-refresh bit installs the inverse watcher. Model or value changes leave
            // it in place, so it is installed once per invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.desc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.submitTo.setEnabled(vmEnableSummitGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, vmCreateFeedBackTypeOptName);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener descandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.createFeedBackDesc.getValue()
            //         is vm.createFeedBackDesc.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(desc);
            // localize variables for thread safety
            // vm
            com.dt.smart.aotos.ui.me.feedback.create.CreateFeedBackVM vm = mVm;
            // vm.createFeedBackDesc != null
            boolean vmCreateFeedBackDescJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.createFeedBackDesc
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCreateFeedBackDesc = null;
            // vm.createFeedBackDesc.setValue((java.lang.String) callbackArg_0)
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmCreateFeedBackDesc = vm.getCreateFeedBackDesc();
                vmCreateFeedBackDescJavaLangObjectNull = (vmCreateFeedBackDesc) != (null);
                if (vmCreateFeedBackDescJavaLangObjectNull) {
                    vmCreateFeedBackDesc.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
