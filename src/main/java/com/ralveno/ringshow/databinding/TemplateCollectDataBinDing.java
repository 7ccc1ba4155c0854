/*
 * Declares the binding for the fragment_collect_template layout. It holds a LinearLayout named
 * llCollectNull, a TemplateClassIfyRecyclerView list and one bindable TemplateCollectModel. The
 * static factories all forward to ViewDataBinding with that layout id. setVm is abstract and is
 * implemented by TemplateCollectDataBinDingImpl, which also reads the model when a click arrives.
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.TemplateCollectModel;
import com.ralveno.ringshow.ui.widget.TemplateClassIfyRecyclerView;

/**
  * an Android data-binding class within which {@link DataBindingUtil} will assign UI component references.
  */
@SuppressWarnings("unused")
public abstract class TemplateCollectDataBinDing extends ViewDataBinding {

    /**
     * The views come from the subclass's bindings array, and _localFieldCount passes through to
     * ViewDataBinding.
     */
    protected TemplateCollectDataBinDing(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llCollectNull, TemplateClassIfyRecyclerView rlCollect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCollectNull = llCollectNull;
        this.rlCollect = rlCollect;
    }

    /**
     * Stays null until setVm is called. Clicks are ignored while it is null.
     */
    @Bindable
    protected TemplateCollectModel mVm;

    public final LinearLayout llCollectNull;
    public final TemplateClassIfyRecyclerView rlCollect;

    /**
     * The implementation stores the model, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setVm(@Nullable TemplateCollectModel vm);

    public TemplateCollectModel getVm() {
        return mVm;
    }

    @NonNull
    public static TemplateCollectDataBinDing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TemplateCollectDataBinDing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path uses fragment_collect_template.
        return ViewDataBinding.<TemplateCollectDataBinDing>inflateInternal(inflater, R.layout.fragment_collect_template, root, attachToRoot, component);
    }

    @NonNull
    public static TemplateCollectDataBinDing inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TemplateCollectDataBinDing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TemplateCollectDataBinDing>inflateInternal(inflater, R.layout.fragment_collect_template, null, false, component);
    }

    public static TemplateCollectDataBinDing bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateCollectDataBinDing bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of that layout, or the cast fails.
        return (TemplateCollectDataBinDing)bind(component, view, R.layout.fragment_collect_template);
    }
}
