/*
 * Concrete binding for the use-video layout. The constructor maps six slots, casts slots 1 to 5
 * into the base class's view fields and keeps the root RelativeLayout itself. No view depends on
 * the vm, so setVm just stores it and executeBindings only clears the dirty flags. invalidateAll
 * sets the single unconditional bit and asks for a rebind.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class UseVideoDataBinDingImpl extends UseVideoDataBinDing  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_right_icon, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        // These slot numbers must match the casts in the private constructor; for example,
        // tab_layout is slot 4 and is cast to MagicIndicator.
        sViewsWithIds.put(R.id.classify_viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UseVideoDataBinDingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five views with ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UseVideoDataBinDingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag on the root so it does not keep the tag used for lookup during
        // mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with bit 0x2, leaving one pass pending.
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
        // Unmatched ids return false, and a value that is not a UseVideoModel fails the cast.
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.UseVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralveno.ringshow.model.UseVideoModel Vm) {
        // No dirty bit or rebind follows, since no expression reads mVm.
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
            // Reading and zeroing under the same lock used by invalidateAll and hasPendingBindings
            // keeps them consistent, and afterwards hasPendingBindings returns false.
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
