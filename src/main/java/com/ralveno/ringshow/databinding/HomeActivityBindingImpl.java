/*
 * Links the home layout to a HomeViewModel by routing taps on the three bottom tabs to model
 * methods. The constructor casts five slots, builds three OnClickListener wrappers with source ids
 * 1 to 3, and schedules a pass. The first pass attaches the wrappers, and each click enters
 * _internalCallbackOnClick, which switches on the source id and reads mVm at that moment. Only
 * setVm flags a change and requests a rebind, while setActivity just stores the ViewPager.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class HomeActivityBindingImpl extends HomeActivityBinding implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the container is found by id. Slots 1 to 3, the tabs, are not listed here and have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.fl_container, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The numeric suffixes do not match the source ids: mCallback2 carries id 1, mCallback3
     * carries id 2 and mCallback4 carries id 3.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes the tabs: bindings[1] is the homepage tab, bindings[2] is the create
        // tab and bindings[3] is the classify tab.
        super(bindingComponent, root, 0
            , (com.ralveno.ringshow.ui.widget.BottomItemView) bindings[3]
            , (com.ralveno.ringshow.ui.widget.BottomItemView) bindings[2]
            , (com.ralveno.ringshow.ui.widget.BottomItemView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the binding markers that mapBindings read to locate these three tabs.
        this.bottomClassify.setTag(null);
        this.bottomCreate.setTag(null);
        this.bottomHomepage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only by a full invalidation. setVm sets 0x1, which executeBindings
                // ignores, so a model change never replaces the listeners.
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
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.HomeViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((androidx.viewpager.widget.ViewPager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralveno.ringshow.model.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Stores the ViewPager without a dirty bit or a rebind request, and executeBindings never
     * reads it.
     */
    public void setActivity(@Nullable androidx.viewpager.widget.ViewPager Activity) {
        this.mActivity = Activity;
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
        com.ralveno.ringshow.model.HomeViewModel vm = mVm;
        // Tracing the ids: bottomHomepage gets id 1 (onChangeHomepage), bottomCreate gets id 2
        // (onChangeCreate) and bottomClassify gets id 3 (onChangeMine).
        if ((dirtyFlags & 0x4L) != 0) {

            this.bottomClassify.setOnClickListener(mCallback4);
            this.bottomCreate.setOnClickListener(mCallback3);
            this.bottomHomepage.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.ralveno.ringshow.model.HomeViewModel vm = mVm;


        // An id outside 1 to 3 matches no case and does nothing. In every case, a null model turns
        // the click into a no-op.
        switch(sourceId) {
            case 2: {
                // vm != null
                if ((vm) != (null)) {
                    vm.onChangeCreate();
                }
                break;
            }
            case 3: {
                // vm != null
                if ((vm) != (null)) {
                    vm.onChangeMine();
                }
                break;
            }
            case 1: {

                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onChangeHomepage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
