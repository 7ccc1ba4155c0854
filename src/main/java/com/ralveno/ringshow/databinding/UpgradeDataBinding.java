/*
 * Declares the binding for the module_upgade_activity layout. It holds nine view references, among
 * them a toolbar, two LinearLayouts, a VIPFunctionRecyclerView and several text views. It also
 * holds two bindable variables: a UserManager named data and an UpgradeModule. The static inflate
 * and bind overloads all hand that one layout id to ViewDataBinding. setData and setVm are left
 * abstract, while the getters only return the stored fields.
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.common.UserManager;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.UpgradeModule;
import com.ralveno.ringshow.ui.widget.MyTextView;
import com.ralveno.ringshow.ui.widget.VIPFunctionRecyclerView;

/**
  * an Android data-binding class within which {@link DataBindingUtil} will assign UI component references.
  */
@SuppressWarnings("unused")
public abstract class UpgradeDataBinding extends ViewDataBinding {

    /**
     * Takes every view in one call, so the caller must pass all nine in this order.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected UpgradeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivRightIcon, LinearLayout llMonthGoods, LinearLayout rlPrice,
            VIPFunctionRecyclerView rlVipfunction, Toolbar tlToolbar, MyTextView tvOldPrice,
            TextView tvOldPrice12, TextView tvPhone, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRightIcon = ivRightIcon;
        this.llMonthGoods = llMonthGoods;
        this.rlPrice = rlPrice;
        this.rlVipfunction = rlVipfunction;
        this.tlToolbar = tlToolbar;
        this.tvOldPrice = tvOldPrice;
        this.tvOldPrice12 = tvOldPrice12;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
    }

    /**
     * Null until setData is called, and getData returns it as stored.
     */
    @Bindable
    protected UserManager mData;

    /**
     * Null until setVm is called.
     */
    @Bindable
    protected UpgradeModule mVm;

    public final ImageView ivRightIcon;
    public final LinearLayout llMonthGoods;
    public final LinearLayout rlPrice;
    public final VIPFunctionRecyclerView rlVipfunction;
    public final Toolbar tlToolbar;
    public final MyTextView tvOldPrice;
    public final TextView tvOldPrice12;
    public final TextView tvPhone;
    public final TextView tvTitle;

    /**
     * Left abstract, so the concrete binding decides whether setting it marks the binding dirty.
     */
    public abstract void setData(@Nullable UserManager Data);

    public UserManager getData() {
        return mData;
    }

    public abstract void setVm(@Nullable UpgradeModule vm);

    public UpgradeModule getVm() {
        return mVm;
    }

    /**
     * Default-component overload. With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static UpgradeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpgradeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path names module_upgade_activity, so this binding only fits that layout.
        return ViewDataBinding.<UpgradeDataBinding>inflateInternal(inflater, R.layout.module_upgade_activity, root, attachToRoot, component);
    }

    @NonNull
    public static UpgradeDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpgradeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view has no parent layout params.
        return ViewDataBinding.<UpgradeDataBinding>inflateInternal(inflater, R.layout.module_upgade_activity, null, false, component);
    }

    public static UpgradeDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpgradeDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for views inflated from module_upgade_activity.
        return (UpgradeDataBinding)bind(component, view, R.layout.module_upgade_activity);
    }
}
