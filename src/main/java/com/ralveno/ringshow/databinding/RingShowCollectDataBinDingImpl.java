/*
 * Drives the fragment_collect_ringshow layout: it maps four views, keeps the root and one
 * TextView, and routes that TextView's clicks to the model. setVm stores the model and sets bit
 * 0x1. executeBindings acts only on bit 0x2, which invalidateAll sets, and then attaches the
 * single listener. A click reaches _internalCallbackOnClick, which reads vm at that moment and
 * calls toCollect only when vm is non-null.
 */
package com.ralveno.ringshow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.RingShowCollectModel;

public class RingShowCollectDataBinDingImpl extends RingShowCollectDataBinDing implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 and 3 hold the views found by id; slots 0 and 1 are found through binding tags.
    sViewsWithIds.put(R.id.rl_collect, 2);
    sViewsWithIds.put(R.id.ll_collect_null, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // click callback
  @Nullable
  private final android.view.View.OnClickListener mCallback21;

  public RingShowCollectDataBinDingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, one more than the highest slot, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RingShowCollectDataBinDingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[3]
      , (com.ralveno.ringshow.ui.widget.WallpaperCollectListView) bindings[2]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback21 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means full refresh; the vm bit it replaces updates no view, so assigning loses
        // nothing.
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
    if (BR.vm == variableId) {
      setVm((RingShowCollectModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable RingShowCollectModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 makes hasPendingBindings report true, but executeBindings updates no view for it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so only the setter and invalidateAll start a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a setVm call during this pass is kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralveno.ringshow.model.RingShowCollectModel vm = mVm;
    // The listener depends on no variable, so it is attached only on a full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback21);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vm
    com.ralveno.ringshow.model.RingShowCollectModel vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    // vm is read at click time, so a click before setVm, or after setVm(null), does nothing.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {



        vm.toCollect();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
    flag mapping end*/
}
