/*
 * Keeps the desc text field and the view model's newFeedBackContent LiveData in two-way sync.
 * Pending work is kept as bits in mDirtyFlags: 0x1 when the LiveData value changes, 0x2 when a new
 * model is set, and 0x4 for a full invalidation. setVm, onFieldChange and invalidateAll set bits
 * and ask for a rebind. executeBindings later takes and clears every bit under the lock and pushes
 * values into the view. Typed text travels the other way through descandroidTextAttrChanged, which
 * writes into the same LiveData.
 */
package com.dt.smart.aotos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public class ActivityFeedBackConversationBindingImpl extends ActivityFeedBackConversationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have ids but no expressions, with their slots in the array filled
        // by mapBindings: 2 refreshLayout, 3 recycler_view, 4 send. Slots 0 and 1 hold the root
        // layout and desc.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.send, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when desc's text changes. If vm or its newFeedBackContent is null, the edit is
        // dropped. Setting the value marks bit 0x1 through onFieldChange, and the following rebind
        // writes the same text back into desc.
        @Override
        public void onChange() {
            // Writes the edited text back into vm.newFeedBackContent
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(desc);
            // localize variables for thread safety
            // vm.newFeedBackContent
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNewFeedBackContent = null;
            // vm
            com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.newFeedBackContent
                vmNewFeedBackContent = vm.getNewFeedBackContent();
                // vm.newFeedBackContent != null
                boolean vmNewFeedBackContentJavaLangObjectNull = false;
                vmNewFeedBackContentJavaLangObjectNull = (vmNewFeedBackContent) != (null);
                if (vmNewFeedBackContentJavaLangObjectNull) {




                    vmNewFeedBackContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityFeedBackConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root, desc and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, and only id 0 is used. Each array slot is cast
        // to the view type the base constructor expects, so slot numbers must agree with
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.desc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced. 0x4 alone
                // still passes the 0x7 mask, so the text is re-read as well as the watcher being
                // attached.
                mDirtyFlags = 0x4L;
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
            setVm((com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified under the same id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, in executeBindings, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewFeedBackContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewFeedBackContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewFeedBackContent, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true makes the base class
        // request a rebind.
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
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.newFeedBackContent != null
        boolean vmNewFeedBackContentJavaLangObjectNull = false;
        // vm.newFeedBackContent.getValue()
        java.lang.String vmNewFeedBackContentGetValue = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.newFeedBackContent
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNewFeedBackContent = null;
        // vm
        com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationVM vm = mVm;

        // 0x7 covers all three bits, so any change re-reads vm and its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // read vm.newFeedBackContent
                vmNewFeedBackContent = vm.getNewFeedBackContent();
            }
            // Also runs with null, so a LiveData from an earlier model stops being observed when
            // vm or its field becomes null.
            updateLiveDataRegistration(0, vmNewFeedBackContent);

            vmNewFeedBackContentJavaLangObjectNull = (vmNewFeedBackContent) != (null);
            if (vmNewFeedBackContentJavaLangObjectNull) {
                // read vm.newFeedBackContent.getValue()
                vmNewFeedBackContentGetValue = vmNewFeedBackContent.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, vmNewFeedBackContentGetValue);
        }
        // Only a full invalidation attaches the watcher. A new model (0x2) or a new value (0x1)
        // leaves the existing watcher in place.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.desc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newFeedBackContent
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
