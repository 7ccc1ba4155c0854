/*
 * Declares the binding for the mudule_setting_activity layout, holding its toolbar, title, right
 * icon and cache-size views plus two bindable variables: an Activity and a SettingModel. All of
 * the static inflate and bind factories pass that one layout id to ViewDataBinding. The setters
 * are abstract, so a concrete binding decides what storing each variable does, while the getters
 * only return the stored fields.
 */
package com.ralveno.ringshow.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.SettingModel;

/**
  * an Android data-binding class within which {@link DataBindingUtil} will assign UI component references.
  */
@SuppressWarnings("unused")
public abstract class SettingDataBinding extends ViewDataBinding {

    /**
     * Receives view references that the subclass has already picked out of its bindings array.
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * unchanged to ViewDataBinding.
     */
    protected SettingDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivRightIcon, Toolbar tlToolbar, TextView tvCacheSize, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRightIcon = ivRightIcon;
        this.tlToolbar = tlToolbar;
        this.tvCacheSize = tvCacheSize;
        this.tvTitle = tvTitle;
    }

    /**
     * Stays null until setActivity is called. The click handlers pass it to model calls such as
     * clear and loginOut, so those calls can receive null.
     */
    @Bindable
    protected Activity mActivity;

    @Bindable
    protected SettingModel mVm;

    public final ImageView ivRightIcon;
    public final Toolbar tlToolbar;
    public final TextView tvCacheSize;
    public final TextView tvTitle;

    /**
     * The concrete binding stores the value and schedules a rebind, but no view is updated from it
     * directly.
     */
    public abstract void setActivity(@Nullable Activity Activity);

    public Activity getActivity() {
        return mActivity;
    }

    public abstract void setVm(@Nullable SettingModel vm);

    public SettingModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static SettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingDataBinding>inflateInternal(inflater, R.layout.mudule_setting_activity, root, attachToRoot, component);
    }

    @NonNull
    public static SettingDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is detached and has no parent layout params.
        return ViewDataBinding.<SettingDataBinding>inflateInternal(inflater, R.layout.mudule_setting_activity, null, false, component);
    }

    public static SettingDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingDataBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an already inflated mudule_setting_activity layout, or the cast
        // fails.
        return (SettingDataBinding)bind(component, view, R.layout.mudule_setting_activity);
    }
}
