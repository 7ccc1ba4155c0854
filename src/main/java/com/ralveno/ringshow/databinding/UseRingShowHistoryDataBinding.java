/*
 * Declares the binding for the ring-show history layout. It holds the rlVideo list view and a
 * bindable HistoryModule, and supplies static factories that either inflate
 * module_use_ring_show_layout or bind an already inflated view of it. The concrete subclass
 * supplies setVm, and getVm returns whatever that setter last stored, or null before that.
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
import com.ralveno.ringshow.model.HistoryModule;
import com.ralveno.ringshow.ui.widget.ClassIfyRecyclerView;

public abstract class UseRingShowHistoryDataBinding extends ViewDataBinding {
    @NonNull
    public final ClassIfyRecyclerView rlVideo;

    @Bindable
    protected HistoryModule mVm;

    /**
     * The view arrives already looked up by the subclass constructor, and being final it stays
     * fixed for the binding's lifetime.
     */
    protected UseRingShowHistoryDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ClassIfyRecyclerView rlVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlVideo = rlVideo;
    }

    public abstract void setVm(@Nullable HistoryModule vm);

    @Nullable
    public HistoryModule getVm() {
        return mVm;
    }

    @NonNull
    public static UseRingShowHistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UseRingShowHistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UseRingShowHistoryDataBinding>inflateInternal(inflater, R.layout.module_use_ring_show_layout, root, attachToRoot, component);
    }
    @NonNull
    public static UseRingShowHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UseRingShowHistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is created without a parent's layout params
        // and is not attached anywhere.
        return ViewDataBinding.<UseRingShowHistoryDataBinding>inflateInternal(inflater, R.layout.module_use_ring_show_layout, null, false, component);
    }
    @NonNull
    public static UseRingShowHistoryDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UseRingShowHistoryDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from module_use_ring_show_layout.
        return (UseRingShowHistoryDataBinding)bind(component, view, R.layout.module_use_ring_show_layout);
    }
}
