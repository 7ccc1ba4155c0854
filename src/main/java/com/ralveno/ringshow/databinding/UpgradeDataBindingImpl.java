/*
 * Binds the upgrade screen layout to an UpgradeModule. The constructor maps the inflated views
 * into a twelve-slot array, hands the views that have ids to the base class and keeps the root and
 * two text views itself. Each of those two text views gets a click listener tagged with source id
 * 1 or 2. A click comes back through _internalCallbackOnClick, which reads the current vm and
 * calls getThirdOrder with 0 or 1. mDirtyFlags is the state shared by the setters, invalidateAll
 * and executeBindings, and each access to it is synchronized on this.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class UpgradeDataBindingImpl extends UpgradeDataBinding implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. For example, tl_toolbar goes to slot
        // 3, which the constructor casts to Toolbar. Slots 0 to 2 are missing here because the
        // root and the two bound text views are found by their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_right_icon, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.rl_vipfunction, 7);
        sViewsWithIds.put(R.id.rl_price, 8);
        sViewsWithIds.put(R.id.tv_old_price, 9);
        sViewsWithIds.put(R.id.ll_month_goods, 10);
        sViewsWithIds.put(R.id.tv_old_price_12, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public UpgradeDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover indices 0 through 11, and 11 is the largest index used in the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UpgradeDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (com.ralveno.ringshow.ui.widget.VIPFunctionRecyclerView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (com.ralveno.ringshow.ui.widget.MyTextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the view, so the view's tag is free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones initial flags with just the 0x4 bit, so the first
        // executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the unconditional bit rather than OR-ing it in, so an earlier vm
                // bit is dropped; executeBindings reads no vm-dependent expression.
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
        // Unknown ids fall through to false, so the caller can tell this layout has no such
        // variable. A value of the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.UpgradeModule) variable);
        }
        else if (BR.data == variableId) {
            setData((com.ralveno.common.UserManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralveno.ringshow.model.UpgradeModule Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets bit 0x1 and schedules a rebind. Only the 0x4 bit reattaches listeners, so the
            // existing listeners keep firing and see the new vm at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setData(@Nullable com.ralveno.common.UserManager Data) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read mData.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was given a local field count of 0, so
        // there is no field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during binding
            // leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralveno.ringshow.model.UpgradeModule vm = mVm;

        // Only invalidateAll sets this bit, so the listeners are attached once per full
        // invalidation, not on every vm change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback19);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.UpgradeModule vm = mVm;



        // Source id 1 (the first text view) calls getThirdOrder(0) and id 2 calls
        // getThirdOrder(1). With no vm set, the click does nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.getThirdOrder(0);
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.getThirdOrder(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
