/*
 * Concrete binding for the homepage fragment layout. The constructor maps three slots, passes the
 * ViewPager (slot 1) and the tab strip (slot 2) up and keeps the root RelativeLayout. The setters
 * for vm and fragment only store their values, and executeBindings clears the dirty flags without
 * touching a view, so a binding pass has no visible effect. hasPendingBindings reports on
 * mDirtyFlags, which is guarded by this.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class VideoClassifyDatabindingImpl extends VideoClassifyDatabinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.classify_viewpager, 1);
        // These slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.tab_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VideoClassifyDatabindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, classify_viewpager at 1, tab_layout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoClassifyDatabindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer with bit 0x4, which the flag mapping lists as the
        // unconditional bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is flag 2. Bits 0x1 and 0x2 belong to vm and fragment, but neither
                // setter sets them.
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
        // vm is tested first, then fragment. Any other id returns false, and a value of the wrong
        // type fails its cast.
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.VideoClassifyModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((androidx.viewpager.widget.ViewPager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralveno.ringshow.model.VideoClassifyModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setFragment(@Nullable androidx.viewpager.widget.ViewPager Fragment) {
        // Stores the value only; no rebind is scheduled.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a concurrent invalidateAll is
            // not lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
