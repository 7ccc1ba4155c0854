/*
 * Binds the permission screen layout to a PermissionModel and an Activity. No view state depends
 * on the data, so the only binding work is attaching five click listeners. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * the mask under the object lock. Listeners are attached on the pass carrying 0x4; each click
 * reads mVm and mActivity at that moment and passes the activity to one model method, so later
 * setVm or setActivity calls take effect without new listeners.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class PermissionDataBindingImpl extends PermissionDataBinding implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 8 hold views that are found by id; slots 0 to 5 are the tagged views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.icon_setting, 6);
        sViewsWithIds.put(R.id.cb_ring_notification, 7);
        sViewsWithIds.put(R.id.rl_lock_permission, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Has no id; a click on it calls close on the model (source 1).
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;

    /**
     * Only 0x4 selects any work in executeBindings; 0x1 and 0x2 only make hasPendingBindings
     * return true until the next pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PermissionDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, 0 to 8; the highest is rl_lock_permission at slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PermissionDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (cbRingNotification), slot 8 (rlLockPermission) and slot 6 (iconSetting) are
        // exposed as fields, but this class attaches no listener to them.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.cbAuto.setTag(null);
        this.cbLockShow.setTag(null);
        this.cbRingShow.setTag(null);
        this.cbRingTong.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 3);
        mCallback39 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 5);
        // The first pass sets only 0x4, which is the bit that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the mask instead of ORing into it, so any pending 0x1 or 0x2 bits are replaced
        // by 0x4.
        synchronized(this) {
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
        // Accepts only BR.vm and BR.activity; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.PermissionModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind; the new model is used only by later clicks.
     */
    public void setVm(@Nullable com.ralveno.ringshow.model.PermissionModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no branch in executeBindings reads; the new activity reaches the model
     * on the next click.
     */
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter that runs during the pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralveno.ringshow.model.PermissionModel vm = mVm;
        android.app.Activity activity = mActivity;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
                // Source ids go to views as follows: cbAuto 5, cbLockShow 4, cbRingShow 2,
                // cbRingTong 3, mboundView1 1.
                this.cbAuto.setOnClickListener(mCallback40);
                this.cbLockShow.setOnClickListener(mCallback39);
                this.cbRingShow.setOnClickListener(mCallback37);
                this.cbRingTong.setOnClickListener(mCallback38);
                this.mboundView1.setOnClickListener(mCallback36);
        }
    }
    /**
     * Source 3 comes from cbRingTong and calls openWriteSetting. The CheckBox still toggles its
     * own checked state as usual, and this handler only forwards the click. A null mVm makes it a
     * no-op.
     */
    private final void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // activity
        android.app.Activity activity = mActivity;
        // vm
        com.ralveno.ringshow.model.PermissionModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.openWriteSetting(activity);
        }
    }
    /**
     * Source 4 comes from cbLockShow and calls openLockView with the current activity.
     */
    private final void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // activity
        android.app.Activity activity = mActivity;
        // vm
        com.ralveno.ringshow.model.PermissionModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.openLockView(activity);
        }
    }
    /**
     * Source 1 comes from mboundView1 and calls close with the current activity.
     */
    private final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // activity
        android.app.Activity activity = mActivity;
        // vm
        com.ralveno.ringshow.model.PermissionModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.close(activity);
        }
    }
    /**
     * Source 5 comes from cbAuto and calls requestIgnoreBatteryOptimizations with the current
     * activity.
     */
    private final void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // activity
        android.app.Activity activity = mActivity;
        // vm
        com.ralveno.ringshow.model.PermissionModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.requestIgnoreBatteryOptimizations(activity);
        }
    }
    /**
     * Source 2 comes from cbRingShow and calls openOverlayPermission with the current activity.
     */
    private final void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // activity
        android.app.Activity activity = mActivity;
        // vm
        com.ralveno.ringshow.model.PermissionModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.openOverlayPermission(activity);
        }
    }
    // Listeners
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // An id outside 1 to 5 matches no case, and the click is ignored.
        switch(sourceId) {
            case 3: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick5(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
//flag mapping
//    flag 0 (0x1L): vm
//    flag 1 (0x2L): activity
//    flag 2 (0x4L): null
//  end flag mapping
