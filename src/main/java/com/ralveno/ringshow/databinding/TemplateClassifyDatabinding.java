/*
 * Declares the binding for the module_create_fragment layout, exposing its ViewPager,
 * MagicIndicator tab strip and title view. It also holds two bindable variables: a ViewPager named
 * fragment and a CreateClassifyModel. The static inflate and bind methods all route to
 * ViewDataBinding with that one layout id. The abstract setters are implemented by
 * TemplateClassifyDatabindingImpl, and the getters return whatever was last stored.
 */
package com.ralveno.ringshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.ringshow.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
  * an Android data-binding class within which {@link DataBindingUtil} will assign UI component references.
  */
@SuppressWarnings("unused")
public abstract class TemplateClassifyDatabinding extends ViewDataBinding {

    /**
     * Stores the three views supplied by the subclass. _localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected TemplateClassifyDatabinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager classifyViewpager, MagicIndicator tabLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyViewpager = classifyViewpager;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
    }

    /**
     * Typed as ViewPager. setVariable casts the incoming object to ViewPager, so an object of
     * another type throws ClassCastException there.
     */
    @Bindable
    protected ViewPager mFragment;

    @Bindable
    protected com.ralveno.ringshow.model.CreateClassifyModel mVm;

    public final ViewPager classifyViewpager;
    public final MagicIndicator tabLayout;
    public final TextView tvTitle;

    /**
     * The implementation only stores the value; no view reads it.
     */
    public abstract void setFragment(@Nullable ViewPager Fragment);

    public ViewPager getFragment() {
        return mFragment;
    }

    public abstract void setVm(@Nullable com.ralveno.ringshow.model.CreateClassifyModel vm);

    public com.ralveno.ringshow.model.CreateClassifyModel getVm() {
        return mVm;
    }

    /**
     * Default-component overload. attachToRoot decides whether the inflated view is added to root
     * or root only lends layout parameters.
     */
    @NonNull
    public static TemplateClassifyDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TemplateClassifyDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path names module_create_fragment, so this binding only fits that layout.
        return ViewDataBinding.<TemplateClassifyDatabinding>inflateInternal(inflater, R.layout.module_create_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TemplateClassifyDatabinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TemplateClassifyDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no parent layout params.
        return ViewDataBinding.<TemplateClassifyDatabinding>inflateInternal(inflater, R.layout.module_create_fragment, null, false, component);
    }

    public static TemplateClassifyDatabinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateClassifyDatabinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from module_create_fragment.
        return (TemplateClassifyDatabinding)bind(component, view, R.layout.module_create_fragment);
    }
}
