/*
 * Binds the feedback screen's layout to typed view fields and to a FeedBackModel variable. The
 * public constructor has mapBindings walk the root view and fill a 16-slot array: slot 0 holds the
 * root RelativeLayout and slots 1 to 15 hold the views listed in sViewsWithIds. The private
 * constructor casts each slot into the superclass fields. The model is only stored, and
 * executeBindings clears the dirty flags without touching any view.
 */
package com.ralveno.ringshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.ringshow.BR;
import com.ralveno.ringshow.R;

public class FeedbackDataBindingImpl extends FeedbackDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tl_toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.rg_type, 4);
        sViewsWithIds.put(R.id.rb_function, 5);
        sViewsWithIds.put(R.id.rb_suggest, 6);
        sViewsWithIds.put(R.id.rb_vip, 7);
        sViewsWithIds.put(R.id.rb_product, 8);
        sViewsWithIds.put(R.id.rb_other, 9);
        sViewsWithIds.put(R.id.ll_feedback_detail, 10);
        sViewsWithIds.put(R.id.tv_feedback_length, 11);
        sViewsWithIds.put(R.id.ll_feedback_content, 12);
        sViewsWithIds.put(R.id.et_feedback_content, 13);
        sViewsWithIds.put(R.id.rl_add, 14);
        sViewsWithIds.put(R.id.et_phone, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FeedbackDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FeedbackDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding watches, which is why
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (com.ralveno.ringshow.ui.widget.MyRadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings used. setRootTag then
        // stores this binding on the root so a later bind lookup can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them, which replaces the initial all-ones
                // value with a single bit and schedules one pending pass.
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
        // Returns false for any id other than BR.vm, so the caller learns that the variable does
        // not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.ralveno.ringshow.model.FeedBackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralveno.ringshow.model.FeedBackModel Vm) {
        // Stores the model without setting a dirty bit or requesting a rebind, and executeBindings
        // reads nothing from it.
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
            // Takes a snapshot and resets the flags under the lock. A flag set by another thread
            // after this point therefore schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
