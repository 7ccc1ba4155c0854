/*
 * Implements the settings binding. The constructor pulls the layout's views into an eight-slot
 * array, clears the tags on the views it binds and creates four click listeners with source ids 1
 * to 4. Setting vm or Activity ORs in a dirty bit and requests a rebind. executeBindings swaps the
 * flags out under the lock and attaches the four listeners only when bit 0x4, set by
 * invalidateAll, is present. A click reaches _internalCallbackOnClick, which routes the source id
 * to about, permission, clear or loginOut on the current model and does nothing when no model is
 * set.
 */
package com.ralveno.ringshow.databinding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class SettingDataBindingImpl extends SettingDataBinding implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 are views that have ids but no expressions. mapBindings fills them so the
        // constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_right_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public SettingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: indexes 0 to 4 are the views bound directly, and 5
        // to 7 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once each view has been taken out of the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCacheSize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
        // Sets the listener flag so that the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending vm or Activity bits are replaced, which
                // changes nothing because executeBindings checks only 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave both fields unchanged and return false.
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.SettingModel) variable);
        }
        else if (BR.Activity == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralveno.ringshow.model.SettingModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // executeBindings never tests this bit. Each click reads mVm fresh, so a new model
            // takes effect without any rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setActivity(@Nullable Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners of this binding for BR.Activity before the rebind is
        // queued.
        notifyPropertyChanged(BR.Activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps any bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralveno.ringshow.model.SettingModel vm = mVm;
        Activity activity = mActivity;
        // Only a full invalidation sets 0x4, so calling setVm or setActivity alone never
        // reattaches the listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            // Row 1 gets about, row 2 gets permission, row 4 gets loginOut, and the cache-size
            // text gets clear.
            this.mboundView1.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback32);
            this.mboundView4.setOnClickListener(mCallback34);
            this.tvCacheSize.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralveno.ringshow.model.SettingModel vm = mVm;
        Activity activity = mActivity;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull_1 = false;
        // vm != null
        boolean vmJavaLangObjectNull_2 = false;

        // Example: tapping tvCacheSize fires listener 3, which calls vm.clear(activity). activity
        // is null if setActivity was never called.
        switch(sourceId) {
            case 4: {
                // vm != null
                vmJavaLangObjectNull_2 = (vm) != (null);
                if (vmJavaLangObjectNull_2) {
                    vm.loginOut(activity);
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull_1 = (vm) != (null);
                if (vmJavaLangObjectNull_1) {
                    vm.clear(activity);
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.permission();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull_1 = (vm) != (null);
                if (vmJavaLangObjectNull_1) {
                    vm.about();
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Each listener is created once in the constructor and is only attached in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback31;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): Activity
        flag 2 (0x4L): null
    flag mapping end*/
}
