/*
 * Implements the collect-screen binding on top of CollectDataBinDing. The constructor maps six
 * views of the layout into an array, passes four to the base class and keeps the root and a second
 * text view itself. Bits in mDirtyFlags record pending work: 0x1 for a new model and 0x2 for a
 * full invalidation. executeBindings takes and clears them under the lock and attaches the click
 * callback only when 0x2 is set. Clicks on that text view reach _internalCallbackOnClick, which
 * calls toCollect on the current model if there is one.
 */
package com.ralveno.ringshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.generated.callback.OnClickListener;

public class CollectDataBinDingImpl extends CollectDataBinDing implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 5; slots 0 and 1 hold the root and the other bound
        // text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_collect, 4);
        sViewsWithIds.put(R.id.ll_collect_null, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listener
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Starting at -1 sets every bit, so the binding counts as dirty even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    public CollectDataBinDingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollectDataBinDingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.ralveno.ringshow.ui.widget.WallpaperCollectListView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending 0x1 is replaced by 0x2, the only bit
                // that executeBindings acts on.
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
        // Id 7 is the same id that setVm passes to notifyPropertyChanged. Any other id returns
        // false to show that it was not handled.
        if (7 == variableId) {
            setVm((com.ralveno.ringshow.model.RingShowCollectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralveno.ringshow.model.RingShowCollectModel Vm) {
        // The field is written outside the lock, but the dirty bit is set under it; requestRebind
        // then schedules executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a setVm that arrives after this point
        // marks the binding dirty again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralveno.ringshow.model.RingShowCollectModel vm = mVm;
        // After the constructor the flags are 0x2, so the listener gets attached. A later setVm
        // leaves only 0x1, so it changes nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.RingShowCollectModel vm = mVm;



        // mVm is read once into a local, so the null check and the toCollect call use the same
        // model even if setVm runs in between.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.toCollect();
        }
    }
}
