/*
 * Binds a video detail screen's views to five variables: position, vm, data, flag and activity.
 * Each setter stores its value, sets a dirty bit under the lock and requests a rebind.
 * executeBindings then takes and clears those bits, and updates only the views whose inputs
 * changed. Click listeners are attached once, on a full invalidation. The title text and one
 * image's visibility are refreshed whenever data changes. Each listener carries a numeric id that
 * comes back through _internalCallbackOnClick, which reads the current fields at click time and
 * forwards to the view model only when vm is non-null.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

/**
 * Implements the click Listener interface so that each wrapper listener built in the constructor
 * can route its click back here with its own source id.
 */
public class VideoDetailDataBindingImpl extends VideoDetailDataBinding implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to their slots in the bindings
        // array (12 to 21). mapBindings uses these slots to place each view found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_recommend_list, 12);
        sViewsWithIds.put(R.id.ll_menu, 13);
        sViewsWithIds.put(R.id.iv_like, 14);
        sViewsWithIds.put(R.id.tv_like, 15);
        sViewsWithIds.put(R.id.iv_comment, 16);
        sViewsWithIds.put(R.id.tv_comment_size, 17);
        sViewsWithIds.put(R.id.iv_collect, 18);
        sViewsWithIds.put(R.id.tv_collect, 19);
        sViewsWithIds.put(R.id.ll_video_info, 20);
        sViewsWithIds.put(R.id.rl_preview, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views sit in slots 0, 4, 6 to 10 and carry expressions or click handlers but have no
     * public field in the parent binding, so they are held privately here.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each wrapper's source id equals the number in its name minus 21. For example, mCallback22
     * has id 1 and mCallback30 has id 9; that id selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the root view and fills a 22-slot array (indexes 0 to 21), placing tagged
     * views by their tag and id-only views by sViewsWithIds.
     */
    public VideoDetailDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observed local fields, then hands the typed views in the slot order
     * the parent binding expects.
     */
    private VideoDetailDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Views located through binding tags have their tags reset to null once captured. Views
        // found only by id keep theirs.
        this.ivBack.setTag(null);
        this.llComment.setTag(null);
        this.llLike.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvClose.setTag(null);
        this.tvVideoTitle.setTag(null);
        // Associates the root view with this binding so it can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 6);
        mCallback25 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 8);
        mCallback30 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 9);
        mCallback28 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 7);
        mCallback26 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it, no click listener would be attached and the
        // title would stay unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone makes executeBindings run every
                // binding block. Any pending variable bits are already covered by it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, since variables may be set from
            // another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, letting the caller try
        // elsewhere. A value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.VideoDetailModel) variable);
        }
        else if (BR.data == variableId) {
            setData((com.ralveno.common.entity.RingEntity) variable);
        }
        else if (BR.flag == variableId) {
            setFlag((java.lang.Integer) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested by executeBindings; position is only read when the like view is
     * clicked.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Like position, vm is read only inside click handling, so its bit 0x2 triggers no view
     * update.
     */
    public void setVm(@Nullable com.ralveno.ringshow.model.VideoDetailModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is the only variable bit that executeBindings acts on; it refreshes the title and
     * the visibility of mboundView6.
     */
    public void setData(@Nullable com.ralveno.common.entity.RingEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * flag is only consumed by the close click (id 9); bit 0x8 updates no view.
     */
    public void setFlag(@Nullable java.lang.Integer Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }
    /**
     * activity is read at click time and passed to back, share, setVideoRing, setWallpaper and
     * close.
     */
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a setter that runs during this pass sets
        // fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so this pass works from a consistent snapshot
        // even if a setter runs meanwhile.
        java.lang.Integer position = mPosition;
        com.ralveno.ringshow.model.VideoDetailModel vm = mVm;
        com.ralveno.common.entity.RingEntity data = mData;
        java.lang.Integer flag = mFlag;
        android.app.Activity activity = mActivity;
        java.lang.String dataCoprinfoType = null;
        com.ralveno.common.entity.RingEntity.CoprinfoBean dataCoprinfo = null;
        java.lang.String dataName = null;
        boolean dataCoprinfoTypeEquals1 = false;
        int dataCoprinfoTypeEquals1ViewVISIBLEViewGONE = 0;

        // 0x24 is the data bit 0x4 combined with the full-rebind bit 0x20.
        if (((dirtyFlags & 0x24L) != 0)) {



                // A null data, a null coprinfo or a null type all leave the result false. For
                // example, type "1" gives View.VISIBLE, while type "2", a missing coprinfo or null
                // data give View.GONE.
                if (data != null) {
                    // read data.coprinfo
                    dataCoprinfo = data.getCoprinfo();
                    // read data.name
                    dataName = data.getName();
                }


                if (dataCoprinfo != null) {
                    // read data.coprinfo.type
                    dataCoprinfoType = dataCoprinfo.getType();
                }


                if (dataCoprinfoType != null) {
                    // read "1".equals(data.coprinfo.type)
                    dataCoprinfoTypeEquals1 = "1".equals(dataCoprinfoType);
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(dataCoprinfoTypeEquals1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read "1".equals(data.coprinfo.type) ? View.VISIBLE : View.GONE
                dataCoprinfoTypeEquals1ViewVISIBLEViewGONE = ((dataCoprinfoTypeEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on a full rebind; they read mVm, mData and the other fields at
        // click time, so later variable changes need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            // View to id routing: ivBack is 1 (back), llLike 2 (like), llComment 3 (share),
            // mboundView4 4 (preview true), mboundView7 5 and mboundView10 8 (setVideoRing),
            // mboundView8 6 (setWallpaper), mboundView9 7 (preview false), tvClose 9 (close).
            this.ivBack.setOnClickListener(mCallback22);
            this.llComment.setOnClickListener(mCallback24);
            this.llLike.setOnClickListener(mCallback23);
            this.mboundView10.setOnClickListener(mCallback29);
            this.mboundView4.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback26);
            this.mboundView8.setOnClickListener(mCallback27);
            this.mboundView9.setOnClickListener(mCallback28);
            this.tvClose.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // When data is null, dataName is null and the title is set from null.
            this.mboundView6.setVisibility(dataCoprinfoTypeEquals1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoTitle, dataName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the wrapper listener in the constructor; an id outside 1 to
        // 9 does nothing.
        switch(sourceId) {
            // Back: calls vm.back with the current activity, which is passed through even if null.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ralveno.ringshow.model.VideoDetailModel vm = mVm;
                // activity
                android.app.Activity activity = mActivity;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.back(activity);
                }
                break;
            }
            // Like: needs both vm and data non-null. It passes the entity's current like state and
            // the position, which may be a null Integer.
            case 2: {
                // localize variables for thread safety
                // vm
                com.ralveno.ringshow.model.VideoDetailModel vm = mVm;
                // position
                java.lang.Integer position = mPosition;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // data
                com.ralveno.common.entity.RingEntity data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {


                        vm.setRingLike(data, data.getIslike(), position);
                    }
                }
                break;
            }
            // Share: only vm is checked; data and activity are passed through even if null.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ralveno.ringshow.model.VideoDetailModel vm = mVm;
                // activity
                android.app.Activity activity = mActivity;
                // data
                com.ralveno.common.entity.RingEntity data = mData;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.share(activity, data);
                }
                break;
            }
            // Preview on: passes true. Case 7 calls the same method with false.
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ralveno.ringshow.model.VideoDetailModel vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.preview(true);
                }
                break;
            }
            // Cases 5 and 8 make the same call, so two different views trigger setVideoRing with
            // the current activity and data.
            case 5: {
                // localize variables for thread safety
                // vm
                com.ralveno.ringshow.model.VideoDetailModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // activity
                android.app.Activity activity = mActivity;
                // data
                com.ralveno.common.entity.RingEntity data = mData;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setVideoRing(activity, data);
                }
                break;
            }
            // Wallpaper: forwards the current activity and data to vm.setWallpaper when vm is set.
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.ralveno.ringshow.model.VideoDetailModel vm = mVm;
                // activity
                android.app.Activity activity = mActivity;
                // data
                com.ralveno.common.entity.RingEntity data = mData;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setWallpaper(activity, data);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.ralveno.ringshow.model.VideoDetailModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.preview(false);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                com.ralveno.ringshow.model.VideoDetailModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // activity
                android.app.Activity activity = mActivity;
                // data
                com.ralveno.common.entity.RingEntity data = mData;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setVideoRing(activity, data);
                }
                break;
            }
            // Close: hands the current flag, possibly null, and activity to vm.close.
            case 9: {
                // localize variables for thread safety
                // flag
                java.lang.Integer flag = mFlag;
                // vm
                com.ralveno.ringshow.model.VideoDetailModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // activity
                android.app.Activity activity = mActivity;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.close(flag, activity);
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered (the constructor passes a count of 0), so there is no
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        flag 6 (0x40L): "1".equals(data.coprinfo.type) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): "1".equals(data.coprinfo.type) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
