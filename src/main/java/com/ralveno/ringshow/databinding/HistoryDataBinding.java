/*
 * Declares the binding for the history list layout: two typed view references, a HistoryModule
 * variable, an Activity variable and static factories. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.module_ring_show. The overloads without a component argument fill
 * in DataBindingUtil's default component. Subclasses implement the setters, and the getters here
 * return the stored fields.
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

public abstract class HistoryDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llCollectNull;
    @NonNull
    public final com.ralveno.ringshow.ui.widget.HistoryRecyclerView rlHistoryRingShow;
    // variables
    @Bindable
    protected com.ralveno.ringshow.model.HistoryModule mVm;
    @Bindable
    protected android.app.Activity mActivity;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * arrive already cast from the subclass's bindings array, in this parameter order.
     */
    protected HistoryDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llCollectNull
        , com.ralveno.ringshow.ui.widget.HistoryRecyclerView rlHistoryRingShow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCollectNull = llCollectNull;
        this.rlHistoryRingShow = rlHistoryRingShow;
    }
    public abstract void setVm(@Nullable com.ralveno.ringshow.model.HistoryModule Vm);
    @Nullable
    public com.ralveno.ringshow.model.HistoryModule getVm() {
        return mVm;
    }
    public abstract void setActivity(@Nullable android.app.Activity activity);
    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public static HistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HistoryDataBinding>inflateInternal(inflater, R.layout.module_ring_show, root, attachToRoot, component);
    }
    @NonNull
    public static HistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root carries no container
        // layout parameters.
        return ViewDataBinding.<HistoryDataBinding>inflateInternal(inflater, R.layout.module_ring_show, null, false, component);
    }
    public static HistoryDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistoryDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from module_ring_show, because the cast assumes the lookup
        // returns a binding of this type.
        return (HistoryDataBinding)bind(component, view, R.layout.module_ring_show);
    }
}
