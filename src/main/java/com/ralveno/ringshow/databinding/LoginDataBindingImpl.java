/*
 * Ties the login layout to a LoginModel by forwarding two clicks: one on the ImageView in slot 1
 * and one on the get-code TextView in slot 2. The constructor maps nine slots, creates
 * OnClickListener wrappers with source ids 1 and 2, and schedules a pass. The first pass attaches
 * the wrappers, and each click enters _internalCallbackOnClick, which reads the current model and
 * activity. setVm and setActivity set dirty bits and request a rebind, while setData only stores
 * its value.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.common.UserManager;
import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class LoginDataBindingImpl extends LoginDataBinding implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 8 come from view ids. Slots 0 to 2 (the root, the ImageView and
        // tvGetTextVcode) are not listed here and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.et_phone_input, 3);
        sViewsWithIds.put(R.id.et_textvcode_input, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.ll_protocol, 6);
        sViewsWithIds.put(R.id.cb_protocol, 7);
        sViewsWithIds.put(R.id.tv_protocol_context, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    /**
     * mCallback19 carries source id 1 and mCallback20 carries source id 2.
     */
    private final android.view.View.OnClickListener mCallback20;

    public LoginDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, btnConfirm
        // is slot 5, cbProtocol is slot 7 and etPhoneInput is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Reached through the superclass field, because the view was passed up from slot 2.
        this.tvGetTextVcode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the vm bit (0x1) and the activity bit (0x2) and is set only here,
                // so it alone triggers listener attachment.
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.LoginModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else if (BR.data == variableId) {
            // Accepts data and returns true even though no view depends on it.
            setData((UserManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralveno.ringshow.model.LoginModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setData(@Nullable com.ralveno.common.UserManager Data) {
        // Stores the UserManager without a dirty bit, a property notification or a rebind request.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralveno.ringshow.model.LoginModel vm = mVm;
        android.app.Activity activity = mActivity;
        // Listeners are attached only on a full invalidation. A pass triggered by setVm or
        // setActivity alone leaves them as they are.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
            this.tvGetTextVcode.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.ralveno.ringshow.model.LoginModel vm = mVm;
        // activity
        android.app.Activity activity = mActivity;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Each case recomputes the null check before calling the model, and any other id matches
        // no case.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Passes the clicked view, the get-code TextView, to the model.
                    vm.getCheckCode(callbackArg_0);
                }
                break;
            }
            case 1: {

                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // activity is passed as stored, so close receives null if setActivity was
                    // never called.
                    vm.close(activity);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
