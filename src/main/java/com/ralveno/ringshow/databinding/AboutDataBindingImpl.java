/*
 * Binds the about_act layout to an AboutModel. Four clickable rows forward taps to model methods,
 * and a dirty-flag word records what the next executeBindings pass must redo. The constructor
 * collects the views into an 11-slot array, creates one click listener per row with ids 1 to 4,
 * and calls invalidateAll, which sets flag 0x2 and schedules a pass that attaches those listeners.
 * Taps arrive in _internalCallbackOnClick, which reads mVm at tap time, so setting or replacing
 * the model needs no rebind; while mVm is null, taps do nothing.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.AboutModel;

public class AboutDataBindingImpl extends AboutDataBinding implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to array slots 5 to 10. The root and the four clickable rows use
        // slots 0 to 4 and are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_right_icon, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.ll_update_version, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Each listener passes its own id to _internalCallbackOnClick: mCallback5 passes 1, mCallback6
     * passes 2, mCallback7 passes 3 and mCallback8 passes 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AboutDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AboutDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been found. setRootTag then links the root
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rlServiceProtocol.setTag(null);
        this.rlVipProtocol.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 2);
        // The mDirtyFlags field starts with every bit set. This call narrows it to 0x2 so that the
        // first pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending vm flag 0x1 is dropped. executeBindings
                // never tests 0x1, so nothing depends on it.
                mDirtyFlags = 0x2L;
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
        // Only BR.vm is accepted and any other id returns false. A non-null value that is not an
        // AboutModel throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.AboutModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AboutModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 marks the model as changed, although executeBindings only acts on 0x2.
            // notifyPropertyChanged tells observers of this binding that vm changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public AboutModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so any flag set while the views update
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralveno.ringshow.model.AboutModel vm = mVm;
        // This is true after invalidateAll, and only then are the four listeners attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            this.rlServiceProtocol.setOnClickListener(mCallback5);
            this.rlVipProtocol.setOnClickListener(mCallback6);
        }
    }
    /**
     * Receives taps from the four listeners by their id. An id outside 1 to 4 does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm
                com.ralveno.ringshow.model.AboutModel vm_2 = mVm;
                // vm != null
                boolean vm2JavaLangObjectNull = false;



                vm2JavaLangObjectNull = (vm_2) != (null);
                if (vm2JavaLangObjectNull) {




                    // Id 3 comes from mCallback7, which is set on mboundView3.
                    vm_2.copyPhoneNumber();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.ralveno.ringshow.model.AboutModel vm_3 = mVm;
                // vm != null
                boolean vm3JavaLangObjectNull = false;



                vm3JavaLangObjectNull = (vm_3) != (null);
                if (vm3JavaLangObjectNull) {




                    // Id 4 comes from mCallback8, which is set on mboundView4.
                    vm_3.copyQQNumber();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.ralveno.ringshow.model.AboutModel vm_0 = mVm;
                // vm != null
                boolean vm0JavaLangObjectNull = false;



                vm0JavaLangObjectNull = (vm_0) != (null);
                if (vm0JavaLangObjectNull) {




                    // Id 1 comes from mCallback5, which is set on rlServiceProtocol. As in every
                    // case, a null model drops the tap.
                    vm_0.openPrivateProtocol();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.ralveno.ringshow.model.AboutModel vm_1 = mVm;
                // vm != null
                boolean vm1JavaLangObjectNull = false;



                vm1JavaLangObjectNull = (vm_1) != (null);
                if (vm1JavaLangObjectNull) {




                    // Id 2 comes from mCallback6, which is set on rlVipProtocol.
                    vm_1.openVipProtocol();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
