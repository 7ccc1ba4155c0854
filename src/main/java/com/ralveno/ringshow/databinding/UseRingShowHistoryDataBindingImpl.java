/*
 * Concrete binding for the ring-show history layout with no binding expressions. The constructor
 * maps a two-slot array (root at 0, rl_video at 1), passes the list view up and clears the root's
 * marker tag. setVm only stores the model, and executeBindings merely clears mDirtyFlags, so a
 * binding pass changes nothing on screen. hasPendingBindings reports true until such a pass has
 * run.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class UseRingShowHistoryDataBindingImpl extends UseRingShowHistoryDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_video lands in slot 1, which the constructor casts to ClassIfyRecyclerView.
        sViewsWithIds.put(R.id.rl_video, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UseRingShowHistoryDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UseRingShowHistoryDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralveno.ringshow.ui.widget.ClassIfyRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with bit 0x2, so one binding pass is pending after
        // construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a HistoryModule fails the cast.
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.HistoryModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralveno.ringshow.model.HistoryModule Vm) {
        // Sets no dirty bit and requests no rebind, since executeBindings does not read mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock is all a pass does here, and it is what
            // makes hasPendingBindings return false afterwards.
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
