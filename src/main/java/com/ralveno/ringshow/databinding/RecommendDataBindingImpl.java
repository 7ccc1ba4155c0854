/*
 * Drives the module_recommend_fragment layout from the activity, data, position, flag and vm
 * variables. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, recomputes the title text and two
 * visibilities from data when data changed or on a full invalidation, and attaches ten click
 * listeners only on a full invalidation. Each listener carries a source id from 1 to 10 and calls
 * back into _internalCallbackOnClick. That method reads the current variables at click time and
 * forwards to a RecommendVideoModel method only when vm is non-null.
 */
package com.ralveno.ringshow.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralveno.common.entity.RingEntity;
import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.RecommendVideoModel;

public class RecommendDataBindingImpl extends RecommendDataBinding implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout view ids to slots of the bindings array that mapBindings fills; slots 13 to 22 are
   * found by id, while slots 0 to 12 are found through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_recommend_list, 13);
    sViewsWithIds.put(R.id.ll_menu, 14);
    sViewsWithIds.put(R.id.iv_like, 15);
    sViewsWithIds.put(R.id.tv_like, 16);
    sViewsWithIds.put(R.id.iv_comment, 17);
    sViewsWithIds.put(R.id.tv_comment_size, 18);
    sViewsWithIds.put(R.id.iv_collect, 19);
    sViewsWithIds.put(R.id.tv_collect, 20);
    sViewsWithIds.put(R.id.ll_video_info, 21);
    sViewsWithIds.put(R.id.rl_preview, 22);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView10;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.LinearLayout mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  // click callbacks
  @Nullable
  private final android.view.View.OnClickListener mCallback17;
  @Nullable
  private final android.view.View.OnClickListener mCallback15;
  @Nullable
  private final android.view.View.OnClickListener mCallback13;
  @Nullable
  private final android.view.View.OnClickListener mCallback11;
  @Nullable
  private final android.view.View.OnClickListener mCallback16;
  @Nullable
  private final android.view.View.OnClickListener mCallback14;
  @Nullable
  private final android.view.View.OnClickListener mCallback12;
  @Nullable
  private final android.view.View.OnClickListener mCallback10;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  @Nullable
  private final android.view.View.OnClickListener mCallback18;

  public RecommendDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the size of the bindings array, one more than the highest slot, 22, used in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private RecommendDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because no observable fields are watched, which matches onFieldChange
    // returning false; each index here must match the slot mapBindings used for that view.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.RelativeLayout) bindings[22]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[6]
      );
    // Clears the binding tags that mapBindings used to find these tagged views.
    this.ivBack.setTag(null);
    this.llComment.setTag(null);
    this.llLike.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvClose.setTag(null);
    this.tvVideoTitle.setTag(null);
    // Stores this binding on the root view so that a later bind or DataBindingUtil lookup on the
    // same root returns this instance.
    setRootTag(root);
    // listeners
    mCallback17 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 9);
    mCallback15 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 7);
    mCallback13 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 5);
    mCallback11 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 3);
    mCallback16 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 8);
    mCallback14 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 6);
    mCallback12 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 4);
    mCallback10 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 2);
    mCallback9 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
    mCallback18 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 10);
    // Makes the first pass both attach the listeners and evaluate the data expressions.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 passes both the listener test (0x20) and the data test (0x24) in executeBindings.
        // The variable bits it replaces are not read there, so assigning instead of OR-ing loses
        // no view updates.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, including the position, vm, flag and activity bits
      // that no view expression reads.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes a BR id to the typed setter; a value of the wrong type for a matching id throws
    // ClassCastException, while an unknown id returns false and changes nothing.
    boolean variableSet = true;
    if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.vm == variableId) {
      setVm((RecommendVideoModel) variable);
    }
    else if (BR.data == variableId) {
      setData((RingEntity) variable);
    }
    else if (BR.flag == variableId) {
      setFlag((Integer) variable);
    }
    else if (BR.activity == variableId) {
      setActivity((Activity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Position is read only when a click is handled, so bit 0x1 updates no view in
      // executeBindings; the rebind is still requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable RecommendVideoModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable RingEntity Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x4 is the only variable bit that makes executeBindings recompute the title and the
      // two visibilities.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override
  public void setFlag(@Nullable Integer Flag) {
    this.mFlag = Flag;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.flag);
    super.requestRebind();
  }
  @Override
  public void setActivity(@Nullable Activity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so rebinding comes from the setters and
    // invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a setter that runs during this pass sets fresh
    // bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so the whole pass works on one consistent set of
    // values.
    java.lang.Integer position = mPosition;
    com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;
    com.ralveno.common.entity.RingEntity data = mData;
    java.lang.Integer flag = mFlag;
    android.app.Activity activity = mActivity;
    int dataIsvip = 0;
    com.ralveno.common.entity.RingEntity.CoprinfoBean dataCoprinfo = null;
    int dataType = 0;
    boolean dataTypeIs31 = false;
    int dataTypeVisibility = 0;
    java.lang.String dataCoprinfoType = null;
    boolean dataCoprinfoTypeIs1 = false;
    boolean dataIsvipIs1 = false;
    int vipMarkVisibility = 0;
    java.lang.String dataName = null;

    // Runs when data changed (0x4) or on a full invalidation (0x20). With data null, name and
    // coprinfo stay null and type stays 0, so the title is cleared and both conditions below come
    // out false.
    if ((dirtyFlags & 0x24L) != 0) {



                if (data != null) {
                    // read data.coprinfo
                    dataCoprinfo = data.getCoprinfo();
                    // read data.name
                    dataName = data.getName();
                    // read data.type
                    dataType = data.getType();
                }
                if (dataCoprinfo != null) {
                    // read data.coprinfo.type
                    dataCoprinfoType = dataCoprinfo.getType();
                }


                // read data.type == 31
                dataTypeIs31 = (dataType) == (31);
        if((dirtyFlags & 0x24L) != 0) {
            if(dataTypeIs31) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


                // read (data.coprinfo.type) == (1)
                dataCoprinfoTypeIs1 = "1".equals(dataCoprinfoType);
        if((dirtyFlags & 0x24L) != 0) {
            if(dataCoprinfoTypeIs1) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    // Bit 0x400 marks that coprinfo type is not "1", the only case in which isvip
                    // has to be read below.
                    dirtyFlags |= 0x400L;
            }
        }


                // read data.type == 31 ? View.VISIBLE : View.GONE
                dataTypeVisibility = ((dataTypeIs31) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Reads isvip only when the coprinfo test has not already decided the VIP mark; for example,
    // coprinfo type "2" with isvip 1 gives true here, while coprinfo type "1" skips this block.
    if ((dirtyFlags & 0x400L) != 0) {

                if (data != null) {
                    // read data.isvip
                    dataIsvip = data.getIsvip();
                }


                // read (data.isvip) == (1)
                dataIsvipIs1 = (dataIsvip) == (1);
    }
    // Completes coprinfo-type-is-"1" OR isvip-is-1: a coprinfo type of "1" forces true whatever
    // isvip holds.
    if ((dirtyFlags & 0x24L) != 0) {

                // read (data.coprinfo.type) == (1) ? true : (data.isvip) == (1)
                if (dataCoprinfoTypeIs1) {
                    dataIsvipIs1 = true;
                }
        if((dirtyFlags & 0x24L) != 0) {
            if(dataIsvipIs1) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read ((data.coprinfo.type) == (1) ? true : (data.isvip) == (1)) ? View.VISIBLE : View.GONE
                vipMarkVisibility = ((dataIsvipIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The listeners are fixed objects that do not depend on any variable, so they are attached
    // only on a full invalidation.
    if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback9);
            this.llComment.setOnClickListener(mCallback11);
            this.llLike.setOnClickListener(mCallback10);
            this.mboundView10.setOnClickListener(mCallback16);
            this.mboundView11.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback12);
            this.mboundView5.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback14);
            this.mboundView9.setOnClickListener(mCallback15);
            this.tvClose.setOnClickListener(mCallback18);
    }
    // Applies the three computed values together; TextViewBindingAdapter.setText leaves the text
    // alone when it is unchanged.
    if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView5.setVisibility(dataTypeVisibility);
            this.mboundView7.setVisibility(vipMarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, dataName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Dispatches on the source id each listener was built with; every case reads the variables at
    // click time, so values set after the last bind are used.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;
        // activity
        android.app.Activity activity = mActivity;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Id 1 comes from ivBack; activity is passed without a null check.
            vm.back(activity);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.ralveno.common.entity.RingEntity data = mData;



        vmJavaLangObjectNull = (vm) != (null);
        dataJavaLangObjectNull = (data) != (null);
        // Both vm and data must be non-null because data.getIslike() is called here; position may
        // be null and is passed as it is.
        if ((vmJavaLangObjectNull) && (dataJavaLangObjectNull)) {




            vm.setRingLike(data, data.getIslike(), position);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // activity
        android.app.Activity activity = mActivity;
        // data
        com.ralveno.common.entity.RingEntity data = mData;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Id 3 comes from llComment; only vm is checked, so activity and data go through
            // unchecked and may be null.
            vm.share(activity, data);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Ids 4 and 8 differ only in the argument: mboundView4 passes true and mboundView10
            // passes false.
            vm.preview(true);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // data
        com.ralveno.common.entity.RingEntity data = mData;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Id 5 comes from mboundView5, the layout shown only when data.type is 31; data may be
            // null here.
            vm.starCreate(data);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // activity
        android.app.Activity activity = mActivity;
        // data
        com.ralveno.common.entity.RingEntity data = mData;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Ids 6 and 9 make the same setVideoRing call, from mboundView8 and mboundView11.
            vm.setVideoRing(activity, data);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;
        // activity
        android.app.Activity activity = mActivity;
        // data
        com.ralveno.common.entity.RingEntity data = mData;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Id 7 comes from mboundView9; activity and data are passed unchecked.
            vm.setWallpaper(activity, data);
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.preview(false);
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        // activity
        android.app.Activity activity = mActivity;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // data
        com.ralveno.common.entity.RingEntity data = mData;
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.setVideoRing(activity, data);
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // flag
        java.lang.Integer flag = mFlag;
        // vm
        com.ralveno.ringshow.model.RecommendVideoModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Id 10 comes from tvClose; flag is passed as it is and may be null.
            vm.close(flag);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): vm
      flag 2 (0x4L): data
      flag 3 (0x8L): flag
      flag 4 (0x10L): activity
      flag 5 (0x20L): null
      flag 6 (0x40L): ((data.coprinfo.type) == (1) ? true : (data.isvip) == (1)) ? View.VISIBLE : View.GONE
      flag 7 (0x80L): ((data.coprinfo.type) == (1) ? true : (data.isvip) == (1)) ? View.VISIBLE : View.GONE
      flag 8 (0x100L): data.type == 31 ? View.VISIBLE : View.GONE
      flag 9 (0x200L): data.type == 31 ? View.VISIBLE : View.GONE
      flag 10 (0x400L): (data.coprinfo.type) == (1) ? true : (data.isvip) == (1)
      flag 11 (0x800L): (data.coprinfo.type) == (1) ? true : (data.isvip) == (1)
    flag mapping end*/
}
