/*
 * Declares the binding for the mudule_homepage_fragment layout. It exposes the layout's ViewPager
 * and MagicIndicator tab strip and two bindable variables: a VideoClassifyModel and a fragment
 * field typed as ViewPager. The subclass implements both setters, and the getters here return
 * whatever those setters last stored, or null before that. The static inflate and bind factories
 * tie the binding to that one layout id.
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
import androidx.viewpager.widget.ViewPager;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.model.VideoClassifyModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class VideoClassifyDatabinding extends ViewDataBinding {
    @NonNull
    public final ViewPager classifyViewpager;
    @NonNull
    public final MagicIndicator tabLayout;

    /**
     * Holds a ViewPager. The subclass's setVariable casts the BR.fragment value to ViewPager, so a
     * value of any other type fails there.
     */
    @Bindable
    protected ViewPager mFragment;
    @Bindable
    protected VideoClassifyModel mVm;

    protected VideoClassifyDatabinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager classifyViewpager, MagicIndicator tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyViewpager = classifyViewpager;
        this.tabLayout = tabLayout;
    }

    public abstract void setFragment(@Nullable ViewPager fragment);

    @Nullable
    public ViewPager getFragment() {
        return mFragment;
    }

    public abstract void setVm(@Nullable VideoClassifyModel vm);

    @Nullable
    public VideoClassifyModel getVm() {
        return mVm;
    }

    @NonNull
    public static VideoClassifyDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoClassifyDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates mudule_homepage_fragment through the data binding machinery, so
        // the returned object is this layout's concrete binding.
        return ViewDataBinding.<VideoClassifyDatabinding>inflateInternal(inflater, R.layout.mudule_homepage_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static VideoClassifyDatabinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoClassifyDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and a false attach flag, the root view stays detached.
        return ViewDataBinding.<VideoClassifyDatabinding>inflateInternal(inflater, R.layout.mudule_homepage_fragment, null, false, component);
    }
    @NonNull
    public static VideoClassifyDatabinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoClassifyDatabinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from mudule_homepage_fragment.
        return (VideoClassifyDatabinding)bind(component, view, R.layout.mudule_homepage_fragment);
    }
}
