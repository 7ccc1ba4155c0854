/*
 * Binds the module_classify_info layout, which has no binding expressions. It only finds the root
 * and the recycler view and keeps the dirty-flag word. setVm stores the model without setting a
 * flag, notifying observers or requesting a rebind, and executeBindings only clears the flags, so
 * the model never changes what is shown.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.ClassifyInfoModel;

public class ClassifyDataBindingImpl extends ClassifyDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view takes slot 1 of the two-slot array, and the root takes slot 0.
        sViewsWithIds.put(R.id.rl_video, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ClassifyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClassifyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.ralveno.ringshow.ui.widget.ClassIfyRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests a pass, which clears the flags and touches no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the 0x2 left by construction, counts as pending until
            // the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is taken, and other ids return false.
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.ClassifyInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ClassifyInfoModel Vm) {
        // Unlike the about binding, no dirty flag, property notification or rebind follows.
        this.mVm = Vm;
    }
    @Nullable
    public ClassifyInfoModel getVm() {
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
            // Reading and clearing the flags under the lock is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
