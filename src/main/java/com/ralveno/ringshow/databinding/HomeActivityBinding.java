/*
 * Declares the binding for the home layout: three bottom tab views, a FrameLayout container, a
 * HomeViewModel variable and a variable named activity that holds a ViewPager. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.module_homeactivity. DataBindingUtil's
 * default component is used when no component is passed. The concrete subclass supplies the
 * setters and attaches the tab listeners.
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.R;

public abstract class HomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.ralveno.ringshow.ui.widget.BottomItemView bottomClassify;
    @NonNull
    public final com.ralveno.ringshow.ui.widget.BottomItemView bottomCreate;
    @NonNull
    public final com.ralveno.ringshow.ui.widget.BottomItemView bottomHomepage;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    // variables
    @Bindable
    protected com.ralveno.ringshow.model.HomeViewModel mVm;
    /**
     * Holds a ViewPager, and setActivity and getActivity use the same type.
     */
    @Bindable
    protected androidx.viewpager.widget.ViewPager mActivity;

    /**
     * The arguments are positional and must stay in the order the subclass passes its casts:
     * classify, create, homepage, then container.
     */
    protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralveno.ringshow.ui.widget.BottomItemView bottomClassify
        , com.ralveno.ringshow.ui.widget.BottomItemView bottomCreate
        , com.ralveno.ringshow.ui.widget.BottomItemView bottomHomepage
        , android.widget.FrameLayout flContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomClassify = bottomClassify;
        this.bottomCreate = bottomCreate;
        this.bottomHomepage = bottomHomepage;
        this.flContainer = flContainer;
    }
    public abstract void setVm(@Nullable com.ralveno.ringshow.model.HomeViewModel Vm);
    @Nullable
    public com.ralveno.ringshow.model.HomeViewModel getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable androidx.viewpager.widget.ViewPager activity);
    @Nullable
    public androidx.viewpager.widget.ViewPager getActivity() {
        return mActivity;
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.module_homeactivity, root, attachToRoot, component);
    }
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and with no parent, so the caller must add the root view itself.
        return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.module_homeactivity, null, false, component);
    }
    public static HomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from module_homeactivity.
        return (HomeActivityBinding)bind(component, view, R.layout.module_homeactivity);
    }
}
