/*
 * Binds the module_mine layout to a MineModel and a UserEntity. It locates the views once, uses
 * the user's mobile to decide which login-related views are shown, and sends clicks from eight
 * views to methods on the model. All changes go through the mDirtyFlags bit mask: the setters and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the mask under
 * the object lock, then applies only the groups whose bits are set. Click listeners are attached
 * on the pass that carries bit 0x4, and each one reads mVm when the click happens, so replacing
 * the model needs no new listeners.
 */
package com.ralveno.ringshow.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class MineDataBindingImpl extends MineDataBinding implements com.ralveno.ringshow.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 13 to 32 of the bindings
        // array; slots 0 to 12 hold the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_default_icon, 13);
        sViewsWithIds.put(R.id.iv_user_icon, 14);
        sViewsWithIds.put(R.id.tv_edit_info, 15);
        sViewsWithIds.put(R.id.tv_vip_state, 16);
        sViewsWithIds.put(R.id.tv_vip_time, 17);
        sViewsWithIds.put(R.id.tv_production, 18);
        sViewsWithIds.put(R.id.icon_production, 19);
        sViewsWithIds.put(R.id.iv_production, 20);
        sViewsWithIds.put(R.id.tv_use_ring_show, 21);
        sViewsWithIds.put(R.id.icon_ring_show, 22);
        sViewsWithIds.put(R.id.icon_ring_show_more, 23);
        sViewsWithIds.put(R.id.tv_use_collect, 24);
        sViewsWithIds.put(R.id.icon_collect, 25);
        sViewsWithIds.put(R.id.icon_collect_more, 26);
        sViewsWithIds.put(R.id.tv_setting, 27);
        sViewsWithIds.put(R.id.icon_setting, 28);
        sViewsWithIds.put(R.id.icon_setting_more, 29);
        sViewsWithIds.put(R.id.tv_help, 30);
        sViewsWithIds.put(R.id.icon_help, 31);
        sViewsWithIds.put(R.id.icon_help_more, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Together with the root mboundView0 above, these are views that bind but have no id: slot 1
     * gets a click listener and a visibility, slots 4 and 6 get only a visibility, and slot 7 gets
     * only a click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Effect of each bit in executeBindings: 0x2 or 0x4 recomputes the visibility group, and only
     * 0x4 attaches listeners. 0x1 starts neither, because vm is read at click time. The all-ones
     * start value is overwritten with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 33 slots, indexes 0 to 32,
        // which matches the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MineDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots to the base constructor in its field order; for example, slot 25
        // becomes iconCollect and slot 2 becomes tvLogin. A slot that does not match its field
        // casts the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Slots 0 to 12 are exactly the tagged views; each tag is cleared once its view has been
        // collected.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlCollect.setTag(null);
        this.rlProduction.setTag(null);
        this.rlRingShow.setTag(null);
        this.rlSetting.setTag(null);
        this.rlVrbt.setTag(null);
        this.tvLogin.setTag(null);
        this.tvLoginRemark.setTag(null);
        this.tvPhone.setTag(null);
        // Links this binding to the root view before the first rebind is requested.
        setRootTag(root);
        // listeners
        mCallback47 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 7);
        // Each listener holds this binding and a source id from 1 to 8, which equals the last
        // digit of the field name; that id is the key _internalCallbackOnClick switches on.
        mCallback45 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 5);
        mCallback43 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 8);
        mCallback46 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 6);
        mCallback44 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.ralveno.ringshow.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only 0x4 set, and that is enough for both groups: 0x4 & 0x6 is
        // non-zero, so visibilities are computed even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the mask instead of ORing into it, so pending 0x1 or 0x2 bits are dropped; 0x4
        // still covers the group those bits select.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setter or invalidateAll call until the next executeBindings zeroes
        // the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends the two known BR ids to the typed setters and returns false for any other id
        // without changing state; a value of the wrong type fails with ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.MineModel) variable);
        }
        else if (BR.data == variableId) {
            setData((com.ralveno.common.entity.UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind; no branch in executeBindings depends on that bit, so the
     * new model is used only by later clicks.
     */
    public void setVm(@Nullable com.ralveno.ringshow.model.MineModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, so the next pass recomputes the visibilities and phone text but does not touch
     * the listeners.
     */
    public void setData(@Nullable com.ralveno.common.entity.UserEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the base class receives 0 local fields), so a field
     * change never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass; mVm and mData are read into locals once.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMobile = null;
        com.ralveno.ringshow.model.MineModel vm = mVm;
        com.ralveno.common.entity.UserEntity data = mData;
        int textUtilsIsEmptyDataMobileViewVISIBLEViewGONE = 0;
        int textUtilsIsEmptyDataMobileViewGONEViewVISIBLE = 0;
        boolean textUtilsIsEmptyDataMobile = false;
        boolean textUtilsIsEmptyDataMobileNegated = false;

        // Worked case: data null, or a mobile that is null or empty, makes isEmpty true. The first
        // visibility computed below is then GONE and the second is VISIBLE. Any non-empty mobile
        // gives the reverse.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.mobile
                    dataMobile = data.getMobile();
                }

                // read TextUtils.isEmpty(data.mobile)
                textUtilsIsEmptyDataMobile = TextUtils.isEmpty(dataMobile);
            // These bits go only into the local copy and record which result of isEmpty was taken;
            // mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyDataMobile) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read TextUtils.isEmpty(data.mobile) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyDataMobileViewGONEViewVISIBLE = ((textUtilsIsEmptyDataMobile) ? (View.GONE) : (View.VISIBLE));

                // read !TextUtils.isEmpty(data.mobile)
                textUtilsIsEmptyDataMobileNegated = !textUtilsIsEmptyDataMobile;
            // The negated test is recorded the same way. Read the ternaries, not the local names:
            // the ...GONEViewVISIBLE value is GONE when the mobile is empty, and the
            // ...VISIBLEViewGONE value is GONE when it is not.
            if((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyDataMobileNegated) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read !TextUtils.isEmpty(data.mobile) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyDataMobileViewVISIBLEViewGONE = ((textUtilsIsEmptyDataMobileNegated) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // With no mobile, mboundView1 and tvLoginRemark are shown while mboundView4,
                // mboundView6 and tvPhone are GONE; a non-empty mobile swaps all five and puts the
                // number in tvPhone.
                this.mboundView1.setVisibility(textUtilsIsEmptyDataMobileViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(textUtilsIsEmptyDataMobileViewGONEViewVISIBLE);
                this.mboundView6.setVisibility(textUtilsIsEmptyDataMobileViewGONEViewVISIBLE);
                this.tvLoginRemark.setVisibility(textUtilsIsEmptyDataMobileViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, dataMobile);
                this.tvPhone.setVisibility(textUtilsIsEmptyDataMobileViewGONEViewVISIBLE);
        }
        // Runs only on passes that carry 0x4. Source ids go to views as follows: 1 to mboundView1,
        // 2 to tvLogin, 3 to mboundView7, 4 to rlProduction, 5 to rlRingShow, 6 to rlCollect, 7 to
        // rlSetting, 8 to rlVrbt.
        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView1.setOnClickListener(mCallback41);
                this.mboundView7.setOnClickListener(mCallback43);
                this.rlCollect.setOnClickListener(mCallback46);
                this.rlProduction.setOnClickListener(mCallback44);
                this.rlRingShow.setOnClickListener(mCallback45);
                this.rlSetting.setOnClickListener(mCallback47);
                this.rlVrbt.setOnClickListener(mCallback48);
                this.tvLogin.setOnClickListener(mCallback42);
        }
    }
    /**
     * Source 2 comes from tvLogin and calls toLogin; if no model is set, the click does nothing.
     */
    private final void _internalCallbackOnClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.ralveno.ringshow.model.MineModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.toLogin();
        }
    }
    /**
     * Source 1 comes from mboundView1 and triggers the same toLogin call as source 2, so two
     * different views lead to login.
     */
    private final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.MineModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.toLogin();
        }
    }
    /**
     * Source 3 comes from mboundView7 and calls toUpgrade; as in every handler here, a null mVm
     * turns the click into a no-op.
     */
    private final void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.MineModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.toUpgrade();
        }
    }
    /**
     * Source 4 comes from rlProduction and calls toProduction.
     */
    private final void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.MineModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.toProduction();
        }
    }
    /**
     * Source 5 comes from rlRingShow and calls toUseRingShow.
     */
    private final void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.ralveno.ringshow.model.MineModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.toUseRingShow();
        }
    }
    /**
     * Source 6 comes from rlCollect and calls toCollect.
     */
    private final void _internalCallbackOnClick6(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.ralveno.ringshow.model.MineModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.toCollect();
        }
    }
    /**
     * Source 7 comes from rlSetting and calls toSetting.
     */
    private final void _internalCallbackOnClick7(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.MineModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.toSetting();
        }
    }
    /**
     * Source 8 comes from rlVrbt and calls toHelp.
     */
    private final void _internalCallbackOnClick8(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ralveno.ringshow.model.MineModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.toHelp();
        }
    }
    // Listeners
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each listener was created with; an id outside 1 to 8 matches no case
        // and the click is ignored.
        switch(sourceId) {
            case 7: {
                _internalCallbackOnClick7(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick5(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 8: {
                _internalCallbackOnClick8(sourceId, callbackArg_0);
                break;
            }
            case 6: {
                _internalCallbackOnClick6(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
//flag mapping
//    flag 0 (0x1L): vm
//    flag 1 (0x2L): data
//    flag 2 (0x4L): null
//    flag 3 (0x8L): !TextUtils.isEmpty(data.mobile) is false
//    flag 4 (0x10L): !TextUtils.isEmpty(data.mobile) is true
//    flag 5 (0x20L): TextUtils.isEmpty(data.mobile) is false
//    flag 6 (0x40L): TextUtils.isEmpty(data.mobile) is true
//  end flag mapping
